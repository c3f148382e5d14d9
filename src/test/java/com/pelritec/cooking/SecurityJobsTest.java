/*
 * Runs the app's security and settings screens end to end on Robolectric: setting and using a pay
 * password, changing the mobile, changing the login password, binding QQ, unregistering and
 * clearing the cache. Most tests start from account(), which registers and signs in a new number
 * that mobile() builds from the static serial, so each call gets a new number. Screens are reached
 * from a MainActivity drawer entry. Each next screen is opened from the intent the previous one
 * started. Results are read from toasts, view text and the PreferenceTool keys the app writes.
 */
package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.ui.setting.ModifyLoginPassActivity;
import com.pelritec.cooking.ui.setting.ModifyMobileActivity;
import com.pelritec.cooking.ui.setting.SettingActivity;
import com.pelritec.cooking.ui.setting.SettingPayPassActivity;
import com.pelritec.cooking.ui.user.SecurityCenterActivity;
import com.pelritec.cooking.ui.user.VipPayActivity;
import com.pelritec.lib_common.common.AppConfig;
import com.pelritec.lib_common.utils.PreferenceTool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SecurityJobsTest extends JobSupport {
    /**
     * Indexed by digit value, as keyIn does with KEYS[c - '0']: '7' gives kb_key_7, so the order
     * must stay 0 to 9.
     */
    private static final int[] KEYS = {R.id.kb_key_0, R.id.kb_key_1, R.id.kb_key_2, R.id.kb_key_3, R.id.kb_key_4,
            R.id.kb_key_5, R.id.kb_key_6, R.id.kb_key_7, R.id.kb_key_8, R.id.kb_key_9};
    /**
     * Static and only incremented, by mobile(); %04d is a minimum width, so past 9999 the numbers
     * grow beyond eleven digits.
     */
    private static int serial;

    @Test
    public void setsThePayPasswordTwiceOverThenPaysWithItOnTheKeyboard() {
        account(2);
        SettingActivity setting = settings();
        TextView label = setting.findViewById(R.id.tv_pay_pass);
        // A new account starts with the pay password unset.
        assertEquals("未设置", text(label));
        click(label);
        SettingPayPassActivity set = open(SettingPayPassActivity.class, started(SettingPayPassActivity.class));
        EditText pass = set.findViewById(R.id.et_pass);
        clickForToast(set, R.id.btn_set, "请输入密码");
        pass.setText("112233");
        click(set.findViewById(R.id.btn_set));
        // The first accepted entry clears the field for the confirming one.
        assertEquals("", text(pass));
        pass.setText("445566");
        // The mismatch is reported as soon as the text is set, without pressing btn_set.
        assertEquals("请重新设置", ShadowToast.getTextOfLatestToast());
        pass.setText("112233");
        click(set.findViewById(R.id.btn_set));
        pass.setText("112233");
        // another entry after the match starts over, and nothing is sent
        ShadowToast.reset();
        pass.setText("778899");
        assertEquals("请重新设置", ShadowToast.getTextOfLatestToast());
        // The field is empty again here, so the mismatch also discarded the earlier accepted
        // entry.
        clickForToast(set, R.id.btn_set, "请输入密码");
        pass.setText("112233");
        click(set.findViewById(R.id.btn_set));
        pass.setText("112233");
        click(set.findViewById(R.id.btn_set));
        // The success dialog only comes after two matching entries, each followed by a press, and
        // it must be confirmed before the screen finishes.
        answer("支付密码设置成功", "确定");
        assertTrue(set.isFinishing());
        assertTrue(PreferenceTool.getBoolean("payPassword", false));
        // The label on the still-open settings screen is refreshed when the flow returns.
        assertEquals("已设置", text(label));

        // Opened directly with the extras WalletJobsTest sees OpenVipActivity send for its first
        // plan: setId 1 and amount 30.0.
        VipPayActivity vip = open(VipPayActivity.class, new Intent().putExtra("setId", 1).putExtra("amount", 30.0));
        // Item 2 is the balance way, whose pay button brings up the keyboard dialog.
        click(item(vip.findViewById(R.id.rcv_common), 2));
        // Traced: 1,1,2,2,3 gives 11223, d deletes back to 1122, then 3 and 4 give 112234, which
        // is one digit off the password.
        keyIn(vip, "11223d34", "支付密码错误");
        // 9 is typed, then c clears it, leaving exactly 112233; the password passes now, but the
        // new account cannot cover 30.0.
        keyIn(vip, "9c112233", "余额不足");
    }

    @Test
    public void changesTheMobileWithCodesSentToBothNumbers() {
        String old = account(2);
        SettingActivity setting = settings();
        TextView phone = setting.findViewById(R.id.tv_modify_phone);
        assertEquals(old, text(phone));
        click(phone);
        ModifyMobileActivity modify = open(ModifyMobileActivity.class, started(ModifyMobileActivity.class));
        assertEquals(old, text(modify.findViewById(R.id.et_origin_phone)));
        // The checks run in this order: the old-number code, the new number, the new-number code,
        // and then the server's answer.
        clickForToast(modify, R.id.btn_commit, "请输入原手机号验证码");
        clickForToast(modify, R.id.tv_get_origin_code, "短信已发送");
        type(modify, R.id.et_origin_code, SERVER.smsCode(old));
        clickForToast(modify, R.id.btn_commit, "请输入正确的新手机号");
        type(modify, R.id.et_new_phone, "13800000001");
        // 13800000001 is a seeded account (WalletJobsTest signs in with it), so it is refused as
        // already registered.
        clickForToast(modify, R.id.tv_get_new_code, "该手机号已注册");
        String mobile = mobile();
        type(modify, R.id.et_new_phone, mobile);
        clickForToast(modify, R.id.btn_commit, "请输入新手机号验证码");
        clickForToast(modify, R.id.tv_get_new_code, "短信已发送");
        type(modify, R.id.et_new_code, SERVER.smsCode(old));
        // A code sent to the old number is refused for the new one, so each code is bound to its
        // number.
        clickForToast(modify, R.id.btn_commit, "验证码错误或已过期");
        type(modify, R.id.et_new_code, SERVER.smsCode(mobile));
        clickForToast(modify, R.id.btn_commit, "手机号更换成功");
        assertTrue(modify.isFinishing());
        assertEquals(mobile, PreferenceTool.getString("userMobile", null));
        logOut();
        // Signing in with the new number and the unchanged password 123456 shows that the server
        // moved the account, not just the stored preference.
        signIn(mobile, "123456", 2);
        assertEquals(mobile, PreferenceTool.getString("userMobile", null));
    }

    @Test
    public void chefChangesTheLoginPasswordFromTheSecurityCentre() {
        String mobile = account(1);
        // Drawer entry 2 opens the security centre in this type-1 account's menu.
        SecurityCenterActivity centre = openFromDrawer(open(MainActivity.class), 2, SecurityCenterActivity.class);
        assertEquals(mobile, text(centre.findViewById(R.id.tv_modify_phone)));
        click(centre.findViewById(R.id.rl_login_pass));
        ModifyLoginPassActivity pass = open(ModifyLoginPassActivity.class, started(ModifyLoginPassActivity.class));
        clickForToast(pass, R.id.btn_commit, "请输入原密码");
        type(pass, R.id.et_old_pass, "654321");
        clickForToast(pass, R.id.btn_commit, "请输入新密码");
        type(pass, R.id.et_pass, "chef88");
        type(pass, R.id.et_confirm_pass, "chef89");
        clickForToast(pass, R.id.btn_commit, "两次密码不同");
        type(pass, R.id.et_confirm_pass, "chef88");
        // The wrong old password gets past every local check and is refused only once the rest is
        // valid.
        clickForToast(pass, R.id.btn_commit, "原密码错误");
        type(pass, R.id.et_old_pass, "123456");
        clickForToast(pass, R.id.btn_commit, "密码修改成功");
        assertTrue(pass.isFinishing());
        logOut();
        signIn(mobile, "chef88", 1);
    }

    @Test
    public void bindsQqInSettingsThenSignsInWithIt() {
        // The device id is fixed before the account is made, so the binding and the later QQ
        // sign-in both run with the same id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "security-qq");
        String mobile = account(2);
        SettingActivity setting = settings();
        TextView qq = setting.findViewById(R.id.tv_qq);
        assertEquals("未绑定", text(qq));
        clickForToast(setting, R.id.rl_qq, "绑定成功");
        assertEquals("已绑定", text(qq));
        assertTrue(PreferenceTool.getBoolean("qq_status", false));
        // A second tap only reports the existing binding, and the WeChat row is left untouched.
        clickForToast(setting, R.id.rl_qq, "已绑定");
        assertEquals("未绑定", text(setting.findViewById(R.id.tv_wechat)));

        logOut();
        clickForToast(open(LoginActivity.class), R.id.iv_qq, "登录成功");
        assertEquals(mobile, PreferenceTool.getString("userMobile", null));
        logOut();
        signIn(mobile, "123456", 2);
        // The binding still shows after signing in again with the password.
        assertEquals("已绑定", text(settings().findViewById(R.id.tv_qq)));
    }

    @Test
    public void unregistersTheAccountAfterConfirming() {
        String mobile = account(2);
        SettingActivity setting = settings();
        click(setting.findViewById(R.id.rl_unregister));
        View confirm = dialog("申请注销");
        // Cleared so that waitForToast can only match the toast raised by confirming.
        ShadowToast.reset();
        clickText(confirm, "确定");
        waitForToast("账号注销成功");
        started(LoginActivity.class);
        // The session token is removed along with the account.
        assertNull(PreferenceTool.getString("userToken", null));
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pass, "123456");
        clickForToast(login, R.id.btn_login, "手机号或密码错误");
    }

    @Test
    public void clearsTheCache() throws IOException {
        File dir = new File(AppConfig.PATH_CACHE);
        dir.mkdirs();
        // 2048 zero bytes show as 2048 / 1024 = 2.00KB; the file is written before the settings
        // screen is built, so the screen finds it.
        Files.write(new File(dir, "picture").toPath(), new byte[2048]);
        // A seeded account is used here, so serial does not advance.
        signIn("13800000002", "123456", 2);
        SettingActivity setting = settings();
        TextView size = setting.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", text(size));
        click(setting.findViewById(R.id.rl_cache));
        // Clearing removes the cache directory itself, not only the files in it.
        assertFalse(dir.exists());
        assertEquals("0.00KB", text(size));
    }

    /** Registers a new account of this type and signs in with it (password 123456). */
    private static String account(int userType) {
        String mobile = mobile();
        register(mobile, "123456", userType);
        signIn(mobile, "123456", userType);
        return mobile;
    }

    private static String mobile() {
        // With serial at 0, the first call gives 13500010001.
        return String.format("1350001%04d", ++serial);
    }

    /** SettingActivity as the consumer drawer menu of MainActivity opens it. */
    private static SettingActivity settings() {
        return openFromDrawer(open(MainActivity.class), 6, SettingActivity.class);
    }

    /** Pays from the wallet, typing on the pay dialog's keyboard (d: delete, c: clear). */
    private static void keyIn(Activity pay, String keys, String toast) {
        // Cleared so that a toast from an earlier payment cannot satisfy waitForToast.
        ShadowToast.reset();
        click(pay.findViewById(R.id.btn_pay));
        // The keyboard belongs to the dialog that btn_pay just opened, so it is looked up again
        // after each click.
        View keyboard = latestDialog().findViewById(R.id.system_key);
        for (char c : keys.toCharArray()) {
            // Only digits, d and c are handled; any other character indexes outside KEYS and
            // throws.
            click(keyboard.findViewById(c == 'd' ? R.id.kb_key_del : c == 'c' ? R.id.kb_key_clear : KEYS[c - '0']));
        }
        waitForToast(toast);
    }
}
