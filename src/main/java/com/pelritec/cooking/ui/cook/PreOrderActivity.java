/*
 * Shows the chosen chef's name, badge, photo and price, and builds a ChefPreOrder for the booking.
 * Delivery details and a coupon are gathered in child screens started for result (101 and 100).
 * onActivityResult merges them into the order. On commit, the order must already have delivery
 * info. The extra fee is read from the text field, and the order is passed as a Serializable to
 * CookPayActivity.
 */
package com.pelritec.cooking.ui.cook;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.bean.ChefPreOrder;
import com.pelritec.cooking.ui.system.ContactUsActivity;
import com.pelritec.cooking.util.EditTextUtils;
import com.pelritec.cooking.util.LogoManager;
import com.pelritec.cooking.util.UiManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BasePresenter;
import com.pelritec.lib_common.base.BaseViewImp;
import com.pelritec.lib_common.entity.ChefDetailBean;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PreOrderActivity extends BaseActivity<BaseViewImp, BasePresenter<BaseViewImp>> {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_cook)
    ImageView ivCook;
    @BindView(R.id.tv_cook)
    TextView tvCook;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;

    @BindView(R.id.rl_fill_info)
    RelativeLayout rlFillInfo;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.et_extra_fee)
    EditText etExtraFee;
    @BindView(R.id.tv_contact_saler)
    TextView tvContactSaler;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_orign_price)
    TextView tvOrignPrice;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.btn_commit_order)
    Button btnCommitOrder;


    private ChefDetailBean chef;

    /**
     * Result 101 replaces this object with the one the fill-info screen returns. Fields set
     * earlier (chef id, amount, coupon id) survive only if that screen carries them over.
     */
    private ChefPreOrder order = new ChefPreOrder();

    @Override
    public void init() {
        titleBar
                .setTitleMainText(R.string.str_commit_order)
                .setOnLeftTextClickListener(v -> finish());

        // The starter must supply a ChefDetailBean under "chef". initOrderInfo dereferences it at
        // once.
        chef = (ChefDetailBean) getIntent().getSerializableExtra("chef");

        EditTextUtils.afterDotTwo(etExtraFee);

        initOrderInfo();

    }

    private void initOrderInfo() {
        tvCook.setText(chef.getChefName());
        // Only auth status 2 shows the badge; any other value hides it.
        tvAuthentication.setVisibility(chef.getAuthStatus() == 2 ? View.VISIBLE : View.GONE);


        order.setChefId(chef.getChefId());

        // The order amount is the chef's price, the same value shown below and handed to the
        // coupon screen.
        order.setAmount(chef.getChefPrice());

        tvSalePrice.setText("￥" + chef.getChefPrice());

        tvOrignPrice.setVisibility(View.GONE);

        //厨师头像
        LogoManager.setCircleImage(mContext, chef.getChefPic(), ivCook);

    }

    @OnClick({R.id.rl_fill_info, R.id.rl_coupon, R.id.tv_contact_saler, R.id.btn_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fill_info: //填写订单信息
                editDeliveryInfo();
                break;
            case R.id.rl_coupon:    //选择优惠券
                selectCoupon();
                break;
            case R.id.tv_contact_saler:
                startActivity(new Intent(mContext, ContactUsActivity.class));
                break;
            case R.id.btn_commit_order:
                commitOrder();
                break;
        }
    }


    /**
     * 补全订单信息
     */
    private void editDeliveryInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("chefOrder", order);
        // Request code 101 must match its case in onActivityResult. The current order travels
        // under "chefOrder" so it can be filled in.
        UiManager.switcher(this, map, FillConsumerOrderActivity.class, 101);
    }


    /**
     * 选择优惠券
     */
    private void selectCoupon() {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", chef.getChefPrice());

        // Request code 100 matches the coupon case. The chef's price is sent as "amount".
        UiManager.switcher(this, map, CouponActivity.class, 100);

    }

    /**
     * 提交预约
     */
    private void commitOrder() {
        // The label doubles as a flag: it stays empty until result 101 fills it, so commit is
        // blocked until delivery info has returned.
        String orderInfo = tvOrderInfo.getText().toString();
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.initToast("请补充订单信息");

            return;
        }

        String extraFee = etExtraFee.getText().toString().trim();

        // An empty fee is stored as 0.0 rather than left unset.
        if (TextUtils.isEmpty(extraFee)) {

            order.setOrderExtraPrice(0.0d);
        } else {
            // Text that is not a number makes Double.valueOf throw NumberFormatException.
            order.setOrderExtraPrice(Double.valueOf(extraFee));
        }

        startActivity(new Intent(mContext, CookPayActivity.class)
                .putExtra("chefOrder", order));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for both request codes.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100: //选择优惠券返回
                if (data == null) return;
                double amount = data.getDoubleExtra("couponAmount", 0.0d);
                int couponId = data.getIntExtra("couponId", -1);
                // A missing couponId extra yields -1 and is stored as 0. For example, a result
                // carrying only couponAmount gives a coupon id of 0.
                if (couponId == -1) {
                    couponId = 0;
                }
                //优惠券的id
                order.setUserCouponId(couponId);
                // An amount of 0.0, including a missing extra, leaves the coupon label unchanged.
                if (amount != 0.0d) {
                    tvCoupon.setText("￥" + amount);
                }

                break;
            case 101: //填写订单信息返回
                if (data == null) return;

                // The whole order is replaced, and the label below switches to the filled-in text.
                order = (ChefPreOrder) data.getSerializableExtra("order");

                tvOrderInfo.setText("配送信息已填写");

                break;
        }
    }

    @Override
    public BaseViewImp createView() {
        return null;

    }

    @Override
    public BasePresenter<BaseViewImp> createPresenter() {
        return null;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_order;
    }
}
