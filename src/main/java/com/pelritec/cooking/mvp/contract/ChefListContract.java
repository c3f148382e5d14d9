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
         * lat and lng are ints, so fractional degrees cannot be passed. pageSize is a String while
         * page is an int.
         */
        public abstract void getChefs(String token, int userId, int lat, int lng, int page, String pageSize);

        public abstract void getServiceCatIds(String type, int level);
    }
}
