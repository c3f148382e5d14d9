/*
 * Changes a chef's cover picture in two steps that the view drives: uploadImg sends the file and
 * returns the upload result, and changeCover then sends the chosen image URL. Both calls go
 * through the shared API with retry, lifecycle binding and scheduler steps. Each routes the server
 * code to a view callback, the login screen or a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ChefCoverContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class ChefCoverPresenterImp extends ChefCoverContract.Presenter {
    /**
     * Context for the request callbacks and for UiManager.switchLogin.
     */
    private Context context;

    public ChefCoverPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void uploadImg(String token, File file) {
        // The inherited getMultipartBody builds the token and file parts. The list is built once,
        // so every retry resends these same parts.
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
                        if (baseResponse.getCode() == 0) {
                            // The view receives the full response, including its ImgUploadBean.
                            // This presenter never calls changeCover itself, so that second step
                            // has to be started from the view.
                            getView().onUploadImg(baseResponse);
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void changeCover(String token, String imgUrl) {
        // Retries resend the same token and imgUrl.
        ServerUtils.getCommonApi().changeChefCover(token, imgUrl)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),
                        false, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0) {
                            // Success carries no data; the view only learns that the cover change
                            // was accepted.
                            getView().onChangeCover();
                        } else if (baseResponse.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
