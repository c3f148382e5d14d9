/*
 * Pairs one request, fetching questions by token and a type string, with one view callback that
 * receives them as a BaseResponse of CommonQuestionBean.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.CommonQuestionBean;

public interface CommonQuestionContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract  void getQuestion(String token,String type);
    }
    interface View extends BaseViewImp{
        void onGetQuestions(BaseResponse<CommonQuestionBean> msg);
    }
}
