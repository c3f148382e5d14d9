/*
 * Lets a signed-in user change the login password. The commit click reads three trimmed fields and
 * checks them in order. It then hands the token, the old password and both new entries to
 * LoginPassPresenterImp. The presenter answers through onChangeLoginPass, which shows a toast and
 * closes the screen. The EditText and title fields are assigned by
 * ModifyLoginPassActivity_ViewBinding.
 */
package com.pelritec.cooking.ui.setting;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.LoginPassContract;
import com.pelritec.cooking.mvp.presenter.LoginPassPresenterImp;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

/**
 * 修改登录密码
 */
public class ModifyLoginPassActivity extends BaseActivity<LoginPassContract.View, LoginPassPresenterImp>
        implements LoginPassContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_confirm_pass)
    EditText etConfirmPass;

    @Override
    public LoginPassPresenterImp createPresenter() {
        return new LoginPassPresenterImp(this);
    }

    @Override
    public LoginPassContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_pass;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("修改登录密码")
                .setOnLeftTextClickListener(v -> finish());
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // A quick second tap, as judged by DoubleUtils, returns here, so it does not send a second
        // request.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Because of trim, an entry of only spaces counts as empty below, and leading or trailing
        // spaces never reach the presenter.
        String oldPass = etOldPass.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String confirmPass = etConfirmPass.getText().toString().trim();
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtil.initToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.initToast("请输入新密码");
            return;
        }
        // The presenter sends both entries without comparing them.
        if (!pass.equals(confirmPass)) {
            ToastUtil.initToast("两次密码不同");
            return;
        }
        // Checks run in the order old password, new password, then match, and only the first
        // failure shows its toast. confirmPass is sent even though it equals pass by this point.
        getPresenter().changeLoginPass(UserInfoManager.getToken(), oldPass, pass, confirmPass);
    }

    /**
     * Success callback from the presenter: it shows a confirmation toast, then finishes back to
     * the previous screen.
     */
    @Override
    public void onChangeLoginPass() {
        ToastUtil.initToast("密码修改成功");
        finish();
    }
}
