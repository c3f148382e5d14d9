/*
 * Finds OrderFragment's tab bar and pager by id when the layout is bound, failing if either is
 * missing, and clears both fields on unbind.
 */
package com.pelritec.cooking.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;
import com.pelritec.cooking.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {

  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.commonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'commonTab'", CommonTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // target doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTab = null;
    target.vpOrder = null;
  }
}
