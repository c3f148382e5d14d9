/*
 * Chef verification screen. On open it asks the presenter for the user's verification status;
 * status 0 reveals the form and the commit button, and other statuses only set the label text.
 * Each of four image slots launches a single-image picker with the slot's constant as the request
 * code. onActivityResult uploads the chosen file under that same code, and onUploadImg stores the
 * returned server path in authenticationBean and shows the preview. Commit checks the name and ID
 * number, turns the bean into a parameter map and sends it. onCommit then posts AUTHEN_STATUS and
 * offers a jump to the profile editor.
 */
package com.pelritec.cooking.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.ChefAuthenticationBean;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.AuthenticationContract;
import com.pelritec.cooking.mvp.presenter.AuthenticationPresenterImp;
import com.pelritec.cooking.util.GlideEngine;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.MapTrunPojo;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UiManager;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ChefAuthenticationActivity extends BaseActivity<AuthenticationContract.View, AuthenticationPresenterImp>
        implements AuthenticationContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R.id.iv_hand_id_card)
    ImageView ivHandIdCard;
    @BindView(R.id.rl_hand_card)
    RelativeLayout rlHandCard;
    @BindView(R.id.iv_health_card)
    ImageView ivHealthCard;
    @BindView(R.id.rl_health)
    RelativeLayout rlHealth;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.tv_auth_state)
    TextView tvAuthState;
    @BindView(R.id.iv_chef_card)
    ImageView ivChefCard;
    @BindView(R.id.rl_chef)
    RelativeLayout rlChef;


    /**
     * Collects picture paths from successive uploads plus the typed identity fields; it lives as
     * long as the activity, so re-uploading a slot overwrites that slot's earlier path.
     */
    private ChefAuthenticationBean authenticationBean = new ChefAuthenticationBean();

    @Override
    public AuthenticationPresenterImp createPresenter() {
        return new AuthenticationPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_chef_authen)
                .setOnLeftTextClickListener(v -> finish());

        // 认证状态
        String token = UserInfoManager.getToken();
        // The reply is handled in onCheckAuthStatus, which decides whether the form is shown.
        getPresenter().checkAuthStatus(token);
    }

    @Override
    public AuthenticationContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chef_authentication;
    }


    @Override
    public void onCommit() {
        // Runs after the presenter reports a successful submission. The positive button broadcasts
        // AUTHEN_STATUS on EventBus and then chains to the profile-edit dialog.
        DialogManager.sureHintDialog(mContext, "认证信息提交成功！", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String content) {
                super.onClickPos(content);
                BaseEvent eventBean = new BaseEvent();
                eventBean.setCode(Constant.AUTHEN_STATUS);
                EventBus.getDefault().post(eventBean);

                showEditInfo();
            }
        });
    }

    /**
     * 修改个人信息
     */
    private void showEditInfo() {
        // Both buttons close this screen: the positive one opens UserInfoActivity first, and the
        // negative one just finishes.
        DialogManager.editProfileDialog(mContext, new SimpleDialogCallback() {
            @Override
            public void onClickPos(String content) {
                super.onClickPos(content);
                UiManager.switcher(mContext, UserInfoActivity.class);
                finish();
            }

            @Override
            public void onClickNeg() {
                super.onClickNeg();
                finish();
            }
        });
    }

    @Override
    public void onUploadImg(BaseResponse<ImgUploadBean> baseResponse, int requestCode) {
        // The server path goes into the bean for submission, and showPath is displayed, in the slot
        // of the request code the picture was uploaded with.
        ImgUploadBean imgBean = baseResponse.getData();

        String showPath = imgBean.getShowPath();
        String imgPath = imgBean.getPath();

        // The request code is the constant chosen in onViewClicked and carried through the picker
        // and the upload, so one constant picks both the bean field and the preview; an unknown
        // code changes nothing.
        switch (requestCode) {
            case Constant.ID_CARD:
                authenticationBean.setChefCardPic(imgPath);
                LogoManager.setImageViewBitmap(mContext, showPath, ivIdCard);
                break;
            case Constant.HAND_ID_CARD:
                authenticationBean.setHandIdentityPic(imgPath);
                LogoManager.setImageViewBitmap(mContext, showPath, ivHandIdCard);
                break;
            case Constant.HEALTH_CARD:
                authenticationBean.setHealthCardPic(imgPath);
                LogoManager.setImageViewBitmap(mContext, showPath, ivHealthCard);
                break;
            case Constant.CHEF_CARD:
                authenticationBean.setChefCardPicTwo(imgPath);
                LogoManager.setImageViewBitmap(mContext, showPath, ivChefCard);
                break;
        }
    }

    @Override
    public void onCheckAuthStatus(JSONObject jsonObject) {
        // A missing status field reads as 0, which reveals the form. Any other value only replaces
        // the label text, without touching visibility, and gets null text for values outside 1 to
        // 3.
        int status = jsonObject.optInt("status");
        if(status==0){
            tvAuthState.setVisibility(View.GONE);
            llAuth.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
        }else {
            String authenticationInfo = getAuthenticationInfo(status);
            tvAuthState.setText(authenticationInfo);
        }
    }

    @OnClick({R.id.rl_id_card, R.id.rl_hand_card, R.id.rl_health, R.id.rl_chef,
            R.id.btn_commit, R.id.tv_auth_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_id_card:
                selectImg(Constant.ID_CARD);
                break;
            case R.id.rl_hand_card:
                selectImg(Constant.HAND_ID_CARD);
                break;
            case R.id.rl_health:
                selectImg(Constant.HEALTH_CARD);
                break;
            case R.id.rl_chef:
                selectImg(Constant.CHEF_CARD);
                break;
            case R.id.btn_commit:
                commitInfo();
                break;
            case R.id.tv_auth_state:
                // This status comes from UserInfoManager, not from the server reply shown on the
                // label; only the value 3 lets a tap on the label reopen the form.
                int authStatus = UserInfoManager.getAuthStatus();
                if(authStatus==3){
                    tvAuthState.setVisibility(View.GONE);
                    llAuth.setVisibility(View.VISIBLE);
                    btnCommit.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void commitInfo() {
        String idNum = etIdCard.getText().toString().trim();
        String realName = etName.getText().toString().trim();
        // The name is checked before the ID number, so when both are invalid only the name message
        // appears.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.initToast("请输入您的真实姓名");
            return;
        }

        // The ID number must pass RegexUtils.isIDCard18; if it fails, nothing is sent and the bean
        // keeps its earlier values.
        if (!RegexUtils.isIDCard18(idNum)) {
            ToastUtil.initToast("请输入正确的身份证号");
            return;
        }

        // The token is read at submit time and is null if none is stored.
        String token = PreferenceTool.getString("userToken", null);
        authenticationBean.setIdentityNum(idNum);
        authenticationBean.setRealName(realName);
        authenticationBean.setToken(token);
        // Picture paths in the map are the ones set by earlier onUploadImg calls; the typed fields
        // were written into the bean just above.
        Map<String, Object> params = MapTrunPojo.object2Map(authenticationBean);
        // The fourth picture is optional: if its slot was never uploaded, the key is removed, so
        // the request carries no chefCardPicTwo entry at all.
        if (authenticationBean.getChefCardPicTwo() == null) {
            params.remove("chefCardPicTwo");
        }
        getPresenter().commitChefAuthentication(params);
    }

    /**
     * 选择图片
     */
    private void selectImg(int code) {
        // Opens a single-image gallery with compression on. The result comes back to
        // onActivityResult with code as the request code, which is how the upload knows its slot.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the bean untouched.
        if (Activity.RESULT_OK == resultCode) {
            List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, matching the SINGLE selection mode.
            LocalMedia media = select.get(0);
            // Prefers the compressed file when the picker produced one, otherwise the original
            // path.
            String img_path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();

            String token = PreferenceTool.getString("userToken", null);
            // The request code is passed through unchanged, so onUploadImg can route the result to
            // the same slot.
            getPresenter().uploadImg(token, new File(img_path), requestCode);
        }
    }

    /**
     * Maps a status to the label text: 0 to 3 each have a text, and any other value returns null.
     */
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
}
