/*
 * A mall category with its goods, plus a selected flag that is set only locally. GoodsBean
 * implements the adapter library's SectionEntity, so headers and goods can share one sectioned
 * list. A header is a GoodsBean built with header true, which can be given a title through
 * setGoodsName. pos and carGoodsNum have setters for local updates; the other goods fields are
 * only read.
 */
package com.pelritec.lib_common.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class MallProductBean {

    private String catName;
    private List<GoodsBean> goods;
    /**
     * selected has no counterpart in the category data and changes only through setSelected.
     */
    private boolean selected;

    public String getCatName() {
        return catName;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class GoodsBean implements SectionEntity {

        /**
         * header alone decides isHeader, which the sectioned adapter uses to tell header rows from
         * goods rows.
         */
        private boolean header;
        private int pos;
        private int goodsId;
        private String goodsName;
        private String goodsPic;
        private String specification;
        private String unit;
        private double price;
        /**
         * carGoodsNum and remainNum are separate ints; only carGoodsNum has a setter, so a local
         * count change leaves remainNum as it was.
         */
        private int carGoodsNum;
        private int remainNum;

        public GoodsBean() {
        }

        public GoodsBean(boolean header) {
            this.header = header;
        }

        @Override
        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        public int getCarGoodsNum() {
            return carGoodsNum;
        }

        public void setCarGoodsNum(int carGoodsNum) {
            this.carGoodsNum = carGoodsNum;
        }

        public int getRemainNum() {
            return remainNum;
        }
    }
}
