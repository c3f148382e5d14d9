/*
 * Cart summary: total money, item count, postage and discount. All four are read as given, and
 * none is derived from another here.
 */
package com.pelritec.lib_common.entity;

public class ShoppingCarInfoBean {

    private double totalMoney;
    private int num;
    private double postPrice;
    private double discountPrice;

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getNum() {
        return num;
    }

    public double getPostPrice() {
        return postPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }
}
