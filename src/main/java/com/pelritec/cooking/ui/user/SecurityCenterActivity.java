/*
 * Security menu with four entries that open other screens. The pay-password and authentication
 * entries depend on the stored user. The screen makes no requests of its own: createPresenter and
 * createView return null. onResume refreshes two labels from UserInfoManager, and clicks start the
 * matching activity.
 */
package com.pelritec.cooking.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.ui.setting.AuthenticationActivity;
import com.pelritec.cooking.ui.setting.ModifyLoginPassActivity;
import com.pelritec.cooking.ui.setting.ModifyMobileActivity;
import com.pelritec.cooking.ui.setting.SettingPayPassActivity;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.utils.DoubleUtils;

/**
 * 安全中心（厨师菜单）：认证、支付密码、更换手机号、修改登录密码
 */
public class SecurityCenterActivity extends BaseActivity<BaseViewImp, BasePresenter<BaseViewImp>> {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_pay_pass)
    TextView tvPayPass;
    @BindView(R.id.tv_modify_phone)
    TextView tvModifyPhone;

    @Override
    public void init() {
        titleBar.setTitleMainText("安全中心")
                .setOnLeftTextClickListener(v -> finish());
    }

    /**
     * The labels are re-read on every return, so a pay password just set or a mobile just changed
     * shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Shows the "already set" or "not set" string depending on whether a pay password is
        // stored.
        tvPayPass.setText(UserInfoManager.isSetPass() ? R.string.str_already_setting : R.string.str_without_setting);
        // The phone row shows the stored mobile number.
        tvModifyPhone.setText(UserInfoManager.getMobile());
    }

    @OnClick({R.id.rl_authentication, R.id.rl_pay_pass, R.id.rl_modify_phone, R.id.rl_login_pass})
    public void onViewClicked(View view) {
        // A fast second tap is dropped, so one tap cannot open the same screen twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_authentication:
                // Chefs certify as chefs; any other role gets the real-name form.
                startActivity(new Intent(mContext, UserInfoManager.getUserType() == 1
                        ? ChefAuthenticationActivity.class : AuthenticationActivity.class));
                break;
            case R.id.rl_pay_pass:
                startActivity(new Intent(mContext, SettingPayPassActivity.class));
                break;
            case R.id.rl_modify_phone:
                startActivity(new Intent(mContext, ModifyMobileActivity.class));
                break;
            case R.id.rl_login_pass:
                startActivity(new Intent(mContext, ModifyLoginPassActivity.class));
                break;
        }
    }

    /**
     * No presenter is created because the screen only navigates.
     */
    @Override
    public BasePresenter<BaseViewImp> createPresenter() {
        return null;
    }

    @Override
    public BaseViewImp createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_center;
    }
}
