/*
 * Attaches a watcher that keeps an amount field to at most two decimals. Each pass fixes one
 * problem: a leading dot, extra decimals or an extra leading zero.
 */
package com.pelritec.cooking.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtils {

    /**
     * 金额输入：小数点后最多两位，"." 开头补成 "0."，去掉多余的前导 0
     */
    public static void afterDotTwo(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                if (dot == 0) {
                    // ".5" becomes "0.5". Editing s inside afterTextChanged runs the watcher again
                    // on the new text, so later rules are checked on the next pass.
                    s.insert(0, "0");
                } else if (dot > 0 && text.length() - dot > 3) {
                    // For "12.345", dot is 2 and the length is 6, so 6 - 2 = 4 > 3, and delete(5,
                    // 6) leaves "12.34".
                    s.delete(dot + 3, text.length());
                } else if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
                    // "05" becomes "5" and "00" becomes "0". "0.5" is kept because its second char
                    // is the dot.
                    s.delete(0, 1);
                }
            }
        });
    }
}
