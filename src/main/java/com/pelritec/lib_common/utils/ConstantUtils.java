/*
 * Static holder for the application context: set by init and read by getAPPContext and isAppDebug.
 */
package com.pelritec.lib_common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ConstantUtils {

    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept instead of the one passed in, so no Activity is held in
        // a static field.
        appContext = context.getApplicationContext();
    }

    public static Context getAPPContext() {
        return appContext;
    }

    /**
     * Reads the debuggable flag of the installed build; init must have run first.
     */
    public static boolean isAppDebug() {
        return (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
