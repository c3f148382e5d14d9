package com.pelritec.cooking.mvp.contract;

import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ApplyStateBean;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.entity.ServiceTypeBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ApplyChefContract {

    interface View extends BaseViewImp{
        void onUpload(BaseResponse<ImgUploadBean> baseResponse, int requestCode);
        void onGetApplyState(BaseResponse<ApplyStateBean> baseResponse);
        void onGetServiceType(BaseResponse<List<ServiceTypeBean>> listBaseResponse);
        void onApplyChef();
    }

    /**
     * Pictures go up one file at a time through uploadImg, and each reports to onUpload with its
     * request code. applyChef takes a raw parameter map, not ApplyChefBean, and onApplyChef returns
     * no data.
     */
    abstract class Presenter extends BasePresenter<View>{
        public abstract void uploadImg(String token, File file, int requestCode);
        public abstract void getApplyState(String token);
        public abstract void getServiceType(String token);
        public abstract void applyChef(Map<String,Object> map);
    }
}
