/*
 * Connects CommentOrderActivity's view fields to the views with matching ids and routes
 * commit-button clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches a given
 * root. unbind clears the fields and the click listener and may run only once.
 */
package com.pelritec.cooking.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentOrderActivity_ViewBinding implements Unbinder {
    private CommentOrderActivity target;
    private View btnCommitView;

    public CommentOrderActivity_ViewBinding(CommentOrderActivity target) {
        // Every required view must already be in the decor view when this runs, or the lookup
        // fails.
        this(target,target.getWindow().getDecorView());
    }

    public CommentOrderActivity_ViewBinding(final CommentOrderActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        // This view is kept in btnCommitView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // The debouncing listener ignores a click that follows another too closely, in addition to
        // the activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", XLHRatingBar.class);
        target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", TagFlowLayout.class);
        target.rcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvPhoto'", RecyclerView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    }

    @Override
    public void unbind() {
        CommentOrderActivity target = this.target;
        // A second unbind fails at once instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.btnCommit = null;
        target.ratingBar = null;
        target.flowTag = null;
        target.rcvPhoto = null;
        target.etComment = null;

        // Removing the listener drops its reference to the activity.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
