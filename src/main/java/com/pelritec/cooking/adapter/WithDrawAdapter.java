/*
 * Binds withdrawal records into item_withdraw_item rows: requested amount, actual amount, service
 * fee, transfer date, transfer type and status.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.WithDrawRecordBean;

import java.util.List;

public class WithDrawAdapter extends BaseQuickAdapter<WithDrawRecordBean, BaseViewHolder> {

    public WithDrawAdapter(List<WithDrawRecordBean> data) {
        super(R.layout.item_withdraw_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithDrawRecordBean item) {
        // Only the row at layout position 0 keeps view_top.
        holder.setGone(R.id.view_top, holder.getLayoutPosition() != 0);
        // The amounts go through String.valueOf, so they appear with no currency sign and no fixed
        // number of decimals.
        holder.setText(R.id.tv_apply_amount, String.valueOf(item.getAmount()));
        holder.setText(R.id.tv_acctuly_amount, String.valueOf(item.getActualAmount()));
        holder.setText(R.id.tv_service_fee, String.valueOf(item.getChargeAmount()));
        holder.setText(R.id.tv_time, item.getTransferDate());
        holder.setText(R.id.tv_type, item.getTransferType());
        // Status and transfer type are shown exactly as the record's strings hold them, with no
        // mapping applied.
        holder.setText(R.id.tv_status, item.getStatus());
    }
}
