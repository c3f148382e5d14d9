/*
 * Runs the sign-up screen: it reads the phone number, SMS code, city, the password typed twice and
 * a terms checkbox, checks them in order, and passes them with the user type to the presenter. The
 * presenter reports back through onGetMsgCode, onRegisterSuccess and onGetAgreeMent. onGetMsgCode
 * starts a countdown that locks the send-code view until it ends. The city comes back from the
 * province chooser as an EventBus event that sets cityId, and register will not proceed while
 * cityId is zero. Links inside the terms line ask the presenter for the agreement or the privacy
 * text.
 */
package com.pelritec.cooking.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.AddressBean;
import com.pelritec.cooking.mvp.contract.RegisterContract;
import com.pelritec.cooking.mvp.presenter.RegisterPresenterImp;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.ui.system.AgreeMentActivity;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AgreeMentBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registration screen. It checks phone, code, city, password and the agreed terms locally, hands
 * them to the presenter, and runs the resend countdown after a code is sent.
 */
public class RegistActivity extends BaseActivity<RegisterContract.View, RegisterPresenterImp> implements RegisterContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_origin_phone)
    EditText etOriginPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_confirm_pass)
    EditText etConfirmPass;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    private Disposable disposable;
    /**
     * Seconds shown on the send-code view; onGetMsgCode counts from this value down to 0.
     */
    private int countDownTime = 120;

    /**
     * Zero means no city has been picked yet; register refuses to proceed until onMainEvent sets
     * it.
     */
    private int cityId = 0;
    /**
     * Read from the "userType" extra at the end of init, -1 if the extra is absent, and passed to
     * every presenter request.
     */
    private int userType ;

    /**
     * Turns on EventBus for this screen, which onMainEvent relies on to receive the chosen city.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public RegisterContract.View createView() {
        return this;
    }

    @Override
    public RegisterPresenterImp createPresenter() {
        return new RegisterPresenterImp(this);
    }

    @Override
    public void init() {
        this.titleBar.setTitleMainText(R.string.str_register_now)
                .setOnLeftTextClickListener(v -> finish());

        // userType is read when the link is tapped, not when the span is built, so assigning it at
        // the end of init is still in time.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                avoidHintColor(widget);
                getPresenter().getAgreement(userType);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drawn in the accent color without an underline, so the link matches the
                // highlighted title rather than looking like a default link.
                ds.setColor(Color.parseColor("#FEB72E"));
                ds.setUnderlineText(false);
            }
        };

        // Same as the agreement span, but it requests the privacy policy.
        ClickableSpan privacySpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                avoidHintColor(widget);
                getPresenter().getPrivatePolicy(userType);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FEB72E"));
                ds.setUnderlineText(false);
            }
        };



        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FEB72E"));
        SpannableString spannableString = new SpannableString("我已阅读《平台注册协议》和《隐私政策》并同意遵守");
        // Span ends are exclusive. 4 to 12 covers the first bracketed title with both its brackets
        // (8 characters), and 13 to 19 covers the second (6 characters), so the joining character
        // at 12 stays plain.
        spannableString.setSpan(span, 4, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreementSpan, 4, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span, 13, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 13, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the ClickableSpans would never receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);
        userType = getIntent().getIntExtra("userType",-1);

    }

    /**
     * Clears the selection highlight that LinkMovementMethod paints behind a tapped span.
     */
    private void avoidHintColor(View widget) {
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    @OnClick({R.id.btn_regist, R.id.tv_get_code, R.id.tv_agreement, R.id.tv_addr})
    public void onViewClicked(View view) {
        // Ignores a click that follows the previous one too quickly.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_regist:
                register();
                break;
            case R.id.tv_get_code://获取验证码
                getMsgCode();
                break;
            case R.id.tv_addr:
                // The chosen address comes back through onMainEvent rather than as an activity
                // result.
                UiManager.switcher(this,ChoseProvinceActivity.class);
                break;
        }
    }

    private void getMsgCode() {
        String originPhone = etOriginPhone.getText().toString().trim();
        // The number is validated before any request, so no code is asked for a malformed number.
        if (!RegexUtils.isMobileExact(originPhone)) {
            ToastUtil.initToast("请输入正确的手机号");
            return;
        }
        getPresenter().getMsgCode(originPhone,userType);
    }

    private void register() {
        String originPhone = etOriginPhone.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String confirmPass = etConfirmPass.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure with a single toast. For
        // example, an empty code with no city chosen shows only the code message.
        if (!RegexUtils.isMobileExact(originPhone)) {
            ToastUtil.initToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.initToast("请输入验证码");
            return;
        }
        if(cityId ==0){
            ToastUtil.initToast("请选择注册地址");
            return;
        }

        if (TextUtils.isEmpty(pass)) {
            ToastUtil.initToast("请输入登录密码");
            return;
        }
        // Both passwords are compared after trimming, so leading or trailing spaces do not count
        // as a difference.
        if (!pass.equals(confirmPass)) {
            ToastUtil.initToast("两次密码不同");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.initToast("请阅读并同意《平台注册协议》和《隐私政策》");
            return;
        }

        getPresenter().register(originPhone,pass,code,cityId,userType);
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtil.initToast("注册成功");
        finish();
    }

    @Override
    public void onGetMsgCode() {
        // interval emits 0, 1, 2… once a second, starting one second after subscribing. take(121)
        // and the map turn this into 120 down to 0, and then the stream completes.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(countDownTime + 1)
                .map(aLong -> countDownTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can stop the timer if the screen closes
                        // mid-countdown.
                        disposable = d;
                        if (!disposable.isDisposed()) {
                            // Stays disabled for the whole countdown, so a second code cannot be
                            // requested.
                            tvGetCode.setEnabled(false);
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (!disposable.isDisposed()) {
                            tvGetCode.setText(aLong + "s");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after 0 has been shown; it restores the send label and lets the
                        // user request a code again.
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("发送验证码");
                        disposable.dispose();
                    }
                });

    }

    @Override
    public void onGetAgreeMent(BaseResponse<AgreeMentBean> response) {
        // The response data is forwarded as the "agree" extra for AgreeMentActivity to display.
        AgreeMentBean data = response.getData();
        Intent intent = new Intent(mContext, AgreeMentActivity.class);
        intent.putExtra("agree", data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if no code was ever requested on this screen.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Delivered on the main thread, so tvAddr can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent<AddressBean> event){
        AddressBean data = event.getData();
        String province = data.getProvince();
        String city = data.getCity();
        cityId = data.getCityId();
        // Province and city are joined with no separator between them.
        tvAddr.setText(String.format("%s%s",province,city));
    }
}
