/*
 * Shows service orders for one status at a time. A single state for the whole list, set through
 * setState, decides the status label, and together with the stored userType it also decides which
 * action buttons each row shows. Seven child views are registered for clicks so the host can
 * handle call, agree-cancel, cancel, complain, complete, evaluate and delete. The host must call
 * setState to match the data it loads, because no row carries its own status here.
 */
package com.pelritec.cooking.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.ChefOrderBean;
import com.pelritec.lib_common.utils.PreferenceTool;

import java.util.List;

/**
 * 厨师服务订单，用户（userType 2）和厨师共用。按钮随订单状态显示：
 * 1 待接单、2 进行中、3 已完成、4 已取消；左滑露出删除。
 */
public class CookOrderAdapter extends BaseQuickAdapter<ChefOrderBean, BaseViewHolder> {

    /**
     * Status shared by every row, 1 to 4. It starts at 0, which gives an empty label and shows
     * only the call and cancel buttons until setState runs.
     */
    private int state;

    public CookOrderAdapter(List<ChefOrderBean> data) {
        super(R.layout.item_cook_order, data);
        addChildClickViewIds(R.id.iv_call, R.id.tv_agree_cancel, R.id.tv_cancel_order, R.id.tv_complain,
                R.id.tv_complete, R.id.tv_evaluate, R.id.tv_del);
    }

    /**
     * 设置当前列表的订单状态
     */
    public void setState(int state) {
        this.state = state;
        // Redraws every row because the label and the buttons depend on this field rather than on
        // the items.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ChefOrderBean item) {
        // Same role test as OrderFragment: userType 2 is the consumer, anything else the chef.
        boolean consumer = PreferenceTool.getInt("userType", 0) == 2;
        // Any state outside 1 to 4 leaves the label empty.
        String status = "";
        switch (state) {
            case 1:
                status = "待接单";
                break;
            case 2:
                status = "进行中";
                break;
            case 3:
                status = "已完成";
                break;
            case 4:
                status = "已取消";
                break;
        }
        holder.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo());
        holder.setText(R.id.tv_order_state, status);
        String name = consumer ? item.getChefName() : item.getContactName();
        // A consumer sees the chef's name, or the pending-acceptance text when that name is null
        // or empty. The chef side prints the contact name as it is.
        holder.setText(R.id.tv_name, consumer ? "厨师：" + (TextUtils.isEmpty(name) ? "待接单" : name) : "联系人：" + name);
        holder.setText(R.id.tv_time, "服务时间：" + item.getAppointTime());
        holder.setText(R.id.tv_addr, "服务地址：" + item.getAddress() + item.getAddressDetail());
        holder.setText(R.id.tv_dishes, "菜品：" + item.getChefDishes());
        holder.setText(R.id.tv_amount, "￥" + item.getOrderPrice());

        // Call and cancel stay visible only in states 1 and 2, and in the unset state 0.
        holder.setGone(R.id.iv_call, state > 2);
        holder.setGone(R.id.tv_cancel_order, state > 2);
        // Agree-cancel appears only for the chef side on an order in progress.
        holder.setGone(R.id.tv_agree_cancel, consumer || state != 2);
        holder.setGone(R.id.tv_complete, state != 2);
        // Complain is visible in states 2 and 3. For example, a chef on state 2 sees call, cancel,
        // agree-cancel, complete and complain.
        holder.setGone(R.id.tv_complain, state != 2 && state != 3);
        // Evaluate appears only for a consumer on a completed order, so a consumer on state 3 sees
        // just complain and evaluate.
        holder.setGone(R.id.tv_evaluate, !consumer || state != 3);
    }
}
