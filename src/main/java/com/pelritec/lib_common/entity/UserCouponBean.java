/*
 * Serializable coupon record with two money amounts, a userCouponId and an expiry time String,
 * each with a plain getter and setter.
 */
package com.pelritec.lib_common.entity;

import java.io.Serializable;

public class UserCouponBean implements Serializable {

    /**
     * No check ties couponMoney to money; either setter accepts any double, negatives included.
     */
    private double couponMoney;
    private double money;
    private int userCouponId;
    /**
     * Text only, never parsed here.
     */
    private String expireTime;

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

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }
}
