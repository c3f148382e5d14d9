/*
 * Loads a chef's reviews with two requests: a summary returned to the view as raw text, and a
 * paged list returned as a typed response. Both use the shared API with the same retry, lifecycle
 * and scheduler steps. Only the list call checks the server code before calling the view.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ChefCommentContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CommentBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class ChefCommentPresenterImp extends ChefCommentContract.Presenter {
    /**
     * Context for the request callbacks and for UiManager.switchLogin.
     */
    private Context context;
    public ChefCommentPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getCommentInfo(String token, int chefId) {
        ServerUtils.getCommonApi().getChefCommentInfo(token, chefId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(),
                        false, false) {
                    @Override
                    public void onNext(ResponseBody baseResponse) {
                        super.onNext(baseResponse);
                        // result starts as null, so if reading the body throws an IOException the
                        // view is still called, but with null; onGetCommentInfo must accept a null
                        // string.
                        String result = null;
                        try {
                            result = baseResponse.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // No code check happens here. Whatever text the server sent, including an
                        // error body, goes to onGetCommentInfo for the view to parse.
                        getView().onGetCommentInfo(result);
                    }
                });
    }

    @Override
    public void getCommentList(String token, int chefId, int page, int pageSize) {
        // chefId, page and pageSize are passed through unchanged, with no range check here.
        ServerUtils.getCommonApi().getChefCommentList(token, chefId, page, pageSize)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<CommentBean>>>(context,
                        RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<CommentBean>> baseResponse) {
                        super.onNext(baseResponse);
                        // Only code 0 passes the whole response and its list to the view. For 402
                        // or any other code, the view receives no call for that page.
                        if (baseResponse.getCode() == 0) {
                            getView().onGetCommentList(baseResponse);
                        } else if(baseResponse.getCode() == 402){
                            UiManager.switchLogin(context);
                        }else{
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
