/*
 * Looks up FillDeliveryInfoActivity's eight view fields by id and wires three of them to
 * onViewClicked through debouncing click listeners. Those three clickable views are also kept in
 * fields of their own so unbind can detach their listeners. unbind clears both the target's fields
 * and these references, and a second call throws IllegalStateException. The one-argument
 * constructor searches under the window's decor view, so the activity's content view must already
 * be set.
 */
package com.pelritec.cooking.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class FillDeliveryInfoActivity_ViewBinding implements Unbinder {
  private FillDeliveryInfoActivity target;

  /**
   * Held only so unbind can remove the listener from the same view it was set on.
   */
  private View tvAddrClick;
  private View tvDeliveryTimeClick;
  private View btnCommitClick;

  public FillDeliveryInfoActivity_ViewBinding(FillDeliveryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillDeliveryInfoActivity_ViewBinding(final FillDeliveryInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    tvAddrClick = view;
    // ButterKnife's debouncer ignores further clicks until the main thread has processed the
    // current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime' and method 'onViewClicked'");
    target.tvDeliveryTime = Utils.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    tvDeliveryTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    FillDeliveryInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddr = null;
    target.etAddrDetail = null;
    target.tvDeliveryTime = null;
    target.btnCommit = null;
    target.titleBar = null;
    target.rlParent = null;
    target.etPhone = null;
    target.etName = null;

    // Removing the listeners drops their references to the activity, which they capture as target.
    tvAddrClick.setOnClickListener(null);
    tvAddrClick = null;
    tvDeliveryTimeClick.setOnClickListener(null);
    tvDeliveryTimeClick = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
  }
}
