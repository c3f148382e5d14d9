/*
 * Puts each city's name into the tv_filter text of the shared item_common_filter row; nothing else
 * from the city bean is shown.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.CityEntity;

import java.util.List;

/**
 * City rows in the shared filter layout.
 */
public class CityAdapter extends BaseQuickAdapter<CityEntity.DataBean, BaseViewHolder> {

    public CityAdapter(List<CityEntity.DataBean> data) {
        super(R.layout.item_common_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityEntity.DataBean item) {
        // Only the name is bound, so a click handler that needs other city data reads it from the
        // list item at the clicked position.
        holder.setText(R.id.tv_filter, item.getCityName());
    }
}
