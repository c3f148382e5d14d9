/*
 * Base for fragments that pair a presenter with a view. onAttach keeps the context, and
 * onCreateView inflates getLayoutId, binds ButterKnife, attaches the presenter to the view and can
 * register with EventBus. onViewCreated then calls init, once the views are bound. onDestroyView
 * undoes the attach, the binding and the registration, while presenter and view stay in their
 * fields.
 */
package com.pelritec.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends BaseViewImp, P extends BasePresenter<V>> extends RxFragment {

    private Unbinder unbinder;
    protected Context mContext;
    private P presenter;
    private V view;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // The null checks let a rebuilt view, such as one restored from the back stack, reuse the
        // same presenter and view instead of new ones.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = createView();
        }
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        // enableEventBus must return the same value here and in onDestroyView, so every register
        // call is matched by an unregister.
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) unbinder.unbind();
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
