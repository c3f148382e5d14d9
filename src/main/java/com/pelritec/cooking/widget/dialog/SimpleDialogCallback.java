/*
 * Empty implementation of both callbacks, so callers override only the button they handle.
 */
package com.pelritec.cooking.widget.dialog;

/**
 * 仅使用正向回调，反向使用默认返回，不需要回调
 */
public class SimpleDialogCallback implements DialogCallBack {
    @Override
    public void onClickPos(String content) {

    }

    @Override
    public void onClickNeg() {

    }
}
