/*
 * Declares paged order listing plus cancel and delete by order id. The listing returns a
 * BaseResponse of OrderBean lists, while the cancel and delete callbacks carry nothing. Any
 * refreshed list therefore has to come from another getOrder call.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.OrderBean;

import java.util.List;

public interface MallOrderContract {
    abstract class Presenter extends BasePresenter<View>{
        /**
         * page and pageSize are plain ints; no allowed values are fixed by this contract.
         */
        public abstract void getOrder(String token,int page,int pageSize);
        public abstract void cancelOrder(String token,int id);
        public abstract void delOrder(String token,int id);
    }
    interface View extends BaseViewImp{
        void onGetOrder(BaseResponse<List<OrderBean>> msg);
        void onCancelOrder();
        void onDelOrder();
    }
}
