/*
 * Connects a WealthActivity to its layout. The constructor finds the title bar, amount text,
 * charge and withdraw entries, bill list and refresh layout under a root view and stores them in
 * the activity's fields. The charge and withdraw views both forward clicks to the one
 * onViewClicked method, passing the clicked view so the activity can tell them apart by id. unbind
 * clears every field and both listeners, and it throws if called a second time.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WealthActivity_ViewBinding implements Unbinder {
    private WealthActivity target;

    /**
     * The clickable views are held here as well so unbind can remove their listeners after the
     * activity fields are nulled.
     */
    private View tvChargeView;

    private View tvWithdrawView;

    @UiThread
    public WealthActivity_ViewBinding(WealthActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WealthActivity_ViewBinding(final WealthActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        View view;
        // A missing view fails here, with both the field and the click method named in the
        // message, because both depend on this id.
        view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
        target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
        tvChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WealthActivity target = this.target;
        // A null target means the bindings were already cleared, so the second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.tvAmount = null;
        target.tvCharge = null;
        target.tvWithdraw = null;
        target.rcvCommon = null;
        target.smartLayout = null;

        tvChargeView.setOnClickListener(null);
        tvChargeView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
    }
}
