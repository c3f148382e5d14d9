/*
 * Binds SecurityCenterActivity's views with ButterKnife. It looks up the title bar and two label
 * TextViews, assigns them to the activity's fields, and attaches one debouncing listener to each
 * of the four row layouts. unbind nulls the fields and removes each listener.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  private View rlAuthenticationView;
  private View rlPayPassView;
  private View rlModifyPhoneView;
  private View rlLoginPassView;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    // One listener is shared by all four rows and passes the tapped view, so onViewClicked chooses
    // the screen by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each required lookup throws if its id is missing or has the wrong type, naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvPayPass = Utils.findRequiredViewAsType(source, R.id.tv_pay_pass, "field 'tvPayPass'", TextView.class);
    target.tvModifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_phone, "field 'tvModifyPhone'", TextView.class);
    // The rows have no fields; each is kept only so unbind can remove its listener.
    rlAuthenticationView = Utils.findRequiredView(source, R.id.rl_authentication, "method 'onViewClicked'");
    rlAuthenticationView.setOnClickListener(click);
    rlPayPassView = Utils.findRequiredView(source, R.id.rl_pay_pass, "method 'onViewClicked'");
    rlPayPassView.setOnClickListener(click);
    rlModifyPhoneView = Utils.findRequiredView(source, R.id.rl_modify_phone, "method 'onViewClicked'");
    rlModifyPhoneView.setOnClickListener(click);
    rlLoginPassView = Utils.findRequiredView(source, R.id.rl_login_pass, "method 'onViewClicked'");
    rlLoginPassView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPayPass = null;
    target.tvModifyPhone = null;

    // Removing every row listener drops the shared listener's reference to the activity.
    rlAuthenticationView.setOnClickListener(null);
    rlAuthenticationView = null;
    rlPayPassView.setOnClickListener(null);
    rlPayPassView = null;
    rlModifyPhoneView.setOnClickListener(null);
    rlModifyPhoneView = null;
    rlLoginPassView.setOnClickListener(null);
    rlLoginPassView = null;
  }
}
