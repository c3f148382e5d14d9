/*
 * Connects MainActivity's bound fields to views found under a root view, and sends clicks on
 * tv_home, tv_suggestion and tv_share to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the root. unbind nulls every
 * bound field and removes the three click listeners; it can run only once.
 */
package com.pelritec.cooking.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View homeView;

  private View suggestionView;

  private View shareView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field, and the method where one is listed, when the
   * id is missing or has the wrong type.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'commonTab'", CommonTabLayout.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    homeView = view;
    // ButterKnife's debouncing drops repeat clicks until the next main-thread frame, before
    // onViewClicked applies its own DoubleUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion, "field 'tvSuggestion' and method 'onViewClicked'");
    target.tvSuggestion = Utils.castView(view, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHomeMenu = Utils.findRequiredViewAsType(source, R.id.rl_home_menu, "field 'rlHomeMenu'", RelativeLayout.class);
    target.rcvDrawMenu = Utils.findRequiredViewAsType(source, R.id.rcv_draw_menu, "field 'rcvDrawMenu'", RecyclerView.class);
    target.drawMain = Utils.findRequiredViewAsType(source, R.id.draw_main, "field 'drawMain'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.flContainer = null;
    target.commonTab = null;
    target.rlUser = null;
    target.tvHome = null;
    target.tvSuggestion = null;
    target.tvShare = null;
    target.rlHomeMenu = null;
    target.rcvDrawMenu = null;
    target.drawMain = null;

    // Removing the listeners stops the views from calling back into the released activity.
    homeView.setOnClickListener(null);
    homeView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
