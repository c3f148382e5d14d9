/*
 * Mutable holder for one coupon: expiry time as a String, two money amounts, a jifen count, an id
 * and a selected flag, each with a plain getter and setter.
 */
package com.pelritec.lib_common.entity;

public class CouponBean {

    /**
     * Kept as text with no parsing, so no date format is checked here.
     */
    private String expireTime;
    private double money;
    private double couponMoney;
    private int jifen;
    private int couponId;
    /**
     * Starts false and changes only through setSelected; selecting one instance does not clear the
     * flag on any other.
     */
    private boolean selected;

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
