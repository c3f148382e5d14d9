/*
 * MVP contract for an agent application: getApplyState answers with an AgentApplyState wrapped in
 * BaseResponse, and applyAgent answers through onApplyAgent with no data.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.AgentApplyState;

public interface ApplyAgentContract {

    interface View extends BaseViewImp{
        void onGetApplyState(BaseResponse<AgentApplyState> applyState);
        void onApplyAgent();

    }


    abstract class Presenter extends BasePresenter<View>{
        public abstract void getApplyState(String token);
        /**
         * Every parameter is a String, so the compiler cannot catch a swap among province, city,
         * region, mobile and name.
         */
        public abstract void applyAgent(String token,String province,String city,String region,String mobile,String name);


    }
}
