/*
 * Loads a single mall order, cancels it, and changes its phone number on behalf of its view. Each
 * method takes the token and order id from the caller and sends one request through the common API
 * from ServerUtils. The request is retried, bound to the view's lifecycle and moved onto the
 * RxUtils schedulers. Responses split by code: 0 calls the matching view method, 402 sends the
 * user to login, and anything else shows the server message as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.MallOrderDetailContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.MallOrderDetailBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class MallOrderDetailPresenter extends MallOrderDetailContract.Presenter {

    /**
     * Used both to build each RequestCallback and to open the login screen on code 402.
     */
    private Context context;

    public MallOrderDetailPresenter(Context context){
        this.context = context;
    }

    @Override
    public void getOrderDetail(String token, int orderId) {
        // Operator order matters here. retryWhen wraps only the API call, so a retry repeats the
        // request itself. Lifecycle binding and scheduler switching then apply once to the retried
        // stream.
        ServerUtils.getCommonApi()
                .mallOrderDetail(token,orderId)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<MallOrderDetailBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<MallOrderDetailBean> response) {
                        // Only a code-0 response reaches onGetOrderDetail. For any other code the
                        // view gets no callback and keeps whatever it was showing.
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetOrderDetail(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String token, int orderId) {
        // Same order id passed to cancelMallOrder. Success has no body, so the view is only told
        // the cancel succeeded and gets no updated order.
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
    public void updataMallOrderMobile(String token,int orderId,String phone) {
        // phone is forwarded as given; no format check happens before the request is sent.
        ServerUtils.getCommonApi()
                .updateMallOrderMobile(token,orderId,phone)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            getView().onUpdateMobile();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        }else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
