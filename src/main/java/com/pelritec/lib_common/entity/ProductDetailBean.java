/*
 * Details of one product: name, specification, stock count, unit, brand and picture. Unlike
 * MallProductBean.GoodsBean, it carries no id and no price.
 */
package com.pelritec.lib_common.entity;

public class ProductDetailBean {

    private String goodsName;
    private String specification;
    private int remainNum;
    private String unit;
    private String brand;
    private String goodsPic;

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecification() {
        return specification;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public String getUnit() {
        return unit;
    }

    public String getBrand() {
        return brand;
    }

    public String getGoodsPic() {
        return goodsPic;
    }
}
