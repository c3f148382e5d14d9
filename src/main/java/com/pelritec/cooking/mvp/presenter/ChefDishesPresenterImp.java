/*
 * Manages a chef's dish list: load the dishes, add or edit one from a field map, delete one by id,
 * and upload a dish image. Every call uses the shared API with the same retry, lifecycle and
 * scheduler steps, then branches on the server code. The branches differ by call: loading sends
 * 402 to UiManager.switchLogin, saving and deleting send it to UiManager.switchMain, and the image
 * upload has no 402 branch, so that code becomes a toast. An upload result reaches the view
 * through onUploadImg and is not fed into updateDishes here.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ChefDishesContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.DishesBean;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ChefDishesPresenterImp extends ChefDishesContract.Prsenter {
    /**
     * Context for the callbacks and for UiManager's screen switches.
     */
    private Context context;

    public ChefDishesPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getDishes(String token, int chefId) {
        ServerUtils.getCommonApi().getChefDishes(token, chefId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<DishesBean>>>(context,
                        RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<DishesBean>> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            // On code 0, the whole response with its List of DishesBean goes to
                            // the view.
                            getView().onGetDishes(baseResponse);
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void updateDishes(Map<String, Object> updateDishes) {
        // The map goes to addOrEditDishes exactly as given. This method adds no token or other
        // field, so the caller must put in everything the server needs.
        ServerUtils.getCommonApi().addOrEditDishes(updateDishes)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context,
                        RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            // On success the view gets the full response. A 402 here goes to
                            // UiManager.switchMain rather than switchLogin.
                            getView().onUpdateDishes(baseResponse);
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchMain(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void delDishes(String token, int dishId) {
        // A retry sends the same delete again for the same dishId.
        ServerUtils.getCommonApi().delDishes(token, dishId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context,
                        RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            // The view gets no response data for a delete, only this call.
                            getView().onDelDishes();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchMain(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void uploadImg(String token, File file) {
        // The inherited getMultipartBody builds the parts once, and every retry reuses them.
        List<MultipartBody.Part> parts = getMultipartBody(token, file);
        ServerUtils.getCommonApi().uploadImg(parts)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ImgUploadBean>>(
                        context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<ImgUploadBean> baseResponse) {
                        super.onNext(baseResponse);
                        // Any non-zero code, 402 included, falls through to the toast, because
                        // this upload has no login branch.
                        if (baseResponse.getCode() == 0) {
                            getView().onUploadImg(baseResponse);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
