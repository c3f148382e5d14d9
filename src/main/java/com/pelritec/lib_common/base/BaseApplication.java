/*
 * Delegates startup to BaseAppDeletage once the framework's onCreate has run.
 */
package com.pelritec.lib_common.base;

import android.app.Application;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new BaseAppDeletage(this).onCreate();
    }

}
