/*
 * A province as an integer id and a name.
 */
package com.pelritec.lib_common.entity;

public class ProvinceBean {

    private int provinceId;
    private String provinceName;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
