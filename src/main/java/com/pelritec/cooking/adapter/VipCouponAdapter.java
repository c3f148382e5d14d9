/*
 * Lists membership plans with their name, charge amount and discount, and highlights the chosen
 * plan through the row's selected state. selectItem sets each flag by comparing its index with pos
 * and then redraws every row.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.VipInfoBean;

import java.util.List;

public class VipCouponAdapter extends BaseQuickAdapter<VipInfoBean, BaseViewHolder> {

    public VipCouponAdapter(List<VipInfoBean> data) {
        super(R.layout.item_vip_coupon, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        holder.itemView.setSelected(item.isSelected());
    }

    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean item) {
        // The tag appears only on the row at layout position 0.
        holder.setVisible(R.id.tv_vip_tag, holder.getLayoutPosition() == 0);
        holder.itemView.setSelected(item.isSelected());
        holder.setText(R.id.tv_vip_type, item.getVipName());
        holder.setText(R.id.tv_total_amount, String.valueOf(item.getChargeMoney()));
        holder.setText(R.id.tv_per_amount, "享受折扣："+item.getDiscount());
    }

    public void selectItem(int pos) {
        List<VipInfoBean> data = getData();
        for (int i=0;i<data.size();i++) {
            // Because every index is compared with pos, a pos outside the list, such as -1, clears
            // all flags without throwing.
            if (i == pos) {
                data.get(i).setSelected(true);
            } else {
                data.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}
