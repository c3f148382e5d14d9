/*
 * Sends the mall screen's requests through ServerUtils.getCommonApi(): banners, product lists,
 * shopping-cart operations (add, change quantity, clear, count, list contents) and
 * customer-service info. Every method builds the same chain: the API observable, retryWhen with a
 * RetryWithDelay(3, 2), lifecycle binding to getView(), the shared scheduler transformer, and then
 * a RequestCallback whose onNext branches on the response code. Code 0 passes the result to the
 * matching view callback, and any other code shows the server's msg as a toast. Every method
 * except getServiceContract first sends code 402 to UiManager.switchLogin. The only state is the
 * Context given to the constructor, and each request and login switch uses it.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.MallContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.CarProductBean;
import com.pelritec.lib_common.entity.CustomerServiceBean;
import com.pelritec.lib_common.entity.MallProductBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class MallPresenterImp extends MallContract.Presenter {
    /**
     * Passed to every RequestCallback and to UiManager.switchLogin, so the callbacks of requests
     * started here keep a reference to it.
     */
    private Context context;

    public MallPresenterImp(Context context) {
        this.context = context;
    }


    @Override
    public void getBanner() {
        // retryWhen comes before the lifecycle and scheduler composes, so RxJava resubscribes to
        // the API observable above it whenever the RetryWithDelay handler signals a retry.
        ServerUtils.getCommonApi().getIndexBanner()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BannerEntity>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BannerEntity bannerEntity) {
                        super.onNext(bannerEntity);
                        // The banner reply is a BannerEntity rather than a BaseResponse, but it is
                        // branched on getCode() in the same way.
                        if (bannerEntity.getCode() == 0) {
                            getView().onGetBanner(bannerEntity);
                        }else if (bannerEntity.getCode()==402){
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(bannerEntity.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getProduct(Map<String, Object> map) {
        // The query map goes to the API unchanged, so the request carries whatever keys the caller
        // has put in it.
        ServerUtils.getCommonApi().getMallProduct(map)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<MallProductBean>>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<MallProductBean>> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            // The whole BaseResponse goes to the view, not just its list, so the
                            // view unwraps the MallProductBean list itself.
                            getView().onGetProduct(baseResponse);
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void addIntoCar(String token, int goodsId) {
        // The quantity is fixed at 1, so adding the same goodsId twice sends two separate
        // requests, each with quantity 1.
        ServerUtils.getCommonApi().addIntoCar(token, goodsId, 1)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            // onAddIntoCar carries no data, so a view that needs the new cart
                            // count has to request it again, for example through getCarNum.
                            getView().onAddIntoCar();
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void updateCarNum(String token, int goodsId, int num) {
        // The ids and quantity are sent as strings: goodsId 12 and num 3 become "12" and "3". num
        // is not range-checked here, so zero or negative values are sent as given.
        ServerUtils.getCommonApi().updateCarNum(token, String.valueOf(goodsId), String.valueOf(num))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onUpdateCarGoodsNum();
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void clearCar(String token) {
        // The token is the only argument; no goods id is sent.
        ServerUtils.getCommonApi().clearCar(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onClearCar();
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getCarNum(String token) {
        // On code 0 the view receives the whole wrapper and takes the ShoppingCarInfoBean out of
        // it.
        ServerUtils.getCommonApi().getCarNum(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ShoppingCarInfoBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<ShoppingCarInfoBean> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onGetCarNum(baseResponse);
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getCarGoodsDetail(String token) {
        // Calls getCarProduct and delivers the resulting list of CarProductBean, still wrapped in
        // BaseResponse, to onGetCarGoodsDetail.
        ServerUtils.getCommonApi().getCarProduct(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<CarProductBean>>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<CarProductBean>> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onGetCarGoodsDetail(baseResponse);
                        }else if (baseResponse.getCode()==402){
                            UiManager.switchLogin(context);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getServiceContract(String token) {
        // Unlike the other methods here, onNext has no 402 branch, so every nonzero code, 402
        // included, is shown as a toast of getMsg() and no login switch happens.
        ServerUtils.getCommonApi().getServiceInfo(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<CustomerServiceBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<CustomerServiceBean> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode()==0){
                            getView().onGetServiceInfo(baseResponse);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

}
