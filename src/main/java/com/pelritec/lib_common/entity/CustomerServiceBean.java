/*
 * Mutable holder for platform contact values: a QQ string, a mobile string and a setId int, each
 * with a plain getter and setter.
 */
package com.pelritec.lib_common.entity;

public class CustomerServiceBean {

    private String platformQQ;
    private int setId;
    /**
     * Kept as a String, so leading zeros or a plus sign survive unchanged.
     */
    private String platformMobile;

    public String getPlatformQQ() {
        return platformQQ;
    }

    public void setPlatformQQ(String platformQQ) {
        this.platformQQ = platformQQ;
    }

    public int getSetId() {
        return setId;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public String getPlatformMobile() {
        return platformMobile;
    }

    public void setPlatformMobile(String platformMobile) {
        this.platformMobile = platformMobile;
    }
}
