/*
 * Loads one page of messages for a token through ServerUtils.getCommonApi().getMessages. The
 * request uses the same retryWhen, lifecycle binding and scheduler chain as the other presenters.
 * Code 0 goes to the view's onGetMessages, 402 to UiManager.switchLogin, and any other code
 * becomes a toast of the server message. The Context from the constructor serves both the callback
 * and the login switch.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.MessageContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.MessageBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class MessagePresenterImp extends MessageContract.Presenter {
    private Context context;

    public MessagePresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getMessages(String token, int page,int size) {
        // page and size are passed straight through without bounds checks, so the caller decides
        // where numbering starts and how large a page is.
        ServerUtils.getCommonApi().getMessages(token,page,size)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<MessageBean>>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<MessageBean>> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onGetMessages(baseResponse);
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void readMessage(String token, int id) {
    }
}
