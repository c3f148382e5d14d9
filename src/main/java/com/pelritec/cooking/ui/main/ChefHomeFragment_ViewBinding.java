/*
 * Connects ChefHomeFragment's four annotated view fields to their views in the inflated layout and
 * clears them again on unbind.
 */
package com.pelritec.cooking.ui.main;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ChefHomeFragment_ViewBinding implements Unbinder {
  private ChefHomeFragment target;

  public ChefHomeFragment_ViewBinding(ChefHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type; the field
    // name string is used in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChefHomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.etSearch = null;
    target.smartLayout = null;
    target.rcvCommon = null;
  }
}
