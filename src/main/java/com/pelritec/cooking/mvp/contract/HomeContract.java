/*
 * Declares banner and chef loading. getBanner takes no token and getChef takes an open parameter
 * map. The view receives BannerEntity and IndexChefEntity directly rather than wrapped in
 * BaseResponse.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.IndexChefEntity;

import java.util.Map;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getBanner();
        public abstract void getChef(Map<String,Object> map);
    }
    interface View extends BaseViewImp{
        void onGetBanner(BannerEntity msg);
        void onGetChef(IndexChefEntity msg);
    }
}
