/*
 * Shows only the picture of each dish bean in an item_chef_food cell, using the same bean type and
 * the same rounded-image call as ChefDishesAdapter, with no name.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.entity.ChefDishesBean;

import java.util.List;

/**
 * 厨师介绍页的菜品缩略图
 */
public class ChefFoodAdapter extends BaseQuickAdapter<ChefDishesBean, BaseViewHolder> {

    public ChefFoodAdapter(List<ChefDishesBean> data) {
        super(R.layout.item_chef_food, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChefDishesBean item) {
        // Passes the same value 10 that ChefDishesAdapter uses.
        LogoManager.setRoundImage(getContext(), item.getDishesPic(), holder.getView(R.id.iv_food), 10);
    }
}
