/*
 * A cooking-style service category that can be shown as a tag in a filter.
 */
package com.pelritec.lib_common.entity;

public class CookStyleBean implements CustomTagFilterEntity {

    private int serviceCatId;
    private String serviceName;

    public int getServiceCatId() {
        return serviceCatId;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Tag id and name map straight to serviceCatId and serviceName, so the filter works on
     * categories with no conversion.
     */
    @Override
    public int getTagId() {
        return serviceCatId;
    }

    @Override
    public String getTagName() {
        return serviceName;
    }
}
