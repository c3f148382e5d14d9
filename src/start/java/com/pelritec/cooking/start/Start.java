/*
 * Runs the app under Robolectric as a command-line program: main starts the backend server, passes
 * the arguments on through system properties and runs the single test. The test keeps its own list
 * of ActivityControllers as a back stack. launch and settle move that stack the way the system
 * would as activities start and finish. state turns the top screen into a fingerprint that settle
 * compares to detect when the screen has stopped changing. print lists the visible texts.
 */
package com.pelritec.cooking.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelritec.cooking.R;
import com.pelritec.cooking.ui.main.MainActivity;
import com.pelritec.cooking.util.UiManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The start (./start): Robolectric hosts the app against the backend replacement. The App from the
 * manifest is created, the launcher MainActivity opens, optionally a login through LoginActivity and
 * one named screen (a tab index of MainActivity or an activity class) follow; the reached screen's
 * texts are printed and drawn to target/start/&lt;screen&gt;.png.
 * Arguments: [mobile password userType(1 chef, 2 consumer)] [tab index | activity class].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Controllers in launch order. The last one is the activity on top, and every lookup of the
     * current screen goes through top().
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public static void main(String[] args) {
        // The port comes from the backend.port property and is 0 when that property is not set.
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("pelritec.server", "http://127.0.0.1:" + server.port());
        // JUnit runs the test class without arguments, so the command-line arguments travel in a
        // system property.
        System.setProperty("start.args", String.join(" ", args));
        // The server is stopped and failure traces are printed only after the run. The exit code
        // is 0 only when the test passed.
        Result result = new JUnitCore().run(Start.class);
        server.stop();
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // With no arguments the property is "", which splits to one empty string. That gives
        // args.length 1, so screen becomes "" below and only the launcher screen is captured.
        String[] args = System.getProperty("start.args").trim().split("\\s+");
        String name = "";
        launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        if (args.length >= 3) {
            UiManager.switchLogin(top());
            settle();
            Activity login = top();
            ((TextView) login.findViewById(R.id.et_mobile)).setText(args[0]);
            ((TextView) login.findViewById(R.id.et_pass)).setText(args[1]);
            // "1" selects the chef button. Any other third argument selects consumer.
            login.findViewById("1".equals(args[2]) ? R.id.rb_chef : R.id.rb_consumer).performClick();
            login.findViewById(R.id.btn_login).performClick();
            settle();
            name = "-" + args[0];
        }
        // Exactly one or four arguments carry a screen: with four, args[3] is the screen, and with
        // three there is only the login.
        String screen = args.length % 3 == 1 ? args[args.length - 1] : "";
        if (screen.matches("\\d+")) {
            UiManager.switchMain(top(), Integer.parseInt(screen));
            name += "-tab" + screen;
        } else if (!screen.isEmpty()) {
            // A name starting with "com." is used as given. Otherwise the leading dot is dropped
            // and the name is prefixed, so ".ui.setting.SettingActivity" becomes
            // com.pelritec.cooking.ui.setting.SettingActivity.
            String type = screen.startsWith("com.") ? screen : "com.pelritec.cooking." + screen.replaceFirst("^\\.", "");
            // The started Intent is only recorded here. settle picks it up and pushes the new
            // activity through launch.
            top().startActivity(new Intent(top(), Class.forName(type)));
        }
        settle();
        View root = top().getWindow().getDecorView();
        // A run with login and tab 2 produces a name like MainActivity-13800000001-tab2, which is
        // also used as the PNG file name.
        name = top().getClass().getSimpleName() + name;
        System.out.println("== " + name + " ==");
        print(root);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        // The bitmap takes the decor view's laid-out size, set by the qualifiers in @Config.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + name + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png);
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).close();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Opens an activity as the system would for these Intent flags; Intents for other apps are not followed. */
    private void launch(Intent intent) throws ClassNotFoundException {
        // The app's permission request reaches this method as a started Intent. The last request
        // is granted in full.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // the user allows what the app asks for
            ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int[] is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
            // permission is reported as allowed.
            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            return;
        }
        // Implicit Intents and Intents for other packages are printed and dropped, so the stack
        // only ever holds this app's activities.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("(not followed: " + intent + ")");
            return;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        int flags = intent.getFlags();
        // CLEAR_TASK closes every activity before the new one is pushed.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) stack.remove(stack.size() - 1).close();
        boolean present = stack.stream().anyMatch(c -> c.get().getClass() == type);
        // With CLEAR_TOP and an existing instance, everything above that instance is closed and
        // the instance receives the Intent. If it was covered it is restarted. If it was already
        // on top it is only paused around the new Intent.
        if (present && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            boolean covered = top().getClass() != type;
            while (top().getClass() != type) stack.remove(stack.size() - 1).close();
            ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
            if (covered) c.newIntent(intent).restart().resume();
            else c.pause().newIntent(intent).resume();
            return;
        }
        // The old top is paused and stopped before the new activity is built and brought to the
        // resumed state.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper, following started and finished activities, until the screen stays the same for a second. */
    private void settle() throws Exception {
        // Gives up after 20 seconds. Otherwise it returns once the fingerprint has stayed the same
        // for 1000 ms.
        long deadline = System.currentTimeMillis() + 20_000, stableSince = System.currentTimeMillis();
        String last = "";
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - stableSince < 1000) {
            // Runs everything queued on the main looper, including posted work and delivered
            // network results.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only one started Intent is taken per pass. Later ones wait for the following passes.
            if (next != null) launch(next);
            // Walking from the top down keeps the indexes of entries not yet checked valid while
            // finished ones are removed.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i).close();
                    // Only when the top itself finished is the activity now uncovered restarted
                    // and resumed.
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                }
            }
            // Rebuilt on each pass, and only from the top activity's views.
            StringBuilder now = new StringBuilder();
            if (!stack.isEmpty()) state(top().getWindow().getDecorView(), now);
            if (!now.toString().equals(last)) {
                last = now.toString();
                stableSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
    }

    private static void state(View v, StringBuilder out) {
        out.append(v.getClass().getName()).append(v.isShown());
        if (v instanceof TextView) out.append(((TextView) v).getText());
        // The identity hash of the drawable makes a swapped image count as a change even when the
        // texts stay the same.
        if (v instanceof ImageView) out.append(System.identityHashCode(((ImageView) v).getDrawable()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) state(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void print(View v) {
        // A hidden view, and everything under it, is left out of the printed text.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An empty field prints its hint. A field with a transformation method prints the
            // transformed text, so a password field shows what is drawn rather than the raw input.
            CharSequence text = tv.length() == 0 ? tv.getHint() : tv.getTransformationMethod() == null ? tv.getText()
                    : tv.getTransformationMethod().getTransformation(tv.getText(), tv);
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
