/*
 * Changes the login password by sending the token together with the old password, the new password
 * and the confirmation. The request is retried on error, bound to the view's lifecycle and run on
 * the RxUtils schedulers. Code 0 calls onChangeLoginPass, 402 sends the user to login, and any
 * other code shows the server message as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.LoginPassContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class LoginPassPresenterImp extends LoginPassContract.Presenter {

    /**
     * Used by the RequestCallback, and by UiManager.switchLogin on code 402.
     */
    private Context context;

    public LoginPassPresenterImp(Context context) {

        this.context = context;
    }

    @Override
    public void changeLoginPass(String api_token,String old_pwd, String new_pwd, String confirm_pwd) {
        ServerUtils.getCommonApi().changePass(api_token, old_pwd, new_pwd, confirm_pwd)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),true,false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0){
                            getView().onChangeLoginPass();
                        }else if (baseResponse.getCode() == 402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
