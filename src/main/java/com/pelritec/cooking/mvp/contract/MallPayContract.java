/*
 * Declares two independent token-based cart reads: products as a list of CarProductBean and totals
 * as ShoppingCarInfoBean. Each has its own callback, and nothing here orders the two requests.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.CarProductBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;

import java.util.List;

public interface MallPayContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getCarProduct(String token);
        public abstract void getCarInfo(String token);
    }
    interface View extends BaseViewImp{
        void onGetCarProduct(BaseResponse<List<CarProductBean>> msg);
        void onGetCarInfo(BaseResponse<ShoppingCarInfoBean> msg);
    }
}
