/*
 * Handles identity verification for chefs and for ordinary users. It checks the current status,
 * uploads images, and submits either a chef form or a user form. The status check reads the raw
 * body and parses it with org.json, so the view gets a JSONObject. The other calls use
 * BaseResponse and branch on getCode. Every request shares the retry, lifecycle and scheduler
 * chain; in each one, 402 sends the user to login and any other non-zero code shows msg as a
 * toast. Image uploads pass a requestCode back, so the view can pair each result with its request.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.AuthenticationContract;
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
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationPresenterImp extends AuthenticationContract.Presenter{

    /**
     * Used by each RequestCallback, by the login switch and, through handleError, for parse
     * failures.
     */
    private Context context;

    public AuthenticationPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void checkAuthStatus(String token) {
        // The RequestCallback here takes false, true, while the commit calls take true, true and
        // the upload takes false, false.
        ServerUtils.getCommonApi().checkAuthStatus(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(), false,true) {
                    @Override
                    public void onNext(ResponseBody response) {
                        super.onNext(response);
                        try {
                            // string() consumes the body, so it is read once into res and then
                            // parsed from there.
                            String res = response.string();
                            JSONObject jsonObject = new JSONObject(res);
                            // optInt returns 0 when "code" is missing or not a number, so such a
                            // body takes the success branch. For example, {"msg":"x"} reaches
                            // onCheckAuthStatus.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                // The view reads the fields it needs from the whole JSONObject, so
                                // it depends on the server's JSON layout.
                                getView().onCheckAuthStatus(jsonObject);
                            } else if (code == 402) {
                                UiManager.switchLogin(context);
                            } else {
                                // optString is used so that a missing msg does not throw inside
                                // onNext.
                                ToastUtil.initToast(jsonObject.optString("msg"));
                            }
                        } catch (IOException | JSONException e) {
                            // If the body can't be read or isn't JSON, the user is told with a
                            // toast.
                            e.printStackTrace();
                            // These errors come up inside onNext, after the stream has already
                            // delivered its item, so they go to the shared RxErrorHandler with
                            // true rather than to onError. The IOException comes from string() and
                            // the JSONException from the JSONObject constructor.
                            RxErrorHandler.getInstance().handleError(e, true);
                        }
                    }
                });
    }

    @Override
    public void commitChefAuthentication(Map<String, Object> query) {
        // Chef and user submissions both end in the same onCommit, so the view has to remember
        // which form it sent. The query map goes through unchanged.
        ServerUtils.getCommonApi().commitChefAuthentication(query)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onCommit();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void commitUserAuthentication(Map<String, Object> query) {
        // This mirrors the chef submission but calls commitUserAuthentication; its success, 402
        // and error paths are the same.
        ServerUtils.getCommonApi().commitUserAuthentication(query)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onCommit();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void uploadImg(String token, File file, final int requestCode) {
        // The parts come from getMultipartBody, built from the token and file; this differs from
        // ApplyChefPresenterImp, which assembles the form inline.
        final List<MultipartBody.Part> parts = getMultipartBody(token, file);
        ServerUtils.getCommonApi().uploadImg(parts)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ImgUploadBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<ImgUploadBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // requestCode is echoed back with the response, so each upload's
                            // result is matched to the request that started it.
                            getView().onUploadImg(response, requestCode);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
