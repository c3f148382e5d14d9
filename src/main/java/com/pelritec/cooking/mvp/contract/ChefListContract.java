/*
 * MVP contract for browsing chefs: getServiceCatIds loads the service categories for a catId as
 * CookStyleBean items, and getChefs returns ChefsBean results filtered by category, type, service
 * category, an int asc and a city.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefsBean;
import com.pelritec.lib_common.entity.CookStyleBean;

import java.util.List;

public interface ChefListContract {

    interface View extends BaseViewImp {
        void onGetChefs(BaseResponse<List<ChefsBean>> response);

        void onGetServiceCat(BaseResponse<List<CookStyleBean>> response);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The category and filter values are ints, while city is a String.
         */
        public abstract void getChefs(String token, int catId, int type, int serviceCatId, int asc, String city);

        /**
         * The serviceCatId values passed to getChefs come from the items this call returns.
         */
        public abstract void getServiceCatIds(String token, int catId);
    }
}
