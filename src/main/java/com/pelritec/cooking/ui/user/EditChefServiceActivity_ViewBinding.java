/*
 * Binds EditChefServiceActivity's views from a root view and routes clicks into it. The
 * constructor looks up the title bar, the two labels, the price field and the confirm button and
 * stores them on the activity. It then gives the confirm button and the two rows debounced
 * listeners, and each of them calls onViewClicked with the clicked view. unbind reverses this
 * once, nulling the activity's fields and detaching every listener it set.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class EditChefServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private EditChefServiceActivity target;

  private View btnConfirmView;

  private View rlServiceTypeView;

  private View rlCookStyleView;

  /**
   * Uses the window's decor view as root, so the activity's content must already be set or the
   * required lookups fail.
   */
  public EditChefServiceActivity_ViewBinding(EditChefServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditChefServiceActivity_ViewBinding(final EditChefServiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvCookStyle = Utils.findRequiredViewAsType(source, R.id.tv_cook_style, "field 'tvCookStyle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // The required lookup throws with this description when the layout lacks the id; the view is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are only clickable; they are kept here for unbind and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_service_type, "method 'onViewClicked'");
    rlServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cook_style, "method 'onViewClicked'");
    rlCookStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditChefServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvServiceType = null;
    target.tvCookStyle = null;
    target.etPrice = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlServiceTypeView.setOnClickListener(null);
    rlServiceTypeView = null;
    rlCookStyleView.setOnClickListener(null);
    rlCookStyleView = null;
  }
}
