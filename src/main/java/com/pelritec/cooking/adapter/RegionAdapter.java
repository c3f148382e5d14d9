/*
 * Renders region entries from RegionEntity as plain text rows in the shared item_common_filter
 * layout, showing only each region's name in tv_filter.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.RegionEntity;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionEntity.DataBean, BaseViewHolder> {

    public RegionAdapter(List<RegionEntity.DataBean> data) {
        super(R.layout.item_common_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RegionEntity.DataBean item) {
        holder.setText(R.id.tv_filter, item.getRegionName());
    }
}
