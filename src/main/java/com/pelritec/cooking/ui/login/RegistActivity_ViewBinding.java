/*
 * Connects RegistActivity's annotated fields and click handler to its layout. The constructors
 * look up each view by id, cast it to the field's type and store it on the activity. The four
 * clickable views get listeners that forward to onViewClicked. unbind undoes this exactly once,
 * clearing the activity's fields and the listeners.
 */
package com.pelritec.cooking.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;

public class RegistActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as already cleared.
     */
    private RegistActivity target;

    /**
     * Kept only so unbind can detach the click listener from each clickable view.
     */
    private View tvGetCodeView;
    private View btnRegistView;
    private View tvAgreementView;
    private View tvAddrView;

    public RegistActivity_ViewBinding(RegistActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        // When the id is missing from the layout, the required lookup fails with an error naming
        // the field, instead of leaving it null.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // The debouncing listener ignores clicks that arrive in a burst before it calls
        // onViewClicked; the activity applies its own double-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etOriginPhone = Utils.findRequiredViewAsType(source, R.id.et_origin_phone, "field 'etOriginPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'etConfirmPass'", EditText.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
        target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
        btnRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
        target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        tvAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegistActivity target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call is caught by the check above.
        this.target = null;

        target.titleBar = null;
        target.tvGetCode = null;
        target.etOriginPhone = null;
        target.etCode = null;
        target.etPass = null;
        target.etConfirmPass = null;
        target.cbAgree = null;
        target.btnRegist = null;
        target.tvAgreement = null;
        target.tvAddr = null;

        // Removing the listeners drops the views' references back to the activity, which the
        // anonymous listeners hold.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btnRegistView.setOnClickListener(null);
        btnRegistView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvAddrView.setOnClickListener(null);
        tvAddrView = null;
    }
}
