/*
 * Connects SettingActivity's annotated fields to views found by id under the activity's window or
 * a given root, and routes clicks on ten views to onViewClicked. Each clickable view is also kept
 * in a field of its own so that unbind can detach its listener. unbind nulls the target's fields
 * and these references, and it throws on a second call because target is already null. Clicks pass
 * through DebouncingOnClickListener in addition to the activity's own fast-click check.
 */
package com.pelritec.cooking.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references exist only so unbind can remove the listeners. The WeChat, QQ, logout and
   * cancellation rows have no matching field in the activity.
   */
  private View viewAuthentication;

  private View viewPayPass;

  private View viewModifyPhone;

  private View viewLoginPass;

  private View viewWeChat;

  private View viewQq;

  private View viewAboutApp;

  private View viewCache;

  private View viewLoginOut;

  private View viewUnregister;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids resolve anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // findRequiredView throws with the given description if the id is absent, and castView checks
    // the type. The same view then serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onViewClicked'");
    target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    viewAuthentication = view;
    // Every listener forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_pass, "field 'tvPayPass' and method 'onViewClicked'");
    target.tvPayPass = Utils.castView(view, R.id.tv_pay_pass, "field 'tvPayPass'", TextView.class);
    viewPayPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_phone, "field 'tvModifyPhone' and method 'onViewClicked'");
    target.tvModifyPhone = Utils.castView(view, R.id.tv_modify_phone, "field 'tvModifyPhone'", TextView.class);
    viewModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_pass, "field 'rlLoginPass' and method 'onViewClicked'");
    target.rlLoginPass = Utils.castView(view, R.id.rl_login_pass, "field 'rlLoginPass'", RelativeLayout.class);
    viewLoginPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat, QQ and cache labels are bound only as fields; taps on those rows arrive through
    // rl_we_chat, rl_qq and rl_cache instead.
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about_app, "field 'rlAboutApp' and method 'onViewClicked'");
    target.rlAboutApp = Utils.castView(view, R.id.rl_about_app, "field 'rlAboutApp'", RelativeLayout.class);
    viewAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCatch' and method 'onViewClicked'");
    target.rlCatch = Utils.castView(view, R.id.rl_cache, "field 'rlCatch'", RelativeLayout.class);
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids need only a click listener, so nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_we_chat, "method 'onViewClicked'");
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unregister, "method 'onViewClicked'");
    viewUnregister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Makes unbind one-shot: a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAuthentication = null;
    target.tvPayPass = null;
    target.tvModifyPhone = null;
    target.rlLoginPass = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.rlAboutApp = null;
    target.tvCache = null;
    target.rlCatch = null;

    // Each anonymous listener captures target, so clearing the listeners removes the views' hold
    // on the activity after unbind.
    viewAuthentication.setOnClickListener(null);
    viewAuthentication = null;
    viewPayPass.setOnClickListener(null);
    viewPayPass = null;
    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
    viewLoginPass.setOnClickListener(null);
    viewLoginPass = null;
    viewAboutApp.setOnClickListener(null);
    viewAboutApp = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewUnregister.setOnClickListener(null);
    viewUnregister = null;
  }
}
