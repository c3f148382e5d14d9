/*
 * Binds the title bar, password field and set button of SettingPayPassActivity, and routes
 * debounced button clicks to its no-argument onViewClicked. unbind nulls the three fields, clears
 * the button listener, and throws if called a second time.
 */
package com.pelritec.cooking.ui.setting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.widget.PwdEditText;

public class SettingPayPassActivity_ViewBinding implements Unbinder {
  private SettingPayPassActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View viewBtnSet;

  public SettingPayPassActivity_ViewBinding(SettingPayPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPayPassActivity_ViewBinding(final SettingPayPassActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", Button.class);
    viewBtnSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingPayPassActivity target = this.target;
    // After the first unbind target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPass = null;
    target.btnSet = null;

    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
  }
}
