/*
 * Binds EditIntroductActivity's title bar, text field and commit button from a root view, and
 * gives the button a debounced listener that calls onViewClicked. unbind runs once, nulling those
 * fields and removing the listener.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class EditIntroductActivity_ViewBinding implements Unbinder {
  private EditIntroductActivity target;

  private View btnCommitView;

  /**
   * Takes the decor view as root, so the content view must be set before binding.
   */
  public EditIntroductActivity_ViewBinding(EditIntroductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditIntroductActivity_ViewBinding(final EditIntroductActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etIntroduct = Utils.findRequiredViewAsType(source, R.id.et_introduct, "field 'etIntroduct'", EditText.class);
    // A missing id makes this lookup throw with the description text; the view is kept so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditIntroductActivity target = this.target;
    // A second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etIntroduct = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
