// Stand-in for the Baidu search SDK's GeoCoder (not served by any registry; the geocoding service is
// not rebuilt): every address resolves, through the main looper, to the configured device position,
// the system properties location.lat / location.lng (default 38.0477 / 114.5391, Shijiazhuang).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        LatLng position = new LatLng(Double.parseDouble(System.getProperty("location.lat", "38.0477")),
                Double.parseDouble(System.getProperty("location.lng", "114.5391")));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(new GeoCodeResult(position));
        });
    }

    public void destroy() {
        listener = null;
    }
}
