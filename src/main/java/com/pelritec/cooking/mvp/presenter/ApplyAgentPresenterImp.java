/*
 * Reads and submits an agent application. getApplyState fetches the current AgentApplyState, and
 * applyAgent posts the applicant's region, mobile and name. Both use the same retry,
 * lifecycle-binding and scheduler chain and the same code check: 0 reaches the view, 402 switches
 * to login, and anything else toasts the server's message. The presenter holds nothing beyond its
 * Context, so the two calls may come in any order.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ApplyAgentContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AgentApplyState;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class ApplyAgentPresenterImp extends ApplyAgentContract.Presenter {

    /**
     * Shared by both callbacks and by UiManager.switchLogin.
     */
    private Context context;

    public ApplyAgentPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getApplyState(String token) {
        ServerUtils.getCommonApi().applyAgentState(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AgentApplyState>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<AgentApplyState> response) {
                        super.onNext(response);
                        // The view receives the whole BaseResponse, with the AgentApplyState
                        // inside it.
                        if (response.getCode() == 0) {
                            getView().onGetApplyState(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void applyAgent(String token, String province, String city, String county, String mobile, String name) {
        // The six strings go to the API in this order. Swapping province, city or county would
        // submit the wrong region, since nothing here checks them.
        ServerUtils.getCommonApi().applyAgent(token, province, city, county, mobile, name)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // onApplyAgent carries no payload. Any updated state has to come from
                            // a later getApplyState call.
                            getView().onApplyAgent();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
