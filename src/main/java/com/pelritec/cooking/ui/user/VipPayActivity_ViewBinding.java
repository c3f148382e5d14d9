/*
 * Binds a VipPayActivity to its layout. The constructor looks up the title bar, order amount text,
 * list and pay button under a root view and stores them in the activity's fields, then makes a pay
 * button click call the activity's onViewClicked. unbind undoes this by clearing those fields and
 * the button's listener, and it may run only once per binding.
 */
package com.pelritec.cooking.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class VipPayActivity_ViewBinding implements Unbinder {
    private VipPayActivity target;

    private View btnPayView;

    @UiThread
    public VipPayActivity_ViewBinding(VipPayActivity target) {
        // With only the activity given, lookups start from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        // The button is also kept as a plain View so unbind can detach its listener after
        // target.btnPay has been nulled.
        btnPayView = view;
        // The debouncing listener filters out rapid repeat clicks before doClick forwards to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPayActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.tvOrderAmount = null;
        target.rcvCommon = null;
        target.btnPay = null;

        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
