/*
 * Loads customer service info with one token-bearing request, retried through RetryWithDelay(3, 2)
 * and bound to the view. Code 0 sends the CustomerServiceBean response to onGetServiceInfo, 402
 * switches to login through UiManager, and any other code is shown as a toast.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;

import com.pelritec.cooking.mvp.contract.ServiceContract;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CustomerServiceBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

public class ServicePresenterImp extends ServiceContract.Presenter {

    private Context context;

    public ServicePresenterImp(Context context){
        this.context = context;
    }

    @Override
    public void getServiceInfo(String token) {
        ServerUtils.getCommonApi()
                .getServiceInfo(token)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<CustomerServiceBean>>(context, RxErrorHandler.getInstance(),false,false) {
                    @Override
                    public void onNext(BaseResponse<CustomerServiceBean> response) {
                        super.onNext(response);
                        // The whole BaseResponse reaches the view, not just its data, so the view
                        // unwraps the CustomerServiceBean itself.
                        if(response.getCode() == 0)
                            getView().onGetServiceInfo(response);
                        else if(response.getCode() == 402)
                            UiManager.switchLogin(context);
                        else
                            ToastUtil.initToast(response.getMsg());
                    }
                });
    }
}
