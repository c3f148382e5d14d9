/*
 * ButterKnife binding for the booking screen: it finds fourteen views by id and assigns them to
 * the activity's fields. Four of them also get a debouncing click listener that calls
 * onViewClicked, which branches on the view id. Each clickable view is kept in its own field so
 * unbind can remove its listener. unbind may run only once.
 */
package com.pelritec.cooking.ui.cook;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class PreOrderActivity_ViewBinding implements Unbinder {
  private PreOrderActivity target;

  private View rlFillInfoClickView;

  private View rlCouponClickView;

  private View tvContactSalerClickView;

  private View btnCommitOrderClickView;

  public PreOrderActivity_ViewBinding(PreOrderActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners can capture it. A required view that is missing
   * or of the wrong type throws at bind time.
   */
  public PreOrderActivity_ViewBinding(final PreOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.ivCook = Utils.findRequiredViewAsType(source, R.id.iv_cook, "field 'ivCook'", ImageView.class);
    target.tvCook = Utils.findRequiredViewAsType(source, R.id.tv_cook, "field 'tvCook'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    // One lookup binds both the field and the click. The error message names both, so a missing id
    // explains what failed.
    view = Utils.findRequiredView(source, R.id.rl_fill_info, "field 'rlFillInfo' and method 'onViewClicked'");
    target.rlFillInfo = Utils.castView(view, R.id.rl_fill_info, "field 'rlFillInfo'", RelativeLayout.class);
    // Stored separately so unbind can still reach the view after the activity's field is nulled.
    rlFillInfoClickView = view;
    // All four listeners call the same onViewClicked, which tells the views apart by id, so adding
    // a clickable view needs a case there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The extra-fee field is bound only as a field; it has no listener.
    target.etExtraFee = Utils.findRequiredViewAsType(source, R.id.et_extra_fee, "field 'etExtraFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_saler, "field 'tvContactSaler' and method 'onViewClicked'");
    target.tvContactSaler = Utils.castView(view, R.id.tv_contact_saler, "field 'tvContactSaler'", TextView.class);
    tvContactSalerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sale price, original price and points labels are plain fields with no click handling.
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvOrignPrice = Utils.findRequiredViewAsType(source, R.id.tv_orign_price, "field 'tvOrignPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The commit button gets the same debounced listener as the other three clickable views.
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "field 'btnCommitOrder' and method 'onViewClicked'");
    target.btnCommitOrder = Utils.castView(view, R.id.btn_commit_order, "field 'btnCommitOrder'", Button.class);
    btnCommitOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen view fields are nulled, so the activity must not touch them after unbinding.
    target.titleBar = null;
    target.ivCook = null;
    target.tvCook = null;
    target.tvAuthentication = null;
    target.tvOrderInfo = null;
    target.rlFillInfo = null;
    target.tvCoupon = null;
    target.rlCoupon = null;
    target.etExtraFee = null;
    target.tvContactSaler = null;
    target.tvSalePrice = null;
    target.tvOrignPrice = null;
    target.tvIntegral = null;
    target.btnCommitOrder = null;

    // Each listener is detached, then its view reference is dropped.
    rlFillInfoClickView.setOnClickListener(null);
    rlFillInfoClickView = null;
    rlCouponClickView.setOnClickListener(null);
    rlCouponClickView = null;
    tvContactSalerClickView.setOnClickListener(null);
    tvContactSalerClickView = null;
    btnCommitOrderClickView.setOnClickListener(null);
    btnCommitOrderClickView = null;
  }
}
