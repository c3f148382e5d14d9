/*
 * Binds CookingFragment's rcvCommon RecyclerView from a given root view and clears it again on
 * unbind. The constructor must run before the field is used, and unbind may be called only once.
 */
package com.pelritec.cooking.ui.cook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;

public class CookingFragment_ViewBinding implements Unbinder {
  private CookingFragment target;

  public CookingFragment_ViewBinding(CookingFragment target, View source) {
    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CookingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;
  }
}
