/*
 * Binds chef cards with picture, name, service, rating, price, average price and monthly order
 * count. It also shows an appointment notice, taken from a fixed four-entry array at the chef's
 * appointType.
 */
package com.pelritec.cooking.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.entity.ChefsBean;

import java.util.List;

/**
 * 厨师卡片：封面、姓名、菜系、星级、价格、月接单数和预约方式
 */
public class CookListAdapter extends BaseQuickAdapter<ChefsBean, BaseViewHolder> {

    /**
     * Indexed by appointType (0 to 3), as in UserInfoActivity.
     */
    private static final String[] APPOINT_DATA = {"随时预约", "提前1天预约", "提前2天预约", "提前3天预约"};

    public CookListAdapter(List<ChefsBean> data) {
        super(R.layout.item_cook_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChefsBean item) {
        LogoManager.setRoundImage(getContext(), item.getChefPic(), holder.getView(R.id.iv_chef), 10);
        holder.setText(R.id.tv_chef_name, item.getChefName());
        holder.setText(R.id.tv_service_name, item.getServiceName());
        holder.<RatingBar>getView(R.id.rb_star).setRating(item.getCommentStar());
        holder.setText(R.id.tv_price, "￥" + item.getChefPrice());
        holder.setText(R.id.tv_avg_price, "人均￥" + item.getAvgPrice());
        holder.setText(R.id.tv_month_num, "月接单" + item.getMonthNum());
        // appointType is used directly as the array index, so only 0 to 3 work. For example, 2
        // selects the two-days-ahead text, and any value outside that range throws
        // ArrayIndexOutOfBoundsException.
        holder.setText(R.id.tv_appoint, APPOINT_DATA[item.getAppointType()]);
    }
}
