/*
 * Derives API and image base URLs from one server root, and cache paths from the app's cache
 * directory.
 */
package com.pelritec.lib_common.common;

import com.pelritec.lib_common.utils.ConstantUtils;

public class AppConfig {

    public final static String SERVER = System.getProperty("pelritec.server", "http://203.0.113.10");
    public final static String BASE_URL = SERVER + "/chef-rest/api/";
    public final static String BASE_IMG_URL = SERVER + "/chef/";

    /**
     * 保存路径
     */
    public final static String PATH_DATA = ConstantUtils.getAPPContext().getCacheDir().getAbsolutePath() + "/data";
    public final static String PATH_CACHE = PATH_DATA + "/Cache";

}
