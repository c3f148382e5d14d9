/*
 * Declares loading one order's detail as MallOrderDetailBean, cancelling that order and changing
 * its mobile, all keyed by token and orderId. The two writes answer with empty callbacks, so
 * showing the new state needs another getOrderDetail call.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.MallOrderDetailBean;

public interface MallOrderDetailContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getOrderDetail(String token,int orderId);
        public abstract void cancelOrder(String token,int orderId);
        /**
         * The mobile is a String whose format is not checked here.
         */
        public abstract void updataMallOrderMobile(String token,int orderId,String mobile);
    }
    interface View extends BaseViewImp{
        void onGetOrderDetail(BaseResponse<MallOrderDetailBean> msg);
        void onCancelOrder();
        void onUpdateMobile();
    }
}
