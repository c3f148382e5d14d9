/*
 * Sends registration, SMS code, agreement and policy requests for a register screen, and hands the
 * result to the view only when the server code is 0. None of the four methods has a 402 branch;
 * every non-zero code becomes a toast of the server message. register and getMsgCode are wrapped
 * in RetryWithDelay(3, 2), while the agreement and policy requests have no retryWhen. The context
 * set by the constructor is the only state.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.RegisterContract;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AgreeMentBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class RegisterPresenterImp extends RegisterContract.Presenter {
    /**
     * Passed to every RequestCallback and used nowhere else in this class.
     */
    private Context context;

    public RegisterPresenterImp(Context context){
        this.context = context;
    }

    @Override
    public void register(String phone, String pwd, String msgCode,int cityId,int userType) {
        // All five arguments go to userRegister in the given order. Nothing is checked here, so
        // empty or malformed values reach the server, and any rejection comes back as a toast.
        ServerUtils.getCommonApi()
                .userRegister(phone,pwd,msgCode,cityId,userType)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // onRegisterSuccess carries no data; the view gets only the signal.
                        if(response.getCode() == 0)
                            getView().onRegisterSuccess();
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void getMsgCode(String phone, int userType) {
        // userType is passed through as given. Because retryWhen resubscribes on error, a code request
        // can go out more than once.
        ServerUtils.getCommonApi()
                .getMsgCode(phone,userType)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onGetMsgCode();
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void getAgreement(int userType) {
        // With no retryWhen, a failed load is not repeated, and the error goes straight to the
        // RequestCallback.
        ServerUtils.getCommonApi()
                .getAgreeMent(userType)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AgreeMentBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<AgreeMentBean> response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onGetAgreeMent(response);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void getPrivatePolicy(int userType) {
        // getPolicy's result has the same AgreeMentBean type as the agreement and is delivered to
        // the same onGetAgreeMent. The view therefore cannot tell from the callback which of the
        // two requests answered.
        ServerUtils.getCommonApi()
                .getPolicy(userType)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AgreeMentBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<AgreeMentBean> response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onGetAgreeMent(response);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }
}
