package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefDetailBean;

public interface ChefDetailContract {

    interface View extends BaseViewImp {
        void onGetChefDetail(BaseResponse<ChefDetailBean> response);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Combines the token with the int chef id. The result comes back wrapped in
         * BaseResponse.
         */
        public abstract void getChefDetail(String token, int chefId);
    }
}
