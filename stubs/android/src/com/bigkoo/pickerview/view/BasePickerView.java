// Stand-in for Android-PickerView's BasePickerView (not served by any registry): a panel at the
// bottom of a decor view (the Activity's content by default) over a dimmed overlay, with "取消" and
// "确定" buttons; confirming hands the picked value on, then the panel closes.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    final Context context;
    final LinearLayout content;
    private final ViewGroup decorView;
    private final FrameLayout overlay;
    private OnDismissListener onDismissListener;

    BasePickerView(Context context, ViewGroup decorView) {
        this.context = context;
        this.decorView = decorView != null ? decorView : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> dismiss());
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        content.addView(bar);
        button(bar, "取消").setOnClickListener(v -> dismiss());
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        button(bar, "确定").setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(LinearLayout bar, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF007AFF);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        bar.addView(tv);
        return tv;
    }

    abstract void returnData(View v);

    /**
     * The panel is added here and removed in dismiss() at once, with no slide-in or slide-out
     * animation, unlike Android-PickerView, which animates the content panel in and out.
     */
    public void show() {
        if (overlay.getParent() == null) decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (overlay.getParent() == null) return;
        decorView.removeView(overlay);
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }
}
