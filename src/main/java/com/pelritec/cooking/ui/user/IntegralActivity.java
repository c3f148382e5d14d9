/*
 * Shows the user's points balance and the coupons open for exchange, and exchanges a chosen
 * coupon. init sets up the title and list, then asks IntegralPresenterImp for the balance and the
 * coupons with the stored token. The replies arrive in onGetInteral and onGetAvaliableCoupon.
 * Tapping a coupon records its position in selectedPos, and the exchange button sends that
 * coupon's id. onExchangeSuccess then shows a dialog whose confirmation reloads both the balance
 * and the list.
 */
package com.pelritec.cooking.ui.user;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.CouponAdapter;
import com.pelritec.cooking.mvp.contract.IntegralContract;
import com.pelritec.cooking.mvp.presenter.IntegralPresenterImp;
import com.pelritec.cooking.widget.dialog.DialogManager;
import com.pelritec.cooking.widget.dialog.SimpleDialogCallback;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.CouponBean;
import com.pelritec.lib_common.entity.IntegralBean;
import com.pelritec.lib_common.utils.DoubleUtils;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity<IntegralContract.View,IntegralPresenterImp>
    implements IntegralContract.View{

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.btn_exchange)
    Button btnExchange;

    /**
     * Handed to the adapter at creation; onViewClicked looks the chosen coupon up in this list by
     * selectedPos.
     */
    private List<CouponBean> list = new ArrayList<>();
    private CouponAdapter couponAdapter;
    /**
     * -1 means no coupon is chosen; the exchange button refuses to act while it holds this value.
     */
    private int selectedPos=-1;

    @Override
    public IntegralPresenterImp createPresenter() {
        return new IntegralPresenterImp(this);
    }

    @Override
    public void init() {
        initView();
        initCoupon();
        initData();
    }

    private void initData() {
        // The stored token defaults to null when absent and is passed on unchanged.
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().getInteral(token);
        getPresenter().getAvaliableCoupon(token);
    }

    private void initView() {
        titleBar.setTitleMainText(getString(R.string.str_integral)).setOnLeftTextClickListener(v->finish());
    }

    private void initCoupon() {
        couponAdapter = new CouponAdapter(list);
        rcvCommon.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCommon.addItemDecoration(new RecycleViewDivider(mContext,RecyclerView.VERTICAL,20,Color.TRANSPARENT));
        rcvCommon.setAdapter(couponAdapter);
        // Records the tapped row and has the adapter mark it, so the exchange button knows which
        // coupon to use.
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPos = position;
            couponAdapter.setItemSelected(position);
        });
    }

    @Override
    public IntegralContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void onGetInteral(BaseResponse<IntegralBean> baseResponse) {
        // String.valueOf turns the balance into text; if getJifen returns an int, passing it
        // straight to setText would pick the resource-id overload.
        tvIntegral.setText(String.valueOf(baseResponse.getData().getJifen()));
    }

    @Override
    public void onGetAvaliableCoupon(BaseResponse<List<CouponBean>> baseResponse) {
        List<CouponBean> data = baseResponse.getData();
        couponAdapter.setList(data);
        // The reloaded offers show no tick, so no earlier choice stays selected.
        selectedPos = -1;

    }

    @Override
    public void onExchangeSuccess() {
        DialogManager.sureHintDialog(mContext, "兑换成功", new SimpleDialogCallback() {
            @Override
            public void onClickPos(String value) {
                super.onClickPos(value);
                // Reloading refreshes the balance after the exchange and, through
                // onGetAvaliableCoupon, resets the selection.
                initData();
            }
        });

    }

    @OnClick(R.id.btn_exchange)
    public void onViewClicked() {
        if (DoubleUtils.isFastDoubleClick()) return;
        if (selectedPos==-1){
            ToastUtil.initToast("请选择优惠券");
            return;
        }
        String token = PreferenceTool.getString("userToken", null);
        // With selectedPos 2 this reads the third coupon and sends its id.
        CouponBean couponBean = list.get(selectedPos);
        getPresenter().exchangeCoupon(token,couponBean.getCouponId());
    }
}
