/*
 * Sends chef-order submissions and publications and calls verifyPass with a token and pass.
 * submitOrder and publishOrder read the raw ResponseBody and parse it with org.json, because they
 * route an extra code, 2, to a dialog that leads to AuthenticationActivity; success hands the
 * whole JSONObject to onSubmitOrder. verifyPass uses the typed BaseResponse. Neither order call is
 * chained with retryWhen, so a failed submission is not resubscribed by this code.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.pelritec.cooking.mvp.contract.PayContract;
import com.pelritec.cooking.ui.setting.AuthenticationActivity;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 厨师订单支付业务类 </p>
 */
public class ChefPayPresenterImp extends PayContract.Presenter {

    private Context context;

    public ChefPayPresenterImp(Context context) {
        this.context = context;
    }

    /**
     * Posts the caller's map as is to submitChefOrder; all field names and values come from the
     * caller.
     */
    @Override
    public void submitOrder(Map<String, Object> urlParams) {
        ServerUtils.getCommonApi().submitChefOrder(urlParams)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(ResponseBody response) {
                        super.onNext(response);
                        try {
                            // response.string() reads the whole body once; an IOException here or
                            // malformed JSON lands in the catch block below.
                            String result = response.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt gives 0 when "code" is missing or not a number, so such a
                            // body takes the success branch.
                            int code = jsonObject.optInt("code");
                            switch (code) {
                                case 0:
                                    getView().onSubmitOrder(jsonObject);
                                    break;
                                // Code 2 opens the authentication dialog instead of a toast, and
                                // the view gets no callback.
                                case 2:
                                    showAuthDialog();
                                    break;
                                case 402:
                                    UiManager.switchLogin(context);
                                    break;
                                default:
                                    ToastUtil.initToast(jsonObject.optString("msg"));
                                    break;
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            RxErrorHandler.getInstance().handleError(e, true);
                        }
                    }
                });
    }

    /**
     * Same parsing and code routing as submitOrder, against publishOrder; both RequestCallback
     * flags are true here, where submitOrder passes false for both. Success also goes to
     * onSubmitOrder, so the view handles submitted and published orders through one callback.
     */
    @Override
    public void publishOrder(Map<String, Object> urlParams) {
        ServerUtils.getCommonApi().publishOrder(urlParams)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(ResponseBody response) {
                        super.onNext(response);
                        try {
                            String result = response.string();
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            switch (code) {
                                case 0:
                                    getView().onSubmitOrder(jsonObject);
                                    break;
                                case 2:
                                    showAuthDialog();
                                    break;
                                case 402:
                                    UiManager.switchLogin(context);
                                    break;
                                default:
                                    ToastUtil.initToast(jsonObject.optString("msg"));
                                    break;
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            RxErrorHandler.getInstance().handleError(e, true);
                        }
                    }
                });
    }

    /**
     * Builds a divider-style alert on context whose message says ordering is blocked until
     * real-name authentication is done. Only the positive button has a listener, which opens
     * AuthenticationActivity; the negative button is given null.
     */
    private void showAuthDialog() {
        new UIAlertDialog.DividerIOSBuilder(context)
                .setTitle("提示")
                .setMessage("您尚未实名认证，暂时不可下单，去实名？")
                .setPositiveButton("确定", (dialog, which) -> {
                    UiManager.switcher(context, AuthenticationActivity.class);
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    /**
     * Takes the token as an argument and, unlike the two order calls, chains retryWhen with
     * RetryWithDelay; only code 0 reaches onVerifySuccess.
     */
    @Override
    public void verifyPass(String token, String pass) {
        ServerUtils.getCommonApi().verifyPass(token, pass)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onVerifySuccess();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
