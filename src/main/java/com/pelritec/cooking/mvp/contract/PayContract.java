/*
 * Declares order submission and publishing, both driven by open parameter maps, and checking a
 * password by token. Submission results come back as a raw JSONObject. The View has a success
 * callback for verification but none dedicated to publishOrder.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

import java.util.Map;

import org.json.JSONObject;

public interface PayContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void submitOrder(Map<String,Object> param);
        public abstract void verifyPass(String token,String password);
        public abstract void publishOrder(Map<String,Object> param);
    }
    interface View extends BaseViewImp{
        void onSubmitOrder(JSONObject msg);
        void onVerifySuccess();
    }
}
