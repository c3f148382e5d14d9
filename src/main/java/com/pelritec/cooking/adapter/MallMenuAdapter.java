/*
 * Lists mall category entries in item_mall_menu rows and highlights the chosen one through the
 * row's selected state. convert reads each bean's selected flag and category name, and selectItem
 * changes those flags and redraws every row. The highlight therefore follows the data rather than
 * the views.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.MallProductBean;

import java.util.List;

public class MallMenuAdapter extends BaseQuickAdapter<MallProductBean, BaseViewHolder> {

    public MallMenuAdapter(List<MallProductBean> data) {
        super(R.layout.item_mall_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MallProductBean item) {
        holder.itemView.setSelected(item.isSelected());
        holder.setText(R.id.tv_menu_name, item.getCatName());
    }

    /**
     * Clears every item, then sets position to selected. Passing false leaves nothing selected. An
     * out-of-range position throws after the clear.
     */
    public void selectItem(int position, boolean selected) {
        List<MallProductBean> data = getData();
        for (int i=0;i<data.size();i++) {
            data.get(i).setSelected(false);
        }
        data.get(position).setSelected(selected);
        // A full refresh is used because the previously selected row's position is not kept
        // anywhere.
        notifyDataSetChanged();
    }
}
