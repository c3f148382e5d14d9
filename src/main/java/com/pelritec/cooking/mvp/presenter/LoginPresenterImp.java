/*
 * Serves the login screen: account login, login with a third-party auth code, fetching a service
 * phone number, and fetching agreement and policy text. Each call goes through the shared API
 * client, is bound to the view's lifecycle and runs on the RxUtils schedulers. The login and phone
 * calls are also retried on error, while the two text requests are not. Results go to view
 * callbacks on code 0, except the phone request, which parses a raw body instead. No code 402
 * login redirect appears in this class.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.LoginContract;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AgreeMentBean;
import com.pelritec.lib_common.entity.LoginBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImp extends LoginContract.Presenter {

    /**
     * Held for the RequestCallback constructors.
     */
    private Context context;

    public LoginPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void login(String account, String password, int type) {
        ServerUtils.getCommonApi().userLogin(account, password, type)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<LoginBean>(context, RxErrorHandler.getInstance(),false,true) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // The full LoginBean goes to onLoginSuccess, and any nonzero code shows
                        // its message as a toast.
                        if (loginBean.getCode() == 0){
                            getView().onLoginSuccess(loginBean);
                        } else{
                            ToastUtil.initToast(loginBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void thirdPlatLogin(String authCode, int authType, int userType) {
        ServerUtils.getCommonApi().thirdPlatLogin(authCode, authType, userType)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<LoginBean>(context, RxErrorHandler.getInstance(),false,true) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        // Code 0 completes the login through onLoginSuccess, and code 1 calls
                        // onThirdNeedBindMobile instead.
                        if (loginBean.getCode() == 0){
                            getView().onLoginSuccess(loginBean);
                        } else if (loginBean.getCode() == 1){
                            getView().onThirdNeedBindMobile();
                        }
                    }
                });
    }

    /**
     * Reads the body as raw JSON instead of a typed entity, so the result carries no code field to
     * check.
     */
    @Override
    public void getServicePhone() {
        ServerUtils.getCommonApi().getServicePhone()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(ResponseBody bodyResponse) {
                        super.onNext(bodyResponse);
                        try {
                            // ResponseBody.string() reads the whole body and can be called only
                            // once, so the text is kept in json for parsing.
                            String json = bodyResponse.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // optString does not throw when the key is missing, so a body without
                            // phone still reaches onGetServicePhone.
                            String servicePhone = jsonObject.optString("phone");
                            getView().onGetServicePhone(servicePhone);
                        } catch (IOException | JSONException e) {
                            // If reading or parsing fails, the user is told with a toast.
                            e.printStackTrace();
                            // Passes the exception to the shared error handler, the same instance
                            // that each RequestCallback receives.
                            RxErrorHandler.getInstance().handleError(e, true);
                        }
                    }
                });
    }

    /**
     * Unlike the login calls, this request is not retried on error; type goes straight to
     * getAgreeMent.
     */
    @Override
    public void getAgreement(int type) {
        ServerUtils.getCommonApi().getAgreeMent(type)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AgreeMentBean>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<AgreeMentBean> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0){
                            getView().onGetAgreeMent(baseResponse);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls getPolicy but reports to the same onGetAgreeMent callback as getAgreement. The view
     * therefore cannot tell from the callback which text arrived, and has to track which request
     * it made.
     */
    @Override
    public void getPrivatePolicy(int type) {
        ServerUtils.getCommonApi().getPolicy(type)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<AgreeMentBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<AgreeMentBean> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 0){
                            getView().onGetAgreeMent(baseResponse);
                        }else {
                            ToastUtil.initToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
