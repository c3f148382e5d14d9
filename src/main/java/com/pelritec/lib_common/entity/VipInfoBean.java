/*
 * Mutable holder for one VIP option: charge money, name, setId, discount, vipType, privileges text
 * and a selected flag, each with a plain getter and setter.
 */
package com.pelritec.lib_common.entity;

public class VipInfoBean {

    private double chargeMoney;
    private String vipName;
    private int setId;
    /**
     * Stored as given; the class applies it to no price and does not fix its scale.
     */
    private double discount;
    private int vipType;
    /**
     * A single String, not a list; the class does no splitting.
     */
    private String privileges;
    /**
     * Starts false and changes only through setSelected; marking one instance does not clear the
     * flag on any other.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPrivileges() {
        return privileges;
    }

    public void setPrivileges(String privileges) {
        this.privileges = privileges;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public int getSetId() {
        return setId;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public double getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(double chargeMoney) {
        this.chargeMoney = chargeMoney;
    }
}
