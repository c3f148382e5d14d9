/*
 * Declares drawer menu setup, consumer and chef profile loading, and saving a chef location.
 * Unlike the other contracts, this Presenter receives Android widgets, a DrawerLayout and a
 * RecyclerView, through initDraw. getUserInfo and getChefInfo take no token, unlike the similar
 * calls in UserInfoContract.
 */
package com.pelritec.cooking.mvp.contract;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefUserInfoBean;
import com.pelritec.lib_common.entity.ConsumerUserInfo;

public interface MainContract {
    public abstract class Presenter extends BasePresenter<View>{
        public abstract void initDraw(DrawerLayout drawerLayout, RecyclerView recyclerView);
        public abstract void showCustomerMenu();
        public abstract void showChefMenu();
        public abstract void getUserInfo();
        public abstract void getChefInfo();
        /**
         * The location is a city name plus latitude and longitude as doubles. Success is reported
         * by onSaveChefLocation without any data.
         */
        public abstract void saveChefLocation(String city,double lat,double lng);
    }
    public interface View extends BaseViewImp{
        void onGetUserInfo(BaseResponse<ConsumerUserInfo> msg);
        void onClickCustom();
        void onGetChefInfo(BaseResponse<ChefUserInfoBean> msg);
        void onSaveChefLocation();
    }
}
