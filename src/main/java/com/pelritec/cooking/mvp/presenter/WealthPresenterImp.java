/*
 * Loads the wallet balance and a page of bill entries for an access token, and hands successful
 * results to the view. Both requests use the same pipeline: call the common API, resubscribe on
 * error through RetryWithDelay, bind to the view's lifecycle, apply the shared scheduler
 * transformer, then branch on the response code in a RequestCallback. Code 0 reaches the view, 402
 * opens login through UiManager, and any other code shows the server message as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.WealthContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.BalanceBean;
import com.pelritec.lib_common.entity.BillBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class WealthPresenterImp extends WealthContract.Presenter {
    /**
     * Context given to each RequestCallback and to UiManager.switchLogin; it is held for the
     * presenter's lifetime.
     */
    private Context context;

    public WealthPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getBalance(String access_token) {
        ServerUtils.getCommonApi()
                .getBalance(access_token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer()).subscribe(new RequestCallback<BaseResponse<BalanceBean>>(context, RxErrorHandler.getInstance(), false, false) {
            @Override
            public void onNext(BaseResponse<BalanceBean> response) {
                // The base callback handling runs before the code check.
                super.onNext(response);
                if (response.getCode() == 0) {
                    getView().onGetBalance(response);
                } else if(response.getCode() == 402){
                    UiManager.switchLogin(context);
                }else {
                    ToastUtil.initToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void getBill(String access_token, int page, int pageSize) {
        ServerUtils.getCommonApi()
                .getBill(access_token, page, pageSize)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<BillBean>>>(context, RxErrorHandler.getInstance(), false, false) {
            @Override
            public void onNext(BaseResponse<List<BillBean>> response) {
                super.onNext(response);
                // Only code 0 forwards to the view, and the view gets the whole response, not just
                // the list.
                if (response.getCode() == 0) {
                    getView().onGetBill(response);
                }else if(response.getCode() == 402){
                    UiManager.switchLogin(context);
                } else {
                    ToastUtil.initToast(response.getMsg());
                }
            }
        });
    }

}
