/*
 * MVP contract for a chef's cover picture: uploadImg sends one file and onUploadImg returns an
 * ImgUploadBean, then changeCover sets the cover from a String. The upload carries no request
 * code, unlike the authentication uploads.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ImgUploadBean;

import java.io.File;

public interface ChefCoverContract {

    interface View extends BaseViewImp {
        void onUploadImg(BaseResponse<ImgUploadBean> uploadBean);

        void onChangeCover();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void uploadImg(String token, File file);

        public abstract void changeCover(String token, String cover);
    }
}
