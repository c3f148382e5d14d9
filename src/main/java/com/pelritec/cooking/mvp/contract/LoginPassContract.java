/*
 * Declares one request to change the login password, taking the old value, the new value and its
 * confirmation, and a view callback that only signals completion.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

public interface LoginPassContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void changeLoginPass(String token,String oldPassword,String newPassword,String confirmPassword);
    }
    interface View extends BaseViewImp{
        void onChangeLoginPass();
    }
}
