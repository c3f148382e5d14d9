package com.pelritec.cooking.bean;

import java.io.Serializable;

/**
 * Holds a shop order before submission: token, amount, payment way, coupon, the goods reference, a
 * delivery address split into province, city, area and detail, the expected time and the contact.
 * It is a mutable Serializable bean set field by field.
 */
public class MallPreOrder implements Serializable {

    private String token;
    private double amount;
    private int payWay;
    private int userCouponId;
    /**
     * Stored as a String, unlike the int ids elsewhere in this bean.
     */
    private String carGoodsId;
    /**
     * Uses the same province, city and area split as AddressBean, but keeps only names, no ids.
     */
    private String province;
    private String city;
    private String area;
    /**
     * detail holds the rest of the address below the area.
     */
    private String detail;
    /**
     * The expected time is a free String, and no format is checked here.
     */
    private String expectTime;
    private String mobile;
    private String contactName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getCarGoodsId() {
        return carGoodsId;
    }

    public void setCarGoodsId(String carGoodsId) {
        this.carGoodsId = carGoodsId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
