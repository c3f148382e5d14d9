/*
 * Connects MallOrderDetailActivity's annotated fields to the views of its layout and routes clicks
 * back to it. The constructor looks up each view by id in the given root, which is the window's
 * decor view when only the activity is passed. It keeps the three clickable views and gives each
 * one a debouncing listener that calls onViewClicked. unbind reverses this by nulling the
 * activity's fields, removing the listeners and dropping its own references, and it may run only
 * once.
 */
package com.pelritec.cooking.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class MallOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private MallOrderDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from these views.
   */
  private View tvProductView;

  private View btnCancelView;

  private View tvCustomerMobileView;

  public MallOrderDetailActivity_ViewBinding(MallOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvStoreMobile = Utils.findRequiredViewAsType(source, R.id.tv_store_mobile, "field 'tvStoreMobile'", TextView.class);
    // Clickable views are first found as plain Views, so the same reference can take the listener
    // and be kept for unbind; the cast to the field type follows.
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onViewClicked'");
    target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
    tvProductView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close to a previous one, before the
    // activity's own isFastDoubleClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile' and method 'onViewClicked'");
    target.tvCustomerMobile = Utils.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobile'", TextView.class);
    tvCustomerMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderDetailActivity target = this.target;
    // A second unbind throws here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.tvStoreMobile = null;
    target.tvProduct = null;
    target.tvAmount = null;
    target.btnCancel = null;
    target.tvCustomerName = null;
    target.tvCustomerMobile = null;

    tvProductView.setOnClickListener(null);
    tvProductView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvCustomerMobileView.setOnClickListener(null);
    tvCustomerMobileView = null;
  }
}
