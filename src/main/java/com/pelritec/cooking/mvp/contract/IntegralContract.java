/*
 * Groups three token-based calls. One call's callback carries an IntegralBean, another lists
 * CouponBean entries, and an exchange by integer id signals success through a callback that
 * carries no data.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.CouponBean;
import com.pelritec.lib_common.entity.IntegralBean;

import java.util.List;

public interface IntegralContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getInteral(String token);
        public abstract void getAvaliableCoupon(String token);
        public abstract void exchangeCoupon(String token,int id);
    }
    interface View extends BaseViewImp{
        void onGetInteral(BaseResponse<IntegralBean> msg);
        void onGetAvaliableCoupon(BaseResponse<List<CouponBean>> msg);
        void onExchangeSuccess();
    }
}
