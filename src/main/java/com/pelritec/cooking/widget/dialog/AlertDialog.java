/*
 * Builds and shows a dialog with a title, a message, an optional text input and up to two buttons,
 * from an inflated layout. The constructor only captures the context and the default display.
 * builder() must run before any other method, because it inflates the view, looks up every child
 * widget and creates the Dialog. The setters return this so that calls can be chained, and show()
 * and dismiss() pass straight through to the Dialog.
 */
package com.pelritec.cooking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelritec.cooking.R;

/**
 * 自定义Dialog
 */
public class AlertDialog {

    /**
     * Kept so that builder() can inflate the layout and create the Dialog after construction.
     */
    private Context context;
    /**
     * Public so that callers can change cancel behaviour directly, as DialogManager does; it stays
     * null until builder() runs.
     */
    public Dialog mDialog;
    private LinearLayout mLinearLayout;
    private TextView mTxtTitle;
    private TextView mTxtMsg;
    private Button mBtnNeg;
    private Button mBtnPos;
    private EditText mEditContent;
    /**
     * Read once in the constructor; builder() uses its width to size the dialog.
     */
    private Display display;
    public View view;

    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Call this first: every other method except getMsg dereferences widgets that are assigned
     * only here.
     */
    public AlertDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);

        // 获取自定义Dialog布局中的控件
        mLinearLayout = view.findViewById(R.id.lLayout_bg);
        mTxtTitle = view.findViewById(R.id.tv_dialog_title);
        mTxtMsg = view.findViewById(R.id.tv_dialog_msg);
        mBtnNeg = view.findViewById(R.id.btn_neg);
        mBtnPos = view.findViewById(R.id.btn_pos);
        mEditContent = view.findViewById(R.id.et_dialog_msg);

        // 定义Dialog布局和参数
        mDialog = new Dialog(context, R.style.custom_dialog2);
        // Sets the inflated view as the Dialog's content, so widget changes made by later setters
        // show up in the displayed window.
        mDialog.setContentView(view);

        // 调整dialog背景大小
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams((int)
                (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertDialog setTitle(String title) {
        // Only an exact empty string falls back to the built-in default title; any other value is
        // shown as given.
        if ("".equals(title)) {
            mTxtTitle.setText("标题");
        } else {
            mTxtTitle.setText(title);
        }

        mTxtMsg.setTextColor(Color.BLACK);

        return this;
    }

    /**
     * GONE, unlike INVISIBLE, also removes the widget's space from the layout; the same holds for
     * showNeg and showMsg.
     */
    AlertDialog canEdit(boolean show) {
        mEditContent.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    AlertDialog showNeg(boolean show) {
        mBtnNeg.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    AlertDialog showMsg(boolean show) {
        mTxtMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        // An empty message is swapped for a default placeholder text, so the message area is never
        // left blank by this path.
        if ("".equals(msg)) {
            mTxtMsg.setText("内容");
        } else {
            mTxtMsg.setText(msg);
        }
        return this;
    }

    public String getMsg() {

        // Guards the case where builder() has not run yet and the widgets are unassigned.
        if (mTxtMsg != null) {
            return mTxtMsg.getText().toString();
        } else {
            return "";
        }
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            mBtnPos.setText("确定");
        } else {
            mBtnPos.setText(text);
        }

        // This button does not dismiss the dialog on its own; the caller's listener must do it.
        mBtnPos.setOnClickListener(view -> listener.onClick(view));

        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            mBtnNeg.setText("取消");
        } else {
            mBtnNeg.setText(text);
        }

        // The wrapper runs the caller's listener first and then dismisses, so a negative tap
        // always closes the dialog.
        mBtnNeg.setOnClickListener(view -> {
            listener.onClick(view);
            mDialog.dismiss();
        });

        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public String getEditContent() {
        // The input is trimmed, so whitespace-only input such as "   " comes back as "".
        String editContent = mEditContent.getText().toString().trim();
        if (TextUtils.isEmpty(editContent)) {
            return "";
        } else {
            return editContent;
        }
    }

    public AlertDialog setEditContent(String editContent) {
        // Null or empty values are ignored and leave the existing text unchanged; setEditHint
        // follows the same rule.
        if (editContent != null && editContent.length() != 0) {
            mEditContent.setText(editContent);
        }
        return this;
    }
    public AlertDialog setEditHint(String hint) {
        if (hint != null && hint.length() != 0) {
            mEditContent.setHint(hint);
        }
        return this;
    }
}
