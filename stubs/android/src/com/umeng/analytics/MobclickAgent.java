// Stand-in for the Umeng analytics MobclickAgent (a plain stand-in: the real SDK sends to its maker's
// servers; nothing is collected here).
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
