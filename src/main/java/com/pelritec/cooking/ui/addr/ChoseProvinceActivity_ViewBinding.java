/*
 * Binds ChoseProvinceActivity's title bar and list from a view tree, and clears them on unbind.
 */
package com.pelritec.cooking.ui.addr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class ChoseProvinceActivity_ViewBinding implements Unbinder {
  private ChoseProvinceActivity target;

  public ChoseProvinceActivity_ViewBinding(ChoseProvinceActivity target) {
    // Lookups use the activity window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseProvinceActivity_ViewBinding(ChoseProvinceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoseProvinceActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rcvCommon = null;
  }
}
