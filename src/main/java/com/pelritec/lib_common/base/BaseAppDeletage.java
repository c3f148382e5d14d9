/*
 * Performs app-wide startup. A static block installs default pull-to-refresh header and footer
 * factories when the class loads, and onCreate initialises the shared utility classes with the
 * given Application.
 */
package com.pelritec.lib_common.base;

import android.app.Application;

import com.pelritec.lib_common.net.cookies.PersistentCookieStore;
import com.pelritec.lib_common.utils.ConstantUtils;
import com.pelritec.lib_common.utils.LogUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseAppDeletage {
    private Application mApplication;

    static {
        //此处静态代码快保证优先于class的初始化
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //开始你的炫酷Header的构建
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //开始你的炫酷Footer的构建
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Only stores the Application; nothing runs until onCreate is called.
     */
    public BaseAppDeletage(Application application) {
        mApplication = application;
    }

    /**
     * ConstantUtils goes first because the log switch on the next step reads its debug flag; each
     * later utility receives the same Application.
     */
    public void onCreate() {
        //初始化常量工具类
        ConstantUtils.init(mApplication);
        //初始化Log
        LogUtils.setLogEnable(ConstantUtils.isAppDebug());
        //初始化SharedPref
        PreferenceTool.init(mApplication);
        //初始化cookie
        PersistentCookieStore.init(mApplication);
        //初始化toast
        ToastUtil.init(mApplication);
        //初始化屏幕自适应
        initAutoSizeUnits();
    }

    private void initAutoSizeUnits() {
    }
}
