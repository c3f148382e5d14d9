package com.pelritec.cooking.bean;

import java.io.Serializable;

/**
 * Holds a custom cooking request before submission: token, price, payment way, coupon, address
 * with city and coordinates, dishes, contact, service category and appointment time. It is a
 * mutable Serializable bean that callers fill field by field and then pass on whole.
 */
public class CustomPreOrder implements Serializable {

    private String token;
    /**
     * The price is kept as a String and not parsed here; ChefOrderAdapter shows a request's
     * orderPrice after a yuan sign.
     */
    private String orderPrice;
    private int payWay;
    private int userCouponId;
    private String address;
    private String addressDetail;
    /**
     * The city name is stored next to the free-text address, not derived from it.
     */
    private String city;
    /**
     * lat and lon read as 0.0 if never set, which is indistinguishable here from a real coordinate
     * of zero.
     */
    private double lat;
    private double lon;
    /**
     * agentBuy defaults to 0, like the other unset ints in this bean.
     */
    private int agentBuy;
    private String chefDishes;
    private String contactName;
    private String mobile;
    /**
     * The category id and its name are stored separately, and nothing here keeps them in step.
     * ChefOrderAdapter shows the serviceCat text of a request.
     */
    private int serviceCatId;
    private String serviceCat;
    /**
     * The appointment time is a free String, printed after the service-time label by the order
     * adapters.
     */
    private String appointTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getAgentBuy() {
        return agentBuy;
    }

    public void setAgentBuy(int agentBuy) {
        this.agentBuy = agentBuy;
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

    public int getServiceCatId() {
        return serviceCatId;
    }

    public void setServiceCatId(int serviceCatId) {
        this.serviceCatId = serviceCatId;
    }

    public String getServiceCat() {
        return serviceCat;
    }

    public void setServiceCat(String serviceCat) {
        this.serviceCat = serviceCat;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }
}
