/*
 * List of cities read from a response; each nested DataBean has an integer id and a name.
 */
package com.pelritec.lib_common.entity;

import java.util.List;

public class CityEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
