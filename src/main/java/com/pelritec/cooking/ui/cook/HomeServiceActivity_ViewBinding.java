/*
 * Connects HomeServiceActivity's annotated fields to the views in its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each view by id under a source view and
 * casts it to the field's type. For the clickable ones it also attaches a debouncing listener and
 * keeps the view in a field. unbind reverses this: it nulls the activity's fields, removes the
 * five listeners and drops the held views. It may be called only once.
 */
package com.pelritec.cooking.ui.cook;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.widget.SwitchButton;

public class HomeServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value afterwards marks the bindings as released.
   */
  private HomeServiceActivity target;

  /**
   * view2131296748 through view2131296944 hold the clickable views so unbind can detach their
   * listeners after the activity's own fields are nulled.
   */
  private View view2131296748;

  private View view2131296779;

  private View view2131296364;

  private View view2131296948;

  private View view2131296944;

  public HomeServiceActivity_ViewBinding(HomeServiceActivity target) {
    // Uses the window's decor view as the source, so every id is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public HomeServiceActivity_ViewBinding(final HomeServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // Lookup and cast are split here because the same view is also kept in view2131296748 and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onViewClicked'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    view2131296748 = view;
    // Clicks go through the library's debouncing listener to doClick. The activity filters repeats
    // again with DoubleUtils.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", EditText.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAfford = Utils.findRequiredViewAsType(source, R.id.et_afford, "field 'etAfford'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cook_style, "field 'tvCookStyle' and method 'onViewClicked'");
    target.tvCookStyle = Utils.castView(view, R.id.tv_cook_style, "field 'tvCookStyle'", TextView.class);
    // tv_cook_style is held in view2131296944 and tv_coupon below in view2131296948. unbind clears
    // both.
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCookContent = Utils.findRequiredViewAsType(source, R.id.et_cook_content, "field 'etCookContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // btnSwitch is bound last and gets no click handler, since the activity only reads its checked
    // state.
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    HomeServiceActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views even while the activity
    // object itself is still reachable.
    target.titleBar = null;
    target.tvAddr = null;
    target.rlAddr = null;
    target.etAddrDetail = null;
    target.tvAppointmentTime = null;
    target.rlTime = null;
    target.tvServiceType = null;
    target.etPhone = null;
    target.etAfford = null;
    target.etNote = null;
    target.btnCommit = null;
    target.rlParent = null;
    target.tvCookStyle = null;
    target.etCookContent = null;
    target.tvCoupon = null;
    target.ivCover = null;
    target.etName = null;
    target.btnSwitch = null;

    // Each listener is removed before its held reference is dropped, because afterwards the view
    // could no longer be reached from here.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
  }
}
