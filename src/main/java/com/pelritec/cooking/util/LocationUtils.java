/*
 * Asks the Baidu location client for one fix. getLocation sets high-accuracy mode, bd09ll
 * coordinates, address lookup and GPS, registers a callback and starts the client. The callback
 * stops the client and hands the location to the current listener.
 */
package com.pelritec.cooking.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 单次定位（百度定位，bd09ll，带地址）。结果异步回调，监听可在 getLocation() 之后设置。
 */
public class LocationUtils {

    public interface OnLocationListener {
        void onLocation(BDLocation location);
    }

    /**
     * One client per LocationUtils, created with the context passed in and reused by every
     * getLocation call.
     */
    private final LocationClient client;
    private OnLocationListener onLocationListener;

    public LocationUtils(Context context) {
        client = new LocationClient(context);
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    public void getLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // GPS is opened so high-accuracy mode can use it as well as network positioning.
        option.setOpenGps(true);
        client.setLocOption(option);
        // Each getLocation call registers another callback on the same client.
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // One fix is enough.
                client.stop();
                if (onLocationListener != null) {
                    onLocationListener.onLocation(location);
                }
            }
        });
        // start returns at once; the result arrives later through onReceiveLocation.
        client.start();
    }
}
