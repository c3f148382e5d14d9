/*
 * Starts the app's SDKs once the base application is set up: the map SDK, Umeng analytics and
 * social sharing, JPush, and then IntentUtils, which gets the application itself. MultiDex is
 * installed in attachBaseContext, which runs before onCreate, so classes in secondary dex files
 * can load by the time these SDKs start.
 */
package com.pelritec.cooking.app;

import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.pelritec.cooking.common.Constant;
import com.pelritec.cooking.util.IntentUtils;
import com.pelritec.lib_common.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class App extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context is already attached when
        // MultiDex installs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //地图
        SDKInitializer.initialize(this);
        // Sets the map SDK to the BD09LL latitude/longitude system, so coordinates handed to the
        // map are read in that system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        /*友盟初始化*/
        UMConfigure.init(this, Constant.UM_APP_KEY
                , Constant.UM_CHANEL, UMConfigure.DEVICE_TYPE_PHONE, Constant.UM_APP_SECRET);
        //收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
//        打开日志
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setQQZone(Constant.QQ_APP_ID, Constant.QQ_APP_SECRET);
        // The QQ SDK gets this FileProvider authority string for sharing files.
        PlatformConfig.setQQFileProvider("com.pelritec.cooking.provider.PelritecProvider");
        PlatformConfig.setWeixin(Constant.WE_CHAT_APP_ID, Constant.WE_CHAT_APP_SECRET);
        //推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplicationContext());
        IntentUtils.init(this);
    }
}
