/*
 * Sets the payment password for a token. setPayPass sends the request through
 * ServerUtils.getCommonApi() with the shared retry, lifecycle and scheduler chain. onNext then
 * calls the view's onSetPayPass on code 0 and UiManager.switchLogin on 402, and shows the server's
 * msg as a toast for any other code.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.PayPassContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class PayPassPresenterImp extends PayPassContract.Presenter {
    private Context context;

    public PayPassPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void setPayPass(String token,String payPass) {
        // payPass is forwarded exactly as given, with no length or emptiness check here. Both
        // RequestCallback flags are false, and the stored Context serves the callback and the
        // login switch.
        ServerUtils.getCommonApi().setPayPass(token, payPass)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onSetPayPass();
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
