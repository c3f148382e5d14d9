/*
 * Turns an EditText into a six-digit numeric password field. It draws six outlined boxes and a dot
 * for each entered digit instead of the text. The constructor caps the length, sets numeric
 * password input, hides the cursor and long-press menu, removes the background and adds a watcher.
 * The watcher reports every change, and completion at six digits. onSelectionChanged keeps the
 * caret at the end, so edits only append or delete the last digit.
 */
package com.pelritec.cooking.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框：6 个方格，每输入一位画一个圆点
 */
public class PwdEditText extends AppCompatEditText {

    private static final int PWD_LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        void onTextChange(String text);

        /**
         * 输满 6 位
         */
        void onComplete(String text);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The LengthFilter drops input past six characters, so the text never exceeds PWD_LENGTH
        // and onComplete fires at exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        // Long-click is off, so no selection or paste menu appears.
        setLongClickable(false);
        // With no background, only the boxes drawn in onDraw show.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(Color.parseColor("#DBDBDB"));
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, changes are not reported.
                if (onTextChangeListener == null) {
                    return;
                }
                String text = s.toString();
                onTextChangeListener.onTextChange(text);
                // Fires each time the text reaches six, including after a digit is deleted and
                // typed again.
                if (text.length() == PWD_LENGTH) {
                    onTextChangeListener.onComplete(text);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public void clearText() {
        // Setting "" also runs the watcher, so the listener gets onTextChange("").
        setText("");
    }

    /**
     * Input always goes to the end.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        // setSelection calls this method again, but with both ends at the length, so the check
        // stops the repeat.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    /**
     * Draws the boxes and one dot per entered digit instead of the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the text itself is never drawn.
        float left = getPaddingLeft();
        // The 1 px inset at the top and bottom, and at each box's sides, keeps the 2 px stroke
        // inside the view.
        float top = getPaddingTop() + 1;
        float bottom = getHeight() - getPaddingBottom() - 1;
        // With a width of 600 and no padding, box = 100 and box 0 spans x 1 to 99.
        float box = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) PWD_LENGTH;
        // With box 100 and a drawable height of 80, radius = 80 / 6 ≈ 13.3.
        float radius = Math.min(box, bottom - top) / 6;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PWD_LENGTH; i++) {
            canvas.drawRect(left + i * box + 1, top, left + (i + 1) * box - 1, bottom, boxPaint);
            if (i < length) {
                canvas.drawCircle(left + i * box + box / 2, (top + bottom) / 2, radius, dotPaint);
            }
        }
    }
}
