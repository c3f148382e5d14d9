/*
 * A RelativeLayout that, once given a ScrollView, stops that ScrollView from intercepting touches
 * during a gesture inside this layout, so children can be dragged without the page scrolling.
 */
package com.pelritec.cooking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MapRelativelayout extends RelativeLayout{

    public MapRelativelayout(Context context) {
        super(context);
    }

    public MapRelativelayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapRelativelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private ScrollView scrollView;
    public void setScrollView(ScrollView scrollView)
    {
        this.scrollView=scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // This layout never intercepts on its own. Each event except ACTION_UP tells the
        // ScrollView not to intercept, ACTION_UP releases it again, and without setScrollView
        // nothing changes.
        if (scrollView!=null) {
            //如果是抬起动作，通知ScrollView滚动恢复
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent( false );
            }
            else {
                scrollView.requestDisallowInterceptTouchEvent( true );
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every event that reaches this layout itself, so none pass on to its parent.
        return true;
    }

}
