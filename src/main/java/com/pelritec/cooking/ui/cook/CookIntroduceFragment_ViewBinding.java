/*
 * Assigns the introduce fragment's five view fields from views found by id in the given root, and
 * sets them back to null on unbind.
 */
package com.pelritec.cooking.ui.cook;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;

public class CookIntroduceFragment_ViewBinding implements Unbinder {
    private CookIntroduceFragment target;

    /**
     * Each lookup raises an error naming the field if no view with that id exists or it has
     * another type.
     */
    public CookIntroduceFragment_ViewBinding(CookIntroduceFragment target, View source) {
        this.target = target;

        target.tvCookName = Utils.findRequiredViewAsType(source, R.id.tv_cook_name, "field 'tvCookName'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CookIntroduceFragment target = this.target;
        // unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCookName = null;
        target.tvRealName = null;
        target.tvHealth = null;
        target.tvIntroduce = null;
        target.rcvCommon = null;
    }
}
