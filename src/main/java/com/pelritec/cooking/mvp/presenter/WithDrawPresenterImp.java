/*
 * Fetches withdrawal info and the withdrawal record list, and submits a withdrawal request. Each
 * call goes through the common API, is bound to the view's lifecycle and uses the shared scheduler
 * transformer. Every callback branches on the response code the same way: 0 calls the matching
 * view method, 402 opens login through UiManager, and any other code shows the server message as a
 * toast. The two reads resubscribe on error through RetryWithDelay; the submission does not.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.WithDrawContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.WithDrawBean;
import com.pelritec.lib_common.entity.WithDrawRecordBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class WithDrawPresenterImp extends WithDrawContract.Presenter {
    /**
     * Context used to build each callback and to switch to login.
     */
    private Context context;

    public WithDrawPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getWithDrawInfo(String access_token) {
        ServerUtils.getCommonApi()
                .getWithDrawInfo(access_token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer()).subscribe(new RequestCallback<WithDrawBean>(context,RxErrorHandler.getInstance(),false,false) {
            @Override
            public void onNext(WithDrawBean withDrawBean) {
                super.onNext(withDrawBean);
                if (withDrawBean.getCode()==0){
                    getView().onGetWithDrawInfo(withDrawBean);
                }else if(withDrawBean.getCode() == 402){
                    UiManager.switchLogin(context);
                }else {
                    ToastUtil.initToast(withDrawBean.getMsg());
                }
            }
        });
    }

    @Override
    public void withDraw(Map<String, Object> params) {
        ServerUtils.getCommonApi()
                .withDraw(params)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context,RxErrorHandler.getInstance(),false,false) {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response.getCode()==0){
                    // Success passes no data to the view; commitWithDraw is only the signal.
                    getView().commitWithDraw();
                }else if(response.getCode() == 402){
                    UiManager.switchLogin(context);
                } else {
                    ToastUtil.initToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void getWithDrawRecord(String access_token) {
        // The record request takes only the token; no page arguments are sent.
        ServerUtils.getCommonApi()
                .withDrawRecord(access_token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer()).subscribe(new RequestCallback<BaseResponse<List<WithDrawRecordBean>>>(context,RxErrorHandler.getInstance(),false,false) {
            @Override
            public void onNext(BaseResponse<List<WithDrawRecordBean>> response) {
                super.onNext(response);
                if (response.getCode()==0){
                    getView().onGetRecord(response);
                }else if(response.getCode() == 402){
                    UiManager.switchLogin(context);
                } else {
                    ToastUtil.initToast(response.getMsg());
                }
            }
        });
    }
}
