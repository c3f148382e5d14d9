/*
 * Shows the account settings screen. init fills each row from UserInfoManager state and from the
 * cache size, and onViewClicked sends each tap to another screen, to cache clearing, logout,
 * account cancellation or third-party binding. Binding takes two steps: the tap stores a platform
 * code in authType and asks the Umeng share API for platform info, then AuthenticListener passes
 * the returned uid to the presenter. The presenter's onBind callback reads authType back to decide
 * which platform's stored flag and label to update. An EventBus subscription refreshes the
 * pay-password row when the pay-password screen reports success.
 */
package com.pelritec.cooking.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.pelritec.cooking.R;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.mvp.contract.BindContract;
import com.pelritec.cooking.mvp.presenter.BindPresenterImp;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.common.AppConfig;
import com.pelritec.lib_common.utils.ACache;
import com.pelritec.lib_common.utils.BaseEvent;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<BindContract.View, BindPresenterImp> implements BindContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.tv_pay_pass)
    TextView tvPayPass;
    @BindView(R.id.tv_modify_phone)
    TextView tvModifyPhone;
    @BindView(R.id.rl_login_pass)
    RelativeLayout rlLoginPass;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_about_app)
    RelativeLayout rlAboutApp;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCatch;
    /**
     * Created in init and reused by the cache row, so deletion and re-measuring act on the same
     * AppConfig.PATH_CACHE directory; init must run before any cache tap.
     */
    private File cacheFile;
    /**
     * Platform code for the bind in progress: -1 until a bind tap, 1 for WeChat, 2 for QQ. It is
     * set before the share API call because onBind arrives later from the presenter and needs it
     * to know which platform succeeded.
     */
    private int authType = -1;

    @Override
    public BindPresenterImp createPresenter() {
        return new BindPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_setting)
                .setOnLeftTextClickListener(v -> finish());
        // The verification row text comes from the stored status code through
        // getAuthenticationInfo.
        int authStatus = UserInfoManager.getAuthStatus();
        tvAuthentication.setText(getAuthenticationInfo(authStatus));

        tvModifyPhone.setText(UserInfoManager.getMobile());
        tvPayPass.setText(UserInfoManager.isSetPass() ? R.string.str_already_setting : R.string.str_without_setting);

        cacheFile = new File(AppConfig.PATH_CACHE);
        tvCache.setText(ACache.getCacheSize(cacheFile));
        // Both bind labels reflect the locally saved flags, which onBind updates after a
        // successful bind.
        tvQq.setText(UserInfoManager.getQQBindState() ? "已绑定" : "未绑定");
        tvWechat.setText(UserInfoManager.getWeChatBindState() ? "已绑定" : "未绑定");
    }

    /**
     * Maps the stored status code to row text: 0 prompts to start, 1 means under review, 2
     * verified and 3 failed. Any other code falls through to null, which init passes straight to
     * setText.
     */
    private String getAuthenticationInfo(int authStatus) {

        switch (authStatus) {
            case 0:
                return "点击进行实名认证";
            case 1:
                return "审核中";
            case 2:
                return "已经实名认证";
            case 3:
                return "认证失败";
        }
        return null;
    }

    @OnClick({R.id.tv_authentication, R.id.tv_pay_pass, R.id.tv_modify_phone, R.id.rl_login_pass,
            R.id.rl_we_chat, R.id.rl_qq, R.id.rl_about_app, R.id.rl_cache, R.id.tv_login_out, R.id.rl_unregister})
    public void onViewClicked(View view) {
        // Shared fast-click guard; a repeated tap inside its window is dropped for every row
        // handled here.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_authentication:
                gotoAuth();
                break;
            case R.id.tv_pay_pass:
                startActivity(new Intent(mContext, SettingPayPassActivity.class));
                break;
            case R.id.tv_modify_phone:
                startActivity(new Intent(mContext, ModifyMobileActivity.class));
                break;
            case R.id.rl_login_pass:
                startActivity(new Intent(mContext, ModifyLoginPassActivity.class));
                break;
            case R.id.rl_we_chat:
                // An already bound account stops here with a toast, so authType keeps its previous
                // value and no share request is made.
                if (UserInfoManager.getWeChatBindState()) {
                    ToastUtil.initToast("已绑定");
                    return;
                }
                // authType has to be assigned before bindThirdPlat, because only the later
                // presenter callback reads it.
                authType = 1;
                bindThirdPlat(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_qq:
                if (UserInfoManager.getQQBindState()) {
                    ToastUtil.initToast("已绑定");
                    return;
                }
                authType = 2;
                bindThirdPlat(SHARE_MEDIA.QQ);
                break;
            case R.id.rl_about_app:
                startActivity(new Intent(mContext, AboutAppActivity.class));
                break;
            case R.id.rl_cache:
                // Deletes the cache directory and then measures it again, so the row shows the
                // size left after deletion.
                ACache.deleteDir(cacheFile);
                tvCache.setText(ACache.getCacheSize(cacheFile));
                break;
            case R.id.tv_login_out:
                UiManager.switchLogin(this);
                break;
            case R.id.rl_unregister:
                showUnregister();
                break;
        }
    }

    /**
     * Only the positive button sends the cancellation request with the current token. The negative
     * button has no listener and just dismisses the dialog. Success comes back through
     * onUnregister.
     */
    private void showUnregister() {
        UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(mContext)
                .setTitle("申请注销")
                .setMessage(R.string.str_unregister_info)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().unregisterUser(UserInfoManager.getToken());
                    }
                })
                .setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Only onComplete acts: it takes the "uid" entry from the returned map and sends it, with the
     * token and the current authType, to the presenter. Start, error and cancel do nothing, so a
     * failed or cancelled platform login leaves flags and labels unchanged.
     */
    class AuthenticListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
            String uid = map.get("uid");
            getPresenter().bindThirdPlat(UserInfoManager.getToken(), uid, authType);
        }

        @Override
        public void onError(SHARE_MEDIA media, int action, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA media, int action) {

        }
    }

    /**
     * Initialises the share API before each request, then asks for platform info with this
     * activity as host; the result arrives in a new AuthenticListener.
     */
    private void bindThirdPlat(SHARE_MEDIA media) {
        UMShareAPI.init(mContext, null);
        UMShareAPI.get(mContext).getPlatformInfo(this, media, new AuthenticListener());
    }


    /**
     * Only status 0 (not started) or 3 (failed) opens the verification screen; taps while under
     * review or verified do nothing.
     */
    private void gotoAuth() {
        int authStatus = UserInfoManager.getAuthStatus();
        if (authStatus == 0 || authStatus == 3) {
            startActivity(new Intent(mContext, AuthenticationActivity.class));
        }
    }


    /**
     * Runs on the main thread because it updates a view. Only SET_PAY_PASS is handled, which
     * SettingPayPassActivity posts after the password is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(BaseEvent event) {
        switch (event.getCode()) {
            case Constant.SET_PAY_PASS:
                //支付密码设置成功
                tvPayPass.setText(R.string.str_already_setting);
                break;
        }
    }

    /**
     * Returning true opts into EventBus registration by the base class, which onMainEvent needs in
     * order to receive events.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Presenter success callback for a bind. authType 1 updates the WeChat flag and label; any
     * other value updates QQ. Saving the flag makes later init calls and bind taps see the account
     * as bound.
     */
    @Override
    public void onBind() {
        ToastUtil.initToast("绑定成功");
        if (authType == 1) {
            UserInfoManager.saveWeChatBindState(true);
            tvWechat.setText("已绑定");
        } else {
            UserInfoManager.saveQQBindState(true);
            tvQq.setText("已绑定");
        }
    }

    /**
     * After a successful cancellation, UiManager switches to the login flow.
     */
    @Override
    public void onUnregister() {
        ToastUtil.initToast("账号注销成功");
        UiManager.switchLogin(mContext);
    }

    @Override
    public BindContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
