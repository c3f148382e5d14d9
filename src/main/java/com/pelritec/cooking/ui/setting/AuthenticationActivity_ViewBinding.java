/*
 * Wires AuthenticationActivity to its layout by filling ten view fields and sending clicks from
 * four of them to onViewClicked. Each clickable view is also kept in a private field, so unbind()
 * can remove its listener after the activity's fields are nulled. The single-argument constructor
 * searches the window's decor view. unbind() may be called once; a second call throws
 * IllegalStateException.
 */
package com.pelritec.cooking.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); this null value is how a repeated unbind() is detected.
   */
  private AuthenticationActivity target;

  /**
   * Private references to the four clickable views, kept only so unbind() can detach their
   * listeners.
   */
  private View view7f0901fd;

  private View view7f0901f8;

  private View view7f09006e;

  private View view7f090298;

  /**
   * The decor view is searched, so this must run after the activity's content view is set or the
   * required lookups throw.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is missing, and
   * castView throws if the type differs.
   */
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onViewClicked'");
    target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHandIdCard = Utils.findRequiredViewAsType(source, R.id.iv_hand_id_card, "field 'ivHandIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_hand_card, "field 'rlHandCard' and method 'onViewClicked'");
    target.rlHandCard = Utils.castView(view, R.id.rl_hand_card, "field 'rlHandCard'", RelativeLayout.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    // tvAuthState is both a bound field and a click source; onViewClicked decides by the rejected
    // status whether a tap reopens the form.
    view = Utils.findRequiredView(source, R.id.tv_auth_state, "field 'tvAuthState' and method 'onViewClicked'");
    target.tvAuthState = Utils.castView(view, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivIdCard = null;
    target.rlIdCard = null;
    target.ivHandIdCard = null;
    target.rlHandCard = null;
    target.btnComplete = null;
    target.llAuth = null;
    target.tvAuthState = null;

    // Clearing each listener releases the anonymous listener's captured reference to the activity.
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
  }
}
