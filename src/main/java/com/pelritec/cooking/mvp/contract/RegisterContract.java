/*
 * Declares registration with a message code: a code is requested for a mobile, then register sends
 * the mobile, password, code, city id and user type. register takes the code as input, so it
 * follows a getMsgCode request. Agreement and privacy requests take userType, and the View
 * declares one AgreeMentBean callback.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.AgreeMentBean;

public interface RegisterContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getMsgCode(String mobile,int userType);
        public abstract void register(String mobile,String password,String code,int cityId,int userType);
        public abstract void getAgreement(int userType);
        public abstract void getPrivatePolicy(int userType);
    }
    interface View extends BaseViewImp{
        void onGetMsgCode();
        void onGetAgreeMent(BaseResponse<AgreeMentBean> msg);
        void onRegisterSuccess();
    }
}
