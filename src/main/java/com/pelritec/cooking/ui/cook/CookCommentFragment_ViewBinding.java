/*
 * Assigns the comment fragment's four view fields from views looked up by id in the given root,
 * and sets them back to null on unbind.
 */
package com.pelritec.cooking.ui.cook;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CookCommentFragment_ViewBinding implements Unbinder {
    private CookCommentFragment target;

    /**
     * Each lookup requires a view with that id and the expected type; the string names the field
     * in the error raised otherwise.
     */
    public CookCommentFragment_ViewBinding(CookCommentFragment target, View source) {
        this.target = target;

        target.tvCommentInfo = Utils.findRequiredViewAsType(source, R.id.tv_comment_info, "field 'tvCommentInfo'", TextView.class);
        target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", TagFlowLayout.class);
        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CookCommentFragment target = this.target;
        // unbind may run once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommentInfo = null;
        target.flowTag = null;
        target.rcvCommon = null;
        target.smartLayout = null;
    }
}
