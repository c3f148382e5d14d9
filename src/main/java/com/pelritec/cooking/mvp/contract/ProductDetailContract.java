/*
 * Declares product detail loading by id, a cart summary as ShoppingCarInfoBean, and cart edits for
 * one product. Adding to the cart and updating quantities report only success, so new cart totals
 * come from a further getCarInfo call.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ProductDetailBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;

public interface ProductDetailContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getProductDetail(String token,int id);
        public abstract void getCarInfo(String token);
        public abstract void addIntoCar(String token,int id);
        /**
         * The signature matches MallContract's updateCarNum. num is not bounded here, so zero or
         * negative values pass through this layer.
         */
        public abstract void updateCarNum(String token,int goodsId,int num);
    }
    interface View extends BaseViewImp{
        void onGetProductDetail(BaseResponse<ProductDetailBean> msg);
        void onGetCarInfo(BaseResponse<ShoppingCarInfoBean> msg);
        void onAddIntoCar();
        void onUpdateCarNum();
    }
}
