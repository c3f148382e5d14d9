/*
 * Submits feedback text with the user's token and tells the view on success. It redirects to login
 * on code 402 and toasts the server message for any other code.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.SuggestionContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class SuggestionPresenterImp extends SuggestionContract.Presenter {
    private Context context;

    public SuggestionPresenterImp(Context context){
        this.context = context;
    }


    @Override
    public void giveSuggestion(String token, String content) {
        // content is sent as given, with no trimming or length check here. Because retryWhen
        // resubscribes on error, the same text can go out more than once. This RequestCallback is
        // built with both flags true, unlike any other callback in these presenters.
        ServerUtils.getCommonApi()
                .giveSuggestion(token,content)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),true,true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onSuggest();
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }
}
