/*
 * Runs a real-name verification screen. On init it asks the presenter for the current verification
 * status, and onCheckAuthStatus either shows the entry form (status 0) or shows a status text.
 * Picture clicks open a single-image picker whose request code names the slot. onActivityResult
 * uploads the chosen file with that same code, and onUploadImg saves the returned path into
 * authenticationBean. commitInfo validates the form, sends the bean as a map, and onCommit
 * confirms, posts an event and closes.
 */
package com.pelritec.cooking.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.UserAuthenticationBean;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.AuthenticationContract;
import com.pelritec.cooking.mvp.presenter.AuthenticationPresenterImp;
import com.pelritec.cooking.util.GlideEngine;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.MapTrunPojo;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity<AuthenticationContract.View, AuthenticationPresenterImp> implements AuthenticationContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R.id.iv_hand_id_card)
    ImageView ivHandIdCard;
    @BindView(R.id.rl_hand_card)
    RelativeLayout rlHandCard;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.tv_auth_state)
    TextView tvAuthState;

    /**
     * One instance per activity. It collects the uploaded picture paths as they arrive and
     * receives the name, ID number and token only at commit.
     */
    private UserAuthenticationBean authenticationBean = new UserAuthenticationBean();

    @Override
    public AuthenticationContract.View createView() {
        return this;
    }

    @Override
    public AuthenticationPresenterImp createPresenter() {
        return new AuthenticationPresenterImp(this);
    }

    @Override
    public void init() {
        initView();

    }

    private void initView() {
        titleBar.setTitleMainText("实名认证").setOnLeftTextClickListener(view -> finish());
        getPresenter().checkAuthStatus(UserInfoManager.getToken());
    }

    @Override
    public void onCommit() {
        // The EventBus event is posted only after the user taps the dialog's positive button. It
        // is posted before finish() so subscribers can refresh the verification state.
        DialogManager.sureHintDialog(mContext, "申请提交成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String tag) {
                super.onClickPos(tag);
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setCode(Constant.AUTHEN_STATUS);
                EventBus.getDefault().post(baseEvent);
                finish();
            }
        });
    }

    @Override
    public void onUploadImg(BaseResponse<ImgUploadBean> bean, int requestCode) {
        // path is what gets submitted with the form, while showPath is only used to display the
        // picture.
        String showPath = bean.getData().getShowPath();
        String path = bean.getData().getPath();
        // 17: ID card photo, 18: photo holding the ID card
        switch (requestCode) {
            case Constant.ID_CARD:
                authenticationBean.setIdentityCardPic(path);
                LogoManager.setImageViewBitmap(mContext, showPath, ivIdCard);
                break;
            case Constant.HAND_ID_CARD:
                authenticationBean.setHandIdentityPic(path);
                LogoManager.setImageViewBitmap(mContext, showPath, ivHandIdCard);
                break;
        }
    }

    @Override
    public void onCheckAuthStatus(JSONObject object) {
        // optInt returns 0 when "status" is missing, so a response without it shows the entry
        // form.
        int status = object.optInt("status");
        if (status == 0) {
            tvAuthState.setVisibility(View.GONE);
            llAuth.setVisibility(View.VISIBLE);
            btnComplete.setVisibility(View.VISIBLE);
        } else {
            // Statuses 1 to 3 only change the label text and leave the form's visibility as the
            // layout set it. An unlisted status yields null, which a TextView shows as empty.
            tvAuthState.setText(getAuthenticationInfo(status));
        }
    }

    private String getAuthenticationInfo(int status) {
        switch (status) {
            case 0:
                return "点击进行实名认证";
            case 1:
                return "实名认证审核中";
            case 2:
                return "已经实名认证";
            case 3:
                return "认证驳回，请重新提交";
        }
        return null;
    }

    @OnClick({R.id.rl_id_card, R.id.rl_hand_card, R.id.btn_complete, R.id.tv_auth_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_id_card:
                selectPic(Constant.ID_CARD);
                break;
            case R.id.rl_hand_card:
                selectPic(Constant.HAND_ID_CARD);
                break;
            case R.id.btn_complete:
                commitInfo();
                break;
            // Reads the status kept by UserInfoManager, not the value from onCheckAuthStatus. Only
            // status 3 (rejected) reopens the form; other statuses ignore the tap.
            case R.id.tv_auth_state:
                int status = UserInfoManager.getAuthStatus();
                if (status == 3) {
                    tvAuthState.setVisibility(View.GONE);
                    llAuth.setVisibility(View.VISIBLE);
                    btnComplete.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: ID photo, hand-held photo, name, then an 18-digit ID number.
     * The first failure shows a toast and stops, so nothing is sent until all checks pass.
     */
    private void commitInfo() {
        if (TextUtils.isEmpty(authenticationBean.getIdentityCardPic())) {
            ToastUtil.initToast("请上传身份证照片");
            return;
        }
        if (TextUtils.isEmpty(authenticationBean.getHandIdentityPic())) {
            ToastUtil.initToast("请上传手持身份证照片");
            return;
        }
        String idNum = etIdCard.getText().toString().trim();
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入您的真实姓名");
            return;
        }

        if (!RegexUtils.isIDCard18(idNum)) {
            ToastUtil.initToast("请输入正确的身份证号");
            return;
        }
        String token = PreferenceTool.getString("userToken", null);
        authenticationBean.setIdentityNum(idNum);
        authenticationBean.setToken(token);
        authenticationBean.setRealName(name);
        // The bean's properties become the request map. Fields never set, such as a missing
        // upload, would be left out or null depending on MapTrunPojo.
        Map<String, Object> map = MapTrunPojo.object2Map(authenticationBean);
        getPresenter().commitUserAuthentication(map);
    }

    /**
     * type doubles as the request code and comes back as requestCode in onActivityResult. SINGLE
     * mode allows one image.
     */
    private void selectPic(int type) {
        // Compression is on, so the result usually carries a compressed path; onActivityResult
        // still handles the uncompressed case.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any OK result is taken as a picture pick. onUploadImg only handles 17 and 18.
            // Single selection means the first entry is the only one.
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String path;
            // A compressed copy is preferred, and the original file path is used only when no
            // compressed copy was made.
            if (localMedia.isCompressed()) {
                path = localMedia.getCompressPath();
            } else {
                path = localMedia.getRealPath();
            }
            String token = PreferenceTool.getString("userToken", null);
            // Example: tapping rl_id_card calls selectPic(ID_CARD), the picker returns requestCode
            // ID_CARD, and this upload passes ID_CARD on so onUploadImg fills identityCardPic and
            // ivIdCard.
            getPresenter().uploadImg(token, new File(path), requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity's views once the
        // content view exists.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }
}
