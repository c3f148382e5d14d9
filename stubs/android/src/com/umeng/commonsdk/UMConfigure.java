// Stand-in for the Umeng common SDK's UMConfigure (a plain stand-in: the real SDK sends to its
// maker's servers; nothing is set up here).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
