/*
 * A bottom sheet dialog that shows an amount and takes a payment password in a PwdEditText fed by
 * a SystemKeyboard. When the password field reports completion, its text is handed to the
 * registered OnPassCompleteListener. In the code here the dialog neither checks the password nor
 * dismisses itself on completion.
 */
package com.pelritec.cooking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelritec.cooking.R;
import com.pelritec.keyboard.SystemKeyboard;
import com.pelritec.keyboard.action.KeyBoardActionListener;

/**
 * 密码输入框
 */
public class InputPassDialog extends Dialog {

    private PwdEditText etPass;
    private SystemKeyboard keyboard;
    private TextView tvAmount;

    /**
     * Invoked with the text that PwdEditText passes to onComplete.
     */
    public interface OnPassCompleteListener{
        void onPassComplete(String password);
    }


    public void setOnPassCompleteListener(OnPassCompleteListener onPassCompleteListener) {
        this.onPassCompleteListener = onPassCompleteListener;
    }

    private OnPassCompleteListener onPassCompleteListener;

    public InputPassDialog(@NonNull Context context) {
        this(context, R.style.BottomDialog);
    }

    public InputPassDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }


    private void init(Context context) {
        // Back cancels the dialog but a tap outside does not, so among user actions only Back and
        // the close icon dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip_pay);

        tvAmount = findViewById(R.id.tv_amount);
        etPass = findViewById(R.id.et_pass);
        keyboard = findViewById(R.id.system_key);
        findViewById(R.id.iv_close).setOnClickListener(view->dismiss());

        // Set after setContentView: full width, natural height, a transparent background and
        // bottom gravity make the dialog a sheet anchored to the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        setListener();
    }

    private InputPassDialog setListener() {
        etPass.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {

            }

            @Override
            public void onComplete(String text) {
                // With no listener registered, completion is ignored.
                if (onPassCompleteListener != null){
                    onPassCompleteListener.onPassComplete(text);
                }
            }
        });
        // The keyboard writes into etPass and its own action callbacks are empty, so all handling
        // goes through etPass's listener.
        keyboard.setEditText(etPass);
        keyboard.setOnKeyboardActionListener(new KeyBoardActionListener() {
            @Override
            public void onTextChange(Editable editable) {}
            @Override
            public void onComplete() {}
            @Override
            public void onClearAll() {}
            @Override
            public void onClear() {}
        });

        return this;
    }

    /**
     * 设置需要支付的金额
     * @param amount 金额
     */
    public InputPassDialog setAmount(String amount){
        // null or "" shows ￥0.00, and any other string is shown as given after the ￥ sign.
        if (TextUtils.isEmpty(amount)){
            tvAmount.setText("￥0.00");
        }else {
            tvAmount.setText("￥" + amount);
        }
        return this;
    }

    /**
     * 设置需要支付的金额
     * @param amount 金额
     */
    public InputPassDialog setAmount(double amount){
        // Uses Java's double-to-string conversion, so 12.5 shows ￥12.5 and 3 shows ￥3.0, not a
        // two-decimal amount.
        tvAmount.setText("￥" + amount);
        return this;
    }

    /**
     * 获取输入框
     */
    public EditText getPwdEdit() {
        return etPass;
    }

}
