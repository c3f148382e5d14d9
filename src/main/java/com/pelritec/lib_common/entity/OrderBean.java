/*
 * Serializable order summary: id, integer status, province, city and area names, and an expected
 * time string. Being Serializable, it can be put whole into a Bundle or Intent extra.
 */
package com.pelritec.lib_common.entity;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private int orderId;
    private int orderStatus;
    private String province;
    private String city;
    private String area;
    private String expectTime;

    public int getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getExpectTime() {
        return expectTime;
    }
}
