/*
 * Renders each tag filter entity as a single text row in the shared item_common_filter layout,
 * showing only its tag name in tv_filter; clicks and selection are left to the owner through the
 * base adapter.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.CustomTagFilterEntity;

import java.util.List;

public class FilterTagAdapter extends BaseQuickAdapter<CustomTagFilterEntity, BaseViewHolder> {

    public FilterTagAdapter(List<CustomTagFilterEntity> data) {
        super(R.layout.item_common_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomTagFilterEntity item) {
        holder.setText(R.id.tv_filter, item.getTagName());
    }


}
