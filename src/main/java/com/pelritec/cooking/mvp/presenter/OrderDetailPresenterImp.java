/*
 * Reads and changes orders for the order-detail view: it loads a chef order or a user order,
 * accepts an order through one of two endpoints, and changes the contact mobile on a chef order or
 * a mall order. Each method sends the token and order id through ServerUtils.getCommonApi(),
 * applies retryWhen with RetryWithDelay(3, 2), lifecycle binding and the scheduler transformer,
 * then branches on the response code in onNext. Both reads feed onGetOrderDetail with a
 * ChefOrderDetailBean, both accepts feed onAcceptOrder, and both mobile updates feed
 * onUpdateMobile. The callback alone therefore does not tell the view which endpoint answered. The
 * constructor's Context is the only state.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.OrderDetailContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefOrderDetailBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class OrderDetailPresenterImp extends OrderDetailContract.Presenter {
    private Context context;

    public OrderDetailPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getOrderDetail(String token, int id) {
        // Every call in this class passes true as the second RequestCallback flag, where the mall
        // and pay presenters pass false. The first flag is false only in the two read methods.
        ServerUtils.getCommonApi().getChefOrderDetail(token,id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ChefOrderDetailBean>>(context, RxErrorHandler.getInstance(), false, true) {
                    @Override
                    public void onNext(BaseResponse<ChefOrderDetailBean> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onGetOrderDetail(baseResponse);
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getUserOrderDetail(String token, int id) {
        // Differs from getOrderDetail only in the endpoint: the user order is decoded into the
        // same ChefOrderDetailBean type and delivered through the same onGetOrderDetail.
        ServerUtils.getCommonApi().getUserOrderDetail(token,id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ChefOrderDetailBean>>(context, RxErrorHandler.getInstance(), false, true) {
                    @Override
                    public void onNext(BaseResponse<ChefOrderDetailBean> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onGetOrderDetail(baseResponse);
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void acceptOrder(String token, int id) {
        // Calls acceptAppointOrder; its result and error handling are identical to
        // acceptNeesOrder.
        ServerUtils.getCommonApi().acceptAppointOrder(token,id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            // The untyped BaseResponse is passed on as a whole, so the view can
                            // still read its code and msg.
                            getView().onAcceptOrder(baseResponse);
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void acceptNeesOrder(String token, int id) {
        // Calls acceptUserNeedOrder and reports through onAcceptOrder exactly as acceptOrder does.
        ServerUtils.getCommonApi().acceptUserNeedOrder(token,id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onAcceptOrder(baseResponse);
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void updateChefOrderMobile(String token, int id, String mobile) {
        // mobile is sent as given, with no format or empty check in this method. If the server
        // answers with a code other than 0 or 402, its msg is shown as a toast.
        ServerUtils.getCommonApi().updateChefOrderMobile(token,id,mobile)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onUpdateMobile();
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void updateMallOrderMobile(String token, int id, String mobile) {
        // Same as updateChefOrderMobile but for mall orders. Both report through onUpdateMobile
        // without data, so the callback alone does not say which kind of order changed.
        ServerUtils.getCommonApi().updateMallOrderMobile(token,id,mobile)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onUpdateMobile();
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }


}
