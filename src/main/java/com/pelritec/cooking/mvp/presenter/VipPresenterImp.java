/*
 * Loads VIP coupon data and opens VIP for a presenter. getVipCoupon receives a BaseResponse
 * holding a VipInfoBean list and sends code 0 to the view, 402 to login and other codes to a
 * toast. openVip instead receives the raw ResponseBody, reads it as text and parses it with
 * org.json. It applies the same three-way branch to the parsed code and hands the whole JSONObject
 * to the view.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.VipContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.VipInfoBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPresenterImp extends VipContract.Presenter{

    private Context context;

    public VipPresenterImp(Context context){
        this.context = context;
    }
    @Override
    public void getVipCoupon(String token) {
        // The VipInfoBean list reaches onGetVipCoupon inside the response, and an empty list still
        // takes the success path when the code is 0.
        ServerUtils.getCommonApi()
                .getVipInfo(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<VipInfoBean>>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<List<VipInfoBean>> response) {
                        super.onNext(response);
                        if(response.getCode() == 0)
                            getView().onGetVipCoupon(response);
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }

    @Override
    public void openVip(Map<String, Object> params) {
        // The caller builds the whole parameter map, which is sent unchanged. The request has no
        // retryWhen, so a failure is not repeated.
        ServerUtils.getCommonApi()
                .openVip(params)
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(),true,false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        // the raw body is parsed by hand and its JSON object passed on to the view
                        try {
                            String json=responseBody.string();
                            JSONObject object=new JSONObject(json);
                            // optInt returns 0 when "code" is missing or not a number, so such a
                            // body takes the success branch. For a body holding code 402, the user
                            // is switched to login and the view gets nothing.
                            int code=object.optInt("code");
                            if(code== 0)
                                getView().onOpenVip(object);
                            else if(code==402)
                                UiManager.switchLogin(context);
                            else
                                ToastUtil.initToast(object.optString("msg"));
                        } catch (IOException | JSONException e) {
                            // On a read or parse failure the user is told with a toast.
                            e.printStackTrace();
                            // The exception goes to the same shared RxErrorHandler instance the
                            // callback was built with.
                            RxErrorHandler.getInstance().handleError(e, true);
                        }

                    }
                });
    }
}
