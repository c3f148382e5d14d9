/*
 * Connects HomeFragment's five view fields to the inflated layout and sends clicks on four tiles
 * to onViewClicked. Each tile's view is kept in a field so unbind can remove its listener, and
 * unbind also clears the view fields. Binding is done once in the constructor, and unbind may be
 * called only once after it.
 */
package com.pelritec.cooking.ui.main;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four tile fields exist only so unbind can detach listeners from the same views.
   */
  private View viewServiceOnCall;

  private View viewBeautyCook;

  private View viewHot;

  private View viewHighOpinion;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails during binding if the id is missing from the layout or has a
    // different type.
    target.rcvMainMenu = Utils.findRequiredViewAsType(source, R.id.rcv_main_menu, "field 'rcvMainMenu'", RecyclerView.class);
    target.rcvCook = Utils.findRequiredViewAsType(source, R.id.rcv_cook, "field 'rcvCook'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Each tile gets ButterKnife's debouncing listener, which drops a click that follows another
    // too closely; onViewClicked then applies its own fast-double-click check as well.
    view = Utils.findRequiredView(source, R.id.rl_service_on_call, "method 'onViewClicked'");
    viewServiceOnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beauty_cook, "method 'onViewClicked'");
    viewBeautyCook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot, "method 'onViewClicked'");
    viewHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_high_opinion, "method 'onViewClicked'");
    viewHighOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws, since target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMainMenu = null;
    target.rcvCook = null;
    target.banner = null;
    target.smartLayout = null;
    target.etSearch = null;

    // Removing the listeners stops the tiles from holding onto the fragment through the anonymous
    // listener objects.
    viewServiceOnCall.setOnClickListener(null);
    viewServiceOnCall = null;
    viewBeautyCook.setOnClickListener(null);
    viewBeautyCook = null;
    viewHot.setOnClickListener(null);
    viewHot = null;
    viewHighOpinion.setOnClickListener(null);
    viewHighOpinion = null;
  }
}
