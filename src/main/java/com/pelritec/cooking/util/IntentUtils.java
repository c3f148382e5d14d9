/*
 * Keeps the Application context given to init and uses it to open the system dialer with a number
 * filled in. init must run before call.
 */
package com.pelritec.cooking.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转系统页面
 */
public class IntentUtils {

    private static Context context;

    public static void init(Application application) {
        context = application;
    }

    /**
     * 打开拨号界面
     */
    public static void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is required because the intent is started from an Application context, not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
