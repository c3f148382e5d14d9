/*
 * Collects a chef application: a name, an ID number, a service type chosen from a list the
 * presenter fetches, and one photo for each of four certificate slots. A photo pick opens the
 * gallery with the slot's request code, and onActivityResult uploads the picked file with that
 * code. onUpload then stores the returned path in chefBean and shows the image in that slot.
 * commitInfo validates the text fields, converts chefBean to a map and submits only when no map
 * value is null.
 */
package com.pelritec.cooking.ui.recruit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.ApplyChefBean;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.ApplyChefContract;
import com.pelritec.cooking.mvp.presenter.ApplyChefPresenterImp;
import com.pelritec.cooking.util.GlideEngine;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.MapTrunPojo;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseFragment;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.ApplyStateBean;
import com.pelritec.lib_common.entity.ImgUploadBean;
import com.pelritec.lib_common.entity.ServiceTypeBean;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ApplyChefFragment extends BaseFragment<ApplyChefContract.View, ApplyChefPresenterImp> implements ApplyChefContract.View {
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R.id.rl_hand_card)
    RelativeLayout rlHandCard;
    @BindView(R.id.rl_health)
    RelativeLayout rlHealth;
    @BindView(R.id.rl_chef)
    RelativeLayout rlChef;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.iv_hand_id_card)
    ImageView ivHandIdCard;
    @BindView(R.id.iv_health_card)
    ImageView ivHealthCard;
    @BindView(R.id.iv_chef_card)
    ImageView ivChefCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    /**
     * The single record of what will be submitted: the upload callbacks, the service picker and
     * commitInfo each fill part of it.
     */
    private ApplyChefBean chefBean = new ApplyChefBean();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_chef;
    }

    @Override
    public void init() {
        // A logged-out user gets no state request.
        if (UserInfoManager.isUserLogin()) {
            getPresenter().getApplyState(UserInfoManager.getToken());
        }
    }

    @Override
    public void onUpload(BaseResponse<ImgUploadBean> data, int requestCode) {
        ImgUploadBean entity = data.getData();
        // The path stored and displayed is the one returned by the server, not the local file that
        // was uploaded.
        String showPath = entity.getShowPath();
        // Recreates the record if it is null, so an upload never fails on a missing chefBean.
        if (chefBean == null) {
            chefBean = new ApplyChefBean();
        }
        // request codes: 17 id card, 18 hand-held id card, 19 health card, 20 chef card
        switch (requestCode) {
            case Constant.ID_CARD:
                chefBean.setIdentityCardPic(showPath);
                LogoManager.setImageViewBitmap(mContext, showPath, ivIdCard);
                break;
            case Constant.HAND_ID_CARD:
                chefBean.setHandIdentityCardPic(showPath);
                LogoManager.setImageViewBitmap(mContext, showPath, ivHandIdCard);
                break;
            case Constant.HEALTH_CARD:
                chefBean.setHealthCardPic(showPath);
                LogoManager.setImageViewBitmap(mContext, showPath, ivHealthCard);
                break;
            case Constant.CHEF_CARD:
                chefBean.setChefCardPic(showPath);
                LogoManager.setImageViewBitmap(mContext, showPath, ivChefCard);
                break;
            // A request code other than 17 to 20 stores the uploaded path nowhere.
            default:
                break;
        }
    }

    @Override
    public void onGetApplyState(BaseResponse<ApplyStateBean> data) {
        ApplyStateBean entity = data.getData();
        entity.getAuthStatus();
    }

    @Override
    public void onApplyChef() {
        // Nothing is reset until the positive button is pressed; setImageResource(0) clears each
        // slot's picture.
        DialogManager.sureHintDialog(mContext, "申请提交成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String content) {
                super.onClickPos(content);
                etName.setText("");
                etIdCard.setText("");
                tvServiceType.setText("");
                // The submitted photo paths and service id go with the views.
                chefBean = new ApplyChefBean();
                ivChefCard.setImageResource(0);
                ivHandIdCard.setImageResource(0);
                ivHealthCard.setImageResource(0);
                ivIdCard.setImageResource(0);
            }
        });
    }

    @Override
    public void onGetServiceType(BaseResponse<List<ServiceTypeBean>> data) {
        List<ServiceTypeBean> list = data.getData();
        // A new picker is built on every fetch, and the chosen index points straight into list:
        // choosing the third entry stores list.get(2)'s service id and shows its name.
        OptionsPickerView pickView = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            chefBean.setServiceCatId(list.get(options1).getServiceCatId());
            // Filling this text is what lets commitInfo's service-type check pass.
            tvServiceType.setText(list.get(options1).getServiceName());
        }).build();
        pickView.setPicker(list);
        pickView.show();
    }

    @OnClick({R.id.rl_id_card, R.id.rl_hand_card, R.id.rl_health, R.id.rl_chef, R.id.btn_commit, R.id.tv_service_type,
            R.id.btn_be_chef})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_be_chef:
                // A user type of 1 stops here with a toast; any other type goes on to
                // UiManager.switchLogin.
                if (UserInfoManager.getUserType() == 1) {
                    ToastUtil.initToast("您已经是厨师了");
                    return;
                }
                UiManager.switchLogin(mContext);
                break;
            case R.id.tv_service_type:
                selectServiceType();
                break;
            case R.id.rl_id_card:
                // Each photo slot passes its own request code. It comes back in onActivityResult
                // and travels with the upload to onUpload.
                getPic(Constant.ID_CARD);
                break;
            case R.id.rl_hand_card:
                getPic(Constant.HAND_ID_CARD);
                break;
            case R.id.rl_health:
                getPic(Constant.HEALTH_CARD);
                break;
            case R.id.rl_chef:
                getPic(Constant.CHEF_CARD);
                break;
            case R.id.btn_commit:
                commitInfo();
                break;
            default:
                break;
        }
    }

    private void selectServiceType() {
        // The token is read from preferences under "userToken"; when that key is missing, null is
        // passed to the presenter.
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().getServiceType(token);
    }

    private void getPic(int chooseRequest) {
        // Opens the gallery for one image with compression on, and the pick comes back to this
        // fragment's onActivityResult under chooseRequest.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(chooseRequest);
    }

    private void commitInfo() {
        // Validation runs in order (18-digit ID number, name, service type), and the first failure
        // shows a toast and returns.
        String idCard = etIdCard.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String serviceType = tvServiceType.getText().toString();
        if (!RegexUtils.isIDCard18(idCard)) {
            ToastUtil.initToast("请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.initToast("请输入真是姓名");
            return;
        }
        if (TextUtils.isEmpty(serviceType)) {
            ToastUtil.initToast("请选择服务类型");
            return;
        }
        // The name, ID number and token are copied into chefBean only after the text checks pass.
        chefBean.setChefName(name);
        chefBean.setIdentityNum(idCard);
        String token = PreferenceTool.getString("userToken", null);
        chefBean.setToken(token);
        Map<String, Object> map = MapTrunPojo.object2Map(chefBean);
        // A single null value anywhere in the map blocks the submission with a toast, and nothing
        // reaches the presenter.
        for (Object object : map.values()) {
            if (object == null) {
                ToastUtil.initToast("请补充完整资料");
                return;
            }
        }
        getPresenter().applyChef(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick uploads nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Single selection mode makes the first entry the only picked image.
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        LocalMedia media = result.get(0);
        boolean compressed = media.isCompressed();
        // Uploads the compressed file when the picker produced one, and the original path
        // otherwise.
        String path = compressed ? media.getCompressPath() : media.getRealPath();
        File file = new File(path);
        String token = UserInfoManager.getToken();
        getPresenter().uploadImg(token, file, requestCode);
    }


    @Override
    public ApplyChefPresenterImp createPresenter() {
        return new ApplyChefPresenterImp(mContext);
    }

    @Override
    public ApplyChefContract.View createView() {
        return this;
    }
}
