/*
 * Drives the cooking app's information and location screens end to end in Robolectric, reusing
 * helpers inherited from JobSupport to open activities, sign in, click, type and wait for text.
 * Most tests open MainActivity, act on a view, read the Intent it started, and open the target
 * activity from that Intent to check what it shows. Sign-in state, the saved city and the pending
 * push tab live in PreferenceTool, so the test's order of sign-in, navigation and assertions
 * matters. Private helpers at the end pick a city, dial-check, send JPush broadcasts and read the
 * last launcher badge count.
 */
package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.pelritec.cooking.bean.ChefPreOrder;
import com.pelritec.cooking.ui.addr.ChoseCityActivity;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.ui.cook.FillConsumerOrderActivity;
import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.login.RegistActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.ui.setting.AboutAppActivity;
import com.pelritec.cooking.ui.system.AgreeMentActivity;
import com.pelritec.cooking.ui.system.ContactUsActivity;
import com.pelritec.cooking.ui.system.MessageActivity;
import com.pelritec.cooking.ui.user.CommonQuestionActivity;
import com.pelritec.cooking.ui.user.SuggestionActivity;
import com.pelritec.lib_common.utils.PreferenceTool;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class InfoJobsTest extends JobSupport {
    @Test
    public void messageIconNeedsLoginThenListsSystemMessages() {
        // While signed out, tapping the message icon must start LoginActivity instead of the
        // message list.
        MainActivity out = openMain(false);
        click(messageIcon(out));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        signInAsNewUser("13200000001", 2);
        MainActivity main = openMain(false);
        click(messageIcon(main));
        // The Intent MainActivity started is reused to open MessageActivity, so the list shows
        // what the app actually requested.
        MessageActivity messages = open(MessageActivity.class, started(MessageActivity.class));
        RecyclerView list = messages.findViewById(R.id.rcv_common);
        // The two system messages must arrive before any row text is checked; the list is then
        // laid out so its rows become real views.
        waitFor("messages", () -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        assertTrue(shows(list, "欢迎使用") && shows(list, "感谢您使用本平台，祝您用餐愉快！") && shows(list, "2024-05-01 09:00:00"));
        assertTrue(shows(list, "五一活动"));
    }

    @Test
    public void chefDrawerAboutShowsTheServersText() {
        signIn("13900000001", "123456", 1);
        MainActivity main = openMain(false);
        AboutAppActivity about = openFromDrawer(main, 3, AboutAppActivity.class);
        waitFor("about text", () -> shows(about.findViewById(R.id.tv_content), "足不出户，线上约厨！"));
        assertTrue(shows(about.findViewById(R.id.title_bar), "关于我们"));
    }

    @Test
    public void agreementAndPrivacyOpenFromLoginAndRegister() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_agreement));
        AgreeMentActivity agreement = open(AgreeMentActivity.class, started(AgreeMentActivity.class));
        assertTrue(shows(agreement.findViewById(R.id.title_bar), "平台注册协议"));
        assertTrue(shows(agreement.findViewById(R.id.tv_content), "注册即表示您同意遵守平台的各项规则"));
        click(login.findViewById(R.id.tv_privacy));
        AgreeMentActivity privacy = open(AgreeMentActivity.class, started(AgreeMentActivity.class));
        assertTrue(shows(rootView(privacy), "隐私政策"));
        assertTrue(shows(privacy.findViewById(R.id.tv_content), "不会向第三方出售您的个人信息"));

        // Here RegistActivity is opened with userType 2, and its agreement text holds clickable
        // spans rather than separate views.
        RegistActivity regist = open(RegistActivity.class, new Intent().putExtra("userType", 2));
        TextView spans = regist.findViewById(R.id.tv_agreement);
        // The spans are taken in text order, and the test expects the second one to open the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) spans.getText()).getSpans(0, spans.length(), ClickableSpan.class);
        links[1].onClick(spans);
        Intent policy = started(AgreeMentActivity.class);
        assertTrue(shows(rootView(open(AgreeMentActivity.class, policy)), "我们仅在提供服务所必需的范围内"));
    }

    @Test
    public void consumerDrawerCommonQuestionsAndCustomerService() {
        signIn("13800000001", "123456", 2);
        MainActivity main = openMain(false);
        CommonQuestionActivity faq = openFromDrawer(main, 5, CommonQuestionActivity.class);
        waitFor("questions", () -> shows(faq.findViewById(R.id.tv_content), "如何预约厨师？"));
        assertTrue(shows(faq.findViewById(R.id.title_bar), "常见问题"));

        ContactUsActivity contact = openFromDrawer(main, 7, ContactUsActivity.class);
        waitFor("service phone", () -> shows(contact.findViewById(R.id.tv_phone), "0311-88886666"));
        assertTrue(shows(contact.findViewById(R.id.tv_qq), "800123456"));
        // Tapping the phone row must start a dial Intent carrying the same number the screen
        // shows.
        click(contact.findViewById(R.id.rl_phone));
        assertDialled("tel:0311-88886666");
    }

    @Test
    public void loginScreenShowsAndDialsTheServicePhone() {
        LoginActivity login = open(LoginActivity.class);
        waitFor("service phone", () -> shows(login.findViewById(R.id.tv_service_phone), "客服电话：0311-88886666"));
        click(login.findViewById(R.id.tv_service_phone));
        assertDialled("tel:0311-88886666");
    }

    @Test
    public void suggestionNeedsLoginRefusesEmptyTextAndIsSent() {
        MainActivity out = openMain(false);
        click(out.findViewById(R.id.tv_suggestion));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000001", "123456", 2);
        MainActivity main = openMain(false);
        click(main.findViewById(R.id.tv_suggestion));
        SuggestionActivity suggest = open(SuggestionActivity.class, started(SuggestionActivity.class));
        // Text made only of spaces counts as empty: a toast appears and the screen stays open.
        type(suggest, R.id.et_content, "   ");
        click(suggest.findViewById(R.id.btn_commit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(suggest.isFinishing());
        type(suggest, R.id.et_content, "希望增加更多川菜厨师");
        click(suggest.findViewById(R.id.btn_commit));
        // After a real message is sent, the success toast appears and the activity finishes
        // itself.
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(suggest.isFinishing());
    }

    @Test
    public void cityPickedThroughProvinceCityRegionReloadsHome() {
        // The located start shows chefs of the located city first, which gives a baseline to
        // compare against after the pick.
        MainActivity main = openMain(true);
        View home = tabFragment(main, 0).getView();
        waitFor("local chefs", () -> shows(home, "王建国"));

        // The picked city is checked in three places: the title text, the saved "city" preference
        // and the title bar.
        assertEquals("保定市", pickCity(main, "河北省", "保定市", "莲池区"));
        assertEquals("保定市", PreferenceTool.getString("city", ""));
        assertTrue(shows(main.findViewById(R.id.title_bar), "保定市"));
        // The home list must both gain the new city's chef and lose the old one, which proves it
        // was reloaded and not just appended to.
        waitFor("chefs of 保定市", () -> shows(home, "赵大勇") && !shows(home, "王建国"));

        // a city without regions ends the pick at once
        assertEquals("青岛市", pickCity(main, "山东省", "青岛市", null));
        assertEquals("青岛市", PreferenceTool.getString("city", ""));
        waitFor("no chefs in 青岛市", () -> !shows(home, "赵大勇"));
    }

    @Test
    public void locationAtStartGoesToTitleHomeMallAndOrderForm() {
        // With location granted at startup, the located city goes straight into the title and the
        // "city" preference.
        MainActivity main = openMain(true);
        assertTrue(shows(main.findViewById(R.id.title_bar), "石家庄市"));
        assertEquals("石家庄市", PreferenceTool.getString("city", ""));
        View home = tabFragment(main, 0).getView();
        waitFor("chefs of the located city", () -> shows(home, "王建国"));
        // Tab 2 in the located case shows the mall header and hides the support row.
        clickTab(main.findViewById(R.id.common_tab), 2);
        View mall = tabFragment(main, 2).getView();
        assertEquals(View.VISIBLE, mall.findViewById(R.id.ll_mall_top).getVisibility());
        assertEquals(View.GONE, mall.findViewById(R.id.rl_support).getVisibility());

        // An empty ChefPreOrder leaves the address to the form, which must fill it from the
        // located province, city and region.
        ChefPreOrder order = new ChefPreOrder();
        FillConsumerOrderActivity form = open(FillConsumerOrderActivity.class, new Intent().putExtra("chefOrder", order));
        waitFor("located region", () -> shows(form.findViewById(R.id.tv_addr), "河北省石家庄市长安区"));
    }

    @Test
    public void deniedLocationShowsTipsOnceAndAsksAgainOnALaterResume() {
        // setup() runs the activity up to resumed, and that is when it asks for the location
        // permissions.
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // the permission dialog covers the screen while it asks
        started.pause();
        // The results array holds one DENIED entry for each of the two requested permissions.
        main.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        started.resume();
        idle();
        assertTrue(shows(latestDialog(), "当前应用缺少必要权限"));
        // The same request object proves that the resume which showed the tips did not ask again.
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        assertFalse(shows(main.findViewById(R.id.title_bar), "石家庄市"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Once both location permissions are granted, a later pause and resume must ask again and
        // locate the user, so the title then shows the city.
        started.pause().resume();
        idle();
        assertTrue(shows(main.findViewById(R.id.title_bar), "石家庄市"));
    }

    @Test
    public void pushArrivalSetsBadgeAndOpeningShowsOrdersTab() {
        signIn("13800000001", "123456", 2);
        Application app = RuntimeEnvironment.getApplication();
        // A receiver for the badge action is registered under a launcher package before any push
        // is sent, so that badge intent has a receiver to resolve to.
        ActivityInfo launcher = new ActivityInfo();
        launcher.packageName = "launcher";
        launcher.name = "launcher.BadgeReceiver";
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(new ComponentName("launcher", "launcher.BadgeReceiver"),
                new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));

        // A plain custom message leaves both the badge and push_pos untouched.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED);
        assertEquals(-1, badge());
        assertEquals(-1, PreferenceTool.getInt("push_pos", -1));
        // Receiving a notification raises the badge to 1, but push_pos stays unset until the
        // notification is opened.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        assertEquals(1, badge());
        assertEquals(-1, PreferenceTool.getInt("push_pos", -1));
        // Opening it clears the badge to 0 and stores tab 3 as the tab to show next.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED);
        assertEquals(0, badge());
        assertEquals(3, PreferenceTool.getInt("push_pos", -1));

        MainActivity main = openMain(false);
        // MainActivity reads push_pos when it opens, selects tab 3 and then clears the value back
        // to -1, so it is used only once.
        assertEquals(3, ((CommonTabLayout) ReflectionHelpers.getField(main, "commonTab")).getCurrentTab());
        assertTrue(tabFragment(main, 3).isVisible());
        assertEquals(-1, PreferenceTool.getInt("push_pos", -1));
    }

    @Test
    public void shareSheetFromDrawerReportsTheResult() {
        MainActivity main = openMain(false);
        // The share sheet opens even while signed out, and its options are found by their labels.
        click(main.findViewById(R.id.tv_share));
        View sheet = latestDialog();
        assertTrue(shows(sheet, "朋友圈") && shows(sheet, "QQ空间"));
        clickText(sheet, "微信");
        // Choosing WeChat shows a "please wait" toast first, then a success toast, and the sheet
        // is dismissed.
        waitForToast("分享成功");
        assertTrue(ShadowToast.showedToast("即将进入分享界面，请稍候。。。"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks province → city (→ region) from the title-bar city and hands the result back to MainActivity. */
    private static String pickCity(MainActivity main, String province, String city, String region) {
        // Clicking the title is expected to start the province picker for a result; its Intent is
        // kept so the result can be routed back to the same request.
        click(main.findViewById(R.id.tv_title));
        Intent toProvince = shadowOf(main).getNextStartedActivityForResult().intent;
        ChoseProvinceActivity provinces = open(ChoseProvinceActivity.class, toProvince);
        click(row(provinces.findViewById(R.id.rcv_common), province));
        ChoseCityActivity cities = open(ChoseCityActivity.class, started(ChoseCityActivity.class));
        click(row(cities.findViewById(R.id.rcv_city), city));
        // When region is null, the flow stops at the city click, so this is how the test covers a
        // city that has no regions.
        if (region != null) click(row(cities.findViewById(R.id.rcv_area), region));
        // The province screen finishes only after the city screen hands its choice back, so
        // waiting on it covers the whole chain.
        waitFor("address result", provinces::isFinishing);
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(provinces).getResultCode());
        // receiveResult looks up the request code from toProvince and passes the province screen's
        // result Intent to MainActivity, just as the system would.
        shadowOf(main).receiveResult(toProvince, Activity.RESULT_OK, shadowOf(provinces).getResultIntent());
        return text(main, R.id.tv_title);
    }

    private static MainActivity openMain(boolean located) {
        // A located main comes from openLocatedMain, and otherwise the activity opens with no
        // location.
        MainActivity main = located ? openLocatedMain().get() : open(MainActivity.class);
        idle();
        return main;
    }

    private static View messageIcon(MainActivity main) {
        // The message icon has no id of its own, so it is found by position: the first child of
        // the title bar's third child.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0);
    }

    private static void assertDialled(String uri) {
        // The next started activity is read from the application, which catches a dial started by
        // any activity.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(uri, dial.getDataString());
    }

    private static void push(String action) {
        // setPackage limits the broadcast to this app's receivers, and the title and message
        // extras imitate a JPush payload.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "订单提醒").putExtra(JPushInterface.EXTRA_MESSAGE, "您有新的订单"));
        idle();
    }

    /** The last badge count sent to the launcher, -1 if none. */
    private static int badge() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Broadcasts are searched from newest to oldest, so the value returned is the latest badge
        // update. If there was no badge broadcast, or it had no badge_count extra, the result is
        // -1.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) return sent.get(i).getIntExtra("badge_count", -1);
        }
        return -1;
    }
}
