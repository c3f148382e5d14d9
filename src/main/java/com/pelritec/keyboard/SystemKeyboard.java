/*
 * Inflates a keypad layout and sends each key's click to onClick. onClick edits the bound
 * EditText's Editable directly, then reports to the listener. Taps are ignored until setEditText
 * is called.
 */
package com.pelritec.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelritec.cooking.R;
import com.pelritec.keyboard.action.KeyBoardActionListener;

/**
 * 数字键盘（代替系统输入法）：数字键追加到绑定的输入框末尾，删除键删最后一位，清空键清空。
 */
public class SystemKeyboard extends LinearLayout implements View.OnClickListener {

    /**
     * Used only to attach the click listener to each key; onClick tells keys apart by id, not by
     * position here.
     */
    private static final int[] KEYS = {R.id.kb_key_0, R.id.kb_key_1, R.id.kb_key_2, R.id.kb_key_3, R.id.kb_key_4,
            R.id.kb_key_5, R.id.kb_key_6, R.id.kb_key_7, R.id.kb_key_8, R.id.kb_key_9, R.id.kb_key_clear, R.id.kb_key_del};
    private EditText editText;
    private KeyBoardActionListener listener;

    public SystemKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // inflate with this as root adds the layout's views as children of this LinearLayout.
        inflate(context, R.layout.kb_system_keyboard, this);
        for (int key : KEYS) {
            findViewById(key).setOnClickListener(this);
        }
    }

    /**
     * 绑定输入框，并不再弹出系统输入法
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        // The field can still take focus, but focusing it no longer opens the system input method.
        editText.setShowSoftInputOnFocus(false);
    }

    public void setOnKeyboardActionListener(KeyBoardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int id = v.getId();
        if (id == R.id.kb_key_del) {
            // On an empty field nothing is deleted, but onClear still fires.
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
            if (listener != null) {
                listener.onClear();
            }
        } else if (id == R.id.kb_key_clear) {
            text.clear();
            if (listener != null) {
                listener.onClearAll();
            }
        } else {
            // Digit keys are TextViews whose label is appended. The append passes through the
            // field's InputFilters, so at a LengthFilter's maximum the digit is dropped.
            text.append(((TextView) v).getText());
        }
        if (listener == null) {
            return;
        }
        // Sent after every key, including delete and clear.
        listener.onTextChange(text);
        for (InputFilter filter : editText.getFilters()) {
            // With a maximum of 6, the sixth digit fires onComplete. A seventh tap is filtered out
            // but fires onComplete again, once per LengthFilter.
            if (filter instanceof InputFilter.LengthFilter && text.length() >= ((InputFilter.LengthFilter) filter).getMax()) {
                listener.onComplete();
            }
        }
    }
}
