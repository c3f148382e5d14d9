/*
 * Shows mall products grouped under section headers and lets each product's cart count be raised
 * or lowered in place. Header items bind to item_section_product_title through convertHeader,
 * which uses the goods name as the title; all other items bind to item_mall_product. The owner
 * handles clicks on iv_reduce and iv_plus and calls reduceCount or addCount. These change the bean
 * and request a partial rebind that refreshes only the count controls.
 */
package com.pelritec.cooking.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.entity.MallProductBean;

import java.util.List;

public class MallProductAdapter extends BaseSectionQuickAdapter<MallProductBean.GoodsBean, BaseViewHolder> {

    public MallProductAdapter(List<MallProductBean.GoodsBean> data) {
        super(R.layout.item_section_product_title, data);
        setNormalLayout(R.layout.item_mall_product);
        addChildClickViewIds(R.id.iv_reduce, R.id.iv_plus);
    }

    @Override
    protected void convert(BaseViewHolder holder, MallProductBean.GoodsBean item) {
        holder.setGone(R.id.view_top, holder.getLayoutPosition() != 0);
        ImageView ivProduct = holder.getView(R.id.iv_product);
        LogoManager.setRoundImage(getContext(), item.getGoodsPic(), ivProduct, 10);
        holder.setText(R.id.tv_product_name, item.getGoodsName());
        holder.setText(R.id.tv_product_spec, item.getSpecification()+"/"+item.getUnit());
        holder.setText(R.id.tv_product_price, "￥"+item.getPrice());
        // Plus is offered only while the cart count is below the remaining stock: with remainNum
        // 3, counts 0 to 2 show it and a count of 3 hides it. Reduce and the count appear only
        // above zero, so those hidden buttons are what keep the count within these bounds.
        holder.setVisible(R.id.iv_plus, item.getCarGoodsNum() < item.getRemainNum());
        holder.setVisible(R.id.iv_reduce, item.getCarGoodsNum() > 0);
        holder.setVisible(R.id.tv_count, item.getCarGoodsNum() > 0);
        holder.setText(R.id.tv_count, String.valueOf(item.getCarGoodsNum()));
    }

    @Override
    protected void convert(BaseViewHolder holder, MallProductBean.GoodsBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        holder.setVisible(R.id.iv_plus, item.getCarGoodsNum() < item.getRemainNum());
        holder.setVisible(R.id.iv_reduce, item.getCarGoodsNum() > 0);
        holder.setVisible(R.id.tv_count, item.getCarGoodsNum() > 0);
        holder.setText(R.id.tv_count, String.valueOf(item.getCarGoodsNum()));
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, MallProductBean.GoodsBean item) {
        holder.setText(R.id.tv_title, item.getGoodsName());
    }

    public void reduceCount(int position) {
        MallProductBean.GoodsBean item = getData().get(position);
        item.setCarGoodsNum( item.getCarGoodsNum() - 1);
        // Passing the position as a non-null payload routes the bind to the payloads overload of
        // convert, so only the count controls refresh and the image is not reloaded.
        notifyItemChanged(position, position);
    }

    public void addCount(int position) {
        MallProductBean.GoodsBean item = getData().get(position);
        item.setCarGoodsNum( item.getCarGoodsNum() + 1);
        notifyItemChanged(position, position);
    }
}
