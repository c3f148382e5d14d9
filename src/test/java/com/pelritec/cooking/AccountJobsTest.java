package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.cooking.ui.addr.ChoseCityActivity;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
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
    private static int serial;

    @Test
    public void registersConsumerAndChefWithSmsCodeAndCity() {
        String mobile = mobile();
        RegistActivity reg = register(mobile, "abc123", 2);
        assertTrue(shows(reg.findViewById(R.id.tv_addr), "河北省石家庄市"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        signIn(mobile, "abc123", 2);
        assertEquals(2, PreferenceTool.getInt("userType", 0));
        logOut();
        register(mobile, "chef99", 1);
        signIn(mobile, "chef99", 1);
        assertEquals(1, PreferenceTool.getInt("userType", 0));
    }

    @Test
    public void registerChecksEachFieldTheSmsCodeAndShowsTheTexts() {
        RegistActivity reg = open(RegistActivity.class, new Intent().putExtra("userType", 2));
        TextView agreement = reg.findViewById(R.id.tv_agreement);
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        spans[1].onClick(agreement);
        Intent policy = next(reg);
        assertEquals(AgreeMentActivity.class.getName(), policy.getComponent().getClassName());
        assertNotNull((AgreeMentBean) policy.getSerializableExtra("agree"));

        type(reg, R.id.et_origin_phone, "1350000");
        press(reg, R.id.tv_get_code, "请输入正确的手机号");
        press(reg, R.id.btn_regist, "请输入正确手机号");
        type(reg, R.id.et_origin_phone, "13800000001");
        press(reg, R.id.tv_get_code, "该手机号已注册");
        String mobile = mobile();
        type(reg, R.id.et_origin_phone, mobile);
        press(reg, R.id.btn_regist, "请输入验证码");
        type(reg, R.id.et_code, "000000");
        press(reg, R.id.btn_regist, "请选择注册地址");
        pickCity(reg, R.id.tv_addr);
        press(reg, R.id.btn_regist, "请输入登录密码");
        type(reg, R.id.et_pass, "abc123");
        type(reg, R.id.et_confirm_pass, "abc124");
        press(reg, R.id.btn_regist, "两次密码不同");
        type(reg, R.id.et_confirm_pass, "abc123");
        press(reg, R.id.btn_regist, "验证码错误或已过期");
        assertFalse(reg.isFinishing());
    }

    @Test
    public void logsInWithMobileAndPasswordAndKeepsTheSession() {
        LoginActivity login = open(LoginActivity.class);
        waitFor("service phone", () -> shows(login.findViewById(R.id.tv_service_phone), "0311-88886666"));
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_pass, "123456");
        click(login.findViewById(R.id.btn_login));
        waitForToast("登录成功");
        assertFalse(PreferenceTool.getString("userToken", "").isEmpty());
        assertEquals(2, PreferenceTool.getInt("userType", 0));
        assertEquals(1, PreferenceTool.getInt("userId", 0));
        assertEquals("13800000001", PreferenceTool.getString("userMobile", null));
        assertEquals("1", PreferenceTool.getString("cook_alias", null));
        assertTrue(PreferenceTool.getBoolean("payPassword", false));
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksTheFieldsAndRejectsAWrongPassword() {
        LoginActivity login = open(LoginActivity.class);
        press(login, R.id.btn_login, "请输入手机号");
        type(login, R.id.et_mobile, "1380000000");
        press(login, R.id.btn_login, "请输入正确的手机号");
        type(login, R.id.et_mobile, "13800000001");
        press(login, R.id.btn_login, "请输入密码");
        type(login, R.id.et_pass, "654321");
        press(login, R.id.btn_login, "手机号或密码错误");
        assertNull(PreferenceTool.getString("userToken", null));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginBindsAMobileOnceThenSignsStraightIn() {
        BindMobileActivity bare = open(BindMobileActivity.class);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(bare.isFinishing());

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "account-wx");
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.iv_wechat));
        Intent intent = next(login);
        assertEquals(BindMobileActivity.class.getName(), intent.getComponent().getClassName());
        BindMobileActivity bind = open(BindMobileActivity.class, intent);
        type(bind, R.id.et_origin_phone, "135");
        press(bind, R.id.btn_bind, "请输入正确的手机号");
        String mobile = mobile();
        type(bind, R.id.et_origin_phone, mobile);
        press(bind, R.id.btn_bind, "请输入验证码");
        press(bind, R.id.tv_get_code, "短信已发送");
        type(bind, R.id.et_code, SERVER.smsCode(mobile));
        press(bind, R.id.btn_bind, "请选择注册地址");
        pickCity(bind, R.id.tv_addr);
        press(bind, R.id.btn_bind, "登录成功");
        assertFalse(PreferenceTool.getString("userToken", "").isEmpty());
        assertEquals(mobile, PreferenceTool.getString("userMobile", null));
        assertTrue(bind.isFinishing());

        logOut();
        LoginActivity again = open(LoginActivity.class);
        press(again, R.id.iv_wechat, "登录成功");
        assertEquals(mobile, PreferenceTool.getString("userMobile", null));
        assertTrue(PreferenceTool.getBoolean("wx_status", false));
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentForIt() {
        String mobile = mobile();
        register(mobile, "old111", 2);
        String regCode = SERVER.smsCode(mobile);
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_forget_pass));
        ForgetPassActivity forget = open(ForgetPassActivity.class, next(login));
        press(forget, R.id.tv_get_code, "请输入手机号");
        type(forget, R.id.et_origin_phone, "23500000000");
        press(forget, R.id.btn_commit, "请输入正确手机号");
        type(forget, R.id.et_origin_phone, "13500001999");
        press(forget, R.id.tv_get_code, "该手机号未注册");
        type(forget, R.id.et_origin_phone, mobile);
        press(forget, R.id.btn_commit, "请输入验证码");
        click(forget.findViewById(R.id.tv_get_code));
        waitFor("sms countdown", () -> !forget.findViewById(R.id.tv_get_code).isEnabled());
        type(forget, R.id.et_code, regCode);
        type(forget, R.id.et_pass, "new222");
        type(forget, R.id.et_confirm_pass, "new223");
        press(forget, R.id.btn_commit, "两次输入密码不同");
        type(forget, R.id.et_confirm_pass, "new222");
        press(forget, R.id.btn_commit, "验证码错误或已过期");
        type(forget, R.id.et_code, SERVER.smsCode(mobile));
        click(forget.findViewById(R.id.btn_commit));
        waitFor("reset", forget::isFinishing);

        LoginActivity old = open(LoginActivity.class);
        type(old, R.id.et_mobile, mobile);
        type(old, R.id.et_pass, "old111");
        press(old, R.id.btn_login, "手机号或密码错误");
        signIn(mobile, "new222", 2);
    }

    @Test
    public void logOutChefLogOutAndAStaleSessionAllReturnToLogin() {
        signIn("13800000001", "123456", 2);
        MainActivity main = open(MainActivity.class);
        click(item(main.findViewById(R.id.rcv_draw_menu), 6));
        SettingActivity setting = open(SettingActivity.class, next(main));
        click(setting.findViewById(R.id.tv_login_out));
        assertBackAtLogin(setting);

        signIn("13900000001", "123456", 1);
        MainActivity chef = open(MainActivity.class);
        click(item(chef.findViewById(R.id.rcv_draw_menu), 5));
        assertBackAtLogin(chef);

        signIn("13800000001", "123456", 2);
        PreferenceTool.putString("userToken", "expired");
        PreferenceTool.apply();
        ModifyLoginPassActivity pass = open(ModifyLoginPassActivity.class);
        type(pass, R.id.et_old_pass, "123456");
        type(pass, R.id.et_pass, "123456");
        type(pass, R.id.et_confirm_pass, "123456");
        click(pass.findViewById(R.id.btn_commit));
        waitFor("re-login", () -> shadowOf(pass).peekNextStartedActivity() != null);
        assertBackAtLogin(pass);
    }

    private static void assertBackAtLogin(Activity from) {
        Intent login = next(from);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        assertNull(PreferenceTool.getString("userToken", null));
        assertNull(PreferenceTool.getString("userMobile", null));
    }

    /** A mobile not yet registered, in this class's range. */
    static String mobile() {
        return String.format("1350000%04d", ++serial);
    }

    /** Registers through LoginActivity → RegistActivity (SMS code, city via ChoseProvince/ChoseCity). */
    static RegistActivity register(String mobile, String password, int userType) {
        LoginActivity login = open(LoginActivity.class);
        ((RadioButton) login.findViewById(userType == 1 ? R.id.rb_chef : R.id.rb_consumer)).setChecked(true);
        click(login.findViewById(R.id.tv_regist));
        RegistActivity reg = open(RegistActivity.class, next(login));
        type(reg, R.id.et_origin_phone, mobile);
        click(reg.findViewById(R.id.tv_get_code));
        waitFor("sms countdown", () -> !reg.findViewById(R.id.tv_get_code).isEnabled());
        type(reg, R.id.et_code, SERVER.smsCode(mobile));
        pickCity(reg, R.id.tv_addr);
        type(reg, R.id.et_pass, password);
        type(reg, R.id.et_confirm_pass, password);
        click(reg.findViewById(R.id.btn_regist));
        waitFor("registered", reg::isFinishing);
        return reg;
    }

    /** Picks 河北省 / 石家庄市 / 长安区 through the address screens the view opens. */
    static void pickCity(Activity host, int id) {
        click(host.findViewById(id));
        ChoseProvinceActivity province = open(ChoseProvinceActivity.class, next(host));
        click(item(province.findViewById(R.id.rcv_common), 0));
        ChoseCityActivity city = open(ChoseCityActivity.class, next(province));
        click(item(city.findViewById(R.id.rcv_city), 0));
        click(item(city.findViewById(R.id.rcv_area), 0));
        assertTrue(province.isFinishing());
    }

    static void logOut() {
        PreferenceTool.clear();
        PreferenceTool.apply();
    }

    /** Clicks the view and waits for the toast it leads to. */
    static void press(Activity activity, int id, String toast) {
        ShadowToast.reset();
        click(activity.findViewById(id));
        waitForToast(toast);
    }

    static Intent next(Activity activity) {
        waitFor("a started activity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
