/*
 * Covers password login, third-party login, agreement and privacy requests, and a service phone
 * number. Both text requests take an int type, yet the View declares only one AgreeMentBean
 * callback, onGetAgreeMent. The phone number arrives as a plain String.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.AgreeMentBean;
import com.pelritec.lib_common.entity.LoginBean;

public interface LoginContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void login(String openId,String password,int loginType);
        public abstract void getAgreement(int type);
        public abstract void getServicePhone();
        public abstract void getPrivatePolicy(int type);
        /**
         * openType and type are separate ints with no allowed values fixed here. Besides
         * onLoginSuccess, the View offers onThirdNeedBindMobile as a distinct outcome.
         */
        public abstract void thirdPlatLogin(String openId, int openType, int type);
    }
    interface View extends BaseViewImp{
        void onLoginSuccess(LoginBean msg);
        void onGetAgreeMent(BaseResponse<AgreeMentBean> msg);
        void onGetServicePhone(String phone);
        void onThirdNeedBindMobile();
    }
}
