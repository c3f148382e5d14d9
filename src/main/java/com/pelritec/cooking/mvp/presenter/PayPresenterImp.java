/*
 * Drives the payment screen: submitOrder posts the cart map and parses the raw reply itself, while
 * verifyPass checks a payment password for a token. verifyPass follows the shared pattern of
 * retry, lifecycle binding, scheduler transformer and a typed BaseResponse branched on its code.
 * submitOrder instead receives a ResponseBody, reads it into a JSONObject and branches on its code
 * field in the same way. On success it hands the whole JSONObject to the view.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.PayContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.LogUtils;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenterImp extends PayContract.Presenter {
    private Context context;

    public PayPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void submitOrder(Map<String, Object> map) {
        // The whole map is logged before sending; toString() is called on it, so map must not be
        // null.
        LogUtils.d(map.toString());
        // This chain has no retryWhen, so unlike verifyPass a failed submit is not resubscribed
        // here.
        ServerUtils.getCommonApi().submitShoppingCar(map)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        try {
                            // OkHttp's string() consumes the body, so it is read once and the
                            // resulting text is reused for parsing.
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt returns 0 when code is missing or not a number. A body such
                            // as {"msg":"x"} with no code therefore takes the success branch and
                            // reaches onSubmitOrder.
                            int code=jsonObject.optInt("code");
                            if (code==0){
                                getView().onSubmitOrder(jsonObject);
                            }else if (code==402){
                                UiManager.switchLogin(context);
                            }else {
                                ToastUtil.initToast(jsonObject.optString("msg"));
                            }
                        } catch (IOException | JSONException e) {
                            // An unreadable body or invalid JSON is reported with a toast.
                            e.printStackTrace();
                            RxErrorHandler.getInstance().handleError(e, true);
                        }

                    }
                });
    }

    @Override
    public void verifyPass(String token, String payPass) {
        ServerUtils.getCommonApi().verifyPass(token,payPass)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(BaseResponse data) {
                        super.onNext(data);
                        if (data.getCode()==0){
                            getView().onVerifySuccess();
                        }else if (data.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void publishOrder(Map<String, Object> map) {

    }
}
