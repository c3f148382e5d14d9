/*
 * Sends an order comment, uploads a comment image and loads the comment tags. Each request chains
 * retryWhen with RetryWithDelay, the lifecycle binding and the scheduler transformer, then routes
 * code 0 to a view callback, 402 to the login screen and other codes to a toast. commentOrder and
 * uploadImg use the typed BaseResponse, while getCommentTag parses the raw body into a JSONObject
 * and passes the whole object to the view.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.CommentContract;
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
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenterImp extends CommentContract.Presenter {

    private Context context;

    public CommentPresenterImp(Context context) {
        this.context = context;
    }

    /**
     * Sends the caller's map unchanged; the view only learns of success through onComment, which
     * carries no data.
     */
    @Override
    public void commentOrder(Map<String, Object> params) {
        ServerUtils.getCommonApi().commentOrder(params)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onComment();
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * getMultipartBody is evaluated once, when the chain is built, and is not called again when
     * retryWhen resubscribes.
     */
    @Override
    public void uploadImg(String token, File imageFile) {
        ServerUtils.getCommonApi().uploadImg(getMultipartBody(token, imageFile))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ImgUploadBean>>(context, RxErrorHandler.getInstance(), true, false) {
                    @Override
                    public void onNext(BaseResponse<ImgUploadBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onUploadImg(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads the raw body and parses it with org.json rather than a typed bean; optInt makes a
     * missing or non-numeric "code" read as 0 and take the success branch.
     */
    @Override
    public void getCommentTag(String token) {
        ServerUtils.getCommonApi().getCommentTags(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(ResponseBody response) {
                        super.onNext(response);
                        try {
                            // string() consumes the body, so it is read only once here.
                            String result = response.string();
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                // The full JSONObject is handed over, and picking out the tags is
                                // left to the view.
                                getView().onGetCommentTags(jsonObject);
                            } else if (code == 402) {
                                UiManager.switchLogin(context);
                            } else {
                                ToastUtil.initToast(jsonObject.optString("msg"));
                            }
                        } catch (IOException | JSONException e) {
                            // Read or parse failures are reported with a toast.
                            e.printStackTrace();
                            RxErrorHandler.getInstance().handleError(e, true);
                        }
                    }
                });
    }
}
