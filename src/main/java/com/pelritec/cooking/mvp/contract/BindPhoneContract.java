/*
 * MVP contract for binding a phone number: getMsgCode requests a verification code for a mobile,
 * user type and auth type, and bindPhone then submits a parameter map and receives a LoginBean
 * through onBindPhone.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.LoginBean;

import java.util.Map;

public interface BindPhoneContract {
    interface View extends BaseViewImp {
        void onGetMsgCode();
        void onBindPhone(LoginBean loginBean);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void bindPhone(Map<String,Object> map);
        public abstract void getMsgCode(String mobile, int userType, int authType);

    }
}
