/*
 * Shows the shopping cart as a bottom sheet two thirds of the screen high, with a product list and
 * labels for the total, the row count and a delivery prompt. setData loads the list into the
 * adapter and refreshes the labels. The plus and minus buttons first tell the OnShoppingCarOperate
 * listener the new count, then change the row through the adapter, and then every label is
 * recomputed from the adapter total. The clear button empties the list, resets the labels and
 * calls onClear. The delivery prompt compares postAmount with the total, so setPostAmount should
 * come before setData.
 */
package com.pelritec.cooking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.ShoppingCarProductAdapter;
import com.pelritec.lib_common.entity.CarProductBean;
import com.pelritec.lib_common.utils.AppBigDecimal;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class ShoppingCarDialog  extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvDeliveryAmountInfo, tvProductWdight, tvProductCount, tvTotalAmount,
            tvDeliveryInfo;
    public OnShoppingCarOperate onShoppingCarOperate;
    private RecyclerView rcvProduct;
    /**
     * The adapter is built over this list. Row clicks read products from it by position, and its
     * size drives the count label.
     */
    private List<CarProductBean> data = new ArrayList<>();
    private ShoppingCarProductAdapter productAdapter = new ShoppingCarProductAdapter(data);
    /**
     * Minimum order amount used by getDeliveryInfo; it stays zero until setPostAmount is called.
     */
    private double postAmount;

    public ShoppingCarDialog setOnShoppingCarOperate(OnShoppingCarOperate onShoppingCarOperate) {
        this.onShoppingCarOperate = onShoppingCarOperate;
        return this;
    }

    public ShoppingCarDialog(Context context) {
        this(context, R.style.BottomDialog);
    }

    public ShoppingCarDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    private void init() {

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_shopping_car);
        tvDeliveryAmountInfo = findViewById(R.id.tv_delivery_amount);
        tvProductWdight = findViewById(R.id.tv_product_weight);
        tvProductCount = findViewById(R.id.tv_product_count);
        rcvProduct = findViewById(R.id.rcv_product);
        tvTotalAmount = findViewById(R.id.tv_car_amount);
        tvDeliveryInfo = findViewById(R.id.tv_delivery_info);
        findViewById(R.id.tv_clear_car).setOnClickListener(this);
        findViewById(R.id.tv_contact_saler).setOnClickListener(this);
        findViewById(R.id.tv_delivery_info).setOnClickListener(this);
        initProductList();
        Window       window      = this.getWindow();
        WindowManager.LayoutParams          attributes  = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int[] screens = ScreenUtils.getScreenSize(context);
        // The division runs before the multiplication, so a 1921-pixel screen gives 1921 / 3 = 640
        // and then 1280.
        attributes.height = screens[1] / 3 * 2;
        // 背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }


    private void initProductList() {

        rcvProduct.setLayoutManager(new LinearLayoutManager(context));
        rcvProduct.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.VERTICAL, 20, 0));
        rcvProduct.setAdapter(productAdapter);


        // Only these two child views reach the listener below.
        productAdapter.addChildClickViewIds(R.id.iv_reduce,R.id.iv_plus);
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A rapid repeat tap is dropped silently here, while onClick shows a toast for the
            // same case.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            CarProductBean product = data.get(position);

            switch (view.getId()) {
                case R.id.iv_reduce:
                    if (onShoppingCarOperate != null) {

                        // The new count is taken from the product before the adapter changes it: a
                        // goodsNum of 3 sends onReduce(2, id). The listener runs first, then
                        // changeCount.
                        onShoppingCarOperate.onReduce(product.getGoodsNum()-1,product.getGoodsId());
                    }
                    productAdapter.changeCount(position, false);
                    break;
                case R.id.iv_plus:
                    if (onShoppingCarOperate != null) {
                        onShoppingCarOperate.onPlus(product.getGoodsNum()+1,product.getGoodsId());
                    }
                    productAdapter.changeCount(position, true);
                    break;
            }
            // The labels are refreshed after the change so the total and the prompt follow the new
            // count. The count label shows the number of rows, not the sum of quantities.
            tvTotalAmount.setText("￥" + productAdapter.getTotalAmount());
            tvProductCount.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
            tvProductCount.setText(String.valueOf(data.size()));
            tvDeliveryAmountInfo.setText(getDeliveryInfo());
            tvDeliveryInfo.setText(getDeliveryInfo());
        });

    }

    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) {
           ToastUtil.initToast("您操作的太快了");
            return;
        }
        if (v.getId() == R.id.tv_clear_car) {
            // Clearing the shared list and handing it back to the adapter empties the view. The
            // total is then written as a fixed zero rather than read from the adapter.
            data.clear();
            productAdapter.setList(data);
            tvTotalAmount.setText("￥" + "0.00");
            tvProductCount.setVisibility(View.GONE);
            tvDeliveryAmountInfo.setText(getDeliveryInfo());
            tvDeliveryInfo.setText(getDeliveryInfo());
            if (onShoppingCarOperate != null) {
                onShoppingCarOperate.onClear();
            }
        }
    }

    /**
     * 设置购物车数据
     */
    public ShoppingCarDialog setData(List<CarProductBean> list) {

        // Null or empty input returns without touching the adapter, so the earlier rows and labels
        // stay as they were.
        if (list == null || list.size() == 0) {
            return this;
        }
        productAdapter.setList(list);
        tvTotalAmount.setText("￥" + productAdapter.getTotalAmount());
        tvProductCount.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        tvProductCount.setText(String.valueOf(list.size()));
        tvDeliveryAmountInfo.setText(getDeliveryInfo());
        tvDeliveryInfo.setText(getDeliveryInfo());
        return this;
    }

    public ShoppingCarDialog setPostAmount(double postAmount) {
        // This only stores the value. The labels pick it up the next time setData, a row click or
        // clear refreshes them.
        this.postAmount = postAmount;
        return this;
    }

    private String getDeliveryInfo() {
        double totalAmount =productAdapter.getTotalAmount();
        // When the difference returned by AppBigDecimal.substract is positive, it is shown as the
        // amount still needed before delivery starts. Otherwise the submit-order label is shown.
        double substract   = AppBigDecimal.substract(postAmount, totalAmount);
        return substract > 0 ? "差" + substract + "元起送" : "提交订单";
    }

    /**
     * Callbacks get the row's goods id and the count after the change. onClear fires after the
     * dialog has already emptied its list.
     */
    public interface OnShoppingCarOperate {
        void onPlus(int num,int goodId);

        void onReduce(int num,int goodId);

        void onClear();
    }
}
