/*
 * A shopping-cart line: goods identity and display fields, unit price, count and line total. The
 * total arrives with the rest of the line and is recomputed by setGoodsNum, the only setter.
 */
package com.pelritec.lib_common.entity;

import java.math.BigDecimal;

public class CarProductBean {

    private int carGoodsId;
    private int goodsId;
    private String goodsName;
    private String goodsPic;
    private String specification;
    private String unit;
    private double price;
    private int goodsNum;
    private double totalAmount;

    public int getCarGoodsId() {
        return carGoodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUnit() {
        return unit;
    }

    public double getPrice() {
        return price;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    /**
     * The cart dialog changes the count locally and then sums getTotalAmount, so the line total
     * follows the new count.
     */
    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
        // BigDecimal keeps the product exact in decimal: price 2.3 times count 3 gives 6.9, where
        // plain double arithmetic gives 6.8999999999999995. The result is then turned back into a
        // double.
        totalAmount = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(goodsNum)).doubleValue();
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
