/*
 * Consumer profile summary: avatar, an integer auth status and the VIP level name.
 */
package com.pelritec.lib_common.entity;

public class ConsumerUserInfo {

    private String headPhoto;
    private int authStatus;
    private String vipName;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getVipName() {
        return vipName;
    }
}
