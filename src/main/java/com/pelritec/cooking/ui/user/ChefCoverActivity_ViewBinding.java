/*
 * Binds ChefCoverActivity's views with ButterKnife. It looks up the title bar and cover ImageView
 * under a root view, writes them into the activity's fields, and routes btn_change clicks to
 * onViewClicked through a debouncing listener. unbind undoes all three.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class ChefCoverActivity_ViewBinding implements Unbinder {
  private ChefCoverActivity target;

  private View btnChangeView;

  public ChefCoverActivity_ViewBinding(ChefCoverActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChefCoverActivity_ViewBinding(final ChefCoverActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    btnChangeView = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    // The debouncing listener ignores repeat clicks within ButterKnife's debounce window before
    // calling onViewClicked.
    btnChangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChefCoverActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivCover = null;

    // Clearing the listener drops the anonymous class's reference to the activity along with the
    // view.
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
