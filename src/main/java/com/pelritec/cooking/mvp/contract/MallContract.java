/*
 * Declares banner and product listing, cart count and detail, customer service info, and cart
 * edits. Reads return typed results through the View, while adding, updating and clearing the cart
 * report only success. Fresh cart figures therefore come only from a later getCarNum or
 * getCarGoodsDetail call.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.BannerEntity;
import com.pelritec.lib_common.entity.CarProductBean;
import com.pelritec.lib_common.entity.CustomerServiceBean;
import com.pelritec.lib_common.entity.MallProductBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;

import java.util.List;
import java.util.Map;

public interface MallContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getBanner();
        /**
         * Product queries take an open map, so the parameter names, including any paging keys, are
         * not fixed by this contract.
         */
        public abstract void getProduct(Map<String,Object> param);
        public abstract void getCarNum(String token);
        public abstract void getServiceContract(String token);
        public abstract void addIntoCar(String token,int id);
        public abstract void getCarGoodsDetail(String token);
        /**
         * num is passed through as given for goodsId. Nothing here bounds it, so zero or negative
         * values are not rejected at this layer.
         */
        public abstract void updateCarNum(String token,int goodsId,int num);
        public abstract void clearCar(String token);
    }
    interface View extends BaseViewImp{
        void onGetBanner(BannerEntity msg);
        void onGetProduct(BaseResponse<List<MallProductBean>> msg);
        void onGetCarNum(BaseResponse<ShoppingCarInfoBean> msg);
        void onGetServiceInfo(BaseResponse<CustomerServiceBean> msg);
        void onGetCarGoodsDetail(BaseResponse<List<CarProductBean>> msg);
        void onAddIntoCar();
        void onUpdateCarGoodsNum();
        void onClearCar();
    }
}
