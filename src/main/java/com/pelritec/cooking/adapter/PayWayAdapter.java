/*
 * Lists payment options with an icon and a name. Once selecteItem has been called, exactly one
 * option is marked: it clears every flag, sets the chosen one and redraws the list.
 */
package com.pelritec.cooking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.PayWayBean;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {


    public PayWayAdapter(List<PayWayBean> data) {
        super(R.layout.item_pay_way, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayWayBean item) {
        holder.setImageResource(R.id.iv_pay_way, item.getImgResId());
        holder.setText(R.id.tv_pay_name, item.getName());
        // The check view's selected state mirrors the bean's flag, so the mark moves whenever the
        // flags change and the list is redrawn.
        holder.getView(R.id.iv_check).setSelected(item.isSelected());
    }

    public void selecteItem(int position) {
        List<PayWayBean> data = getData();
        for (PayWayBean datum : data) {
            datum.setSelected(false);
        }
        data.get(position).setSelected(true);
        notifyDataSetChanged();
    }
}
