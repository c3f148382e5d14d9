/*
 * Connects UserInfoActivity's annotated fields and click handler to views from its layout, and
 * undoes that link when the screen is torn down. The constructor looks up each view by id and
 * assigns it to the activity. The eight clickable views also get a DebouncingOnClickListener that
 * forwards to onViewClicked, and they are kept in fields here. unbind must come after construction
 * and run only once: it nulls each activity field, then removes each stored listener.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.widget.SwitchButton;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second call finds null and throws.
   */
  private UserInfoActivity target;

  /**
   * The eight click views are held here so that unbind can still detach their listeners after it
   * has nulled the activity's own fields.
   */
  private View changeAvatarClickView;

  private View sexClickView;

  private View coverClickView;

  private View serviceTypeClickView;

  private View serviceTimeClickView;

  private View cookStyleClickView;

  private View vipClickView;

  private View introductClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    // Clickable views take two steps: find the view, then cast it for the field. The uncast
    // reference is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_change_avatar, "field 'tvChangeAvatar' and method 'onViewClicked'");
    target.tvChangeAvatar = Utils.castView(view, R.id.tv_change_avatar, "field 'tvChangeAvatar'", TextView.class);
    changeAvatarClickView = view;
    // Debounced so rapid repeat taps do not reach onViewClicked, which also applies its own
    // DoubleUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onViewClicked'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    serviceTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime' and method 'onViewClicked'");
    target.tvServiceTime = Utils.castView(view, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    serviceTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cook_style, "field 'rlCookStyle' and method 'onViewClicked'");
    target.rlCookStyle = Utils.castView(view, R.id.rl_cook_style, "field 'rlCookStyle'", RelativeLayout.class);
    cookStyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and assigned.
    target.llServer = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rlVip' and method 'onViewClicked'");
    target.rlVip = Utils.castView(view, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_introduct, "field 'rlIntroduct' and method 'onViewClicked'");
    target.rlIntroduct = Utils.castView(view, R.id.rl_introduct, "field 'rlIntroduct'", RelativeLayout.class);
    introductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second call, since the listener fields are already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity keeps no view references after unbind.
    target.titleBar = null;
    target.ivUser = null;
    target.tvChangeAvatar = null;
    target.tvSex = null;
    target.rlCover = null;
    target.tvServiceType = null;
    target.tvServiceTime = null;
    target.rlCookStyle = null;
    target.llServer = null;
    target.tvVip = null;
    target.rlVip = null;
    target.rlParent = null;
    target.tvCover = null;
    target.tvIntroduce = null;
    target.rlIntroduct = null;
    target.btnSwitch = null;

    // Each listener is removed before its reference is dropped, because the listeners capture
    // target and would keep it reachable from the views.
    changeAvatarClickView.setOnClickListener(null);
    changeAvatarClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    serviceTypeClickView.setOnClickListener(null);
    serviceTypeClickView = null;
    serviceTimeClickView.setOnClickListener(null);
    serviceTimeClickView = null;
    cookStyleClickView.setOnClickListener(null);
    cookStyleClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    introductClickView.setOnClickListener(null);
    introductClickView = null;
  }
}
