/*
 * List of regions read from a response, each a nested DataBean with an integer id and a name; the
 * same shape as CityEntity under different keys.
 */
package com.pelritec.lib_common.entity;

import java.util.List;

public class RegionEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int regionId;
        private String regionName;

        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}
