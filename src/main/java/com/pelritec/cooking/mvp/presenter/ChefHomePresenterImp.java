/*
 * Feeds a chef's home screen: it loads open orders from a filter map, loads the banner, and
 * accepts an order by id. Each call goes through the shared API with the same retry, lifecycle and
 * scheduler steps, then branches on the server code. getOrder and acceptOrder send 402 to
 * UiManager.switchLogin. getBanner has no such branch, so only code 0 reaches the view and every
 * other code becomes a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ChefHomeContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.ChefRequestBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class ChefHomePresenterImp extends ChefHomeContract.Presenter {
    /**
     * Context for the request callbacks and for UiManager.switchLogin.
     */
    private Context context;

    public ChefHomePresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getOrder(Map<String, Object> orderInfo) {
        // The map is passed to getNeedChefOrder unchanged, so whatever fields the server needs are
        // the caller's to put in it.
        ServerUtils.getCommonApi().getNeedChefOrder(orderInfo)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<ChefRequestBean>>>(
                        context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<ChefRequestBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // On code 0, the full response with its List of ChefRequestBean goes
                            // to the view.
                            getView().onGetOrder(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getBanner() {
        // No token is sent. BannerEntity is read directly for its code and message, with no
        // BaseResponse wrapper.
        ServerUtils.getCommonApi().getIndexBanner()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BannerEntity>(context,
                        RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BannerEntity response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetBanner(response);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void acceptOrder(String token, int orderId) {
        // This is the only call in this presenter whose RequestCallback gets true for both flags.
        // A retry sends the accept for the same orderId again.
        ServerUtils.getCommonApi().acceptUserNeedOrder(token, orderId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context,
                        RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // Success passes no data; the view only learns that the order was
                            // accepted.
                            getView().onAcceptOrder();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
