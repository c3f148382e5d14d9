/*
 * Wires ChefOrderDetailActivity's view fields to the views found in its layout and sends clicks on
 * four of them to the activity's onViewClicked. The constructor looks up each required view by id
 * and stores it on the activity. For the four clickable views it also keeps its own reference, so
 * that unbind can later detach their listeners. unbind clears the target and every view field on
 * the activity, then removes the four listeners. A second unbind call throws
 * IllegalStateException.
 */
package com.pelritec.cooking.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.widget.MapRelativelayout;

public class ChefOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target is how a repeated unbind call is detected.
     */
    private ChefOrderDetailActivity target;

    /**
     * These four fields are kept only so unbind can detach click listeners: view7f0902c3 holds
     * tv_dishes_count, view7f0902bc holds tv_customer_service, view7f0902fb holds tv_refresh and
     * view7f090066 holds btn_accept.
     */
    private View view7f0902c3;
    private View view7f0902bc;
    private View view7f0902fb;
    private View view7f090066;

    /**
     * Searches from the window's decor view, so every view in the activity's content is reachable.
     */
    public ChefOrderDetailActivity_ViewBinding(ChefOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChefOrderDetailActivity_ViewBinding(final ChefOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type. A layout change that drops or retypes one of these views
        // therefore fails here at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        // A view that is both a field and a click target is found untyped first and then cast. The
        // description names both the field and the handler, so a lookup error points at each of
        // them.
        view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
        target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
        view7f0902bc = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession. All four
        // listeners forward to the same onViewClicked, which has to tell them apart by the view
        // passed in.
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
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", MapRelativelayout.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvAddrDetail = Utils.findRequiredViewAsType(source, R.id.tv_addr_detail, "field 'tvAddrDetail'", TextView.class);
        target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dishes_count, "field 'tvDishesCount' and method 'onViewClicked'");
        target.tvDishesCount = Utils.castView(view, R.id.tv_dishes_count, "field 'tvDishesCount'", TextView.class);
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLeftPhone = Utils.findRequiredViewAsType(source, R.id.tv_left_phone, "field 'tvLeftPhone'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
        target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
        view7f090066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
        target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
        target.tvAgentBuy = Utils.findRequiredViewAsType(source, R.id.tv_agent_buy, "field 'tvAgentBuy'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the rest of the method can still clear
        // the activity's fields.
        ChefOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvCustomerService = null;
        target.tvRefresh = null;
        target.rlMap = null;
        target.tvAddr = null;
        target.tvAddrDetail = null;
        target.tvAppointmentTime = null;
        target.tvDishesCount = null;
        target.tvLeftPhone = null;
        target.tvNote = null;
        target.btnAccept = null;
        target.tvServiceType = null;
        target.tvPayAmount = null;
        target.tvServiceFee = null;
        target.tvLeftName = null;
        target.tvAgentBuy = null;

        // Removing the listeners stops the views holding anonymous listeners that capture the
        // activity. Only after that are the view references dropped.
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f090066.setOnClickListener(null);
        view7f090066 = null;
    }
}
