/*
 * Shows the signed-in user's coupons in a vertical list and returns the tapped coupon to the
 * calling screen as an activity result. init sets up the title bar, builds the list and adapter,
 * reads the optional order amount from the intent, then asks the presenter for coupons using the
 * stored user token. The presenter answers through onGetCoupon, which fills the adapter. Taps are
 * checked against the amount before the coupon is sent back.
 */
package com.pelritec.cooking.ui.cook;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.adapter.UserCouponAdapter;
import com.pelritec.cooking.mvp.contract.CouponContract;
import com.pelritec.cooking.mvp.presenter.CouponPresenterImp;
import com.pelritec.lib_common.base.BaseActivity;
import com.pelritec.lib_common.base.BaseResponse;
import com.pelritec.lib_common.entity.UserCouponBean;
import com.pelritec.lib_common.utils.AppBigDecimal;
import com.pelritec.lib_common.utils.PreferenceTool;
import com.pelritec.lib_common.utils.RecycleViewDivider;
import com.pelritec.lib_common.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity<CouponContract.View,CouponPresenterImp> implements CouponContract.View {
   @BindView(R.id.title_bar)
    TitleBarView titleBar;
   @BindView(R.id.rcv_coupon)
    RecyclerView rcvCoupon;
   @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private UserCouponAdapter couponAdapter;
    /**
     * Backing list handed to the adapter at construction; the click handler looks up tapped items
     * here by position.
     */
    private List<UserCouponBean> coupons=new ArrayList<>();
    /**
     * Order total passed in as the "amount" extra; it is 0.0 when the extra is absent, which turns
     * the coupon check off.
     */
    private double amount;


    @Override
    public CouponPresenterImp createPresenter() {
        return new CouponPresenterImp(this);
    }

    @Override
    public void init() {
        titleBar
                .setTitleMainText(R.string.str_my_coupon)
                .setOnLeftTextClickListener(view -> finish());
        initCoupon();
        // Read after initCoupon has attached the listener, which is fine because amount is only
        // read when an item is tapped.
        amount = getIntent().getDoubleExtra("amount",0.0);
        // The token is null when nothing is stored, and it is passed to the presenter unchanged.
        String token = PreferenceTool.getString("userToken", null);
        getPresenter().getCoupon(token);
    }


    private void initCoupon() {
        couponAdapter = new UserCouponAdapter(coupons);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcvCoupon.setLayoutManager(manager);
        rcvCoupon.addItemDecoration(new RecycleViewDivider(mContext, RecyclerView.VERTICAL, 24, 0));
        rcvCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserCouponBean bean = coupons.get(position);
            // The check runs only for a nonzero amount. For example, an amount of 50 with a
            // couponMoney of 80 subtracts to -30, so a toast is shown and the screen stays open.
            // An amount of 0 lets any coupon through.
            if (amount!=0){
                if (AppBigDecimal.substract(amount,bean.getCouponMoney())<0){
                    ToastUtil.initToast("此优惠券不可用");
                    return;
                }
            }
            // The caller receives couponId and couponAmount with RESULT_OK, and finish then closes
            // this screen.
            Intent intent=new Intent();
            intent.putExtra("couponId",bean.getUserCouponId());
            intent.putExtra("couponAmount",bean.getMoney());
            setResult(RESULT_OK,intent);
            finish();
        });

    }

    @Override
    public void onGetCoupon(BaseResponse<List<UserCouponBean>> bean) {
       // Replaces the adapter's rows with the response data; this local list shadows the field of
       // the same name.
       List<UserCouponBean> coupons=bean.getData();
       couponAdapter.setList(coupons);
    }

    @Override
    public CouponContract.View createView() {
        // Returns this activity as the view the base class works with.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }
}
