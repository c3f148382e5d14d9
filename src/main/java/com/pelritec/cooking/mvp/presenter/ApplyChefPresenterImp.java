/*
 * Drives the chef application form: uploading photos, reading the current application state,
 * loading the service types to choose from, and submitting the application. Each method builds one
 * request on the common API and runs it through the same retry, lifecycle and scheduler chain.
 * Code 0 maps to a view callback, 402 to the login screen, and other codes to a toast of msg.
 * Uploads carry a requestCode that is echoed back to the view, so several images can be in flight
 * and each result still reaches the right slot. The only shared state is the Context, so the view
 * chooses the order of calls.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ApplyChefContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ApplyStateBean;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.entity.ServiceTypeBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyChefPresenterImp extends ApplyChefContract.Presenter {

    /**
     * Passed to every RequestCallback and to UiManager.switchLogin.
     */
    private Context context;

    public ApplyChefPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void uploadImg(String token, final File file, final int requestCode) {

        // One multipart form carries the token as a plain field next to the image, so both travel
        // in a single request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", token);
        // The file gets the "multipart/form-data" media type, not an image type. OkHttp reads its
        // content only when the body is written, so a missing or unreadable file fails during the
        // request, not at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image goes under the form field name pic, with the file's own name as the filename.
        builder.addFormDataPart("pic", file.getName(), requestBody);
        // Building the whole body first fixes the part order as token, then pic. Only the parts
        // list goes on, because uploadImg takes parts.
        List<MultipartBody.Part> parts = builder.build().parts();

        ServerUtils.getCommonApi().uploadImg(parts)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ImgUploadBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<ImgUploadBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // With two uploads started with codes 1 and 2, each onUpload call gets
                            // its own code back, whichever one finishes first.
                            getView().onUpload(response, requestCode);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getApplyState(String token) {
        // Code 0 passes the whole response with its ApplyStateBean to the view.
        ServerUtils.getCommonApi().applyChefState(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ApplyStateBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<ApplyStateBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetApplyState(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void applyChef(Map<String, Object> query) {
        // The query map reaches applyChef unchanged, so the caller sets its field names.
        ServerUtils.getCommonApi().applyChef(query)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // onApplyChef carries no payload. It only signals that the server
                            // answered 0.
                            getView().onApplyChef();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getServiceType(String token) {
        // The service types come back as a list inside the BaseResponse, and the view gets the
        // whole response.
        ServerUtils.getCommonApi().getServiceType(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<ServiceTypeBean>>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<ServiceTypeBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetServiceType(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
