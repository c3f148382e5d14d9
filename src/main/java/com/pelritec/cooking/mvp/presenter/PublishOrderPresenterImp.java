/*
 * Fetches cook-style filter data and index banners for a presenter. Each request is bound to the
 * view and delivered through a RequestCallback built with the stored context. Results with code 0
 * go to the view, and other codes end in a toast. The banner request is the only one of the two
 * that also sends code 402 to login through UiManager.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.PublishOrderContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.CookStyleBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class PublishOrderPresenterImp extends PublishOrderContract.Presenter {

    /**
     * Shared by both callbacks and by the login switch in getBanner.
     */
    private Context context;


    public PublishOrderPresenterImp(Context context){
        this.context = context;
    }

    @Override
    public void getCookStyle(String token,int catId) {
        // There is no 402 branch here, so a 402 from getChefFilter is toasted like any other
        // non-zero code. The CookStyleBean list is passed on only when the code is 0.
        ServerUtils.getCommonApi().getChefFilter(token,catId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<CookStyleBean>>>(context, RxErrorHandler.getInstance(),false,false){
                    @Override
                    public void onNext(BaseResponse<List<CookStyleBean>> response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onGetCookStyle(response);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void getBanner() {
        // getIndexBanner takes no token, and its callback is typed on BannerEntity itself rather
        // than BaseResponse, so the code and message are read straight from the entity.
        ServerUtils.getCommonApi()
                .getIndexBanner()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BannerEntity>(context, RxErrorHandler.getInstance(),true,false) {
                    @Override
                    public void onNext(BannerEntity bannerEntity) {
                        super.onNext(bannerEntity);
                        if(bannerEntity.getCode() == 0)
                            getView().onGetBanner(bannerEntity);
                        else if(bannerEntity.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(bannerEntity.getMsg());
                    }
                });
    }
}
