package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

public interface PayPassContract {
    abstract class Presenter extends BasePresenter<View>{
        /**
         * Takes the new payment password; the callback returns nothing.
         */
        public abstract void setPayPass(String token,String payPass);
    }
    interface View extends BaseViewImp{
        void onSetPayPass();
    }
}
