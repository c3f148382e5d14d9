/*
 * Renders province beans as plain text rows in the shared item_common_filter layout, showing only
 * each province's name in tv_filter.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public ProvinceAdapter(List<ProvinceBean> data) {
        super(R.layout.item_common_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProvinceBean item) {
        holder.setText(R.id.tv_filter, item.getProvinceName());
    }
}
