/*
 * Declares consumer and chef profile reads, several chef profile edits and image upload.
 * changeChefAvatar takes a file name String rather than a File, and uploadImg is the only call
 * here that takes a File, returning an ImgUploadBean. Every edit reports success through its own
 * callback, which carries no data, so updated profile data needs another getChefInfo call.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefUserInfoBean;
import com.pelritec.lib_common.entity.ConsumerUserInfo;
import com.pelritec.lib_common.entity.ImgUploadBean;

import java.io.File;

public interface UserInfoContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getUserInfo(String token);
        public abstract void getChefInfo(String token);
        public abstract void changeChefAvatar(String token,String file_name);
        /**
         * orderType, and the int parameters of changeChefSex and stopService, are plain ints, and
         * this contract sets no allowed values for any of them.
         */
        public abstract void changeAppointType(String token,int orderType);
        public abstract void changeChefSex(String token,int sex);
        public abstract void stopService(String token,int statues);
        public abstract void uploadImg(String token, File file);
    }
    interface View extends BaseViewImp{
        void onGetUserInfo(BaseResponse<ConsumerUserInfo> msg);
        void onGetChefInfo(BaseResponse<ChefUserInfoBean> msg);
        void onChangeAvatar();
        void onChangeServiceState();
        void onChangeAppointType();
        void onChangeSex();
        void onUploadImg(BaseResponse<ImgUploadBean> msg);
    }
}
