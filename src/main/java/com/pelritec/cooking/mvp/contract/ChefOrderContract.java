/*
 * MVP contract for the chef's order screen: listing orders, deleting, finishing, cancelling,
 * agreeing to a cancellation, complaining, and reading the cancel count. Order actions take only
 * the int order id and no token, unlike getCancelTimes. Each action reports through its own
 * callback with no data, so the view has to track which order it acted on.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefCancelTimesBean;
import com.pelritec.lib_common.entity.ChefOrderBean;

import java.util.List;

public interface ChefOrderContract {

    interface View extends BaseViewImp {
        void onGetOrder(BaseResponse<List<ChefOrderBean>> response);

        void onDelOrder();

        void onCancelOrder();

        void onAgreeCancel();

        void onFinishOrder();

        /**
         * The cancel count arrives as a ChefCancelTimesBean wrapped in BaseResponse.
         */
        void onGetCancelTimes(BaseResponse<ChefCancelTimesBean> response);

        void onComplain();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Two list methods take the same status, page and pageSize and share the single onGetOrder
         * callback, so a view should not run both at once.
         */
        public abstract void getChefOrders(int status, int page, int pageSize);

        public abstract void getOrderList(int status, int page, int pageSize);

        public abstract void   getCancelTimes(String token);

        public abstract void delOrder(int id);

        public abstract void finishOrder(int id);

        /**
         * Cancelling also takes a reason string, and completion is reported by onCancelOrder.
         */
        public abstract void cancelOrder(int id, String reason);

        public abstract void agreeCancel(int id);

        /**
         * The complaint text goes with the order id, and onComplain reports completion.
         */
        public abstract void complainOrder(int id,String content);
        /**
         * Takes a phone number and has no matching View callback.
         */
        public abstract void callChef(String phone);
    }
}
