/*
 * Covers the account screens through their views: registering, logging in with a password or
 * WeChat, resetting a password and logging out. Each test types into fields, clicks, and checks
 * the expected toast, the activity that was started and the session values stored through
 * PreferenceTool. Helpers such as open, type, clickForToast, register, signIn and SERVER come from
 * JobSupport. Mobiles from mobile() are fresh for each use, so tests do not collide on
 * registration.
 */
package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelritec.cooking.ui.login.BindMobileActivity;
import com.pelritec.cooking.ui.login.ForgetPassActivity;
import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.login.RegistActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.ui.setting.ModifyLoginPassActivity;
import com.pelritec.cooking.ui.setting.SettingActivity;
import com.pelritec.cooking.ui.system.AgreeMentActivity;
import com.pelritec.lib_common.entity.AgreeMentBean;
import com.pelritec.lib_common.utils.PreferenceTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends JobSupport {
    /**
     * Shared by every test in the class, so each call to mobile() yields a number no earlier call
     * returned.
     */
    private static int serial;

    @Test
    public void registersConsumerAndChefWithSmsCodeAndCity() {
        String mobile = mobile();
        // The last argument is the user type: 2 registers a consumer and 1 registers a chef.
        RegistActivity reg = register(mobile, "abc123", 2);
        // The address field is expected to show the city picked during registration.
        assertTrue(shows(reg.findViewById(R.id.tv_addr), "河北省石家庄市"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        signIn(mobile, "abc123", 2);
        assertEquals(2, PreferenceTool.getInt("userType", 0));
        logOut();
        // The same mobile registers a second time as a chef, with its own password, after logging
        // out.
        register(mobile, "chef99", 1);
        signIn(mobile, "chef99", 1);
        assertEquals(1, PreferenceTool.getInt("userType", 0));
    }

    @Test
    public void registerChecksEachFieldTheSmsCodeAndShowsTheTexts() {
        RegistActivity reg = open(RegistActivity.class, new Intent().putExtra("userType", 2));
        TextView agreement = reg.findViewById(R.id.tv_agreement);
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // spans[1] is the second link in the agreement text. It opens AgreeMentActivity with an
        // AgreeMentBean extra.
        spans[1].onClick(agreement);
        Intent policy = started(AgreeMentActivity.class);
        assertNotNull((AgreeMentBean) policy.getSerializableExtra("agree"));

        // The following steps fill the form one field at a time. Each click expects the toast for
        // the first check that still fails, which fixes the order of the checks: phone format,
        // registered phone, code, address, password, matching passwords, agreement, then the
        // server's code check.
        type(reg, R.id.et_origin_phone, "1350000");
        clickForToast(reg, R.id.tv_get_code, "请输入正确的手机号");
        clickForToast(reg, R.id.btn_regist, "请输入正确手机号");
        type(reg, R.id.et_origin_phone, "13800000001");
        // 13800000001 is an existing account, so the code is refused before any SMS is sent.
        clickForToast(reg, R.id.tv_get_code, "该手机号已注册");
        String mobile = mobile();
        type(reg, R.id.et_origin_phone, mobile);
        clickForToast(reg, R.id.btn_regist, "请输入验证码");
        type(reg, R.id.et_code, "000000");
        clickForToast(reg, R.id.btn_regist, "请选择注册地址");
        pickAddress(reg.findViewById(R.id.tv_addr));
        clickForToast(reg, R.id.btn_regist, "请输入登录密码");
        type(reg, R.id.et_pass, "abc123");
        type(reg, R.id.et_confirm_pass, "abc124");
        clickForToast(reg, R.id.btn_regist, "两次密码不同");
        type(reg, R.id.et_confirm_pass, "abc123");
        clickForToast(reg, R.id.btn_regist, "请阅读并同意《平台注册协议》和《隐私政策》");
        click(reg.findViewById(R.id.cb_agree));
        // "000000" passes every local check and fails only at the server. The activity stays open.
        clickForToast(reg, R.id.btn_regist, "验证码错误或已过期");
        assertFalse(reg.isFinishing());
    }

    @Test
    public void logsInWithMobileAndPasswordAndKeepsTheSession() {
        LoginActivity login = open(LoginActivity.class);
        // The service phone text loads asynchronously, so the test waits for it before logging in.
        waitFor("service phone", () -> shows(login.findViewById(R.id.tv_service_phone), "0311-88886666"));
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_pass, "123456");
        click(login.findViewById(R.id.btn_login));
        waitForToast("登录成功");
        // A successful login stores the token, user type, id, mobile, alias and pay-password flag
        // for this account.
        assertFalse(PreferenceTool.getString("userToken", "").isEmpty());
        assertEquals(2, PreferenceTool.getInt("userType", 0));
        assertEquals(1, PreferenceTool.getInt("userId", 0));
        assertEquals("13800000001", PreferenceTool.getString("userMobile", null));
        assertEquals("1", PreferenceTool.getString("cook_alias", null));
        assertTrue(PreferenceTool.getBoolean("payPassword", false));
        started(MainActivity.class);
        // After success the login screen starts MainActivity and finishes.
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksTheFieldsAndRejectsAWrongPassword() {
        LoginActivity login = open(LoginActivity.class);
        clickForToast(login, R.id.btn_login, "请输入手机号");
        type(login, R.id.et_mobile, "1380000000");
        clickForToast(login, R.id.btn_login, "请输入正确的手机号");
        type(login, R.id.et_mobile, "13800000001");
        clickForToast(login, R.id.btn_login, "请输入密码");
        type(login, R.id.et_pass, "654321");
        // The password has the right form but the wrong value. Only the server rejects it, and no
        // token is stored.
        clickForToast(login, R.id.btn_login, "手机号或密码错误");
        assertNull(PreferenceTool.getString("userToken", null));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginBindsAMobileOnceThenSignsStraightIn() {
        // Opened without the extras that the WeChat login supplies, the bind screen reports a
        // parameter error and finishes.
        BindMobileActivity bare = open(BindMobileActivity.class);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(bare.isFinishing());

        // ANDROID_ID is set to a fixed value before either WeChat login in this test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "account-wx");
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.iv_wechat));
        BindMobileActivity bind = open(BindMobileActivity.class, started(BindMobileActivity.class));
        type(bind, R.id.et_origin_phone, "135");
        clickForToast(bind, R.id.btn_bind, "请输入正确的手机号");
        String mobile = mobile();
        type(bind, R.id.et_origin_phone, mobile);
        clickForToast(bind, R.id.btn_bind, "请输入验证码");
        clickForToast(bind, R.id.tv_get_code, "短信已发送");
        // The code is read back from the server for this mobile.
        type(bind, R.id.et_code, SERVER.smsCode(mobile));
        clickForToast(bind, R.id.btn_bind, "请选择注册地址");
        pickAddress(bind.findViewById(R.id.tv_addr));
        clickForToast(bind, R.id.btn_bind, "登录成功");
        assertFalse(PreferenceTool.getString("userToken", "").isEmpty());
        assertEquals(mobile, PreferenceTool.getString("userMobile", null));
        assertTrue(bind.isFinishing());

        logOut();
        LoginActivity again = open(LoginActivity.class);
        // After binding, the same WeChat login signs straight in with the bound mobile and sets
        // wx_status, with no bind screen in between.
        clickForToast(again, R.id.iv_wechat, "登录成功");
        assertEquals(mobile, PreferenceTool.getString("userMobile", null));
        assertTrue(PreferenceTool.getBoolean("wx_status", false));
        started(MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentForIt() {
        String mobile = mobile();
        register(mobile, "old111", 2);
        // This is the code sent during registration. Used after a new code has been requested, it
        // is refused further down.
        String regCode = SERVER.smsCode(mobile);
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_pass));
        ForgetPassActivity forget = open(ForgetPassActivity.class, started(ForgetPassActivity.class));
        clickForToast(forget, R.id.tv_get_code, "请输入手机号");
        // A number starting with 2 fails the format check.
        type(forget, R.id.et_origin_phone, "23500000000");
        clickForToast(forget, R.id.btn_commit, "请输入正确手机号");
        type(forget, R.id.et_origin_phone, "13500001999");
        clickForToast(forget, R.id.tv_get_code, "该手机号未注册");
        type(forget, R.id.et_origin_phone, mobile);
        clickForToast(forget, R.id.btn_commit, "请输入验证码");
        click(forget.findViewById(R.id.tv_get_code));
        // The button disables itself during the countdown that follows a successful SMS request.
        waitFor("sms countdown", () -> !forget.findViewById(R.id.tv_get_code).isEnabled());
        type(forget, R.id.et_code, regCode);
        clickForToast(forget, R.id.btn_commit, "请输入密码");
        type(forget, R.id.et_pass, "new222");
        type(forget, R.id.et_confirm_pass, "new223");
        clickForToast(forget, R.id.btn_commit, "两次输入密码不同");
        type(forget, R.id.et_confirm_pass, "new222");
        // Every local check passes, but the registration code has been replaced by the one just
        // requested, so the server refuses it.
        clickForToast(forget, R.id.btn_commit, "验证码错误或已过期");
        type(forget, R.id.et_code, SERVER.smsCode(mobile));
        click(forget.findViewById(R.id.btn_commit));
        waitFor("reset", forget::isFinishing);

        LoginActivity old = open(LoginActivity.class);
        type(old, R.id.et_mobile, mobile);
        type(old, R.id.et_pass, "old111");
        // After the reset the old password no longer works. The new one signs in.
        clickForToast(old, R.id.btn_login, "手机号或密码错误");
        signIn(mobile, "new222", 2);
    }

    @Test
    public void logOutChefLogOutAndAStaleSessionAllReturnToLogin() {
        signIn("13800000001", "123456", 2);
        // Drawer item 6 opens the settings screen, where the logout entry is.
        SettingActivity setting = openFromDrawer(open(MainActivity.class), 6, SettingActivity.class);
        click(setting.findViewById(R.id.tv_login_out));
        assertBackAtLogin();

        signIn("13900000001", "123456", 1);
        MainActivity chef = open(MainActivity.class);
        // For a chef, drawer item 5 logs out directly.
        click(item(chef.findViewById(R.id.rcv_draw_menu), 5));
        assertBackAtLogin();

        signIn("13800000001", "123456", 2);
        // A token the server rejects. The next authenticated request sends the app back to login.
        PreferenceTool.putString("userToken", "expired");
        PreferenceTool.apply();
        ModifyLoginPassActivity pass = open(ModifyLoginPassActivity.class);
        type(pass, R.id.et_old_pass, "123456");
        type(pass, R.id.et_pass, "123456");
        type(pass, R.id.et_confirm_pass, "123456");
        click(pass.findViewById(R.id.btn_commit));
        waitFor("re-login", () -> shadowOf(pass).peekNextStartedActivity() != null);
        assertBackAtLogin();
    }

    private static void assertBackAtLogin() {
        Intent login = started(LoginActivity.class);
        // The login screen has to be started as a fresh task, with exactly these two flags, and
        // the session values cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        assertNull(PreferenceTool.getString("userToken", null));
        assertNull(PreferenceTool.getString("userMobile", null));
    }

    /** A mobile not yet registered, in this class's range. */
    private static String mobile() {
        // The first call returns 13500000001 and the second 13500000002. A four-digit suffix keeps
        // these numbers apart from the fixed accounts used elsewhere in the tests.
        return String.format("1350000%04d", ++serial);
    }
}
