/*
 * Shows the user's coupons in the same item_coupon_list layout as the selectable coupon list, with
 * the selection tag always removed.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.UserCouponBean;

import java.util.List;

public class UserCouponAdapter extends BaseQuickAdapter<UserCouponBean, BaseViewHolder> {

    public UserCouponAdapter(List<UserCouponBean> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCouponBean item) {
        // Here the rule text takes getCouponMoney and the amount text takes getMoney.
        holder.setText(R.id.tv_coupon_rule, "满"+item.getCouponMoney()+"元可用");
        holder.setText(R.id.tv_coupon_amount, "￥"+item.getMoney());
        holder.setText(R.id.tv_coupon_period, "有效期至"+item.getExpireTime());
        holder.setGone(R.id.iv_selected_tag, true);
    }
}
