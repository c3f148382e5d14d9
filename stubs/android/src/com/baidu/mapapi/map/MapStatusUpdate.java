// Stand-in for the Baidu map SDK's MapStatusUpdate (not served by any registry): a change of the
// map status (no map is drawn).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
