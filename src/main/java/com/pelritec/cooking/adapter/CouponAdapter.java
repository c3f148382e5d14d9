/*
 * Binds coupon entries into item_coupon_list rows and keeps at most one of them marked as
 * selected. convert fills the rule, amount and expiry texts and shows the selected tag from each
 * bean's flag; setItemSelected rewrites those flags and then redraws every row.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.CouponBean;

import java.util.List;

/**
 * 优惠券选中适配器
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter(List<CouponBean> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean item) {
        // With getMoney returning 100, the rule reads 满100元可用, meaning the coupon can be used once
        // the spend reaches 100.
        holder.setText(R.id.tv_coupon_rule, "满"+item.getMoney()+"元可用");
        holder.setText(R.id.tv_coupon_amount, "￥"+item.getCouponMoney());
        holder.setText(R.id.tv_coupon_period, "有效期至"+item.getExpireTime());
        holder.setVisible(R.id.iv_selected_tag, item.isSelected());
    }

    /**
     * @param pos 选中位置
     */
    public void setItemSelected(int pos) {
        List<CouponBean> data = getData();
        for (int i=0;i<data.size();i++) {
            data.get(i).setSelected(false);
        }
        // A pos outside the list throws only after every flag has been cleared.
        data.get(pos).setSelected(true);
        notifyDataSetChanged();
    }
}
