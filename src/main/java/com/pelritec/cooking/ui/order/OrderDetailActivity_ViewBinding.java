/*
 * Binds the order-detail screen's views into the activity's fields and sends clicks on five of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * under a root view and casts it to the field's type. For the clickable views it also keeps the
 * view in a private field. unbind uses those fields to detach the listeners after clearing the
 * activity's fields. unbind can run only once, and a second call throws.
 */
package com.pelritec.cooking.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind knows the
     * bindings were already released.
     */
    private OrderDetailActivity target;
    /**
     * Each of these five holds a view that was given a click listener, so unbind can still reach
     * it after the activity's own field is nulled.
     */
    private View view7f0902c3;
    private View view7f0902d5;
    private View view7f090076;
    private View view7f0902bc;
    private View view7f0902fb;

    /**
     * Uses the activity window's decor view as the search root, so the activity's layout must
     * already be set; otherwise the first required lookup throws.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under source or the view is not of
        // the requested type; the quoted text names the field in that error message.
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.rlOrderNum = Utils.findRequiredViewAsType(source, R.id.rl_order_num, "field 'rlOrderNum'", RelativeLayout.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvAddrDetail = Utils.findRequiredViewAsType(source, R.id.tv_addr_detail, "field 'tvAddrDetail'", TextView.class);
        target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        // Clickable views are fetched untyped first so the same View instance can be cast into the
        // field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_dishes_count, "field 'tvDishesCount' and method 'onViewClicked'");
        target.tvDishesCount = Utils.castView(view, R.id.tv_dishes_count, "field 'tvDishesCount'", TextView.class);
        view7f0902c3 = view;
        // The debouncing listener ignores further clicks on any debounced view until a task it
        // posts to the main thread re-enables clicking, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same handler with the clicked view, so the activity
                // has to tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_phone, "field 'tvLeftPhone' and method 'onViewClicked'");
        target.tvLeftPhone = Utils.castView(view, R.id.tv_left_phone, "field 'tvLeftPhone'", TextView.class);
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onViewClicked'");
        target.btnOperate = Utils.castView(view, R.id.btn_operate, "field 'btnOperate'", Button.class);
        view7f090076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
        target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
        view7f0902bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
        target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
        target.tvAgentBuy = Utils.findRequiredViewAsType(source, R.id.tv_agent_buy, "field 'tvAgentBuy'", TextView.class);
        target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets this.target be nulled before the fields are
        // cleared, so a repeated call hits the null check and throws.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, dereferencing any of the activity's bound views throws a
        // NullPointerException.
        target.tvOrderNum = null;
        target.rlOrderNum = null;
        target.tvAddr = null;
        target.tvAddrDetail = null;
        target.tvAppointmentTime = null;
        target.tvServiceType = null;
        target.tvDishesCount = null;
        target.tvLeftPhone = null;
        target.tvPayAmount = null;
        target.tvNote = null;
        target.tvCancelReason = null;
        target.tvRefundAmount = null;
        target.btnOperate = null;
        target.tvCustomerService = null;
        target.tvRefresh = null;
        target.rlMap = null;
        target.scrollView = null;
        target.titleBar = null;
        target.llCancel = null;
        target.llButton = null;
        target.tvLeftName = null;
        target.tvAgentBuy = null;
        target.llContract = null;

        // The listeners are removed through the stored views because the activity fields are
        // already null, and this drops each listener's captured reference to the activity.
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
    }
}
