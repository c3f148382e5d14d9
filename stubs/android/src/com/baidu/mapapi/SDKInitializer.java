// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry; no map is drawn, a renderer is not rebuilt): nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
