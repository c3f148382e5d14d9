/*
 * Loads an IntegralBean, lists the CouponBean entries available to the user, and exchanges a
 * coupon by id. Each request takes the API token, is bound to the view's lifecycle and runs on the
 * RxUtils schedulers. The two reads are also retried on error, but the exchange is not. Code 0
 * goes to the matching view callback, 402 sends the user to login, and any other code shows the
 * server message as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.IntegralContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CouponBean;
import com.pelritec.lib_common.entity.IntegralBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class IntegralPresenterImp extends IntegralContract.Presenter {

    /**
     * Needed by the RequestCallback, and by UiManager.switchLogin on code 402.
     */
    private Context context;

    public IntegralPresenterImp(Context context) {
        this.context = context;
    }

    /**
     * Delivers the whole BaseResponse<IntegralBean> to onGetInteral. This method and that callback
     * are declared by IntegralContract, so their names can change only together with the contract.
     */
    @Override
    public void getInteral(String api_token) {
        ServerUtils.getCommonApi().getIntegral(api_token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<IntegralBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<IntegralBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetInteral(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * On code 0, passes the full CouponBean list response to onGetAvaliableCoupon.
     */
    @Override
    public void getAvaliableCoupon(String api_token) {
        ServerUtils.getCommonApi().getAvaliableCoupon(api_token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<CouponBean>>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<List<CouponBean>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        if (listBaseResponse.getCode() == 0){
                            getView().onGetAvaliableCoupon(listBaseResponse);
                        }else if (listBaseResponse.getCode() == 402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * No retryWhen is applied here, so an error is not followed by a second exchange request for
     * the same coupon_id.
     */
    @Override
    public void exchangeCoupon(String api_token, int coupon_id) {
        ServerUtils.getCommonApi().exchangeCoupon(api_token, coupon_id)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0){
                            // onExchangeSuccess carries no data; updated values come only from
                            // calling getInteral or getAvaliableCoupon again.
                            getView().onExchangeSuccess();
                        }else if (baseResponse.getCode() == 402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
