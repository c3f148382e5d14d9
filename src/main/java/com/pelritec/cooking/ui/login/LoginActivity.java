/*
 * Drives the login screen as the View side of LoginPresenterImp. User actions call the presenter,
 * which answers through the callbacks at the bottom. Password login checks the mobile and password
 * locally before sending them. Third-party login asks Umeng for the platform uid, keeps it with
 * the auth type, and hands both to the presenter, which then reports success or asks for a mobile
 * binding. On success the account data and push alias are saved, a login event is posted, the main
 * screen opens and this activity finishes. The role radio group supplies the userType for every
 * request and forwarded screen.
 */
package com.pelritec.cooking.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.ThirdLoginBean;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.LoginContract;
import com.pelritec.cooking.mvp.presenter.LoginPresenterImp;
import com.pelritec.cooking.ui.system.AgreeMentActivity;
import com.pelritec.cooking.util.IntentUtils;
import com.pelritec.cooking.util.RegexUtils;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.AgreeMentBean;
import com.pelritec.lib_common.entity.LoginBean;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录：用户/厨师身份选择，手机号密码登录，微信/QQ登录（未绑定手机号时转到绑定手机号），
 * 以及注册、忘记密码、协议与客服电话入口
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresenterImp> implements LoginContract.View {

    /**
     * LoginActivity_ViewBinding assigns these fields, so they are null before binding and again
     * after unbind.
     */
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;

    /**
     * Set by onGetServicePhone; until that callback arrives it stays null, and a tap on the phone
     * text passes that null to IntentUtils.call.
     */
    private String servicePhone;
    /**
     * Platform uid and authType (1 WeChat, 2 QQ) of a third-party login.
     */
    private String authCode;
    /**
     * Both values are kept on the activity so onThirdNeedBindMobile can rebuild the request after
     * the presenter answers.
     */
    private int authType;

    @Override
    public LoginPresenterImp createPresenter() {
        // The presenter is given this activity and reports back through the LoginContract.View
        // methods below.
        return new LoginPresenterImp(this);
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText("登录");
        // The service phone is requested as soon as the screen is set up, and the answer arrives
        // in onGetServicePhone.
        getPresenter().getServicePhone();
    }

    /**
     * 1 厨师，2 用户
     */
    private int getUserType() {
        // Any checked id other than rb_chef, including none checked, counts as a user, 2.
        return rgType.getCheckedRadioButtonId() == R.id.rb_chef ? 1 : 2;
    }

    @OnClick({R.id.btn_login, R.id.tv_regist, R.id.tv_forget_pass, R.id.iv_wechat, R.id.iv_qq,
            R.id.tv_agreement, R.id.tv_privacy, R.id.tv_service_phone})
    public void onViewClicked(View view) {
        // Drops a click that comes right after another, so one tap cannot start two logins or open
        // a screen twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_regist:
                // The role chosen here travels to registration as the "userType" extra, and the
                // same happens for the forgotten-password screen.
                startActivity(new Intent(mContext, RegistActivity.class).putExtra("userType", getUserType()));
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(mContext, ForgetPassActivity.class).putExtra("userType", getUserType()));
                break;
            case R.id.iv_wechat:
                thirdLogin(SHARE_MEDIA.WEIXIN, 1);
                break;
            case R.id.iv_qq:
                thirdLogin(SHARE_MEDIA.QQ, 2);
                break;
            case R.id.tv_agreement:
                getPresenter().getAgreement(getUserType());
                break;
            case R.id.tv_privacy:
                getPresenter().getPrivatePolicy(getUserType());
                break;
            case R.id.tv_service_phone:
                IntentUtils.call(servicePhone);
                break;
        }
    }

    private void login() {
        // Trimmed so that spaces around the number do not fail the format check.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.initToast("请输入手机号");
            return;
        }
        // Emptiness is checked before format, so each problem gets its own message.
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.initToast("请输入正确的手机号");
            return;
        }
        // The password is trimmed too, so leading or trailing spaces are never sent.
        String pass = etPass.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.initToast("请输入密码");
            return;
        }
        // Reached only after all three checks pass.
        getPresenter().login(mobile, pass, getUserType());
    }

    private void thirdLogin(SHARE_MEDIA media, int type) {
        // Recorded before authorization starts, because the listener and the binding callback both
        // read it later.
        authType = type;
        UMShareAPI.init(mContext, null);
        // The result comes back asynchronously. onStart and onCancel do nothing, so a cancelled
        // authorization leaves the screen unchanged without a message.
        UMShareAPI.get(mContext).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
                // The platform uid is the auth code the server knows the account by.
                authCode = map.get("uid");
                // The role is read when authorization completes, not when the icon was tapped.
                getPresenter().thirdPlatLogin(authCode, authType, getUserType());
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                ToastUtil.initToast("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {

            }
        });
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // savePayPassSetState does not apply by itself; the save calls after it do.
        UserInfoManager.savePayPassSetState(bean.getPayPassword());
        UserInfoManager.saveToken(bean.getToken());
        UserInfoManager.saveUserType(bean.getUserType());
        UserInfoManager.saveUserId(bean.getUserId());
        UserInfoManager.saveMobile(bean.getMobile());
        // Only a status of exactly 1 is saved as bound; every other value is saved as unbound, and
        // the same holds for QQ on the next line.
        UserInfoManager.saveWeChatBindState(bean.getWxStatus() == 1);
        UserInfoManager.saveQQBindState(bean.getQqStatus() == 1);
        // The push alias is the user id; UiManager.switchLogin reads it back under cook_alias.
        String alias = String.valueOf(bean.getUserId());
        // JPush's setAlias takes the user type here as its request sequence number, with the user
        // id string as the alias.
        JPushInterface.setAlias(mContext, bean.getUserType(), alias);
        PreferenceTool.putString(Constant.JPUSH_ALIAS, alias);
        PreferenceTool.apply();
        ToastUtil.initToast("登录成功");
        // Posted on the default EventBus with code USER_LOGIN, so subscribers registered there
        // learn of the login before this screen closes.
        BaseEvent event = new BaseEvent();
        event.setCode(Constant.USER_LOGIN);//登录成功
        EventBus.getDefault().post(event);
        UiManager.switchMain(mContext);
        // Finishing after opening the main screen keeps the back button from returning to the
        // login page.
        finish();
    }

    @Override
    public void onThirdNeedBindMobile() {
        // authCode and authType come from the last thirdLogin call, while the role is read again
        // from the radio group.
        ThirdLoginBean bean = new ThirdLoginBean();
        bean.setAuthCode(authCode);
        bean.setAuthType(authType);
        bean.setUserType(getUserType());
        // BindMobileActivity receives the bean under "login", with mobile, smsCode and cityId
        // still unset.
        startActivity(new Intent(mContext, BindMobileActivity.class).putExtra("login", bean));
    }

    @Override
    public void onGetAgreeMent(BaseResponse<AgreeMentBean> response) {
        // The response data is handed on unchanged as the "agree" extra.
        startActivity(new Intent(mContext, AgreeMentActivity.class).putExtra("agree", response.getData()));
    }

    @Override
    public void onGetServicePhone(String phone) {
        servicePhone = phone;
        // A phone of 12345 shows as 客服电话：12345.
        tvServicePhone.setText(String.format("客服电话：%s", phone));
    }
}
