/*
 * MVP contract for the about page: the presenter's getAppInfo, given a token, answers through
 * View.onGetAppInfo with an AppInfoBean wrapped in BaseResponse.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.AppInfoBean;

public interface AboutUsContract {

    interface  View extends BaseViewImp{
        void onGetAppInfo(BaseResponse<AppInfoBean> baseResponse);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void getAppInfo(String token);
    }
}
