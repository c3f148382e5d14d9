/*
 * Holds a chosen province, city and area, each as a name with a numeric id; it is Serializable, so
 * a filled instance can be put into an Intent extra.
 */
package com.pelritec.cooking.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    /**
     * Each name has a matching id field. Until set, ids read as 0 and names as null.
     */
    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    private String area;
    private int areaId;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
}
