/*
 * Binds ChefDishesActivity's views with ButterKnife. It looks up the title bar, picture, name
 * field and list under a root view, writes them into the activity's fields, and routes clicks on
 * the picture and the save button to onViewClicked. unbind clears every field and listener.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class ChefDishesActivity_ViewBinding implements Unbinder {
  private ChefDishesActivity target;

  private View ivPicView;
  private View btnSaveView;

  public ChefDishesActivity_ViewBinding(ChefDishesActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChefDishesActivity_ViewBinding(final ChefDishesActivity target, View source) {
    this.target = target;

    View view;
    // One debouncing listener is shared by both click targets and passes the clicked view, so
    // onViewClicked picks the action by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // ivPic is both a field and a click target, so it is found once, then cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(click);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    // The save button has no field; it is kept only so unbind can remove its listener.
    btnSaveView = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ChefDishesActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivPic = null;
    target.etName = null;
    target.rcvCommon = null;

    // Removing both listeners drops the shared listener's reference to the activity.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
