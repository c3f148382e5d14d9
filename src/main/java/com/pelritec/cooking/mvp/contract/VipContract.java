/*
 * Declares openVip, driven by an open parameter map, and a token-based list of VipInfoBean. The
 * openVip result arrives as a raw JSONObject, so the view reads it itself, the same way as
 * submission results in PayContract.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.VipInfoBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface VipContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void openVip(Map<String,Object> map);
        public abstract void getVipCoupon(String token);
    }
    interface View extends BaseViewImp{
        void onGetVipCoupon(BaseResponse<List<VipInfoBean>> msg);
        void onOpenVip(JSONObject msg);
    }
}
