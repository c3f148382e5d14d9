/*
 * Mutable holder pairing a jifen count with a userId; both ints read 0 until set and accept any
 * value.
 */
package com.pelritec.lib_common.entity;

public class IntegralBean {

    private int jifen;
    private int userId;

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
