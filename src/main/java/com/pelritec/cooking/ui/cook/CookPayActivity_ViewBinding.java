/*
 * Connects CookPayActivity's four view fields to the views with matching ids and routes pay button
 * taps to onViewClicked; unbind clears them and the click listener, and may run only once.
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

public class CookPayActivity_ViewBinding implements Unbinder {
  private CookPayActivity target;

  /**
   * Kept so unbind can detach the pay button listener after the field is cleared.
   */
  private View btnPayView;

  public CookPayActivity_ViewBinding(CookPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CookPayActivity_ViewBinding(final CookPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    // Throws when the id is missing, so the pay button must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // Rapid repeat taps are filtered here as well as by the debounce check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CookPayActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOrderAmount = null;
    target.btnPay = null;
    target.rcvCommon = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
