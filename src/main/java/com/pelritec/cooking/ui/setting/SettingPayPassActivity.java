/*
 * Sets the pay password by having the user enter it twice in a PwdEditText. The completion
 * callback stores the first entry in pass, then compares the second: a match sets canCommit, a
 * mismatch resets both and clears the field. The button sends the password to the presenter only
 * when canCommit is true. On success onSetPayPass shows a dialog whose confirm button saves a
 * preference flag, posts SET_PAY_PASS for SettingActivity and closes the screen.
 */
package com.pelritec.cooking.ui.setting;

import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.PayPassContract;
import com.pelritec.cooking.mvp.presenter.PayPassPresenterImp;
import com.pelritec.cooking.widget.PwdEditText;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.keyboard.util.Util;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置支付密码
 */
public class SettingPayPassActivity extends BaseActivity<PayPassContract.View, PayPassPresenterImp> implements PayPassContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_pass)
    PwdEditText etPass;
    @BindView(R.id.btn_set)
    Button btnSet;
    /**
     * First complete entry; while it is null or empty, the next completed entry is treated as the
     * first one.
     */
    private String pass;
    /**
     * True only after a second entry has equalled the first; reset on mismatch.
     */
    private boolean canCommit;

    @Override
    public PayPassPresenterImp createPresenter() {
        return new PayPassPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_set_change_pay_pass)
                .setOnLeftTextClickListener(v -> finish());
        etPass.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {

            }

            @Override
            public void onComplete(String text) {

                // Example: entering A stores pass = A; entering A again sets canCommit; entering B
                // instead clears pass, shows a toast and empties the field, so the next entry
                // starts over as the first.
                if (TextUtils.isEmpty(pass)) {
                    pass = text;
                    btnSet.setText("下一步");
                } else {
                    if (pass.equals(text)) {
                        canCommit = true;
                    } else {
                        btnSet.setText("下一步");
                        pass = null;
                        canCommit = false;
                        ToastUtil.initToast("请重新设置");
                        etPass.clearText();
                    }
                }
                // The keyboard is hidden after every completed entry, whatever the comparison
                // result.
                Util.hideKeyboard(etPass);
            }
        });
    }

    @Override
    public void onSetPayPass() {
        DialogManager.sureHintDialog(mContext, "支付密码设置成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String text) {
                super.onClickPos(text);
                // The flag is saved and applied before the event is posted and the screen closes.
                PreferenceTool.putBoolean("payPassword", true);
                PreferenceTool.apply();
                BaseEvent event = new BaseEvent();
                event.setCode(Constant.SET_PAY_PASS);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @OnClick(R.id.btn_set)
    public void onViewClicked() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Without a confirmed match the button label changes. If a first entry is already held,
        // the field is emptied to take the confirming entry; otherwise a toast asks for input.
        if (canCommit) {
            // The token comes from the "userToken" preference and is null if that key is absent.
            String token = PreferenceTool.getString("userToken", null);
            getPresenter().setPayPass(token, pass);
        } else {
            btnSet.setText("完成");
            if (TextUtils.isEmpty(pass)) {
                ToastUtil.initToast("请输入密码");
            } else {
                etPass.clearText();
            }
        }
    }

    @Override
    public PayPassContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pay_pass;
    }
}
