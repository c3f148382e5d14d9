/*
 * Fetches the app information for the about screen from the common API and routes the reply to the
 * view by its response code. The one request runs through retryWhen, a RequestCallback flag setup
 * of false, false, lifecycle binding to the view and the shared scheduler transformer. A code of 0
 * reaches the view, 402 switches to login, and any other code is shown as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.AboutUsContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AppInfoBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class AboutUsPresenterImp extends AboutUsContract.Presenter {

    /**
     * Used by RequestCallback and by UiManager.switchLogin when the server answers 402.
     */
    private Context context;

    public AboutUsPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getAppInfo(String token) {
        // retryWhen sits upstream of both compose steps, so any resend that RetryWithDelay allows
        // calls getAppInfo again with the same token.
        ServerUtils.getCommonApi().getAppInfo(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AppInfoBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<AppInfoBean> response) {
                        super.onNext(response);
                        // The whole BaseResponse, not only the AppInfoBean, goes to onGetAppInfo.
                        if (response.getCode() == 0) {
                            getView().onGetAppInfo(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
