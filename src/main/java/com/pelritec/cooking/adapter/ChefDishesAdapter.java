/*
 * Fills each item_chef_dishes row with a dish picture and a dish name; BaseQuickAdapter calls
 * convert once for each bound row, passing that row's bean.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.entity.ChefDishesBean;

import java.util.List;

/**
 * 厨师拿手菜：图片和菜名
 */
public class ChefDishesAdapter extends BaseQuickAdapter<ChefDishesBean, BaseViewHolder> {

    public ChefDishesAdapter(List<ChefDishesBean> data) {
        super(R.layout.item_chef_dishes, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChefDishesBean item) {
        // The picture is loaded into the recycled holder's iv_dishes view through
        // LogoManager.setRoundImage, with 10 as its last argument.
        LogoManager.setRoundImage(getContext(), item.getDishesPic(), holder.getView(R.id.iv_dishes), 10);
        holder.setText(R.id.tv_dishes_name, item.getDishesName());
    }
}
