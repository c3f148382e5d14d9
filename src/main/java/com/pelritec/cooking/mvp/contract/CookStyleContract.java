/*
 * Declares presenter requests for reading and changing cook styles, and the view callbacks that
 * receive the results. The callback named onGetCookStyle carries ServiceTypeBean lists, while
 * onGetServiceCat carries CookStyleBean lists, so the payload types do not follow the request
 * names.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.CookStyleBean;
import com.pelritec.lib_common.entity.ServiceTypeBean;

import java.util.List;

public interface CookStyleContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getCookStyle(String token);
        /**
         * The price is passed as a String, not a number, and nothing in this contract parses or
         * checks it.
         */
        public abstract void changeCookStyle(String token,int serviceCatId,String price);
        public abstract void getChefCookStyle(String token,int catId);
    }
    interface View extends BaseViewImp{
        void onGetCookStyle(BaseResponse<List<ServiceTypeBean>> msg);
        void onChangeCookStyle();
        void onGetServiceCat(BaseResponse<List<CookStyleBean>> msg);
    }
}
