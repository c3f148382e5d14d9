/*
 * Binds drawer menu entries into item_draw_menu rows, each showing the item's name beside its
 * icon.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.MenuItem;

import java.util.List;

public class DrawMenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public DrawMenuAdapter(List<MenuItem> data) {
        super(R.layout.item_draw_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuItem item) {
        holder.setText(R.id.tv_menu_name, item.getName());
        // getResId must hold a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.setImageResource(R.id.iv_menu, item.getResId());
    }
}
