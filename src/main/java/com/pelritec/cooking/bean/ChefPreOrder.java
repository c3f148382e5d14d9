/*
 * Collects the fields of a chef booking before it is submitted: session token, chef id, amounts,
 * payment way, coupon, service address and time, dishes, contact and remark. It is plain mutable
 * state with getters and setters, and being Serializable, a filled instance can be passed between
 * screens as an Intent extra.
 */
package com.pelritec.cooking.bean;

import java.io.Serializable;

public class ChefPreOrder implements Serializable {

    /**
     * Nothing here fills the token; the caller must set it, for example from the token
     * LoginActivity saves through UserInfoManager.
     */
    private String token;
    private int chefId;
    /**
     * Amounts are doubles here, while CustomPreOrder keeps its price as a String.
     */
    private double amount;
    private double orderExtraPrice;
    /**
     * Unset int fields such as payWay, userCouponId, chefId and agentBuy read as 0.
     */
    private int payWay;
    private int userCouponId;
    /**
     * Address and detail are kept apart; the order adapters print such a pair joined with no
     * separator.
     */
    private String address;
    private String addressDetail;
    /**
     * The appointment time is a plain String, and no format is checked here.
     */
    private String appointTime;
    /**
     * The order adapters print a chefDishes string unchanged after their dishes label.
     */
    private String chefDishes;
    private String contactName;
    private String mobile;
    private String remark;
    /**
     * agentBuy is an int rather than a boolean, so whatever number the caller sets is kept
     * unchanged.
     */
    private int agentBuy;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getChefId() {
        return chefId;
    }

    public void setChefId(int chefId) {
        this.chefId = chefId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getOrderExtraPrice() {
        return orderExtraPrice;
    }

    public void setOrderExtraPrice(double orderExtraPrice) {
        this.orderExtraPrice = orderExtraPrice;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getChefDishes() {
        return chefDishes;
    }

    public void setChefDishes(String chefDishes) {
        this.chefDishes = chefDishes;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getAgentBuy() {
        return agentBuy;
    }

    public void setAgentBuy(int agentBuy) {
        this.agentBuy = agentBuy;
    }
}
