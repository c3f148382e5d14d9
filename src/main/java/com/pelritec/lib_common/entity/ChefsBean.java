/*
 * Serializable holder for one chef list entry, carrying the same fields as ChefBean plus
 * chefPrice, each with a plain getter and setter and no validation.
 */
package com.pelritec.lib_common.entity;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization of an instance needs no further
 * Serializable types.
 */
public class ChefsBean  implements Serializable {

    private int appointType;
    private double avgPrice;
    /**
     * An int here, unlike ChefBean's double: a caller casting 4.7 to fit stores 4, since Java's
     * narrowing conversion truncates toward zero.
     */
    private int commentStar;
    /**
     * Kept apart from avgPrice; neither setter changes the other value.
     */
    private double chefPrice;
    private int chefId;
    private String chefName;
    private int monthNum;
    private String serviceName;

    private String chefPic;

    public double getChefPrice() {
        return chefPrice;
    }

    public void setChefPrice(double chefPrice) {
        this.chefPrice = chefPrice;
    }

    public int getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(int commentStar) {
        this.commentStar = commentStar;
    }

    public int getAppointType() {
        return appointType;
    }

    public void setAppointType(int appointType) {
        this.appointType = appointType;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public int getChefId() {
        return chefId;
    }

    public void setChefId(int chefId) {
        this.chefId = chefId;
    }

    public String getChefName() {
        return chefName;
    }

    public void setChefName(String chefName) {
        this.chefName = chefName;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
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
}
