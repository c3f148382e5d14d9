/*
 * Mutable holder for one chef's summary values: rating, appoint type, average price, id, name,
 * month count, picture and service name. Each field has a plain getter and setter with no checks,
 * so numbers read 0 and Strings read null until set.
 */
package com.pelritec.lib_common.entity;

public class ChefBean {

    /**
     * Stored as a double, so a fractional rating such as 4.5 is kept as is, whereas ChefsBean
     * keeps its field of the same name as an int.
     */
    private double commentStar;
    private int appointType;
    /**
     * The setter takes any double, including negatives, without validation or rounding.
     */
    private double avgPrice;
    private int chefId;
    private String chefName;
    private int monthNum;
    private String chefPic;
    private String serviceName;

    public double getCommentStar() {
        return commentStar;
    }

    public void setCommentStar(double commentStar) {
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
