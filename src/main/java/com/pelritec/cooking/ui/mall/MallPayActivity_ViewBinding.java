/*
 * Binds the payment screen's title bar, amount text, method list and pay button into the activity
 * and sends pay-button clicks to onViewClicked. The one-argument constructor searches the window's
 * decor view, so the content view must be set first. Only the pay button's view is kept, so that
 * unbind can remove its listener.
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

public class MallPayActivity_ViewBinding implements Unbinder {
  private MallPayActivity target;

  private View view2131296375;

  public MallPayActivity_ViewBinding(MallPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallPayActivity_ViewBinding(final MallPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131296375 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // also runs its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallPayActivity target = this.target;
    // target was cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOrderAmount = null;
    target.rcvCommon = null;
    target.btnPay = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
