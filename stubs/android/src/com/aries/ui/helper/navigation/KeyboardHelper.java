// Stand-in for the UIWidget library's KeyboardHelper (not served by any registry): opens and closes
// the soft keyboard, closes it when a touch lands outside the focused EditText, and reports the
// keyboard opening/closing of an Activity to a listener.
package com.aries.ui.helper.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
    private final Activity activity;
    private OnKeyboardVisibilityChangedListener listener;
    private boolean open;

    public interface OnKeyboardVisibilityChangedListener {
        boolean onKeyboardVisibilityChanged(Activity activity, boolean isOpen, int heightDiff, int navigationHeight);
    }

    private KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardHelper with(Activity activity) {
        return new KeyboardHelper(activity);
    }

    public KeyboardHelper setEnable() {
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            decor.getWindowVisibleDisplayFrame(frame);
            int heightDiff = decor.getHeight() - frame.bottom;
            boolean isOpen = heightDiff > decor.getHeight() / 4;
            if (isOpen == open) return;
            open = isOpen;
            if (listener != null) {
                int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                listener.onKeyboardVisibilityChanged(activity, isOpen, heightDiff, id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id));
            }
        });
        return this;
    }

    public KeyboardHelper setOnKeyboardVisibilityChangedListener(OnKeyboardVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void closeKeyboard(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(View view) {
        view.requestFocus();
        view.post(() -> imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    public static void handleAutoCloseKeyboard(boolean enable, View currentFocus, MotionEvent ev, Activity activity) {
        if (!enable || ev.getAction() != MotionEvent.ACTION_DOWN || !(currentFocus instanceof EditText)) return;
        int[] xy = new int[2];
        currentFocus.getLocationOnScreen(xy);
        float x = ev.getRawX(), y = ev.getRawY();
        if (x < xy[0] || x > xy[0] + currentFocus.getWidth() || y < xy[1] || y > xy[1] + currentFocus.getHeight()) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
