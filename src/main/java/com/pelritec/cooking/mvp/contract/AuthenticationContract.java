/*
 * MVP contract for identity verification: pictures go up one file at a time, and the filled form
 * goes as a parameter map to the user or the chef commit method. checkAuthStatus answers with a
 * raw JSONObject. Both commit methods report through the one onCommit callback, which carries no
 * data, so the view has to remember which commit it started.
 */
package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ImgUploadBean;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public interface AuthenticationContract extends BaseViewImp {

    interface  View extends BaseViewImp{
        void onUploadImg(BaseResponse<ImgUploadBean> uploadBean, int requestCode);
        void onCommit();
        void onCheckAuthStatus(JSONObject jsonObject);

    }

    abstract class Presenter extends BasePresenter<View>{
        /**
         * The picture's request code comes back with its reply in onUploadImg.
         */
        public abstract void uploadImg(String token,File file,int requestCode);
        /**
         * The map's keys are not fixed by this signature; they follow the fields that
         * UserAuthenticationBean and ChefAuthenticationBean hold.
         */
        public abstract void commitUserAuthentication(Map<String,Object> map);
        public abstract void commitChefAuthentication(Map<String,Object> map);
        public abstract void checkAuthStatus(String token);
    }
}
