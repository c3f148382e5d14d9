/*
 * Binds each menu entry to an item_home_menu cell, with an icon taken from its resource id and its
 * name as text.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.MenuItem;

import java.util.List;

/**
 * 首页菜系入口：图标在上，名称在下
 */
public class HomeMenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public HomeMenuAdapter(List<MenuItem> data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuItem item) {
        // resId is used here as an image resource. MenuItem also returns the same number as its
        // tag id, so entries shown in this grid must carry an image id.
        holder.setImageResource(R.id.iv_menu, item.getResId());
        holder.setText(R.id.tv_menu_name, item.getName());
    }
}
