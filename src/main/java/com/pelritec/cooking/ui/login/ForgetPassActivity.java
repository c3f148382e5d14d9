/*
 * Resets a forgotten password using an SMS code. init reads userType from the intent. getMsgCode
 * and resetPass check the inputs and pass them, with userType, to the presenter. Of the view
 * callbacks, onGetMsgCode starts a 120-second countdown before another code can be requested, and
 * onResetPassSuccess closes the screen. The countdown subscription is kept in disposable and
 * cancelled in onDestroy.
 */
package com.pelritec.cooking.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.ForgetPassContract;
import com.pelritec.cooking.mvp.presenter.ForgetPassPresenterImp;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 描述：忘记密码界面<br>
 * 需要传参：userType
 */
public class ForgetPassActivity extends BaseActivity<ForgetPassContract.View, ForgetPassPresenterImp>
        implements ForgetPassContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_origin_phone)
    EditText etOriginPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_confirm_pass)
    EditText etConfirmPass;

    private Disposable disposable;//定时器控制
    private int userType;//需要传参，未传时为-1

    private int countDownTime = 120;//重新获取验证码时间

    @Override
    public ForgetPassContract.View createView() {
        return this;
    }

    @Override
    public ForgetPassPresenterImp createPresenter() {
        return new ForgetPassPresenterImp(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass;
    }


    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_forget_pass)
                .setOnLeftTextClickListener(view -> finish());
        // The -1 default is passed unchanged to both presenter calls.
        userType = getIntent().getIntExtra("userType", -1);
    }


    @OnClick({R.id.btn_commit, R.id.tv_get_code})
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_commit:
                resetPass();
                break;
            case R.id.tv_get_code:
                getMsgCode();
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPass() {
        // An empty phone and a badly formatted phone get separate messages. Checks then go on to
        // the code, the password, and whether the passwords match, and the first failure stops.
        String phone = etOriginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.initToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.initToast("请输入正确手机号");
            return;
        }

        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.initToast("请输入验证码");
            return;
        }

        // Both values are trimmed first, so " abc" and "abc" count as the same password.
        String pass = etPass.getText().toString().trim();
        String confirmPass = etConfirmPass.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.initToast("请输入密码");
            return;
        }
        // The confirm field has no empty check of its own: since pass is non-empty here, an empty
        // confirmation fails this equality test.
        if (!pass.equals(confirmPass)) {
            ToastUtil.initToast("两次输入密码不同");
            return;
        }

        getPresenter().resetPass(phone, code, userType, pass);
    }

    /**
     * 获取验证码
     */
    private void getMsgCode() {
        // Uses the same two-step phone check as resetPass.
        String phone = etOriginPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.initToast("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.initToast("请输入正确手机号");
            return;
        }
        getPresenter().getMsgCode(phone, userType);
    }

    /**
     * 获取验证码完成
     */
    @Override
    public void onGetMsgCode() {
        // take(121) passes ticks 0 to 120, and map shows them as "120s" down to "0s", one per
        // second. Unlike the bind screen, no "sent" toast is shown.
        Observable.interval(1, TimeUnit.SECONDS).take(countDownTime + 1)
                .map(aLong -> countDownTime - aLong)//转换为从120到0的整数
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored for onDestroy; the code button stays disabled until onComplete.
                disposable = d;
                if (!disposable.isDisposed()) {
                    tvGetCode.setEnabled(false);
                }
            }

            @Override
            public void onNext(Long value) {
                if (!disposable.isDisposed()) {
                    tvGetCode.setText(value + "s");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Re-enables requesting and restores the original label.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("发送验证码");
                disposable.dispose();
            }
        });
    }

    /**
     * 重置密码完成，关闭界面
     */
    @Override
    public void onResetPassSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested.
        if (null != disposable) {
            disposable.dispose();
        }
    }
}
