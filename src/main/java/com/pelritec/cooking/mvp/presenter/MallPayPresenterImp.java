/*
 * Loads the shopping cart for the mall payment screen in two separate requests: a cart summary and
 * the list of cart products. Both send the caller's token, retry, bind to the view's lifecycle and
 * switch schedulers through RxUtils. Both route response code 0 to the view, 402 to login and
 * other codes to a toast. The two calls are independent, so the view may receive onGetCarInfo and
 * onGetCarProduct in either order.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.MallPayContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CarProductBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

public class MallPayPresenterImp extends MallPayContract.Presenter {

    private Context context;

    public MallPayPresenterImp(Context context){
        this.context = context;
    }


    @Override
    public void getCarInfo(String token) {
        // The endpoint is getCarNum, but what reaches onGetCarInfo is a full ShoppingCarInfoBean
        // response.
        ServerUtils.getCommonApi()
                .getCarNum(token)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ShoppingCarInfoBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<ShoppingCarInfoBean> response) {
                        super.onNext(response);
                        if (response.getCode()==0){
                            getView().onGetCarInfo(response);
                        }else if (response.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getCarProduct(String token) {
        // The product list arrives wrapped in BaseResponse. On any non-zero code, onGetCarProduct
        // is not called and the view's product list stays unchanged.
        ServerUtils.getCommonApi()
                .getCarProduct(token)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<CarProductBean>>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<List<CarProductBean>> response) {
                        // super.onNext runs first, so RequestCallback's own handling happens
                        // before the code is checked.
                        super.onNext(response);
                        if (response.getCode()==0){
                            getView().onGetCarProduct(response);
                        }else if (response.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
