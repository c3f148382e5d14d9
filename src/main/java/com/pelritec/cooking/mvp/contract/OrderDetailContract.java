/*
 * Declares order detail loading for two id-based variants, two accept variants, and mobile updates
 * for chef and mall orders. The View declares one detail callback, typed ChefOrderDetailBean, and
 * one onUpdateMobile, set against two detail requests and two mobile updates.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefOrderDetailBean;

public interface OrderDetailContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void acceptOrder(String token,int orderId);
        public abstract void acceptNeesOrder(String token, int orderId);
        public abstract void getOrderDetail(String token,int id);
        public abstract void getUserOrderDetail(String token,int id);
        public abstract void updateChefOrderMobile(String token,int orderId,String mobile);
        public abstract void updateMallOrderMobile(String token,int orderId,String mobile);
    }
    interface View extends BaseViewImp{
        /**
         * onAcceptOrder takes a raw BaseResponse with no type argument, so any payload it holds is
         * untyped and needs a cast to use.
         */
        void onAcceptOrder(BaseResponse msg);
        void onGetOrderDetail(BaseResponse<ChefOrderDetailBean> msg);
        void onUpdateMobile();
    }
}
