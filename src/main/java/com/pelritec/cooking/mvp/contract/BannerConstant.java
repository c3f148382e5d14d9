/*
 * MVP contract for banners: getBanner takes no token, and onGetBanner receives a BannerEntity that
 * is not wrapped in BaseResponse.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.BannerEntity;

public interface BannerConstant {

    interface View extends BaseViewImp {
        void onGetBanner(BannerEntity bannerEntity);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBanner();

    }
}
