/*
 * Flat holder for one chef-service order: where and when, what is cooked, who to contact, what it
 * costs and any cancel reason. ChefRequestBean adds orderId on top of it, and ChefOrderBean adds
 * status and chef, so a field added here shows up in all three.
 */
package com.pelritec.lib_common.entity;

public class ChefOrderDetailBean {

    private String orderNo;
    private String address;
    private String addressDetail;
    private String appointTime;
    /**
     * chefDishes is one string, not a list of ChefDishesBean.
     */
    private String chefDishes;
    private String mobile;
    private String contactName;
    private double orderPrice;
    private String serviceCat;
    private String remark;
    /**
     * Gson reads the key under the field name as spelled, cancleReason, so renaming the field
     * stops it from being filled.
     */
    private String cancleReason;
    private int agentBuy;
    private double chargePrice;
    private double platGet;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getChefDishes() {
        return chefDishes;
    }

    public String getMobile() {
        return mobile;
    }

    public String getContactName() {
        return contactName;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public String getServiceCat() {
        return serviceCat;
    }

    public String getRemark() {
        return remark;
    }

    public String getCancleReason() {
        return cancleReason;
    }

    public int getAgentBuy() {
        return agentBuy;
    }

    public double getChargePrice() {
        return chargePrice;
    }

    public double getPlatGet() {
        return platGet;
    }
}
