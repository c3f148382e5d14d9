/*
 * Drives the order screens: two paged order lists, the order actions (cancel, finish, complain,
 * delete, agree to cancel), a cancel-count check and dialing a chef. Each network method follows
 * the same chain of retryWhen with RetryWithDelay, the lifecycle binding and the scheduler
 * transformer, then routes the response code to one view callback, the login screen or a toast.
 * Most methods read the token through getToken on every call, so a token stored later is picked up
 * without rebuilding the presenter; getCancelTimes takes its token as an argument instead.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelritec.cooking.mvp.contract.ChefOrderContract;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefCancelTimesBean;
import com.pelritec.lib_common.entity.ChefOrderBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class ChefOrderPresenterImp extends ChefOrderContract.Presenter {

    /**
     * Shared by every RequestCallback, by the login switch on code 402 and by callChef's
     * startActivity.
     */
    private Context context;

    public ChefOrderPresenterImp(Context context) {
        this.context = context;
    }

    /**
     * Paged order list by status. Code 402 opens the login screen, and other non-zero codes show the
     * server message. The other requests in this class use the same code handling.
     */
    @Override
    public void getOrderList(int status, int page, int pageSize) {
        // The last RequestCallback flag is true for the two list requests and false for every
        // other request in this class.
        ServerUtils.getCommonApi().getUserChefOrder(getToken(), status, page, pageSize)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<ChefOrderBean>>>(context, RxErrorHandler.getInstance(), false, true) {
                    @Override
                    public void onNext(BaseResponse<List<ChefOrderBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetOrder(response);
                        } else if (response.getCode() == 402) {
                            // On 402 the view gets no onGetOrder callback for this request.
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same code handling as getOrderList but against getChefOrders; both deliver to onGetOrder, so
     * the view receives either list through one callback and cannot tell from the callback which
     * endpoint answered.
     */
    @Override
    public void getChefOrders(int status, int page, int pageSize) {
        ServerUtils.getCommonApi().getChefOrders(getToken(), status, page, pageSize)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<ChefOrderBean>>>(context, RxErrorHandler.getInstance(), false, true) {
                    @Override
                    public void onNext(BaseResponse<List<ChefOrderBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetOrder(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The order id is sent as a String here and in finishOrder, while complainOrder, delOrder and
     * agreeCancel pass the int directly, following each API method's parameters. A success carries
     * no data, so the view only gets onCancelOrder.
     */
    @Override
    public void cancelOrder(int orderId, String note) {
        ServerUtils.getCommonApi().cancelOrder(getToken(), String.valueOf(orderId), note)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onCancelOrder();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the code and message of the response are used; success is signalled by onFinishOrder
     * with no payload.
     */
    @Override
    public void finishOrder(int orderId) {
        ServerUtils.getCommonApi().finishOrder(getToken(), String.valueOf(orderId))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onFinishOrder();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the dialer only when the number passes RegexUtils.isMobileExact or RegexUtils.isTel;
     * any other input does nothing and gives the user no feedback.
     */
    @Override
    public void callChef(String phone) {
        if (RegexUtils.isMobileExact(phone) || RegexUtils.isTel(phone)) {
            // ACTION_DIAL puts the number into the dialer without placing the call, so no call
            // permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Sends the complaint note with the int order id; success gives onComplain with no payload.
     */
    @Override
    public void complainOrder(int orderId, String note) {
        ServerUtils.getCommonApi().complainOrder(getToken(), orderId, note)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onComplain();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the caller's token rather than getToken, so it can differ from the stored value;
     * success passes the ChefCancelTimesBean response to onGetCancelTimes.
     */
    @Override
    public void getCancelTimes(String token) {
        ServerUtils.getCommonApi().checkCancelTimes(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ChefCancelTimesBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<ChefCancelTimesBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetCancelTimes(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * onDelOrder is the only signal that the delete succeeded; every failure ends in a toast or
     * the login screen instead.
     */
    @Override
    public void delOrder(int orderId) {
        ServerUtils.getCommonApi().delChefOrder(getToken(), orderId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onDelOrder();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Agrees to the cancellation of the given order and reports success through onAgreeCancel.
     */
    @Override
    public void agreeCancel(int orderId) {
        ServerUtils.getCommonApi().agreeCancel(getToken(), orderId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onAgreeCancel();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads the token saved under "userToken", returning null when nothing is stored, and that
     * null is passed to the API call unchanged. It runs at request time, so each request uses the
     * value stored at that moment.
     */
    private String getToken() {
        return PreferenceTool.getString("userToken", null);
    }

}
