package com.pelritec.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelritec.cooking.ui.addr.ChoseCityActivity;
import com.pelritec.cooking.ui.addr.ChoseProvinceActivity;
import com.pelritec.cooking.ui.login.LoginActivity;
import com.pelritec.cooking.ui.login.RegistActivity;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/** Runs the app's jobs against the backend replacement (stubs/server), started once in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobSupport {
    protected static final BackendServer SERVER = BackendServer.start(0);
    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    static {
        System.setProperty("pelritec.server", "http://127.0.0.1:" + SERVER.port());
    }

    /** An exception that reaches the main thread's handler (as from a reply's callback) ends the app on a device: here the job fails. */
    @Before
    public void crashesFailTheJob() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
    }

    /**
     * Lets replies still on their way land in this test, not in the next one's set-up, and drops this
     * test's screens (never destroyed) from EventBus, as a new process would.
     */
    @After
    public void afterEachJob() throws ReflectiveOperationException, InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(60);
            idle();
        }
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads); its
     * clock moves on with the time waited, so delayed work (refresh animations) runs as on a device.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitFor, advancing the clock meanwhile (for refresh animations). */
    protected static void waitForAdvancingClock(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Clicks as a user would, past DoubleUtils' 500 ms double-click guard. */
    protected static void click(View view) {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** Clicks the view and waits for the toast it leads to. */
    protected static void clickForToast(Activity activity, int id, String toast) {
        ShadowToast.reset();
        click(activity.findViewById(id));
        waitForToast(toast);
    }

    /** Clicks the visible view under root showing exactly this text. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static LoginActivity loginAs(int userType) {
        LoginActivity login = open(LoginActivity.class);
        ((RadioButton) login.findViewById(userType == 1 ? R.id.rb_chef : R.id.rb_consumer)).setChecked(true);
        return login;
    }

    /** Signs in through the real LoginActivity (seed accounts: stubs/server/seed.json, password 123456). */
    protected static void signIn(String mobile, String password, int userType) {
        LoginActivity login = loginAs(userType);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pass, password);
        click(login.findViewById(R.id.btn_login));
        waitFor("sign-in", login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static void logOut() {
        PreferenceTool.clear();
        PreferenceTool.apply();
    }

    /** Registers through LoginActivity → RegistActivity (SMS code, city via ChoseProvince/ChoseCity). */
    protected static RegistActivity register(String mobile, String password, int userType) {
        click(loginAs(userType).findViewById(R.id.tv_regist));
        RegistActivity reg = open(RegistActivity.class, started(RegistActivity.class));
        type(reg, R.id.et_origin_phone, mobile);
        click(reg.findViewById(R.id.tv_get_code));
        waitFor("sms countdown", () -> !reg.findViewById(R.id.tv_get_code).isEnabled());
        type(reg, R.id.et_code, SERVER.smsCode(mobile));
        pickAddress(reg.findViewById(R.id.tv_addr));
        type(reg, R.id.et_pass, password);
        type(reg, R.id.et_confirm_pass, password);
        click(reg.findViewById(R.id.cb_agree));
        click(reg.findViewById(R.id.btn_regist));
        waitFor("registered", reg::isFinishing);
        return reg;
    }

    /** Registers a user on the server (set-up, registration is AccountJobsTest's job) and signs in with it. */
    protected static void signInAsNewUser(String mobile, int userType) {
        String type = String.valueOf(userType);
        assertEquals(0, callServer("sendRegSms", "mobile", mobile, "userType", type).optInt("code", -1));
        assertEquals(0, callServer("register", "mobile", mobile, "password", "123456", "smsCode", SERVER.smsCode(mobile),
                "cityId", "130100", "userType", type).optInt("code", -1));
        signIn(mobile, "123456", userType);
    }

    /** Posts a form straight to the backend replacement (set-up of the other party only). */
    protected static JSONObject callServer(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + SERVER.port() + "/chef-rest/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the steps while the backend replacement holds its replies back, as a slow network would. */
    protected static void withRepliesHeld(Runnable steps) {
        synchronized (ReflectionHelpers.getField(SERVER, "data")) {
            steps.run();
        }
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** MainActivity with the location permission granted (the located city is 石家庄市). */
    protected static ActivityController<MainActivity> openLocatedMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The screen a drawer menu entry of MainActivity opens. */
    protected static <T extends Activity> T openFromDrawer(MainActivity main, int item, Class<T> type) {
        click(item(main.findViewById(R.id.rcv_draw_menu), item));
        return open(type, started(type));
    }

    /** The intent of the latest start of this screen, once the app has started it (later starts of others are passed over). */
    protected static Intent started(Class<? extends Activity> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " started", () -> {
            for (Intent i; found[0] == null && (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks 河北省 石家庄市 长安区 through the address screens this field opens. */
    protected static void pickAddress(View field) {
        click(field);
        ChoseProvinceActivity province = open(ChoseProvinceActivity.class, started(ChoseProvinceActivity.class));
        click(item(province.findViewById(R.id.rcv_common), 0));
        ChoseCityActivity city = open(ChoseCityActivity.class, started(ChoseCityActivity.class));
        click(item(city.findViewById(R.id.rcv_city), 0));
        click(item(city.findViewById(R.id.rcv_area), 0));
        assertTrue(province.isFinishing());
        waitFor("picked address", () -> shows(field, "石家庄市"));
    }

    /** Opens PictureSelector's gallery (past its own 800 ms guard) and answers it with a small picture from the cache dir. */
    protected static void pickPicture(Activity activity, View trigger) {
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        click(trigger);
        Intent gallery = started(PictureSelectorActivity.class);
        File png;
        try {
            // a file of its own: an earlier pick may still be uploading its file
            png = File.createTempFile("pic", ".png", activity.getCacheDir());
            Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setCompressed(true);
        media.setCompressPath(png.getPath());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    protected static View rootView(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** MainActivity's page of a bottom tab. */
    protected static Fragment tabFragment(MainActivity main, int tab) {
        return main.getSupportFragmentManager().findFragmentByTag("fragment_cache_" + tab);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : fragments(activity)) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The activity's fragments and the pages nested in them. */
    protected static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            all.add(f);
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return all;
    }

    /** The view of the order list page (CookOrderFragment/ChefOrderFragment) for an order status. */
    /**
     * True when the list's SmartRefreshLayout (smart_layout) is at rest: its reloads are autoRefresh
     * calls, which are dropped while a refresh is still running.
     */
    protected static boolean refreshDone(View root) {
        return ((SmartRefreshLayout) root.findViewById(R.id.smart_layout)).getState() == RefreshState.None;
    }

    protected static View orderPage(FragmentActivity activity, Class<? extends Fragment> type, int status) {
        Fragment[] hit = new Fragment[1];
        waitForAdvancingClock("order page " + status, () -> {
            for (Fragment f : fragments(activity)) {
                if (type.isInstance(f) && f.getView() != null && (int) ReflectionHelpers.getField(f, "orderStatus") == status) hit[0] = f;
            }
            return hit[0] != null && refreshDone(hit[0].getView());
        });
        return hit[0].getView();
    }

    /** Clicks the tab at this position of a CommonTabLayout. */
    protected static void clickTab(View tabLayout, int position) {
        click(((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(position));
    }

    /** Clicks a tab of the tab layout in MainActivity's page of a bottom tab. */
    protected static void clickTabInPage(MainActivity main, int page, int position) {
        clickTab(tabFragment(main, page).getView().findViewById(R.id.common_tab), position);
    }

    /** Lays the whole list out, so every row is bound. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The item view at an adapter position, once bound. */
    protected static View item(RecyclerView list, int position) {
        waitFor("item " + position, () -> laidOut(list).findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The laid-out row of a list that shows this text (the last, if several do), once it shows. */
    protected static View row(RecyclerView list, String text) {
        View[] hit = new View[1];
        waitForAdvancingClock("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) hit[0] = list.getChildAt(i);
            return hit[0] != null;
        });
        return hit[0];
    }

    protected static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The latest showing dialog that shows this text, or null. */
    protected static View shownDialog(String text) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            View decor = all.get(i).getWindow().getDecorView();
            if (all.get(i).isShowing() && shows(decor, text)) return decor;
        }
        return null;
    }

    /** The showing dialog that shows this text, once it shows. */
    protected static View dialog(String text) {
        waitForAdvancingClock("dialog " + text, () -> shownDialog(text) != null);
        return shownDialog(text);
    }

    protected static void answer(String dialogText, String button) {
        clickText(dialog(dialogText), button);
    }

    /** Types into the pay dialog (InputPassDialog), which pays once six digits are in. */
    protected static void typePayPassword(String password) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_pass)).setText(password);
        idle();
    }

    protected static void waitForToast(String text) {
        try {
            waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** True when a visible TextView under root shows text containing the given string. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The visible TextView under root showing exactly this text, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
