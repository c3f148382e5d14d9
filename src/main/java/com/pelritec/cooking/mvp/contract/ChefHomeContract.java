/*
 * MVP contract for the chef's home page: it fetches banners, fetches a list of ChefRequestBean
 * orders from a parameter map, and accepts an order by id.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.ChefRequestBean;

import java.util.List;
import java.util.Map;

public interface ChefHomeContract {
    interface View extends BaseViewImp {
        void onGetBanner(BannerEntity bannerEntity);

        void onGetOrder(BaseResponse<List<ChefRequestBean>> response);

        /**
         * Carries no data, so the view has to keep the accepted order's id itself if it needs it
         * afterwards.
         */
        void onAcceptOrder();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBanner();

        /**
         * The filter keys are not fixed by this signature, so callers and implementation must
         * agree on them.
         */
        public abstract void getOrder(Map<String, Object> map);

        public abstract void acceptOrder(String token, int orderId);

    }
}
