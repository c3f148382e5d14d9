/*
 * Shows cart products with their counts, changes a count in place and sums the cart total.
 * changeCount edits the bean and triggers a payload rebind that refreshes only the count and the
 * reduce button. getTotalAmount adds up the value each bean reports from its own getTotalAmount.
 */
package com.pelritec.cooking.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelritec.cooking.R;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.lib_common.common.AppConfig;
import com.pelritec.lib_common.entity.CarProductBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车商品列表适配器
 */
public class ShoppingCarProductAdapter extends BaseQuickAdapter<CarProductBean, BaseViewHolder> {

    public ShoppingCarProductAdapter(List<CarProductBean> data) {
        super(R.layout.item_shopping_car_product, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarProductBean item) {
        holder.setGone(R.id.view_top, holder.getLayoutPosition() != 0);
        ImageView ivProduct = holder.getView(R.id.iv_product);
        LogoManager.setRoundImage(getContext(), AppConfig.BASE_IMG_URL + item.getGoodsPic(), ivProduct, 10);
        holder.setText(R.id.tv_product_name, item.getGoodsName());
        holder.setText(R.id.tv_product_spec, item.getSpecification()+"/"+item.getUnit());
        holder.setText(R.id.tv_product_price, "￥"+item.getPrice());
        // The reduce button is shown only while the count is above zero.
        holder.setVisible(R.id.iv_reduce, item.getGoodsNum() > 0);
        holder.setText(R.id.tv_count, String.valueOf(item.getGoodsNum()));
    }

    @Override
    protected void convert(BaseViewHolder holder, CarProductBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        holder.setVisible(R.id.iv_reduce, item.getGoodsNum() > 0);
        holder.setText(R.id.tv_count, String.valueOf(item.getGoodsNum()));
    }

    /**
     * 获取商品总价
     */
    public double getTotalAmount() {
        List<CarProductBean> data = getData();
        if (data.size() == 0)
            return 0;
        double total = 0;
        for (int i=0;i<data.size();i++) {
            // Each step adds through BigDecimal.valueOf, which uses the double's shortest decimal
            // form, so 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004. The sum is turned
            // back into a double after every addition.
            total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(data.get(i).getTotalAmount())).doubleValue();
        }
        return total;
    }

    /**
     * 改变商品数量
     */
    public void changeCount(int position, boolean plus) {
        CarProductBean item = getData().get(position);
        int goodsNum = item.getGoodsNum();
        if (plus) {
            goodsNum++;
        } else {
            goodsNum--;
        }
        item.setGoodsNum(goodsNum);
        // The Boolean payload is non-null, so only the payloads overload of convert runs for this
        // row and the image is not reloaded.
        notifyItemChanged(position, plus);
    }
}
