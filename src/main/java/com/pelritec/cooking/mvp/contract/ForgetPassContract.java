/*
 * Pairs two requests with payload-free view callbacks: requesting a message code for a mobile
 * number, and resetting the password with a mobile, a code and a user type.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

public interface ForgetPassContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getMsgCode(String mobile,int type);
        public abstract void resetPass(String mobile,String code,int userType,String password);
    }
    interface View extends BaseViewImp{
        void onGetMsgCode();
        void onResetPassSuccess();
    }
}
