/*
 * Shows and edits the signed-in account's profile, with one of two layouts chosen by the stored
 * userType: type 1 gets the chef section and loads chef data, and type 2 gets the vip row and
 * loads consumer data. Each edit goes out through the presenter and comes back through a
 * UserInfoContract.View callback, which toasts, redraws or reloads. The loaded ChefUserInfoBean is
 * kept in the bean field and feeds the later clicks that open edit screens, so those clicks do
 * nothing until a chef load has finished. An avatar change runs in this order: picker,
 * onActivityResult, upload, onUploadImg, then changeChefAvatar.
 */
package com.pelritec.cooking.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.UserInfoContract;
import com.pelritec.cooking.mvp.presenter.UserInfoPresenterImp;
import com.pelritec.cooking.util.GlideEngine;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.SwitchButton;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ChefUserInfoBean;
import com.pelritec.lib_common.entity.ConsumerUserInfo;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity<UserInfoContract.View, UserInfoPresenterImp> implements UserInfoContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_change_avatar)
    TextView tvChangeAvatar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.rl_cook_style)
    RelativeLayout rlCookStyle;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rl_introduct)
    RelativeLayout rlIntroduct;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;

    /**
     * Set only by onGetChefInfo, so it stays null for consumer accounts and while the chef request
     * is pending; the null checks below rely on this.
     */
    private ChefUserInfoBean bean;
    /**
     * Index i holds sex code i+1: selectSex sends position+1 and onGetChefInfo reads sex-1, so
     * code 2 shows the second entry.
     */
    private String[] sexData = {"男", "女"};
    /**
     * The index is the appoint type itself: a pick at position 2 sends 2, and onGetChefInfo shows
     * appointData[appointType] for the stored value.
     */
    private String[] appointData = {"随时预约", "提前1天预约", "提前2天预约", "提前3天预约"};

    @Override
    public UserInfoPresenterImp createPresenter() {
        return new UserInfoPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("个人信息")
                .setOnLeftTextClickListener(v -> finish());
        // -1 is the fallback when nothing is stored; it matches neither branch, so no request is
        // made and both sections keep their layout visibility.
        int userType = PreferenceTool.getInt("userType", -1);
        if (userType == 2) {
            llServer.setVisibility(View.GONE);
            rlVip.setVisibility(View.VISIBLE);
            getPresenter().getUserInfo(UserInfoManager.getToken());
        } else if (userType == 1) {
            llServer.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            getPresenter().getChefInfo(UserInfoManager.getToken());
        }
        // The checked state maps to the code sent to stopService: checked sends 2 and unchecked
        // sends 1. onChangeServiceState then reloads chef info, so the switch follows the server's
        // stopReceive.
        btnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (isChecked) {
                getPresenter().stopService(UserInfoManager.getToken(), 2);
            } else {
                getPresenter().stopService(UserInfoManager.getToken(), 1);
            }
        });
    }

    @OnClick({R.id.tv_change_avatar,R.id.tv_sex, R.id.rl_cover, R.id.tv_service_type, R.id.tv_service_time, R.id.rl_cook_style, R.id.rl_vip, R.id.rl_introduct})
    public void onViewClicked(View view) {
        // Uses the same guard as the switch listener, so a quick second tap is dropped before any
        // dialog or screen opens.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_change_avatar:
                selectImg();
                break;
            case R.id.tv_sex:
                selectSex();
                break;
            case R.id.rl_cover:
                changeCover();
                break;
            case R.id.tv_service_type:
                changeServiceType();
                break;
            case R.id.tv_service_time:
                selectAppointType();
                break;
            case R.id.rl_cook_style:
                checkCookDishes();
                break;
            case R.id.rl_introduct:
                // A null bean means no chef data has loaded yet, so the tap is ignored; otherwise
                // the current description is passed so the editor starts from it.
                if (bean == null) {
                    break;
                }
                startActivity(new Intent(mContext, EditIntroductActivity.class)
                        .putExtra("introduce", bean.getSimpleDesc()));
                break;
        }
    }

    /**
     * Hands the chef's current service type, category id, category name and price to the edit
     * screen through UiManager.switcher.
     */
    private void changeServiceType() {
        if (bean == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("type", bean.getServiceType());
        data.put("catId", bean.getServiceCatId());
        data.put("catName", bean.getServiceName());
        data.put("price", bean.getChefPrice());
        UiManager.switcher(this, data, EditChefServiceActivity.class);
    }

    private void changeCover() {
        if (bean == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("chefPic", bean.getChefPic());
        UiManager.switcher(this, data, ChefCoverActivity.class);
    }

    private void checkCookDishes() {
        if (bean == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("chefId", bean.getChefId());
        UiManager.switcher(this, data, ChefDishesActivity.class);
    }

    private void selectAppointType() {
        new UIActionSheetDialog.ListSheetBuilder(mContext)
                .addItems(Arrays.asList(appointData))
                .setOnItemClickListener((dialog, view, position) -> {
                    // The label changes before the server confirms, and onChangeAppointType only
                    // toasts, so nothing reverts the label.
                    tvServiceTime.setText(appointData[position]);
                    getPresenter().changeAppointType(UserInfoManager.getToken(), position);
                })
                .setCancel("取消")
                .setTitle("选择服务时间")
                .create().show();
    }

    private void selectSex() {
        new UIActionSheetDialog.ListSheetBuilder(mContext)
                .addItems(Arrays.asList(sexData))
                .setOnItemClickListener((dialog, view, position) -> {
                    tvSex.setText(sexData[position]);
                    // +1 turns list position 0 or 1 into sex code 1 or 2, which is the reverse of
                    // the -1 in onGetChefInfo.
                    getPresenter().changeChefSex(UserInfoManager.getToken(), position+1);
                })
                .setCancel("取消")
                .setTitle("选择性别")
                .create().show();
    }

    /**
     * Opens the gallery for one image, forces a square crop and compression, and returns the pick
     * to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImg() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onGetChefInfo(BaseResponse<ChefUserInfoBean> bean) {
        // Keeps the data for later clicks, then fills each row. Sex 0 counts as unset and leaves
        // tvSex as it is, while any other code indexes sexData.
        this.bean = bean.getData();
        if (this.bean.getSex()!=0) {
            tvSex.setText(sexData[this.bean.getSex() - 1]);
        }
        tvCover.setText(TextUtils.isEmpty(this.bean.getChefPic())
                ? R.string.str_without_setting : R.string.str_already_setting);
        tvServiceTime.setText(appointData[this.bean.getAppointType()]);
        tvIntroduce.setText(TextUtils.isEmpty(this.bean.getSimpleDesc())?"点击进行编辑":"点击查看");
        if (!TextUtils.isEmpty(this.bean.getServiceName())) {
            // Shown as type-name: for example, type 3 with name Soup gives 3-Soup. The row is left
            // as it is when the name is empty.
            tvServiceType.setText(String.format("%s-%s", this.bean.getServiceType(), this.bean.getServiceName()));
        }
        LogoManager.setCircleImage(mContext, this.bean.getHeadPhoto(), ivUser, true);
        // stopReceive 1 leaves the switch unchecked; any other value checks it.
        btnSwitch.setChecked(this.bean.getStopReceive() != 1);
    }

    @Override
    public void onGetUserInfo(BaseResponse<ConsumerUserInfo> bean) {
        // The consumer path fills only the vip name and avatar, and bean stays null, so the
        // chef-only clicks do nothing.
        ConsumerUserInfo info = bean.getData();
        tvVip.setText(info.getVipName());
        LogoManager.setCircleImage(mContext, info.getHeadPhoto(), ivUser, true);
    }

    @Override
    public void onChangeSex() {
        ToastUtil.initToast("修改成功");
    }

    @Override
    public void onChangeAvatar() {
        ToastUtil.initToast("修改成功");
    }

    @Override
    public void onUploadImg(BaseResponse<ImgUploadBean> bean) {
        // showPath is displayed at once, while path is the value changeChefAvatar stores. The
        // token here comes from the userToken preference rather than from UserInfoManager.
        ImgUploadBean imgBean = bean.getData();
        LogoManager.setCircleImage(mContext, imgBean.getShowPath(), ivUser, true);
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().changeChefAvatar(token, imgBean.getPath());
    }

    @Override
    public void onChangeAppointType() {
        ToastUtil.initToast("修改成功");
    }

    /**
     * Reloads instead of keeping the local switch state, so the screen matches what the server
     * saved.
     */
    @Override
    public void onChangeServiceState() {
        getPresenter().getChefInfo(UserInfoManager.getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker return is handled; a cancelled pick or any other request code
        // leaves the avatar as it is.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = list.get(0);
            // Prefers the compressed file and falls back to the cropped one. Single selection mode
            // is why only the first item is read.
            String path = media.isCompressed() ? media.getCompressPath() : media.getCutPath();
            String token = PreferenceTool.getString("userToken", null);
            getPresenter().uploadImg(token, new File(path));
        }
    }

    /**
     * Any event with code 2014 reloads the chef profile, so every row is redrawn from fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        switch (event.getCode()) {
            case 2014:
                getPresenter().getChefInfo(UserInfoManager.getToken());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public UserInfoContract.View createView() {
        return this;
    }

    /**
     * Asks the base class for event bus registration, which onMainEvent depends on to be called.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }
}
