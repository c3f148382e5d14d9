/*
 * Declares banner loading and a cook style lookup filtered by catId. Cook styles come back as a
 * BaseResponse of CookStyleBean lists, while the banner arrives as a bare BannerEntity, the same
 * way as in HomeContract and MallContract.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.CookStyleBean;

import java.util.List;

public interface PublishOrderContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getBanner();
        public abstract void getCookStyle(String token,int catId);

    }
    interface View extends BaseViewImp{
        void onGetBanner(BannerEntity msg);
        void onGetCookStyle(BaseResponse<List<CookStyleBean>> msg);

    }
}
