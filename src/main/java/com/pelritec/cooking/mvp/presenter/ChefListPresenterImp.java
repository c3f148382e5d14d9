/*
 * Loads the chef list and the chef filter categories for the view. Both requests chain retryWhen
 * with RetryWithDelay, RxUtils.bindToLifecycle(getView()) and the scheduler transformer, then
 * subscribe a RequestCallback whose onNext passes code 0 to the view and toasts the server message
 * for any other code, with no separate 402 branch.
 */
package com.pelritec.cooking.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelritec.cooking.mvp.contract.ChefListContract;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefsBean;
import com.pelritec.lib_common.entity.CookStyleBean;
import com.pelritec.lib_common.net.ServerUtils;
import com.pelritec.lib_common.net.callback.RequestCallback;
import com.pelritec.lib_common.net.callback.RxErrorHandler;
import com.pelritec.lib_common.utils.RetryWithDelay;
import com.pelritec.lib_common.utils.RxUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChefListPresenterImp extends ChefListContract.Presenter {

    private Context context;

    public ChefListPresenterImp(Context context) {
        this.context = context;
    }

    /**
     * Optional fields are left out of the map: token when null or empty, serviceCatId and asc when
     * -1. For example, getChefs("", 3, 1, -1, 0, city) sends catId=3, type=1, city and asc=0 but
     * no token or serviceCatId, because 0 is not the -1 marker.
     */
    @Override
    public void getChefs(String token, int catid, int type, int serviceCatId, int asc, String city) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        params.put("catId", catid);
        params.put("type", type);
        // city is put unconditionally, so a null city still adds a key to the map.
        params.put("city", city);
        if (serviceCatId != -1) {
            params.put("serviceCatId", serviceCatId);
        }
        if (asc != -1) {
            params.put("asc", asc);
        }
        ServerUtils.getCommonApi().getChefs(params)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<ChefsBean>>>(context, RxErrorHandler.getInstance(),false, false) {
                    @Override
                    public void onNext(BaseResponse<List<ChefsBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetChefs(response);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the token as given, with no empty check unlike getChefs, and delivers the filter
     * categories through onGetServiceCat.
     */
    @Override
    public void getServiceCatIds(String token, int catid) {
        ServerUtils.getCommonApi().getChefFilter(token, catid)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseResponse<List<CookStyleBean>>>(context, RxErrorHandler.getInstance(),false, false) {
                    @Override
                    public void onNext(BaseResponse<List<CookStyleBean>> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            getView().onGetServiceCat(response);
                        } else {
                            ToastUtil.initToast(response.getMsg());
                        }
                    }
                });
    }
}
