/*
 * Starts a top-up by sending the token, amount and pay method to the charge endpoint, then hands
 * the server's JSON to the view. Unlike the typed presenters, it reads the raw body and parses it
 * itself. It then branches on the code field the same way: 0 goes to onCharge, 402 goes to the
 * login screen, and anything else becomes a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ChargeContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargePresenterImp extends ChargeContract.Presenter {
    /**
     * Context for the RequestCallback and for UiManager.switchLogin.
     */
    private Context context;

    public ChargePresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void charge(String token, String amount, final int payWay) {
        ServerUtils.getCommonApi().charge(token, amount, payWay)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(),
                        false, false) {
                    @Override
                    public void onNext(ResponseBody baseResponse) {
                        super.onNext(baseResponse);
                        try {
                            // string() reads the whole body into memory and can be consumed only
                            // once, so the parsed JSONObject is the only copy the view receives.
                            String result = baseResponse.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt returns 0 when "code" is absent or not numeric, so a body
                            // such as {"msg":"x"} takes the success branch and reaches onCharge.
                            int code = jsonObject.optInt("code");
                            if(code == 0){
                                getView().onCharge(jsonObject);
                            }else if(code == 402){
                                UiManager.switchLogin(context);
                            }else{
                                ToastUtil.initToast(jsonObject.optString("msg"));
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            // Read or parse failures go to the shared RxErrorHandler instead of
                            // the view, so onCharge is not called for them.
                            RxErrorHandler.getInstance().handleError(e, true);
                        }
                    }
                });
    }
}
