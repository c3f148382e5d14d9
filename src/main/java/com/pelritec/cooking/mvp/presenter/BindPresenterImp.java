/*
 * Links a third-party platform to the logged-in account, and unregisters the account.
 * bindThirdPlat packs the token, authCode and authType into a map before calling loginUserBind,
 * while unregisterUser sends the token alone. Both go through the same retry, lifecycle and
 * scheduler chain and the same code branches: 0 to the view, 402 to login, and others to a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.BindContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BindPresenterImp extends BindContract.Presenter {

    /**
     * Used by both callbacks and by UiManager.switchLogin.
     */
    private Context context;

    public BindPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void bindThirdPlat(String token, String authCode, int authType) {
        // The keys token, authCode and authType are the field names loginUserBind receives.
        // authType is autoboxed to an Integer.
        Map<String, Object> query = new HashMap<>();
        query.put("token", token);
        query.put("authCode", authCode);
        query.put("authType", authType);
        ServerUtils.getCommonApi().loginUserBind(query)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // onBind carries no payload. Code 0 is the only signal that the link
                            // succeeded.
                            getView().onBind();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void unregisterUser(String token) {
        // This request also goes through retryWhen, so after an error RetryWithDelay can send the
        // unregister call again.
        ServerUtils.getCommonApi().unregisterUser(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // The view is told only on code 0. The presenter itself clears no
                            // session or token.
                            getView().onUnregister();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
