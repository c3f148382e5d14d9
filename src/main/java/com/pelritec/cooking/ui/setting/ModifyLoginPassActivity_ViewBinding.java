/*
 * Wires ModifyLoginPassActivity to its layout. The constructor looks up four fields and the commit
 * button in the given view tree and routes the button's clicks to onViewClicked. unbind nulls all
 * of them and detaches the listener. Each required lookup throws if the id is missing or the view
 * has the wrong type.
 */
package com.pelritec.cooking.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class ModifyLoginPassActivity_ViewBinding implements Unbinder {
  private ModifyLoginPassActivity target;

  private View btnCommitView;

  public ModifyLoginPassActivity_ViewBinding(ModifyLoginPassActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyLoginPassActivity_ViewBinding(final ModifyLoginPassActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'etConfirmPass'", EditText.class);
    btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another. This
    // sits on top of the activity's own DoubleUtils check.
    btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyLoginPassActivity target = this.target;
    // Guards against a second unbind, which throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etOldPass = null;
    target.etPass = null;
    target.etConfirmPass = null;

    // Clearing the listener stops the button from holding the activity through the anonymous
    // listener after unbind.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
