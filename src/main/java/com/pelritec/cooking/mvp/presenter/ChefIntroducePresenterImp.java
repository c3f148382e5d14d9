/*
 * Submits a chef's new introduction text and reports the result to the view. Code 0 calls
 * onChangeIntroduct, 402 calls UiManager.switchLogin, and any other code shows the server message
 * as a toast. The request uses the shared API with the same retry, lifecycle and scheduler steps
 * as the other presenters.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ChefIntroduceContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class ChefIntroducePresenterImp extends ChefIntroduceContract.Presenter {
    /**
     * Context for the callback and for UiManager.switchLogin.
     */
    private Context context;

    public ChefIntroducePresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void changeIntroduct(String token, String newIntroduce) {
        // newIntroduce is sent as given, with no length or empty check here, and a retry resends
        // the same text.
        ServerUtils.getCommonApi().changeIntroduce(token, newIntroduce)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),
                        true, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            getView().onChangeIntroduct();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
