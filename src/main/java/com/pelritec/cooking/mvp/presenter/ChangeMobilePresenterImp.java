/*
 * Drives the phone-number change flow for a view. One method requests a code for the current
 * number, one requests a code for the new number, and changeMobile submits both numbers with their
 * codes. Each method builds the same reactive chain on the shared common API: retry, lifecycle
 * binding, schedulers, then a RequestCallback whose onNext sorts the server's code into a view
 * callback, a switch to login, or a toast. The presenter keeps only the Context, which it hands to
 * the callbacks and to UiManager, and results reach the screen through getView().
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ChangeMobileContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class ChangeMobilePresenterImp extends ChangeMobileContract.Presenter {
    /**
     * Context passed to every RequestCallback and to UiManager.switchLogin; it is held for as long
     * as the presenter lives.
     */
    private Context context;

    public ChangeMobilePresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void changeMobile(String token, String originMobile, String originCode,
                             String newMobile, String newCode) {
        // retryWhen resubscribes to the API call whenever its RetryWithDelay handler signals, so
        // one submit can reach the server more than once with the same five values. The order is:
        // request, retry, lifecycle binding, scheduler transformer, subscribe.
        ServerUtils.getCommonApi().changeMobile(token, originMobile, originCode, newMobile, newCode)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),
                        true, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The base RequestCallback handles the response first, before the code is
                        // checked below.
                        super.onNext(baseResponse);
                        // Only code 0 reaches getView().onChangeMobile(). Code 402 leaves the
                        // screen through UiManager.switchLogin, and any other code, for example
                        // 500, shows getMsg() as a toast, so the view gets no failure callback.
                        if (baseResponse.getCode() == 0) {
                            getView().onChangeMobile();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void sendOrginMobileMsg(String token, String mobile) {
        // Retries resend the request to the same number with the same token.
        ServerUtils.getCommonApi().sendOrginMobileMsg(token, mobile)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),
                        true, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            // On success the view is only told that the code was sent; no response
                            // data is passed on.
                            getView().onSendOrginMsg();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void sendNewMobileMsg(String token, String mobile) {
        // Uses the same chain and code handling as sendOrginMobileMsg, but calls the new number's
        // endpoint and reports through onSendNewMsg.
        ServerUtils.getCommonApi().sendNewMobileMsg(token,mobile)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),
                        true, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            getView().onSendNewMsg();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
