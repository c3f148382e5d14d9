package com.pelritec.lib_common.entity;

/**
 * A chef-service order in the order lists: the need's fields plus its state and chef.
 */
public class ChefOrderBean extends ChefRequestBean {

    private int orderStatus;
    private String chefName;
    private String chefPic;

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getChefName() {
        return chefName;
    }

    public String getChefPic() {
        return chefPic;
    }
}
