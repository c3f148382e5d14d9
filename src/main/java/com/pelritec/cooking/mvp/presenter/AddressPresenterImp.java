/*
 * Loads the province list and the city or region data for address picking. getProvince gets a
 * typed list and branches on its code. getCityOrRegion instead hands the raw body text to the view
 * and leaves both parsing and code checks to it. The two requests share the retry, lifecycle and
 * scheduler chain, run independently of each other, and keep no state besides the Context.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.AddressContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ProvinceBean;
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

public class AddressPresenterImp extends AddressContract.Presenter{
    /**
     * Passed to each RequestCallback and to the login switch on code 402.
     */
    private Context context;

    public AddressPresenterImp(Context context) {
        this.context = context;
    }

    @Override
    public void getProvince() {
        ServerUtils.getCommonApi().getProvince()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<ProvinceBean>>>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(BaseResponse<List<ProvinceBean>> response) {
                        super.onNext(response);
                        // On 0 the whole response reaches onGetProvince, 402 switches to login,
                        // and any other code toasts the server's msg.
                        if (response.getCode() == 0) {
                            getView().onGetProvince(response);
                        } else if (response.getCode() == 402) {
                            UiManager.switchLogin(context);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getCityOrRegion(Map<String, Object> query) {
        // The query map goes to the API unchanged, so the caller sets the field names. The reply
        // is a raw ResponseBody rather than a BaseResponse.
        ServerUtils.getCommonApi().getCityOrRegion(query)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ResponseBody>(context, RxErrorHandler.getInstance(), false, false) {
                    @Override
                    public void onNext(ResponseBody response) {
                        super.onNext(response);
                        try {
                            // ResponseBody.string() consumes the body, so it can be read only
                            // once. The text goes to onGetCity whatever code it holds, and there
                            // is no 402 branch here.
                            getView().onGetCity(response.string());
                        } catch (IOException e) {
                            // If the body can't be read, only the stack trace is printed. The view
                            // gets no callback at all, so its city list stays as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
