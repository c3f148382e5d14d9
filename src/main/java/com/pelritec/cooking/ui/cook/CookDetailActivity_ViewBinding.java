/*
 * Assigns the detail activity's four view fields from views found by id and routes clicks on the
 * appoint button to onViewClicked. unbind undoes both.
 */
package com.pelritec.cooking.ui.cook;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.pelritec.cooking.R;
import com.pelritec.cooking.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class CookDetailActivity_ViewBinding implements Unbinder {
    private CookDetailActivity target;

    /**
     * Holds the button whose listener is set here so unbind can remove it again.
     */
    private View view2131296359;

    /**
     * With no root given, views are looked up in the activity window's decor view.
     */
    public CookDetailActivity_ViewBinding(CookDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CookDetailActivity_ViewBinding(final CookDetailActivity target, View source) {
        this.target = target;

        View view;
        target.commonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'commonTab'", CommonTabLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.ivChef = Utils.findRequiredViewAsType(source, R.id.iv_chef, "field 'ivChef'", ImageView.class);
        target.vpChef = Utils.findRequiredViewAsType(source, R.id.vp_chef, "field 'vpChef'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_appoint, "method 'onViewClicked'");
        view2131296359 = view;
        // ButterKnife's debouncing listener ignores a further click until it re-enables itself,
        // then calls onViewClicked, which applies its own fast-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CookDetailActivity target = this.target;
        // unbind may run once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTab = null;
        target.titleBar = null;
        target.ivChef = null;
        target.vpChef = null;

        // Removing the listener drops the button's reference to this binding and, through it, to
        // the activity.
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
    }
}
