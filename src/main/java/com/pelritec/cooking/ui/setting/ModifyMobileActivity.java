/*
 * Changes the account's mobile number with an SMS code for both the old and the new number. Each
 * get-code text asks the presenter to send an SMS once the number passes a format check. The
 * commit button checks both numbers and both codes before calling changeMobile. The presenter
 * reports back through onSendOrginMsg, onSendNewMsg and onChangeMobile. The first two start a
 * countdown on the matching button, and the last saves the number held in newMobile. The
 * countdowns live in disposables and are disposed in onDestroy.
 */
package com.pelritec.cooking.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.ChangeMobileContract;
import com.pelritec.cooking.mvp.presenter.ChangeMobilePresenterImp;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * 更换手机号：原手机号验证码、新手机号验证码，两者都填后提交
 */
public class ModifyMobileActivity extends BaseActivity<ChangeMobileContract.View, ChangeMobilePresenterImp>
        implements ChangeMobileContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_origin_phone)
    EditText etOriginPhone;
    @BindView(R.id.et_origin_code)
    EditText etOriginCode;
    @BindView(R.id.tv_get_origin_code)
    TextView tvGetOriginCode;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.tv_get_new_code)
    TextView tvGetNewCode;

    /**
     * Holds both countdowns so onDestroy can stop them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared by both countdowns, and each one counts from this value. With 60 there are 61 ticks,
     * ending at 0s.
     */
    private int countDownTime = 60;
    /**
     * Set at commit time and read back in onChangeMobile. The number saved is therefore the one
     * that was submitted, not whatever the field holds when the reply arrives.
     */
    private String newMobile;

    @Override
    public ChangeMobilePresenterImp createPresenter() {
        return new ChangeMobilePresenterImp(this);
    }

    @Override
    public ChangeMobileContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_mobile;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("更换手机号")
                .setOnLeftTextClickListener(v -> finish());
        // Prefilled from the stored number, so the old-number code can be requested without typing
        // it.
        etOriginPhone.setText(UserInfoManager.getMobile());
    }

    @OnClick({R.id.tv_get_origin_code, R.id.tv_get_new_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        // One fast-click check covers all three buttons, because they share this handler.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Both numbers are read on every click and passed to whichever branch needs them.
        String originPhone = etOriginPhone.getText().toString().trim();
        String newPhone = etNewPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_origin_code:
                // An SMS is requested only for a number RegexUtils.isMobileExact accepts.
                // Otherwise a toast is shown and no request is made.
                if (!RegexUtils.isMobileExact(originPhone)) {
                    ToastUtil.initToast("请输入正确的原手机号");
                    return;
                }
                getPresenter().sendOrginMobileMsg(UserInfoManager.getToken(), originPhone);
                break;
            case R.id.tv_get_new_code:
                if (!RegexUtils.isMobileExact(newPhone)) {
                    ToastUtil.initToast("请输入正确的新手机号");
                    return;
                }
                getPresenter().sendNewMobileMsg(UserInfoManager.getToken(), newPhone);
                break;
            case R.id.btn_commit:
                commit(originPhone, newPhone);
                break;
        }
    }

    /**
     * Checks run in field order (old number, old code, new number, new code) and stop at the first
     * failure with its own toast. Codes are only checked for being non-empty.
     */
    private void commit(String originPhone, String newPhone) {
        String originCode = etOriginCode.getText().toString().trim();
        String newCode = etNewCode.getText().toString().trim();
        if (!RegexUtils.isMobileExact(originPhone)) {
            ToastUtil.initToast("请输入正确的原手机号");
            return;
        }
        if (TextUtils.isEmpty(originCode)) {
            ToastUtil.initToast("请输入原手机号验证码");
            return;
        }
        if (!RegexUtils.isMobileExact(newPhone)) {
            ToastUtil.initToast("请输入正确的新手机号");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtil.initToast("请输入新手机号验证码");
            return;
        }
        newMobile = newPhone;
        // The presenter forwards by position to (token, oldMobile, oldCode, newPhone, newCode).
        getPresenter().changeMobile(UserInfoManager.getToken(), originPhone, originCode, newPhone, newCode);
    }

    @Override
    public void onSendOrginMsg() {
        ToastUtil.initToast("短信已发送");
        // The countdown starts in the send callback, not on the click. A send that never calls
        // back leaves the button enabled for another try.
        countDown(tvGetOriginCode);
    }

    @Override
    public void onSendNewMsg() {
        ToastUtil.initToast("短信已发送");
        countDown(tvGetNewCode);
    }

    @Override
    public void onChangeMobile() {
        // Updates the stored number, so screens that read UserInfoManager.getMobile see the new
        // one.
        UserInfoManager.saveMobile(newMobile);
        ToastUtil.initToast("手机号更换成功");
        finish();
    }

    /**
     * Disables the button and counts its label down from 60s to 0s, then restores it.
     */
    private void countDown(TextView tvGetCode) {
        // Disabled so the same code cannot be requested again while the countdown runs.
        tvGetCode.setEnabled(false);
        // interval emits 0, 1, 2 and so on, one second apart, starting after the first second.
        // take(61) keeps 0 through 60, and map turns those into 60 down to 0. The label therefore
        // reads 60s after one second and 0s after 61 seconds, and then onComplete runs. Errors are
        // only printed.
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .take(countDownTime + 1)
                .map(aLong -> countDownTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> tvGetCode.setText(aLong + "s"), Throwable::printStackTrace, () -> {
                    // On completion the button is enabled again and its label is restored to the
                    // send text.
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("发送验证码");
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending ticks so they no longer touch the views. Anything added to a
        // disposed CompositeDisposable is disposed at once.
        disposables.dispose();
    }
}
