// Stand-in for Umeng share's PlatformConfig (not served by any registry; the platforms are not
// reached, so their keys are not needed).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
