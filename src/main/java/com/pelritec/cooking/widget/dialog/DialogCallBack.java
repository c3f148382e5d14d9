/*
 * Declares the two button callbacks: confirm, which receives text, and cancel.
 */
package com.pelritec.cooking.widget.dialog;

public interface DialogCallBack {

    void onClickPos(String content);

    void onClickNeg();

}
