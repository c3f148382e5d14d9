/*
 * Builds a PopupWindow from a Builder's context, content view, size and outside-touch flag. The
 * private constructor copies these values, so a window can be made only through Builder.create.
 */
package com.pelritec.cooking.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗，通过 Builder 创建
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        setContentView(builder.view);
        // Width and height are 0 unless setWidthAndHeight was called. Values are passed on as
        // given, so LayoutParams constants such as WRAP_CONTENT can be used.
        setWidth(builder.width);
        setHeight(builder.height);
        // A background is needed for touches outside to dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Values are in pixels or LayoutParams constants, as PopupWindow expects.
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Each call makes a new window from the builder's current values.
         */
        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
