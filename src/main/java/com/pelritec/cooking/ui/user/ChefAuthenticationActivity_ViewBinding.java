/*
 * Connects ChefAuthenticationActivity's fourteen view fields to views in the given root by id and
 * makes six of them clickable. Each clickable view gets its own debouncing listener that forwards
 * the clicked view to onViewClicked, which tells the slots apart by id. The clickable views are
 * also kept in private fields, so unbind can null the activity's fields and then detach each
 * listener. unbind may run only once.
 */
package com.pelritec.cooking.ui.user;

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

public class ChefAuthenticationActivity_ViewBinding implements Unbinder {
  private ChefAuthenticationActivity target;

  /**
   * Each of these six fields holds one clickable view, needed later to remove its listener after
   * the activity's own field has been nulled.
   */
  private View rlIdCardView;

  private View rlHandCardView;

  private View rlHealthView;

  private View btnCommitView;

  private View tvAuthStateView;

  private View rlChefView;

  /**
   * Uses the window's decor view as the root, so every bound id must be found in the activity's
   * content.
   */
  public ChefAuthenticationActivity_ViewBinding(ChefAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChefAuthenticationActivity_ViewBinding(final ChefAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    // Found first as a plain View, so the same instance can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onViewClicked'");
    target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
    rlIdCardView = view;
    // The debouncing listener drops clicks that arrive in rapid succession before passing the view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHandIdCard = Utils.findRequiredViewAsType(source, R.id.iv_hand_id_card, "field 'ivHandIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_hand_card, "field 'rlHandCard' and method 'onViewClicked'");
    target.rlHandCard = Utils.castView(view, R.id.rl_hand_card, "field 'rlHandCard'", RelativeLayout.class);
    rlHandCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHealthCard = Utils.findRequiredViewAsType(source, R.id.iv_health_card, "field 'ivHealthCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_health, "field 'rlHealth' and method 'onViewClicked'");
    target.rlHealth = Utils.castView(view, R.id.rl_health, "field 'rlHealth'", RelativeLayout.class);
    rlHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    // The status label is both a bound field and a click target, so taps on it reach
    // onViewClicked, where status 3 reopens the form.
    view = Utils.findRequiredView(source, R.id.tv_auth_state, "field 'tvAuthState' and method 'onViewClicked'");
    target.tvAuthState = Utils.castView(view, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
    tvAuthStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChefCard = Utils.findRequiredViewAsType(source, R.id.iv_chef_card, "field 'ivChefCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_chef, "field 'rlChef' and method 'onViewClicked'");
    target.rlChef = Utils.castView(view, R.id.rl_chef, "field 'rlChef'", RelativeLayout.class);
    rlChefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChefAuthenticationActivity target = this.target;
    // A second unbind fails fast instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivIdCard = null;
    target.rlIdCard = null;
    target.ivHandIdCard = null;
    target.rlHandCard = null;
    target.ivHealthCard = null;
    target.rlHealth = null;
    target.etName = null;
    target.etIdCard = null;
    target.btnCommit = null;
    target.llAuth = null;
    target.tvAuthState = null;
    target.ivChefCard = null;
    target.rlChef = null;

    // Listeners are removed through the kept views because the activity's own fields were nulled
    // above; without this, each view would keep its listener and, through it, the activity.
    rlIdCardView.setOnClickListener(null);
    rlIdCardView = null;
    rlHandCardView.setOnClickListener(null);
    rlHandCardView = null;
    rlHealthView.setOnClickListener(null);
    rlHealthView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvAuthStateView.setOnClickListener(null);
    tvAuthStateView = null;
    rlChefView.setOnClickListener(null);
    rlChefView = null;
  }
}
