package com.pelritec.lib_common.base;

import android.view.View;

/**
 * init(View) runs when the view is created; onFragmentFirst() runs once, the first time the
 * fragment is visible (current ViewPager page, or shown after show/hide).
 */
public abstract class BaseLazyFragment<V extends BaseViewImp, P extends BasePresenter<V>> extends BaseFragment<V, P> {

    private boolean firstDone;

    @Override
    public void init() {
        init(getView());
    }

    public abstract void init(View view);

    public void onFragmentFirst() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            checkFirst();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            checkFirst();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            checkFirst();
        }
    }

    private void checkFirst() {
        if (!firstDone) {
            firstDone = true;
            onFragmentFirst();
        }
    }
}
