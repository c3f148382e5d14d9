/*
 * A ViewPager whose swiping can be switched off. While isScroll is false it neither intercepts nor
 * handles touch gestures but still consumes them, so pages change only from code.
 */
package com.pelritec.cooking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 带有禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll)
            return super.onInterceptTouchEvent(ev);   //是否滚动，正常交给onInterceptTouchEvent方法处理
        else
            return false;//否则不拦截事件
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll)
            return super.onTouchEvent(ev);//是否滚动，正常交给onTouchEvent方法处理
        else
            return true;//true 表示事件已经处理，false表示没有处理(父类ViewGroup不接受事件)
    }
    /**
     * Defaults to false, so swiping is off until setScroll(true) is called.
     */
    private boolean isScroll;
    //控制viewpager是否能滑动
    //true 滑动，false不滑动
    public void setScroll(boolean scrolable) {
        this.isScroll = scrolable;
    }
}
