/*
 * Declares paged bill history and a balance read, both keyed by token. Bills arrive as a
 * BaseResponse of BillBean lists and the balance as a BalanceBean, each through its own callback,
 * so the two can be requested independently.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.BalanceBean;
import com.pelritec.lib_common.entity.BillBean;

import java.util.List;

public interface WealthContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getBill(String token,int page,int pageSize);
        public abstract void getBalance(String token);
    }
    interface View extends BaseViewImp{
        void onGetBill(BaseResponse<List<BillBean>> msg);
        void onGetBalance(BaseResponse<BalanceBean> msg);
    }
}
