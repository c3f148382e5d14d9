/*
 * Mutable holder pairing an apply id with an auth status, both ints that read 0 until set and
 * accept any value, negatives included.
 */
package com.pelritec.lib_common.entity;

public class ApplyStateBean {

    private int applyId;
    private int authStatus;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }
}
