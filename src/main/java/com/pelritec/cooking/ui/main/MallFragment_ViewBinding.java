/*
 * Binds MallFragment's view fields to views found by id in the inflated layout and routes clicks
 * on three of them to onViewClicked. Every lookup is required, so the constructor fails if the
 * layout lacks any of these ids. unbind nulls the fields and detaches the three click listeners,
 * and a second call throws.
 */
package com.pelritec.cooking.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;
import com.youth.banner.Banner;

public class MallFragment_ViewBinding implements Unbinder {

  /**
   * Also serves as the bound flag: unbind sets it to null.
   */
  private MallFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0902ac;

  private View view7f0902bf;

  private View view7f0901f0;

  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.rcvMenu = Utils.findRequiredViewAsType(source, R.id.rcv_menu, "field 'rcvMenu'", RecyclerView.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_contact_saler, "field 'tvContactSaler' and method 'onViewClicked'");
    target.tvContactSaler = Utils.castView(view, R.id.tv_contact_saler, "field 'tvContactSaler'", TextView.class);
    view7f0902ac = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, before onViewClicked
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_car_amount, "field 'tvCarAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delivery_info, "field 'tvDeliveryInfo' and method 'onViewClicked'");
    target.tvDeliveryInfo = Utils.castView(view, R.id.tv_delivery_info, "field 'tvDeliveryInfo'", TextView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llMallTop = Utils.findRequiredViewAsType(source, R.id.ll_mall_top, "field 'llMallTop'", LinearLayout.class);
    target.rlMallProduct = Utils.findRequiredViewAsType(source, R.id.rl_mall_product, "field 'rlMallProduct'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onViewClicked'");
    target.rlCar = Utils.castView(view, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSupport = Utils.findRequiredViewAsType(source, R.id.rl_support, "field 'rlSupport'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMenu = null;
    target.rcvProduct = null;
    target.tvContactSaler = null;
    target.tvProductCount = null;
    target.tvCarAmount = null;
    target.tvDeliveryInfo = null;
    target.etSearch = null;
    target.banner = null;
    target.llMallTop = null;
    target.rlMallProduct = null;
    target.rlCar = null;
    target.rlSupport = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
  }
}
