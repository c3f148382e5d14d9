/*
 * Binds order beans into item_mall_order rows showing a status label, an address and an expected
 * time. It also registers tv_del for child clicks, so the owner receives clicks on that view for
 * each row.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.lib_common.entity.OrderBean;

import java.util.List;

public class MallOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public MallOrderAdapter(List<OrderBean> data) {
        super(R.layout.item_mall_order, data);
        addChildClickViewIds(R.id.tv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        int orderStatus = item.getOrderStatus();
        // Starts empty, so a status code outside 0 to 4 leaves the status text blank; a code of 2,
        // for example, shows 配货中.
        String status = "";
        switch (orderStatus) {
            case 0://待支付
                status = "待支付";
                break;
            case 1://已支付
                status = "已支付";
                break;
            case 2://配货中
                status = "配货中";
                break;
            case 3://已接货
                status = "已接货";
                break;
            case 4://已取消
                status = "已取消";
                break;
        }
        holder.setText(R.id.tv_order_state, status);
        // Province, city and area are joined with no separator, so parts A, B and C show as ABC.
        holder.setText(R.id.tv_addr, item.getProvince()+item.getCity()+item.getArea());
        holder.setText(R.id.tv_time, item.getExpectTime());
    }
}
