/*
 * Binds ModifyMobileActivity's seven view fields and its three clickable views. A single
 * debouncing listener forwards each click, with the clicked view, to onViewClicked, which switches
 * on the view's id. The two get-code texts are both a field and a click target, so each is looked
 * up once, cast, and also kept here for unbind. unbind clears the activity's fields, detaches all
 * three listeners, and can run only once.
 */
package com.pelritec.cooking.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class ModifyMobileActivity_ViewBinding implements Unbinder {
  private ModifyMobileActivity target;

  private View tvGetOriginCodeView;
  private View tvGetNewCodeView;
  private View btnCommitView;

  public ModifyMobileActivity_ViewBinding(ModifyMobileActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMobileActivity_ViewBinding(final ModifyMobileActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all three views. The view passed to doClick is what lets
    // onViewClicked tell them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etOriginPhone = Utils.findRequiredViewAsType(source, R.id.et_origin_phone, "field 'etOriginPhone'", EditText.class);
    target.etOriginCode = Utils.findRequiredViewAsType(source, R.id.et_origin_code, "field 'etOriginCode'", EditText.class);
    // The untyped result is kept in view so the listener can be attached after the cast. A wrong
    // type fails in castView, with the field named in its message.
    view = Utils.findRequiredView(source, R.id.tv_get_origin_code, "field 'tvGetOriginCode' and method 'onViewClicked'");
    target.tvGetOriginCode = Utils.castView(view, R.id.tv_get_origin_code, "field 'tvGetOriginCode'", TextView.class);
    tvGetOriginCodeView = view;
    view.setOnClickListener(click);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_new_code, "field 'tvGetNewCode' and method 'onViewClicked'");
    target.tvGetNewCode = Utils.castView(view, R.id.tv_get_new_code, "field 'tvGetNewCode'", TextView.class);
    tvGetNewCodeView = view;
    view.setOnClickListener(click);
    // The commit button has no field in the activity, so only this binding holds it.
    btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ModifyMobileActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etOriginPhone = null;
    target.etOriginCode = null;
    target.tvGetOriginCode = null;
    target.etNewPhone = null;
    target.etNewCode = null;
    target.tvGetNewCode = null;

    // Listeners are removed through the views kept in this binding. The commit button never had an
    // activity field, and the other fields were already nulled above.
    tvGetOriginCodeView.setOnClickListener(null);
    tvGetOriginCodeView = null;
    tvGetNewCodeView.setOnClickListener(null);
    tvGetNewCodeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
