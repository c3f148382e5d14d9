/*
 * Order confirmation screen for the mall cart: it lists the cart products, shows prices, and
 * gathers delivery info and a coupon before moving on to payment. init asks the presenter for the
 * cart products and the cart totals, and the two callbacks fill the list and the shared
 * MallPreOrder. The order goes to FillDeliveryInfoActivity with request code 100, and its amount
 * goes to CouponActivity with 101. onActivityResult writes their results back into the order.
 * commitOrder requires a province, joins the cart item ids into one comma string and starts
 * MallPayActivity with the order.
 */
package com.pelritec.cooking.ui.mall;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.MallOrderProductAdapter;
import com.pelritec.cooking.bean.MallPreOrder;
import com.pelritec.cooking.mvp.contract.MallPayContract;
import com.pelritec.cooking.mvp.presenter.MallPayPresenterImp;
import com.pelritec.cooking.ui.cook.CouponActivity;
import com.pelritec.cooking.ui.system.ContactUsActivity;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CarProductBean;
import com.pelritec.lib_common.entity.ShoppingCarInfoBean;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallCommitOrderActivity extends BaseActivity<MallPayContract.View, MallPayPresenterImp> implements MallPayContract.View {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.tv_delivery_info)
    TextView tvDeliveryInfo;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.btn_commit_order)
    Button btnCommitOrder;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_orign_price)
    TextView tvOrignPrice;
    @BindView(R.id.tv_contact_saler)
    TextView tvContactSaler;
    /**
     * Given to the adapter when it is created; commitOrder reads the cart item ids from this list.
     */
    private List<CarProductBean> products = new ArrayList<>();
    private MallOrderProductAdapter productAdapter;
    /**
     * One instance is filled across screens and sent to the delivery form, the coupon screen and
     * the payment screen.
     */
    private MallPreOrder order = new MallPreOrder();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_commit_order;
    }

    @Override
    public MallPayPresenterImp createPresenter() {
        return new MallPayPresenterImp(this);
    }

    @Override
    public MallPayContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_commit_order)
                .setOnLeftTextClickListener(view -> finish());
        initProduct();
    }

    private void initProduct() {
        productAdapter = new MallOrderProductAdapter(products);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.setAdapter(productAdapter);
        // Both requests use the same token. Their replies arrive separately in onGetCarProduct and
        // onGetCarInfo, and neither depends on the other.
        getPresenter().getCarProduct(UserInfoManager.getToken());
        getPresenter().getCarInfo(UserInfoManager.getToken());
    }

    @OnClick({R.id.tv_coupon, R.id.tv_contact_saler, R.id.tv_delivery_info, R.id.btn_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_saler:
                startActivity(new Intent(mContext, ContactUsActivity.class));
                break;
            case R.id.tv_delivery_info:
                getDeliveryInfo();
                break;
            case R.id.tv_coupon:
                Map<String, Object> map = new HashMap<>();
                map.put("amount", order.getAmount());
                // Sends the amount set by onGetCarInfo, or MallPreOrder's default if that reply
                // has not arrived. Request code 101 matches the coupon branch of onActivityResult.
                UiManager.switcher(this, map, CouponActivity.class, 101);
                break;
            case R.id.btn_commit_order:
                commitOrder();
                break;
        }
    }

    private void getDeliveryInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("mallOrder", order);
        // The whole order is passed so the form can prefill earlier entries. Request code 100
        // matches the delivery branch of onActivityResult.
        UiManager.switcher(this, map, FillDeliveryInfoActivity.class, 100);
    }

    private void commitOrder() {
        // An empty province means the delivery form has not returned a result; its other fields
        // were already checked in FillDeliveryInfoActivity.
        if (TextUtils.isEmpty(order.getProvince())) {
            ToastUtil.initToast("请补充配送信息");
            return;
        }

        StringBuilder builder = new StringBuilder();
        // Each id gets a leading comma and the first comma is removed afterwards. For example, ids
        // 5 and 9 build ",5,9", which becomes "5,9".
        for (int i = 0; i < products.size(); i++) {
            builder.append(",");
            builder.append(products.get(i).getCarGoodsId());
        }
        order.setCarGoodsId(builder.deleteCharAt(0).toString());
        startActivity(new Intent(mContext, MallPayActivity.class).putExtra("mallOrder", order));
    }

    @Override
    public void onGetCarProduct(BaseResponse<List<CarProductBean>> data) {
        List<CarProductBean> carProducts = data.getData();
        // An empty reply leaves the list as it was.
        if (carProducts.size() == 0) {
            return;
        }
        productAdapter.setList(carProducts);
    }

    @Override
    public void onGetCarInfo(BaseResponse<ShoppingCarInfoBean> data) {
        ShoppingCarInfoBean info = data.getData();
        double discountPrice = info.getDiscountPrice();
        // The struck-through original price appears only when the discount price is positive. For
        // example, a total of 100 with a discount price of 80 shows "￥100" struck through and
        // "￥80".
        tvOrignPrice.setVisibility(discountPrice > 0 ? View.VISIBLE : View.GONE);
        if (discountPrice > 0) {
            tvOrignPrice.setText("￥" + info.getTotalMoney());
            tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvSalePrice.setText("￥" + discountPrice);
        } else {
            tvSalePrice.setText("￥" + info.getTotalMoney());
        }
        // The order amount is always the total money, even when a discount price is shown.
        order.setAmount(info.getTotalMoney());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so earlier order values are kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data == null) {
                    return;
                }
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                String area = data.getStringExtra("area");
                String addr = data.getStringExtra("addr");
                String time = data.getStringExtra("time");
                String mobile = data.getStringExtra("mobile");
                String name = data.getStringExtra("name");
                order.setProvince(province);
                order.setCity(city);
                order.setArea(area);
                order.setDetail(addr);
                order.setExpectTime(time);
                order.setMobile(mobile);
                order.setContactName(name);
                // Shows a filled marker instead of the details themselves.
                tvDeliveryInfo.setText("已填写");
            } else if (requestCode == 101) {
                if (data == null) {
                    return;
                }
                // Missing extras default to 0, and a zero amount counts as no coupon, so any
                // earlier coupon stays. For example, couponId 3 with couponAmount 10 stores id 3
                // and shows "10.0".
                int id = data.getIntExtra("couponId", 0);
                double amount = data.getDoubleExtra("couponAmount", 0);
                if (amount != 0) {
                    order.setUserCouponId(id);
                    tvCoupon.setText(String.valueOf(amount));
                }

            }
        }
    }
}
