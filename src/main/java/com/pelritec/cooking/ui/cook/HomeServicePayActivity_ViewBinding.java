/*
 * ButterKnife binding for the pay screen: it looks up the activity's four views by id, stores them
 * in its fields and routes pay-button clicks to onViewClicked through a debouncing listener.
 * unbind reverses all of this once, after which the activity's view fields are null.
 */
package com.pelritec.cooking.ui.cook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class HomeServicePayActivity_ViewBinding implements Unbinder {
  private HomeServicePayActivity target;

  private View btnPayClickView;

  public HomeServicePayActivity_ViewBinding(HomeServicePayActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeServicePayActivity_ViewBinding(final HomeServicePayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    // One lookup serves both the field and the click handler. A missing id throws, and the message
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    // Kept so unbind can detach the listener after the target's field is nulled.
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeServicePayActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOrderAmount = null;
    target.btnPay = null;
    target.rcvCommon = null;

    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
