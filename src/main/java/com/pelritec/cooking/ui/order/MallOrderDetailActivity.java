/*
 * Shows the detail of one mall order and lets the user cancel it or change its contact phone. init
 * reads the OrderBean from the intent and asks the presenter for the detail with the stored token.
 * Results return through onGetOrderDetail, onCancelOrder and onUpdateMobile. A phone change does
 * not edit the screen directly: onUpdateMobile fetches the whole detail again. Clicks on the
 * product line, the cancel button and the customer phone all go through onViewClicked.
 */
package com.pelritec.cooking.ui.order;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.pelritec.cooking.R;
import com.pelritec.cooking.mvp.contract.MallOrderDetailContract;
import com.pelritec.cooking.mvp.presenter.MallOrderDetailPresenter;
import com.pelritec.cooking.util.UserInfoManager;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.MallOrderDetailBean;
import com.pelritec.lib_common.entity.OrderBean;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.List;

//超市订单详情
public class MallOrderDetailActivity extends BaseActivity<MallOrderDetailContract.View, MallOrderDetailPresenter> implements MallOrderDetailContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_store_mobile)
    TextView tvStoreMobile;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_mobile)
    TextView tvCustomerMobile;
    /**
     * The order passed in by the launching intent; only its order id is used, for the first fetch,
     * for cancel and for phone updates.
     */
    private OrderBean order;

    @Override
    public MallOrderDetailContract.View createView() {
        return this;
    }

    @Override
    public MallOrderDetailPresenter createPresenter() {
        return new MallOrderDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_order_detail;
    }

    @Override
    public void init() {
        titleBar.setTitleMainText(R.string.str_order_detail).setOnLeftTextClickListener(v -> finish());
        // Precondition: the launching intent must carry an OrderBean under the key "order",
        // because order.getOrderId() is called on it right away.
        order = (OrderBean) getIntent().getSerializableExtra("order");
        getPresenter().getOrderDetail(UserInfoManager.getToken(), order.getOrderId());
    }

    @Override
    public void onGetOrderDetail(BaseResponse<MallOrderDetailBean> response) {
        MallOrderDetailBean orderDetail = response.getData();
        tvAmount.setText("￥" + orderDetail.getOrderPrice());
        tvOrderNum.setText(orderDetail.getOrderNo());
        tvStoreMobile.setText(orderDetail.getPlatformMobile());
        String status = "";
        int orderStatus = orderDetail.getOrderStatus();
        // The customer phone is clickable, and so editable, for every status except 4;
        // onCancelOrder disables it the same way after a cancel.
        tvCustomerMobile.setEnabled(orderStatus != 4);
        // Status codes 0 to 4 each pick a fixed label, and any other value leaves the label empty.
        // Only 3 and 4 hide the cancel button, and nothing here shows it again, so it stays hidden
        // on later refreshes.
        switch (orderStatus) {
            case 0:
                status = "待支付";
                break;
            case 1:
                status = "已支付";
                break;
            case 2:
                status = "配置中";
                break;
            case 3:
                status = "已接货";
                btnCancel.setVisibility(View.INVISIBLE);
                break;
            case 4:
                status = "已取消";
                btnCancel.setVisibility(View.INVISIBLE);
                break;
        }
        tvOrderState.setText(status);
        tvCustomerName.setText(orderDetail.getContactName());
        tvCustomerMobile.setText(orderDetail.getMobile());
        List<MallOrderDetailBean.GoodsInfoBean> dishes = orderDetail.getGoodsInfo();
        // With no goods the method stops here, so the product keeps its earlier text.
        if (dishes.size() == 0)
            return;
        // Each name is written with a leading comma and then the first comma is removed: goods "A"
        // and "B" give ",A,B" and then "A,B".
        StringBuilder sb = new StringBuilder();
        for (MallOrderDetailBean.GoodsInfoBean dish : dishes) {
            sb.append(",");
            sb.append(dish.getGoodsName());
        }
        sb.deleteCharAt(0);
        tvProduct.setText(sb.toString());
    }

    /**
     * Puts the screen into the cancelled state itself, with the same label that status 4 shows,
     * instead of fetching the detail again.
     */
    @Override
    public void onCancelOrder() {
        DialogManager.sureHintDialog(mContext, "订单取消成功");
        btnCancel.setVisibility(View.INVISIBLE);
        tvOrderState.setText("已取消");
        tvCustomerMobile.setEnabled(false);
    }

    /**
     * After a successful phone change the whole detail is fetched again, so the new number shown
     * comes from the server response rather than from the dialog input.
     */
    @Override
    public void onUpdateMobile() {
        getPresenter().getOrderDetail(UserInfoManager.getToken(), order.getOrderId());
    }

    @OnClick({R.id.tv_product, R.id.btn_cancel, R.id.tv_customer_mobile})
    public void onViewClicked(View view) {
        // A click that isFastDoubleClick flags is dropped before dispatch, so a tap flagged this
        // way sends no second cancel request.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_product:
                showDishes();
                break;
            case R.id.btn_cancel:
                getPresenter().cancelOrder(UserInfoManager.getToken(), order.getOrderId());
                break;
            case R.id.tv_customer_mobile:
                updateMobile();
                break;
        }
    }

    /**
     * Shows the comma-joined goods text already in tvProduct, which holds layout text until
     * onGetOrderDetail has filled it.
     */
    private void showDishes() {
        UIAlertDialog dialog = new UIAlertDialog.DividerIOSBuilder(mContext).setTitle("菜品信息").setMessage(tvProduct.getText().toString()).setPositiveButton("确定", null).create();
        dialog.show();
    }

    /**
     * Opens an input dialog for a new phone. A blank entry after trimming only shows a toast;
     * otherwise the trimmed number goes to the presenter, and success arrives in onUpdateMobile.
     */
    private void updateMobile() {
        @SuppressLint("InflateParams") View content = this.getLayoutInflater().inflate(R.layout.view_common_input, null, false);
        final EditText editText = content.findViewById(R.id.ret_input);
        final UIAlertDialog dialog = new UIAlertDialog.DividerIOSBuilder(mContext).setTitle("请输入手机号").setView(content).setPositiveButton("确定", (dialogInterface, which) -> {
            String s = editText.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.initToast("手机号不可为空");
                return;
            }
            getPresenter().updataMallOrderMobile(UserInfoManager.getToken(), order.getOrderId(), s);
        }).setNegativeButton("取消", null).create();

        dialog.show();
        KeyboardHelper.openKeyboard(editText);
    }
}
