/*
 * Binds each bill entry into an item_bill row, showing its title, creation time and signed amount.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.BillBean;

import java.util.List;

/**
 * 账单明细：type 1 收入，2 支出
 */
public class BillAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> {

    public BillAdapter(List<BillBean> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // Only type 1 gets a plus sign. Any other type, including 2, gets a minus, so an amount of
        // 15.5 with type 2 shows as -15.5.
        holder.setText(R.id.tv_amount, (item.getType() == 1 ? "+" : "-") + item.getAmount());
    }
}
