/*
 * Connects CookOrderFragment's list and refresh-layout fields to the views with matching ids under
 * the given root, and clears both fields on unbind.
 */
package com.pelritec.cooking.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;
import com.pelritec.cooking.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CookOrderFragment_ViewBinding implements Unbinder {
    private CookOrderFragment target;

    public CookOrderFragment_ViewBinding(CookOrderFragment target, View view) {
        this.target = target;
        // Both views must exist under the root; a missing id makes the lookup fail.
        target.rcvCommon = Utils.findRequiredViewAsType(view, R.id.rcv_common, "field 'rcvCommon'", SlideRecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(view, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CookOrderFragment target = this.target;
        // A second call to unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommon = null;
        target.smartLayout = null;
    }
}
