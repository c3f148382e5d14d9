/*
 * Looks up the agent-application fragment's six views under the given root view and stores each
 * one in the fragment's matching field. It also wires the address text and the commit button to
 * the fragment's onViewClicked. Those two views are kept here as well, so unbind can remove their
 * listeners after it clears the fragment's fields. A second call to unbind throws.
 */
package com.pelritec.cooking.ui.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelritec.cooking.R;

public class ApplyAgentFragment_ViewBinding implements Unbinder {
    private ApplyAgentFragment target;
    private View view7f09028f;
    private View view7f09006c;

    /**
     * The only constructor takes an explicit root view, and a required id missing beneath it
     * throws.
     */
    public ApplyAgentFragment_ViewBinding(final ApplyAgentFragment target, View source) {
        this.target = target;

        View view;
        // The assignment inside the argument sets view before castView runs, so the lines below
        // store and wire that same instance.
        target.tvAddr = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'"),
                R.id.tv_addr,
                "field 'tvAddr'",
                TextView.class
        );
        view7f09028f = view;
        // Clicks on tvAddr and btnCommit both reach onViewClicked, which picks the action by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);

        target.btnCommit = Utils.castView(
                view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'"),
                R.id.btn_commit,
                "field 'btnCommit'",
                Button.class
        );
        view7f09006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
        target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplyAgentFragment target = this.target;
        // This check makes unbind single-use, because this.target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddr = null;
        target.etName = null;
        target.etMobile = null;
        target.btnCommit = null;
        target.llApply = null;
        target.tvAuthState = null;

        // The listeners are detached through the kept views, since the fragment's fields were just
        // nulled.
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
    }
}
