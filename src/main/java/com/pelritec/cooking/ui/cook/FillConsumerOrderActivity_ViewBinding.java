/*
 * Wires FillConsumerOrderActivity's form views to its fields and routes clicks on five of them to
 * onViewClicked. The constructor finds each required view by id and casts it. It keeps the
 * clickable views in separate fields so unbind can detach their listeners after it sets the
 * activity's fields to null. unbind may run once; a second call throws.
 */
package com.pelritec.cooking.ui.cook;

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
import com.pelritec.cooking.widget.SwitchButton;

public class FillConsumerOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the binding as already used up.
   */
  private FillConsumerOrderActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's field is
   * set to null.
   */
  private View tvAddrView;
  private View tvAppointmentTimeView;
  private View tvServiceTypeView;
  private View etCookStyleView;
  private View btnCommitView;

  /**
   * Uses the window decor view as the lookup root, so the content view must already be set.
   */
  public FillConsumerOrderActivity_ViewBinding(FillConsumerOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillConsumerOrderActivity_ViewBinding(final FillConsumerOrderActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    View view;
    // The view is found once and reused both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    tvAddrView = view;
    // DebouncingOnClickListener suppresses clicks fired in quick succession, on top of the
    // activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_appointment_time, "field 'tvAppointmentTime' and method 'onViewClicked'");
    target.tvAppointmentTime = Utils.castView(view, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    tvAppointmentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Service type and cook style get listeners too, although onViewClicked has no branch for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onViewClicked'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    tvServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cook_style, "field 'etCookStyle' and method 'onViewClicked'");
    target.etCookStyle = Utils.castView(view, R.id.et_cook_style, "field 'etCookStyle'", EditText.class);
    etCookStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    FillConsumerOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails fast.
    this.target = null;

    target.titleBar = null;
    target.tvAddr = null;
    target.etAddrDetail = null;
    target.tvAppointmentTime = null;
    target.tvServiceType = null;
    target.etCookStyle = null;
    target.etNote = null;
    target.btnCommit = null;
    target.rlParent = null;
    target.etPhone = null;
    target.etName = null;
    target.btnSwitch = null;

    // Listeners are removed so these views no longer call back into the activity.
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    tvAppointmentTimeView.setOnClickListener(null);
    tvAppointmentTimeView = null;
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    etCookStyleView.setOnClickListener(null);
    etCookStyleView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
