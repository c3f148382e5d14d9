/*
 * Shows the chef's current cover image and lets the chef replace it. The current image path
 * arrives as the "chefPic" intent extra. Tapping the change button opens a single-image gallery
 * picker with a forced 16:9 crop and compression. The picked file goes to the presenter's upload,
 * and the upload result drives a second presenter call that saves the new cover. Success of that
 * save shows a toast and posts a BaseEvent on the default EventBus so other screens can refresh.
 */
package com.pelritec.cooking.ui.user;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.ChefCoverContract;
import com.pelritec.cooking.mvp.presenter.ChefCoverPresenterImp;
import com.pelritec.cooking.util.GlideEngine;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 厨师封面：显示当前封面（key 为 chefPic），选图上传后更换
 */
public class ChefCoverActivity extends BaseActivity<ChefCoverContract.View, ChefCoverPresenterImp>
        implements ChefCoverContract.View {

    /**
     * Assigned by ChefCoverActivity_ViewBinding and set back to null by its unbind, so this field
     * and ivCover are only usable while the binding is live.
     */
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @Override
    public ChefCoverPresenterImp createPresenter() {
        return new ChefCoverPresenterImp(this);
    }

    @Override
    public ChefCoverContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chef_cover;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("封面图片")
                .setOnLeftTextClickListener(v -> finish());
        // The cover shown first is whatever path the caller passed; a missing extra gives
        // getStringExtra a null path.
        LogoManager.setImageViewBitmap(mContext, getIntent().getStringExtra("chefPic"), ivCover);
    }

    @OnClick(R.id.btn_change)
    public void onViewClicked() {
        // Returns early on a quick second tap, so one tap cannot open two pickers; the ButterKnife
        // listener also debounces.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // One image only, cropped to 16:9 and compressed; the picked file comes back through
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(16, 9)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the cover and the server untouched.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Single selection mode means the first entry is the one picked image.
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            // Uses the compressed file when compression ran, otherwise the crop output, which
            // exists because cropping is always enabled.
            String path = media.isCompressed() ? media.getCompressPath() : media.getCutPath();
            getPresenter().uploadImg(UserInfoManager.getToken(), new File(path));
        }
    }

    @Override
    public void onUploadImg(BaseResponse<ImgUploadBean> uploadBean) {
        ImgUploadBean data = uploadBean.getData();
        // The upload returns two paths: showPath is only used to display the image, while path is
        // the value saved as the cover.
        LogoManager.setImageViewBitmap(mContext, data.getShowPath(), ivCover);
        // The cover change is sent only after the upload succeeds, because it needs the server
        // path the upload returns; its success arrives in onChangeCover.
        getPresenter().changeCover(UserInfoManager.getToken(), data.getPath());
    }

    @Override
    public void onChangeCover() {
        ToastUtil.initToast("修改成功");
        // UserInfoActivity reloads the chef profile, and with it the cover label, on 2014.
        BaseEvent event = new BaseEvent();
        event.setCode(2014);
        EventBus.getDefault().post(event);
    }
}
