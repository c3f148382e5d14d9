package com.pelritec.lib_common.entity;

/**
 * A published need: the order fields plus its id.
 */
public class ChefRequestBean extends ChefOrderDetailBean {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
