/*
 * Details of a mall order: number, price, integer status, platform and contact phones, contact
 * name and the goods ordered. Each goods entry is reduced to its name in the nested GoodsInfoBean.
 */
package com.pelritec.lib_common.entity;

import java.util.List;

public class MallOrderDetailBean {

    private String orderNo;
    private double orderPrice;
    private int orderStatus;
    private String platformMobile;
    private String contactName;
    private String mobile;
    private List<GoodsInfoBean> goodsInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPlatformMobile() {
        return platformMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Only goodsName is mapped, and Gson drops any other keys in each goods entry.
     */
    public static class GoodsInfoBean {

        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }
    }
}
