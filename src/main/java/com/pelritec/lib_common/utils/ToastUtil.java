/*
 * Shows one short toast at a time from any thread, using the application context that init stores.
 * init must run before the first message.
 */
package com.pelritec.lib_common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    /**
     * The application context is stored, not the caller's, so no activity is held in this static
     * field.
     */
    private static Context context;
    private static Toast toast;

    public static void init(Context context) {
        ToastUtil.context = context.getApplicationContext();
    }

    /**
     * Shows msg in a short toast (replacing the one on screen); callable from any thread.
     */
    public static void initToast(String msg) {
        // Null and empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Off the main thread, the toast is posted to the main looper, because a Toast has to be
        // created and shown there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
        }
    }

    private static void show(String msg) {
        // The previous toast is cancelled so that quick successive messages replace each other
        // instead of queueing.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
