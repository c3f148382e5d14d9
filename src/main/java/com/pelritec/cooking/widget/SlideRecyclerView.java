/*
 * Lets a row slide left to show its last child as a menu. On down, onInterceptTouchEvent records
 * the start point, closes a different open row and remembers the touched row and its menu width.
 * Once a move passes the touch slop and is more horizontal than vertical, startSlide sets sliding
 * and onTouchEvent drags the row's scrollX within 0 to menuWidth. On up or cancel, a Scroller
 * animates the row fully open or closed by velocity or position, and computeScroll applies each
 * frame.
 */
package com.pelritec.cooking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单列表：条目根布局为横向 LinearLayout，最后一个子 View（如删除按钮）是菜单，
 * 左滑露出，右滑或点其他条目收起。
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Fling speed in px/s. Beyond it the release direction decides open or closed, whatever the
     * position.
     */
    private static final int SNAP_VELOCITY = 600;
    private final int touchSlop;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private ViewGroup slideItem;
    private int menuWidth;
    /**
     * firstX and firstY mark the down point for the slop test; lastX is the previous move's x,
     * used for drag deltas.
     */
    private float firstX, firstY, lastX;
    /**
     * True from startSlide's success until up or cancel, and sends events to the slide branch of
     * onTouchEvent.
     */
    private boolean sliding;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        // A recycled row must not come back open (e.g. after the list is reloaded).
        addRecyclerListener(holder -> holder.itemView.scrollTo(0, 0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    // Stops an open or close animation where it is, so the new touch starts from
                    // the row's current offset.
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = e.getY();
                View row = findChildViewUnder(x, firstY);
                // Only a row that is actually open, scrollX not 0, is closed by a touch on another
                // row.
                if (slideItem != null && slideItem != row && slideItem.getScrollX() != 0) {
                    // Touching elsewhere closes the open row and swallows the touch.
                    slideItem.scrollTo(0, 0);
                    slideItem = null;
                    // super still sees the down, so RecyclerView's own touch state starts from
                    // this gesture.
                    super.onInterceptTouchEvent(e);
                    // Returning true takes the touch, so the tapped child gets no click.
                    return true;
                }
                // Only a ViewGroup row with at least two children can slide. Anything else clears
                // slideItem.
                if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
                    slideItem = (ViewGroup) row;
                    // The width is read at touch time. A menu not yet laid out gives 0, which
                    // startSlide refuses.
                    menuWidth = slideItem.getChildAt(slideItem.getChildCount() - 1).getWidth();
                } else {
                    slideItem = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting takes the gesture from the child; later events go to onTouchEvent.
                if (startSlide(e)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a touched child the drag comes here directly, not through onInterceptTouchEvent.
        if (!sliding && (e.getActionMasked() != MotionEvent.ACTION_MOVE || !startSlide(e))) {
            // Not sliding, so normal list scrolling handles the event.
            return super.onTouchEvent(e);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes lastX - x positive and opens the row further. With
                // scrollX 40, lastX 300 and x 280, the result is 60, then clamped to the range 0
                // to menuWidth.
                int scrollX = (int) (slideItem.getScrollX() + lastX - x);
                slideItem.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give velocity in px/s, matching SNAP_VELOCITY.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                int from = slideItem.getScrollX();
                // With menuWidth 200 and velocity 0, from 120 opens and from 80 closes. Velocity
                // -800 opens and +800 closes, whatever from is.
                boolean open = velocity < -SNAP_VELOCITY || (velocity <= SNAP_VELOCITY && from > menuWidth / 2);
                // The distance is target minus start, so the animation ends exactly at menuWidth
                // or 0.
                scroller.startScroll(from, 0, (open ? menuWidth : 0) - from, 0);
                // invalidate triggers computeScroll, which moves the row frame by frame.
                invalidate();
                velocityTracker.recycle();
                velocityTracker = null;
                // Reset so the next gesture must pass startSlide again.
                sliding = false;
                break;
        }
        return true;
    }

    /**
     * A mostly horizontal drag on a row with a menu starts sliding it.
     */
    private boolean startSlide(MotionEvent e) {
        float dx = Math.abs(e.getX() - firstX), dy = Math.abs(e.getY() - firstY);
        // A row, a laid-out menu, movement past the slop and dx greater than dy are all required.
        sliding = slideItem != null && menuWidth > 0 && dx > touchSlop && dx > dy;
        return sliding;
    }

    @Override
    public void computeScroll() {
        // Frames go to slideItem only; if it was cleared, the remaining animation is not applied.
        if (slideItem != null && scroller.computeScrollOffset()) {
            slideItem.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
