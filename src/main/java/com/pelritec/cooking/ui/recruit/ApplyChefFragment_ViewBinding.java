/*
 * Connects an ApplyChefFragment to the views in its layout and sends clicks from seven views to
 * the fragment's one onViewClicked handler. The constructor looks up each view by id in the source
 * view, casts it to the field's type and stores it in the fragment. For each clickable view it
 * sets a listener and also keeps the view in a private field. unbind() later clears the fragment's
 * fields and uses these private references to remove the listeners. unbind() can run only once,
 * because a second call throws.
 */
package com.pelritec.cooking.ui.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;

public class ApplyChefFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); this null value is how a repeated unbind() is detected.
   */
  private ApplyChefFragment target;

  /**
   * Each view field holds one clickable view so unbind() can still reach it after the fragment's
   * own fields are nulled, and so it can detach the listener.
   */
  private View view7f0901fd;

  private View view7f0901f8;

  private View view7f0901f9;

  private View view7f0901f1;

  private View view7f090304;

  private View view7f09006c;

  private View view7f090068;

  /**
   * source must be the fragment's inflated root containing every id below. There is no
   * one-argument form that takes a window's decor view.
   */
  public ApplyChefFragment_ViewBinding(final ApplyChefFragment target, View source) {
    this.target = target;

    View view;
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    // findRequiredView throws IllegalStateException if the id is absent, and the quoted
    // description goes into the message. castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rlIdCard' and method 'onViewClicked'");
    target.rlIdCard = Utils.castView(view, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
    view7f0901fd = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell the source
    // apart by view id. The debouncing listener drops rapid repeat clicks.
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
    target.ivHealthCard = Utils.findRequiredViewAsType(source, R.id.iv_health_card, "field 'ivHealthCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_health, "field 'rlHealth' and method 'onViewClicked'");
    target.rlHealth = Utils.castView(view, R.id.rl_health, "field 'rlHealth'", RelativeLayout.class);
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChefCard = Utils.findRequiredViewAsType(source, R.id.iv_chef_card, "field 'ivChefCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_chef, "field 'rlChef' and method 'onViewClicked'");
    target.rlChef = Utils.castView(view, R.id.rl_chef, "field 'rlChef'", RelativeLayout.class);
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onViewClicked'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_be_chef gets no fragment field; this private reference is the only one kept, and it is
    // used solely to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_be_chef, "method 'onViewClicked'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyChefFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() hits the throw above instead of touching
    // nulled views.
    this.target = null;

    target.ivIdCard = null;
    target.rlIdCard = null;
    target.ivHandIdCard = null;
    target.rlHandCard = null;
    target.ivHealthCard = null;
    target.rlHealth = null;
    target.ivChefCard = null;
    target.rlChef = null;
    target.etName = null;
    target.etIdCard = null;
    target.tvServiceType = null;
    target.btnCommit = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment, so
    // the views no longer hold it.
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
