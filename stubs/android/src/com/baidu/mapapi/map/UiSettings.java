// Stand-in for the Baidu map SDK's UiSettings (not served by any registry; no map is drawn, a renderer is not rebuilt).
package com.baidu.mapapi.map;

public class UiSettings {
    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
