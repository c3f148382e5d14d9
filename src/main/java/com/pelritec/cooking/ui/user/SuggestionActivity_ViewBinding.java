/*
 * Binds SuggestionActivity's title bar and content EditText with ButterKnife. It routes btn_commit
 * clicks to onViewClicked through a debouncing listener. unbind reverses all three.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View btnCommitView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // Repeat clicks within ButterKnife's debounce window are ignored before onViewClicked runs.
    btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etContent = null;

    // Clearing the listener drops its reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
