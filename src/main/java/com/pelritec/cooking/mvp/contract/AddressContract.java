package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ProvinceBean;

import java.util.List;
import java.util.Map;

public interface AddressContract {


    /**
     * A city result comes back as the raw reply text, while provinces arrive as a list wrapped in
     * BaseResponse.
     */
    interface View extends BaseViewImp{
        void onGetCity(String json);
        void onGetProvince(BaseResponse<List<ProvinceBean>> provinces);
    }

    abstract class Presenter extends BasePresenter<View>{
        /**
         * One map-driven call serves both city and region lookups.
         */
        public abstract void getCityOrRegion(Map<String,Object> map);
        public abstract void getProvince();
    }
}
