/*
 * Connects BindMobileActivity's fields and clicks to its layout. The constructor finds each
 * required view under source, assigns it to the activity's field, and sends clicks on tv_get_code,
 * btn_bind and tv_addr to onViewClicked through debounced listeners. The three clickable views are
 * also kept here so unbind can remove their listeners after it has cleared the activity's fields.
 */
package com.pelritec.cooking.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

/**
 * BindMobileActivity 的视图绑定
 */
public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null value is what marks the bindings as already cleared.
   */
  private BindMobileActivity target;

  private View tvGetCodeView;
  private View btnBindView;
  private View tvAddrView;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // The view is found and cast in two steps because the same View is kept for attaching and
    // later removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Drops repeated clicks that arrive in quick succession before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOriginPhone = Utils.findRequiredViewAsType(source, R.id.et_origin_phone, "field 'etOriginPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    tvAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvGetCode = null;
    target.etOriginPhone = null;
    target.etCode = null;
    target.btnBind = null;
    target.tvAddr = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
  }
}
