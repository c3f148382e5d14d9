package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.OrderBean;

import java.util.List;

public interface MallOrderContract {
    abstract class Presenter extends BasePresenter<View>{
        /**
         * type is a String here while status and code are ints; no allowed values are fixed by
         * this contract.
         */
        public abstract void getOrder(String type,int status,int code);
        public abstract void cancelOrder(String type,int id);
        public abstract void delOrder(String type,int id);
    }
    interface View extends BaseViewImp{
        void onGetOrder(BaseResponse<List<OrderBean>> msg);
        void onCancelOrder();
        void onDelOrder();
    }
}
