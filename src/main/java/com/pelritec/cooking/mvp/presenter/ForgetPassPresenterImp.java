/*
 * Drives the forgotten-password flow: one request sends a message code to an account, and the
 * other resets the password with that code. Both calls are retried on error, bound to the view's
 * lifecycle and run on the RxUtils schedulers. Code 0 triggers the matching view callback and any
 * other code shows the server message. Unlike the other presenters here, this one has no login
 * redirect for code 402.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ForgetPassContract;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class ForgetPassPresenterImp extends ForgetPassContract.Presenter {
    private Context context;

    public ForgetPassPresenterImp(Context context) {
        this.context = context;
    }

    /**
     * Passes account and type straight to sendMsg; on success the view learns only that the
     * request was accepted.
     */
    @Override
    public void getMsgCode(String account, int type) {
        ServerUtils.getCommonApi().sendMsg(account, type)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Every nonzero code, including 402, falls to the toast branch.
                        if (baseResponse.getCode() == 0) {
                            getView().onGetMsgCode();
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes the code the user received after getMsgCode; on success onResetPassSuccess is called
     * with no data.
     */
    @Override
    public void resetPass(String account, String code, int type, String password) {
        // userResetPass takes password before type and code, which differs from this method's
        // parameter order. Keep the arguments in this order when editing.
        ServerUtils.getCommonApi().userResetPass(account, password, type, code)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0){
                            getView().onResetPassSuccess();
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
