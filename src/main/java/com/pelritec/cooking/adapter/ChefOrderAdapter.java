/*
 * Lists open requests as item_chef_order rows showing category, price, service time, address and
 * dishes. The constructor registers tv_catch_order for child clicks so the host can react to that
 * button.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.ChefRequestBean;

import java.util.List;

/**
 * 用户发布的需求，厨师可抢单
 */
public class ChefOrderAdapter extends BaseQuickAdapter<ChefRequestBean, BaseViewHolder> {

    public ChefOrderAdapter(List<ChefRequestBean> data) {
        super(R.layout.item_chef_order, data);
        // Without this registration, taps on tv_catch_order would not reach an item-child click
        // listener.
        addChildClickViewIds(R.id.tv_catch_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChefRequestBean item) {
        holder.setText(R.id.tv_service_cat, item.getServiceCat());
        holder.setText(R.id.tv_amount, "￥" + item.getOrderPrice());
        holder.setText(R.id.tv_time, "服务时间：" + item.getAppointTime());
        // Address and detail are joined with no separator between them.
        holder.setText(R.id.tv_addr, "服务地址：" + item.getAddress() + item.getAddressDetail());
        holder.setText(R.id.tv_dishes, "菜品：" + item.getChefDishes());
    }
}
