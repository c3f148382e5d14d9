/*
 * Requests common questions and forwards a successful BaseResponse of CommonQuestionBean to the
 * view, sending the user to the login screen on code 402 and toasting the server message for any
 * other non-zero code.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.CommonQuestionContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CommonQuestionBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

/**
 * Loads common questions by type, sending the token with them.
 */
public class CommonQuestionPresenterImp extends CommonQuestionContract.Presenter {

    private Context context;

    public CommonQuestionPresenterImp(Context context) {
        this.context = context;
    }

    /**
     * type goes to getCommonQuestion as a String, unchanged, and the token is not checked for
     * empty here. retryWhen hands failures to RetryWithDelay, which decides on resubscribing,
     * before any error reaches the callback.
     */
    @Override
    public void getQuestion(String token, String type) {
        ServerUtils.getCommonApi().getCommonQuestion(token, type)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<CommonQuestionBean>>(context, RxErrorHandler.getInstance(),true, false) {
                    @Override
                    public void onNext(BaseResponse<CommonQuestionBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetQuestions(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

}
