/*
 * Binds ChefOrderFragment's recycler list and refresh layout to views found under a given root.
 * unbind nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.pelritec.cooking.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;
import com.pelritec.cooking.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChefOrderFragment_ViewBinding implements Unbinder {
    private ChefOrderFragment target;

    /**
     * The caller supplies the root view to search. No listeners are set here, so unbind only has
     * fields to clear.
     */
    public ChefOrderFragment_ViewBinding(ChefOrderFragment target, View source) {
        this.target = target;

        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", SlideRecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChefOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommon = null;
        target.smartLayout = null;
    }
}
