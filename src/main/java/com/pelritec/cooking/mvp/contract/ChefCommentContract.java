package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.CommentBean;

import java.util.List;

public interface ChefCommentContract {

    interface View extends BaseViewImp {
        void onGetCommentList(BaseResponse<List<CommentBean>> response);

        /**
         * The comment info arrives as a raw String.
         */
        void onGetCommentInfo(String json);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The String token and the int chefId are passed separately, and the list is paged by page
         * and pageSize.
         */
        public abstract void getCommentList(String token, int chefId, int page, int pageSize);

        public abstract void getCommentInfo(String token, int chefId);
    }
}
