/*
 * MVP contract for binding a third-party account, given an access token and an int platform type,
 * and for deregistering the user. Each operation reports through its own callback with no data.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

public interface BindContract {
    interface  View extends BaseViewImp{
        void onBind();
        void onUnregister();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void bindThirdPlat(String token, String accessToken, int type);
        public abstract void unregisterUser(String token);
    }
}
