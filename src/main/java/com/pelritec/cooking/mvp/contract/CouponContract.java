/*
 * Declares a single token-based coupon query and the view callback that receives its result as a
 * BaseResponse wrapping a list of UserCouponBean.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.UserCouponBean;

import java.util.List;

public interface CouponContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getCoupon(String token);
    }
    interface View extends BaseViewImp{
        void onGetCoupon(BaseResponse<List<UserCouponBean>> msg);
    }
}
