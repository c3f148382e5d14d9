/*
 * Connects the login layout to LoginActivity in ButterKnife's binding style. The constructor looks
 * up each required view by id, assigns the five bound fields, and routes eight clickable views
 * through one shared debouncing listener to onViewClicked. The clickable views are kept so that
 * unbind can detach their listeners and clear every reference. unbind may run only once.
 */
package com.pelritec.cooking.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private LoginActivity target;

  /**
   * These view references exist only so unbind can remove the listeners set in the constructor.
   */
  private View btnLoginView;
  private View tvRegistView;
  private View tvForgetPassView;
  private View ivWechatView;
  private View ivQqView;
  private View tvAgreementView;
  private View tvPrivacyView;
  private View tvServicePhoneView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves all eight views. ButterKnife's DebouncingOnClickListener drops repeat
    // clicks until the first is handled, and the activity adds its own DoubleUtils check on top.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredViewAsType throws IllegalStateException, naming the field text given here, when
    // the id is missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    // tv_service_phone is both a bound field and a click target, so it is looked up once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    tvServicePhoneView = view;
    view.setOnClickListener(click);
    // The remaining seven views are click targets only and are not stored on the activity.
    btnLoginView = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView.setOnClickListener(click);
    tvRegistView = Utils.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    tvRegistView.setOnClickListener(click);
    tvForgetPassView = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'onViewClicked'");
    tvForgetPassView.setOnClickListener(click);
    ivWechatView = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView.setOnClickListener(click);
    ivQqView = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView.setOnClickListener(click);
    tvAgreementView = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView.setOnClickListener(click);
    tvPrivacyView = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of silently touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so an exception midway still marks the
    // binding as used.
    this.target = null;

    target.titleBar = null;
    target.rgType = null;
    target.etMobile = null;
    target.etPass = null;
    target.tvServicePhone = null;

    // The shared listener holds the activity, so removing it from every view drops those
    // references to the finished screen.
    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    tvForgetPassView.setOnClickListener(null);
    tvForgetPassView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
