/*
 * Connects CookListActivity's view fields to the views with matching ids and routes taps on the
 * fee and cuisine labels to onViewClicked. The constructor fills every field at once; unbind
 * clears them, detaches the two click listeners, and may run only once.
 */
package com.pelritec.cooking.ui.cook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CookListActivity_ViewBinding implements Unbinder {
  private CookListActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  private View tvServiceFeeView;

  private View tvCookStyleView;

  public CookListActivity_ViewBinding(CookListActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CookListActivity_ViewBinding(final CookListActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has another type, so a layout
    // change surfaces at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.rcvCook = Utils.findRequiredViewAsType(source, R.id.rcv_cook, "field 'rcvCook'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rgFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilter'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_service_fee, "field 'tvServiceFee' and method 'onViewClicked'");
    target.tvServiceFee = Utils.castView(view, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    tvServiceFeeView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cook_style, "field 'tvCookStyle' and method 'onViewClicked'");
    target.tvCookStyle = Utils.castView(view, R.id.tv_cook_style, "field 'tvCookStyle'", TextView.class);
    tvCookStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CookListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rcvCook = null;
    target.smartLayout = null;
    target.rgFilter = null;
    target.tvServiceFee = null;
    target.tvCookStyle = null;
    target.llFilter = null;

    // Uses the stored views, since the activity's own fields were nulled just above.
    tvServiceFeeView.setOnClickListener(null);
    tvServiceFeeView = null;
    tvCookStyleView.setOnClickListener(null);
    tvCookStyleView = null;
  }
}
