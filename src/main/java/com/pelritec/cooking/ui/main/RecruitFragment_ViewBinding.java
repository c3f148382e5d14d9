/*
 * Assigns RecruitFragment's three view fields from views looked up by id under the given root, and
 * nulls them again in unbind. ButterKnife's findRequiredViewAsType throws if a view is missing or
 * has the wrong type. unbind works once, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.pelritec.cooking.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;
import com.flyco.tablayout.CommonTabLayout;

public class RecruitFragment_ViewBinding implements Unbinder {
  private RecruitFragment target;

  public RecruitFragment_ViewBinding(RecruitFragment target, View source) {
    this.target = target;

    target.commonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'commonTab'", CommonTabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ivRecruit = Utils.findRequiredViewAsType(source, R.id.iv_recruit, "field 'ivRecruit'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecruitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTab = null;
    target.flContainer = null;
    target.ivRecruit = null;
  }
}
