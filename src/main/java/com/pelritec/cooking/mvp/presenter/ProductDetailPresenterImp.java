/*
 * Each of the four methods sends one request through the shared API from ServerUtils, wraps it in
 * RetryWithDelay(3, 2), binds it to the view with RxUtils, applies the scheduler transformer and
 * subscribes a RequestCallback built with the stored context. Every callback first runs
 * RequestCallback's own onNext and then branches on the server code. Code 0 passes the result to a
 * view method, 402 calls UiManager.switchLogin, and any other code shows the server message as a
 * toast. The methods share no state beyond the context, and none needs another to have run first.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ProductDetailContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ProductDetailBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailPresenterImp extends ProductDetailContract.Presenter {
    /**
     * Set once by the constructor and used by every RequestCallback and every
     * UiManager.switchLogin call in this class.
     */
    private Context context;

    public ProductDetailPresenterImp(Context context){
        this.context = context;
    }

    @Override
    public void getProductDetail(String token,int id) {
        // The parameters go in a map so the token can be left out. For id 7 and a logged-in user,
        // the map holds goodsId=7 and the token; otherwise it holds only goodsId=7.
        Map<String,Object> params = new HashMap<>();
        params.put("goodsId",id);
        // the token is only sent for logged-in users
        if(UserInfoManager.isUserLogin())
            params.put("token",token);
        // retryWhen sits before the two compose steps, so a retry resubscribes to the API call
        // itself, inside the same lifecycle binding and schedulers.
        ServerUtils.getCommonApi()
                .getProductDetail(params)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ProductDetailBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<ProductDetailBean> response) {
                        // super.onNext runs first, so RequestCallback's own handling happens
                        // before the branch on the code.
                        super.onNext(response);
                        // Only code 0 reaches the view. 402 switches to login, and every other
                        // code, including unknown ones, ends in a toast of getMsg().
                        if(response.getCode() == 0)
                            getView().onGetProductDetail(response);
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void addIntoCar(String token, int goodsId) {
        // The third argument is the literal 1 on every call. Its RequestCallback is the only one
        // in this class built with true as the first flag.
        ServerUtils.getCommonApi()
                .addIntoCar(token,goodsId,1)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),true,false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onAddIntoCar();
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void getCarInfo(String token) {
        // Car data is read through getCarNum, and the ShoppingCarInfoBean response goes to
        // onGetCarInfo unchanged.
        ServerUtils.getCommonApi()
                .getCarNum(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ShoppingCarInfoBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<ShoppingCarInfoBean> response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onGetCarInfo(response);
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void updateCarNum(String token, int goodsId, int num) {
        // Both values go to the API as decimal strings. For example, goodsId 12 and num 3 become
        // "12" and "3".
        ServerUtils.getCommonApi()
                .updateCarNum(token,String.valueOf(goodsId),String.valueOf(num))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // onUpdateCarNum carries no data, so any new count the view shows has to
                        // come from the num it passed in.
                        if(response.getCode() == 0)
                            getView().onUpdateCarNum();
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }
}
