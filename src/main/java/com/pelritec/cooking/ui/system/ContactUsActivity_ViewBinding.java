/*
 * Connects ContactUsActivity to its layout. Three fields are looked up by id. The phone row has no
 * field and gets a debouncing listener that calls onViewClicked. unbind reverses both and fails if
 * it has already run.
 */
package com.pelritec.cooking.ui.system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View rlPhoneView;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    // The row is held only here, so that unbind can detach its listener.
    rlPhoneView = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPhone = null;
    target.tvQq = null;

    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
