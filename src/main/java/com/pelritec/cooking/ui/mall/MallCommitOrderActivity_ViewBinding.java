/*
 * Binds the order-confirmation screen's views into the activity's fields and sends clicks on four
 * of them to its single onViewClicked method. The constructor looks each view up by id under the
 * source view. The one-argument form uses the window's decor view as that source. Views that also
 * take clicks are kept in fields so unbind can detach their listeners. unbind nulls every bound
 * field and listener, and a second call throws.
 */
package com.pelritec.cooking.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class MallCommitOrderActivity_ViewBinding implements Unbinder {
  private MallCommitOrderActivity target;

  private View view2131296959;

  private View view2131296940;

  private View view2131296365;

  private View view2131296948;

  /**
   * Searching the decor view means the activity's content view must already be set, or every
   * required lookup fails.
   */
  public MallCommitOrderActivity_ViewBinding(MallCommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallCommitOrderActivity_ViewBinding(final MallCommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // The description names both the field and the click method, so a failed lookup reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.tv_delivery_info, "field 'tvDeliveryInfo' and method 'onViewClicked'");
    target.tvDeliveryInfo = Utils.castView(view, R.id.tv_delivery_info, "field 'tvDeliveryInfo'", TextView.class);
    view2131296959 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself. All
    // four clickable views call the same target method, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_saler, "field 'tvContactSaler' and method 'onViewClicked'");
    target.tvContactSaler = Utils.castView(view, R.id.tv_contact_saler, "field 'tvContactSaler'", TextView.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvOrignPrice = Utils.findRequiredViewAsType(source, R.id.tv_orign_price, "field 'tvOrignPrice'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "field 'btnCommitOrder' and method 'onViewClicked'");
    target.btnCommitOrder = Utils.castView(view, R.id.btn_commit_order, "field 'btnCommitOrder'", Button.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallCommitOrderActivity target = this.target;
    // Clearing target before anything else is what makes a repeated unbind fail fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDeliveryInfo = null;
    target.rcvCommon = null;
    target.tvContactSaler = null;
    target.tvSalePrice = null;
    target.tvOrignPrice = null;
    target.tvIntegral = null;
    target.btnCommitOrder = null;
    target.tvCoupon = null;

    // Removing each listener drops the anonymous listener's hold on the activity through its
    // captured target.
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
