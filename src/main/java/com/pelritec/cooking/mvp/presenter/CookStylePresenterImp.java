/*
 * Loads and updates a cook's service categories through the shared API client, then passes each
 * result to the bound view. Every request uses the same chain: the API observable is retried on
 * error through RetryWithDelay, tied to the view's lifecycle, moved onto the schedulers from
 * RxUtils, and handled in a RequestCallback subclass. In each handler, response code 0 goes to the
 * view, 402 sends the user to login through UiManager, and any other code shows the server message
 * as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.CookStyleContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CookStyleBean;
import com.pelritec.lib_common.entity.ServiceTypeBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class CookStylePresenterImp extends CookStyleContract.Presenter {

    /**
     * Used by the RequestCallback constructors, and by UiManager.switchLogin when the server
     * returns code 402.
     */
    private Context context;

    public CookStylePresenterImp(Context context) {
        this.context  = context;
    }

    /**
     * The getServiceType result is delivered to onGetCookStyle, so this method reports a list of
     * ServiceTypeBean, not CookStyleBean.
     */
    @Override
    public void getCookStyle(String api_token) {
        ServerUtils.getCommonApi().getServiceType(api_token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<ServiceTypeBean>>>(context, RxErrorHandler.getInstance(),true,false) {
                    @Override
                    public void onNext(BaseResponse<List<ServiceTypeBean>> listBaseResponse) {
                        // Lets the base callback run its own handling before this code branches on
                        // the response code.
                        super.onNext(listBaseResponse);
                        if (listBaseResponse.getCode() == 0){
                            getView().onGetCookStyle(listBaseResponse);
                        }else if (listBaseResponse.getCode() == 402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks getChefFilter for category catId and hands the CookStyleBean list to onGetServiceCat,
     * whose name differs from this method's.
     */
    @Override
    public void getChefCookStyle(String api_token, int catId) {
        ServerUtils.getCommonApi().getChefFilter(api_token, catId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<CookStyleBean>>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<List<CookStyleBean>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        if (listBaseResponse.getCode() == 0){
                            getView().onGetServiceCat(listBaseResponse);
                        }else if (listBaseResponse.getCode() == 402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(listBaseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the chosen category and the price string as given; on code 0 the view is told only
     * that the change succeeded, with no response data.
     */
    @Override
    public void changeCookStyle(String api_token, int cat_id, String price) {
        ServerUtils.getCommonApi().changeCookStyle(api_token, cat_id, price)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0){
                            getView().onChangeCookStyle();
                        }else if (baseResponse.getCode() == 402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
