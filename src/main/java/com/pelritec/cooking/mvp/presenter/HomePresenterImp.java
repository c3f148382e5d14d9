/*
 * Loads the home screen's banners and chef list and hands each response to the view. Both requests
 * are retried on error, bound to the view's lifecycle and run on the RxUtils schedulers. The
 * responses are typed entities that carry their own code and message rather than BaseResponse
 * wrappers, and neither request sends an API token. Code 0 goes to the view and any other code
 * shows the message as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.HomeContract;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.IndexChefEntity;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.Map;

public class HomePresenterImp extends HomeContract.Presenter {

    /**
     * Passed to each RequestCallback.
     */
    private Context context;

    public HomePresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getBanner() {
        ServerUtils.getCommonApi().getIndexBanner()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BannerEntity>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BannerEntity bannerEntity) {
                        super.onNext(bannerEntity);
                        // There is no 402 branch here, so every nonzero code is shown as a toast.
                        if (bannerEntity.getCode() == 0) {
                            getView().onGetBanner(bannerEntity);
                        } else {
                            ToastUtil.initToast(bannerEntity.getMsg());
                        }
                    }
                });
    }

    /**
     * The map goes unchanged to getIndexChefs, so the caller decides every query parameter.
     */
    @Override
    public void getChef(Map<String, Object> map) {
        ServerUtils.getCommonApi().getIndexChefs(map)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<IndexChefEntity>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(IndexChefEntity indexChefEntity) {
                        super.onNext(indexChefEntity);
                        if (indexChefEntity.getCode() == 0) {
                            getView().onGetChef(indexChefEntity);
                        } else {
                            ToastUtil.initToast(indexChefEntity.getMsg());
                        }
                    }
                });
    }
}
