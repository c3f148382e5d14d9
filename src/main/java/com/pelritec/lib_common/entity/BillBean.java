/*
 * One bill entry with title, amount, an integer type and its creation time kept as a string.
 */
package com.pelritec.lib_common.entity;

public class BillBean {

    private String title;
    private double amount;
    private int type;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
