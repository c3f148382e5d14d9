/*
 * MVP contract for changing the account's mobile number in three calls, each with its own no-data
 * callback. The last call takes both numbers and both codes, so the codes from the first two steps
 * must be kept until then.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

public interface ChangeMobileContract {


    interface View extends BaseViewImp{
        void onSendOrginMsg();
        void onSendNewMsg();
        void onChangeMobile();
    }

    abstract class Presenter extends BasePresenter<View>{
        /*1发送原手机号码验证码*/
        public abstract void sendOrginMobileMsg(String token,String mobile);
        /*2发送新手机号码验证码*/
        public abstract void sendNewMobileMsg(String token,String newMobile);
        /*3更换手机号码新的手机号码*/
        public abstract void changeMobile(String token,String originMobile,String originCode,String newMobile,String newCode);

    }
}
