/*
 * Shows the products of one mall order in item_mall_order_product rows: image, name, spec with
 * unit, price and quantity. Each image is loaded by LogoManager as a rounded picture, from a URL
 * made by appending getGoodsPic to AppConfig.BASE_IMG_URL.
 */
package com.pelritec.cooking.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.common.AppConfig;
import com.pelritec.lib_common.entity.CarProductBean;

import java.util.List;

public class MallOrderProductAdapter extends BaseQuickAdapter<CarProductBean, BaseViewHolder> {

    public MallOrderProductAdapter(List<CarProductBean> data) {
        super(R.layout.item_mall_order_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarProductBean item) {
        // Hides the divider on the last row only; with three items, the row at position 2 has no
        // divider.
        holder.setGone(R.id.view_divider, holder.getLayoutPosition() == getData().size() - 1);
        ImageView ivProduct = holder.getView(R.id.iv_product);
        LogoManager.setRoundImage(getContext(), AppConfig.BASE_IMG_URL + item.getGoodsPic(), ivProduct, 10);
        holder.setText(R.id.tv_product_name, item.getGoodsName());
        // Specification and unit are joined with a slash between them.
        holder.setText(R.id.tv_product_spec, item.getSpecification()+"/"+item.getUnit());
        holder.setText(R.id.tv_product_amount, "￥"+item.getPrice());
        holder.setText(R.id.tv_product_count, String.valueOf(item.getGoodsNum()));
    }
}
