/*
 * Declares sending a content string with a token. The view callback onSuggest carries no data and
 * only marks completion.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;

public interface SuggestionContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void giveSuggestion(String token,String content);
    }
    interface View extends BaseViewImp{
        void onSuggest();
    }
}
