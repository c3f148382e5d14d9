/*
 * Static helpers that each build a new AlertDialog for one purpose, configure it, and show it at
 * once. Every helper calls builder() before touching mDialog and stops taps outside the dialog
 * from closing it. Positive taps hand a string to a SimpleDialogCallback: for most helpers this is
 * the dialog's own message text, and for editDialog it is the trimmed input. Negative taps call
 * onClickNeg where a callback is wired.
 */
package com.pelritec.cooking.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.pelritec.lib_common.utils.ToastUtil;

/**
 * Dialog封装类，可复用
 */
public class DialogManager {


    private static final String ALERT = "提示";
    private static final String CONFIRM = "确定";


    public static void sureHintDialog(Context context, String msg) {
        AlertDialog alertDialog = new AlertDialog(context).builder();
        // The plain hint also turns off setCancelable, so the back key cannot close it either;
        // only the confirm button does.
        alertDialog.mDialog.setCanceledOnTouchOutside(false);
        alertDialog.mDialog.setCancelable(false);
        // The negative button is hidden, so the single confirm button closes the dialog through
        // its own listener.
        alertDialog.setTitle(ALERT).setMsg(msg).
                showNeg(false).setPositiveButton(CONFIRM, v -> alertDialog.dismiss()).show();
    }

    public static void sureHintDialog(Context context, String msg, SimpleDialogCallback simpleDialogCallback) {
        AlertDialog alertDialog = new AlertDialog(context).builder();
        alertDialog.mDialog.setCanceledOnTouchOutside(false);
        alertDialog.mDialog.setCancelable(false);
        alertDialog.setTitle(ALERT).setMsg(msg).
                showNeg(false).setPositiveButton(CONFIRM, v -> {
                    // The callback receives the message text currently shown, not the msg
                    // argument, so an empty msg arrives as the placeholder.
                    simpleDialogCallback.onClickPos(alertDialog.getMsg());
                    alertDialog.dismiss();
                }
        ).show();
    }

    public static void commonDialog(Context context, String msg, SimpleDialogCallback simpleDialogCallback) {
        AlertDialog alertDialog = new AlertDialog(context).builder();
        alertDialog.mDialog.setCanceledOnTouchOutside(false);
        // A null or empty msg becomes "", which setMsg then replaces with its placeholder.
        alertDialog.setTitle(ALERT)
                .setMsg(TextUtils.isEmpty(msg) ? "" : msg)
                .setPositiveButton(CONFIRM, (v) -> {
                    alertDialog.dismiss();
                    // Reading the message after dismiss still works, because dismiss hides the
                    // window without clearing the text views.
                    simpleDialogCallback.onClickPos(alertDialog.getMsg());
                }).setNegativeButton("", (v) -> {
            alertDialog.dismiss();
            simpleDialogCallback.onClickNeg();
        }).show();

    }

    public static void editDialog(Context context, String title, String hint, SimpleDialogCallback callback) {
        AlertDialog alertDialog = new AlertDialog(context).builder();
        alertDialog.mDialog.setCanceledOnTouchOutside(false);
        // Hides the message, shows the input, and passes "" so both buttons get their default
        // labels.
        alertDialog.setTitle(title).setEditHint(hint).showMsg(false).canEdit(true).setNegativeButton("", v -> {
            alertDialog.dismiss();
        }).setPositiveButton("", (v) -> {
            // Empty or whitespace-only input shows a toast and returns without dismissing, so the
            // dialog stays open for another try.
            if (TextUtils.isEmpty(alertDialog.getEditContent())) {
                ToastUtil.initToast("请输入内容！");
                return;
            } else {
                alertDialog.dismiss();
                // The trimmed input, not the message, goes to the callback, after the dialog has
                // closed.
                callback.onClickPos(alertDialog.getEditContent());
            }
        }).show();
    }

    /**
     * Uses fixed message and button texts; the callback order matches commonDialog, dismissing
     * first and then calling back.
     */
    public static void editProfileDialog(Context context, SimpleDialogCallback simpleDialogCallback) {
        AlertDialog alertDialog = new AlertDialog(context).builder();
        alertDialog.mDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle(ALERT)
                .setMsg("个人资料补充完整才能接单哦")
                .setPositiveButton("现在就去", (v) -> {
                    alertDialog.dismiss();
                    simpleDialogCallback.onClickPos(alertDialog.getMsg());
                }).setNegativeButton("下次再说", (v) -> {
            alertDialog.dismiss();
            simpleDialogCallback.onClickNeg();
        }).show();
    }

    /**
     * Same flow as editProfileDialog; only the message text differs.
     */
    public static void authDialog(Context context, SimpleDialogCallback simpleDialogCallback) {
        AlertDialog alertDialog = new AlertDialog(context).builder();
        alertDialog.mDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle(ALERT)
                .setMsg("厨师认证后才能接单哦")
                .setPositiveButton("现在就去", (v) -> {
                    alertDialog.dismiss();
                    simpleDialogCallback.onClickPos(alertDialog.getMsg());
                }).setNegativeButton("下次再说", (v) -> {
            alertDialog.dismiss();
            simpleDialogCallback.onClickNeg();
        }).show();
    }
}
