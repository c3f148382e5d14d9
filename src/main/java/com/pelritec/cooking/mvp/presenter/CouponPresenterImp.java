/*
 * Fetches the user's coupon list with the API token and passes it to the view. The request is
 * retried on error, bound to the view's lifecycle and run on the RxUtils schedulers. Code 0 goes
 * to onGetCoupon, 402 sends the user to login, and any other code shows the server message as a
 * toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.CouponContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.UserCouponBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class CouponPresenterImp extends CouponContract.Presenter {

    /**
     * Needed by the RequestCallback, and by UiManager.switchLogin on code 402.
     */
    private Context context;

    public CouponPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getCoupon(String api_token) {
        ServerUtils.getCommonApi().getCoupon(api_token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<UserCouponBean>>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<UserCouponBean>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // The whole response, not just its list, goes to the view, which reads the
                        // data out of the BaseResponse itself.
                        if (listBaseResponse.getCode() == 0) {
                            getView().onGetCoupon(listBaseResponse);
                        } else if (listBaseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(listBaseResponse.getMsg());
                        }
                    }
                });
    }
}
