// Stand-in for the UIWidget library's UIActionSheetDialog (not served by any registry): a sheet at
// the bottom of the screen with an optional title, one clickable view per item (a list, or a grid of
// N columns) that reports its 0-based position and closes the sheet, and a cancel text.
// The views are built in code.
package com.aries.ui.widget.action.sheet;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;

import java.util.ArrayList;
import java.util.List;

public class UIActionSheetDialog extends BasisDialog {
    UIActionSheetDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onClick(BasisDialog dialog, View itemView, int position);
    }

    abstract static class Builder<T extends Builder<T>> {
        final Context context;
        private final List<CharSequence> items = new ArrayList<>();
        private final List<Integer> icons = new ArrayList<>();
        private CharSequence title, cancel;
        private OnItemClickListener listener;
        int numColumns = 1;

        Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T setTitle(CharSequence title) {
            this.title = title;
            return self();
        }

        public T setCancel(CharSequence cancel) {
            this.cancel = cancel;
            return self();
        }

        public T setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return self();
        }

        public T addItem(CharSequence text, int drawableRes) {
            items.add(text);
            icons.add(drawableRes);
            return self();
        }

        public UIActionSheetDialog create() {
            UIActionSheetDialog dialog = new UIActionSheetDialog(context);
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (title != null) text(root, title, 0xFF888888, pad).setTextSize(13);
            LinearLayout row = null;
            for (int i = 0; i < items.size(); i++) {
                if (i % numColumns == 0) {
                    row = new LinearLayout(context);
                    root.addView(row);
                }
                TextView item = text(row, items.get(i), Color.BLACK, pad);
                ((LinearLayout.LayoutParams) item.getLayoutParams()).width = 0;
                ((LinearLayout.LayoutParams) item.getLayoutParams()).weight = 1;
                int icon = icons.get(i);
                if (numColumns > 1) item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                else item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                int position = i;
                item.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(dialog, v, position);
                    dialog.dismiss();
                });
            }
            if (row != null) row.setWeightSum(numColumns);
            if (cancel != null) text(root, cancel, 0xFF007AFF, pad).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private TextView text(LinearLayout parent, CharSequence s, int color, int pad) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(16);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return tv;
        }
    }

    public static class ListSheetBuilder extends Builder<ListSheetBuilder> {
        public ListSheetBuilder(Context context) {
            super(context);
        }

        public ListSheetBuilder addItems(List<? extends CharSequence> items) {
            for (CharSequence item : items) addItem(item, 0);
            return this;
        }
    }

    public static class ListIOSBuilder extends Builder<ListIOSBuilder> {
        public ListIOSBuilder(Context context) {
            super(context);
        }
    }

    public static class GridBuilder extends Builder<GridBuilder> {
        public GridBuilder(Context context) {
            super(context);
        }

        public GridBuilder setNumColumns(int numColumns) {
            this.numColumns = numColumns;
            return this;
        }
    }
}
