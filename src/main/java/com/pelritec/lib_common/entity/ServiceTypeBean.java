package com.pelritec.lib_common.entity;

public class ServiceTypeBean {

    private int serviceCatId;
    private String serviceName;

    public int getServiceCatId() {
        return serviceCatId;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * The options picker labels its rows with this text.
     */
    @Override
    public String toString() {
        return serviceName;
    }
}
