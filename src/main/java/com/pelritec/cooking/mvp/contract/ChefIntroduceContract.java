/*
 * MVP contract for editing a chef's introduction: changeIntroduct sends the token and the new
 * text, and onChangeIntroduct reports completion with no data.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

public interface ChefIntroduceContract {

    interface View extends BaseViewImp {
        void onChangeIntroduct();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changeIntroduct(String token, String introduct);
    }
}
