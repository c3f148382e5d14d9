/*
 * Backs the mall order list: it fetches one page of orders, cancels an order, or deletes one. Each
 * method sends the caller's token and arguments through the common API from ServerUtils, then
 * retries, binds to the view's lifecycle and switches to RxUtils' schedulers before subscribing
 * with RequestCallback. Code 0 reaches a view callback, 402 switches to login, and other codes
 * show the server message.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.MallOrderContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.OrderBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class MallOrderPresenterImp extends MallOrderContract.Presenter {

    private Context context;

    public MallOrderPresenterImp(Context context){
        this.context = context;
    }

    @Override
    public void getOrder(String token, int page, int pageSize) {
        // page and pageSize are sent unchanged. The presenter keeps no paging state, so tracking
        // the current page is left to the view.
        ServerUtils.getCommonApi()
                .getUserMallOrder(token,page,pageSize)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<OrderBean>>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<List<OrderBean>> response) {
                        // The whole BaseResponse, list included, goes to onGetOrder. An empty list
                        // still counts as success when the code is 0.
                        super.onNext(response);
                        if (response.getCode()==0){
                            getView().onGetOrder(response);
                        }else if (response.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String token, int orderId) {
        // Uses the same endpoint and code handling as the detail presenter's cancelOrder; only the
        // view receiving onCancelOrder differs.
        ServerUtils.getCommonApi()
                .cancelMallOrder(token,orderId)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            getView().onCancelOrder();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void delOrder(String token, int orderId) {
        // Deletion goes through delMallOrder, not cancelMallOrder. The view is only signalled
        // through onDelOrder and no refreshed list comes back.
        ServerUtils.getCommonApi()
                .delMallOrder(token,orderId)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            getView().onDelOrder();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
