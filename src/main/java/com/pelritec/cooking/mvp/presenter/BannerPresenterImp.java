/*
 * Loads the index banner and passes it to the view. The reply is read directly as a BannerEntity,
 * which carries its own code and msg. Only that code decides the path: 0 goes to onGetBanner, and
 * every other code, 402 included, becomes a toast, since this presenter has no login switch.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.BannerConstant;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class BannerPresenterImp extends BannerConstant.Presenter {

    /**
     * Needed only by the RequestCallback, since no login switch happens here.
     */
    private Context context;

    public BannerPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getBanner() {
        // retryWhen resubscribes upstream, so any retry allowed by RetryWithDelay repeats
        // getIndexBanner itself.
        ServerUtils.getCommonApi().getIndexBanner()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BannerEntity>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BannerEntity bannerEntity) {
                        super.onNext(bannerEntity);
                        if (bannerEntity.getCode() == 0) {
                            // The whole entity is handed over, so the view picks the banner items
                            // out of it.
                            getView().onGetBanner(bannerEntity);
                        } else {
                            ToastUtil.initToast(bannerEntity.getMsg());
                        }
                    }
                });
    }
}
