/*
 * Mutable holder for a chef user's profile and service settings: type and status codes, sex, ids,
 * pictures, service name, category and type, VIP name, price, short description and stopReceive.
 * All thirteen fields are private with one plain getter and setter each and no validation. Ints
 * and the price read 0 and Strings read null until set, so a fresh instance reports 0 for every
 * code.
 */
package com.pelritec.lib_common.entity;

public class ChefUserInfoBean {

    private int appointType;
    private int authStatus;
    private int sex;
    private int chefId;
    private String chefPic;
    /**
     * serviceName, serviceCatId and serviceType are set independently; no setter updates or checks
     * the others.
     */
    private String serviceName;
    private String headPhoto;
    private int serviceCatId;
    private String vipName;
    private double chefPrice;
    private String simpleDesc;
    /**
     * An int rather than a boolean, so any value can be stored; the class gives no meaning to
     * particular values.
     */
    private int stopReceive;
    private String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getAppointType() {
        return appointType;
    }

    public void setAppointType(int appointType) {
        this.appointType = appointType;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getChefId() {
        return chefId;
    }

    public void setChefId(int chefId) {
        this.chefId = chefId;
    }

    public String getChefPic() {
        return chefPic;
    }

    public void setChefPic(String chefPic) {
        this.chefPic = chefPic;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public int getServiceCatId() {
        return serviceCatId;
    }

    public void setServiceCatId(int serviceCatId) {
        this.serviceCatId = serviceCatId;
    }

    public double getChefPrice() {
        return chefPrice;
    }

    public void setChefPrice(double chefPrice) {
        this.chefPrice = chefPrice;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public int getStopReceive() {
        return stopReceive;
    }

    public void setStopReceive(int stopReceive) {
        this.stopReceive = stopReceive;
    }
}
