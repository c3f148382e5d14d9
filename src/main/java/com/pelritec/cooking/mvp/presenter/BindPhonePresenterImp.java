/*
 * Binds a phone number through the third-party bind API. The view first asks for a verification
 * code with getMsgCode, then submits a query map through bindPhone, which returns a LoginBean.
 * Both requests use the retry, lifecycle and scheduler chain. Neither one checks for 402: any
 * non-zero code only shows msg as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.BindPhoneContract;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.LoginBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.Map;

public class BindPhonePresenterImp extends BindPhoneContract.Presenter {

    /**
     * Passed to each RequestCallback; nothing here switches to login.
     */
    private Context context;

    public BindPhonePresenterImp(Context context) {
        this.context = context;
    }


    @Override
    public void getMsgCode(String phone, int userType, int authType) {
        // The phone, userType and authType values pass straight through. Code 0 only means the request
        // was accepted, and onGetMsgCode has no payload.
        ServerUtils.getCommonApi().getBindMsgCode(phone, userType, authType)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // Any non-zero code, 402 included, only shows a toast, and the view gets
                        // no failure callback.
                        if (response.getCode() == 0) {
                            getView().onGetMsgCode();
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void bindPhone(Map<String, Object> query) {
        // thirdPlatBind gets the query map unchanged, so the caller chooses its fields.
        ServerUtils.getCommonApi().thirdPlatBind(query)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<LoginBean>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(LoginBean response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // The full LoginBean reaches onBindPhone only on code 0. A failed bind
                            // leaves the view with just a toast.
                            getView().onBindPhone(response);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
