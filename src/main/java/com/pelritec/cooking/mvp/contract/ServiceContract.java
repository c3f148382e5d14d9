/*
 * Declares one token-based request for customer service details, paired with a single view
 * callback. The same CustomerServiceBean payload also appears in MallContract's onGetServiceInfo,
 * so both views receive an identical type.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.CustomerServiceBean;

public interface ServiceContract {
    abstract class Presenter extends BasePresenter<View>{
        /**
         * The result arrives as CustomerServiceBean in onGetServiceInfo.
         */
        public abstract void getServiceInfo(String token);
    }
    interface View extends BaseViewImp{
        void onGetServiceInfo(BaseResponse<CustomerServiceBean> msg);
    }
}
