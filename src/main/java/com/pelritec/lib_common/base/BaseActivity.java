/*
 * Gives subclasses a shared lifecycle: onCreate removes the title bar, inflates the subclass
 * layout, binds views, creates and attaches a presenter and view, optionally registers with
 * EventBus and finally calls init. onDestroy undoes those bindings. Touches, permission results
 * and screen transitions also pass through shared helpers.
 */
package com.pelritec.lib_common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.util.StatusBarUtil;
import com.pelritec.lib_common.R;
import com.pelritec.lib_common.utils.PermissionUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends BaseViewImp, P extends BasePresenter<V>> extends RxAppCompatActivity {

    @SuppressWarnings("FieldCanBeLocal")
    private Unbinder unbinder;
    protected Context mContext;
    private P presenter;
    private V view;

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        StatusBarUtil.setStatusBarLightMode(this);
        // Binds after setContentView so the annotated views already exist in the hierarchy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = createView();
        }
        // Either factory may return null, and the attach only happens when both exist; otherwise
        // the presenter's getView() stays null.
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    public abstract int getLayoutId();//layoutId

    public abstract P createPresenter();//创建Presenter

    public abstract V createView();//创建view

    public abstract void init();//初始化

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) unbinder.unbind();
        // enableEventBus() is asked again here, so it must return the same value it gave during
        // onCreate, or registering and unregistering fall out of step.
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees each touch together with the focused view first, but the result comes
        // only from super, so nothing is consumed here.
        KeyboardHelper.handleAutoCloseKeyboard(true, getCurrentFocus(), ev, BaseActivity.this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

}
