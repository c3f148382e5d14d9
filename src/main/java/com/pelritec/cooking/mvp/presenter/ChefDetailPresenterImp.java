/*
 * Fetches the detail of one chef by id for the view, through the shared API with retry, lifecycle
 * binding and scheduler steps. The server's code decides the outcome: 0 passes the full response
 * to onGetChefDetail, 402 calls UiManager.switchLogin, and any other code is shown as a toast with
 * no view callback.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ChefDetailContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefDetailBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

/**
 * Presenter that loads one chef's detail.
 */
public class ChefDetailPresenterImp extends ChefDetailContract.Presenter {
    /**
     * Context given to the RequestCallback and to UiManager.switchLogin.
     */
    private Context context;
    public ChefDetailPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getChefDetail(final String token, final int chefId) {
        // token and chefId are forwarded unchanged, and each retry repeats the same query.
        ServerUtils.getCommonApi().getChefDetail(token, chefId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ChefDetailBean>>(context,
                        RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<ChefDetailBean> baseResponse) {
                        super.onNext(baseResponse);
                        // A code such as 404 ends at the toast, so the view is never told the load
                        // failed.
                        if (baseResponse.getCode() == 0) {
                            getView().onGetChefDetail(baseResponse);
                        } else if(baseResponse.getCode() == 402){
                            UiManager.switchLogin(context);
                        }else{
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
