/*
 * Banner response with its own envelope, the same shape as BaseResponse holding a list of
 * BannerBean.
 */
package com.pelritec.lib_common.entity;

import java.util.List;

public class BannerEntity {

    private int code;
    private String msg;
    private List<BannerBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BannerBean> getData() {
        return data;
    }
}
