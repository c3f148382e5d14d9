/*
 * MVP contract for charging: charge takes a token, a String num and an int type, and onCharge
 * receives the reply as a raw JSONObject.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

import org.json.JSONObject;

public interface ChargeContract {

    interface View extends BaseViewImp {
        void onCharge(JSONObject jsonObject);
    }
    abstract class Presenter extends BasePresenter<View>{

        public abstract void    charge(String token, String num,int type);
    }
}
