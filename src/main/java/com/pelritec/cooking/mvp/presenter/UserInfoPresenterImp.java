/*
 * Gathers the profile requests for a presenter: reading chef or consumer info, changing sex,
 * avatar, appoint type and service state, and uploading an image. Each method builds one API call,
 * retries it through RetryWithDelay(3, 2), binds it to the view, applies the scheduler transformer
 * and subscribes a RequestCallback holding the stored context. Every callback branches the same
 * way: code 0 calls one view method, 402 switches to login through UiManager, and anything else
 * becomes a toast. uploadImg and changeChefAvatar are separate calls, and the class does not feed
 * the upload result into the avatar change, so any such order is left to the caller.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.UserInfoContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefUserInfoBean;
import com.pelritec.lib_common.entity.ConsumerUserInfo;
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

public class UserInfoPresenterImp extends UserInfoContract.Presenter {

    /**
     * Set once in the constructor and shared by all seven callbacks and their login switches.
     */
    private Context context;

    public UserInfoPresenterImp(Context context){
        this.context = context;
    }
    @Override
    public void getChefInfo(String token) {
        // Chef and consumer info come from separate endpoints with separate bean types,
        // ChefUserInfoBean and ConsumerUserInfo, and reach different view methods, so the caller
        // picks which request to make.
        ServerUtils.getCommonApi()
                .getChefInfo(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ChefUserInfoBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<ChefUserInfoBean> response) {
                        super.onNext(response);
                        // getChefInfo and getUserInfo treat codes identically; only the bean type
                        // and the view method differ.
                        if(response.getCode() == 0)
                            getView().onGetChefInfo(response);
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void getUserInfo(String token) {
        ServerUtils.getCommonApi()
                .getUserInfo(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ConsumerUserInfo>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<ConsumerUserInfo> response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onGetUserInfo(response);
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void changeChefSex(String token, int sex) {
        // sex is sent as given with no range check here, so any int reaches the server. On success
        // the view gets only onChangeSex, with no data.
        ServerUtils.getCommonApi()
                .changeChefSex(token,sex)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),true,false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onChangeSex();
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void changeChefAvatar(String token, String imgPath) {
        // Takes an image path string rather than a file and sends only that string to
        // changeChefAvatar; it does no upload of its own.
        ServerUtils.getCommonApi()
                .changeChefAvatar(token,imgPath)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onChangeAvatar();
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void uploadImg(String token,File file) {
        // getMultipartBody is not declared here, so it is inherited from the contract presenter.
        // The parts are built once before the request, so every retry resubscribes with the same
        // parts list.
        List<MultipartBody.Part> parts=getMultipartBody(token,file);
        ServerUtils.getCommonApi()
                .uploadImg(parts)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<ImgUploadBean>>(context, RxErrorHandler.getInstance(),true,false) {
                    @Override
                    public void onNext(BaseResponse<ImgUploadBean> response) {
                        super.onNext(response);
                        // The ImgUploadBean answer goes to onUploadImg still inside its
                        // BaseResponse, and the view reads what it needs from it.
                        if(response.getCode() == 0)
                            getView().onUploadImg(response);
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void changeAppointType(String token, int type) {
        // type is forwarded unchanged. As with the other setters here, success calls a view method
        // that carries no data.
        ServerUtils.getCommonApi()
                .changeAppointType(token,type)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onChangeAppointType();
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void stopService(String token, int state) {
        // state goes to the stopService endpoint unchanged, so this one method serves whatever
        // state value the caller passes. Success calls onChangeServiceState.
        ServerUtils.getCommonApi()
                .stopService(token,state)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse>(context, RxErrorHandler.getInstance(),true,false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onChangeServiceState();
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }
}
