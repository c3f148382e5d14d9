/*
 * Declares a presenter and view pair for submitting a comment, loading comment tags and uploading
 * an image file. The Presenter is bound to the nested View type through BasePresenter, so its
 * implementation reports back only through the callbacks declared here.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ImgUploadBean;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public interface CommentContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void commentOrder(Map<String,Object> params);
        public abstract void getCommentTag(String token);
        public abstract void uploadImg(String token, File file);
    }
    interface View extends BaseViewImp{
        void onComment();
        /**
         * Tags come back as a raw JSONObject rather than a typed BaseResponse, so the view has to
         * read the fields itself.
         */
        void onGetCommentTags(JSONObject msg);
        void onUploadImg(BaseResponse<ImgUploadBean> msg);
    }
}
