// Stand-in for XLHRatingBar (not served by any registry): a row of stars, one IRatingView (class from
// app:ratingViewClass) per star (count from app:starCount, default 5); clicking star N rates N, which
// getRating() reports. All stars start full.
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelritec.cooking.R;

public class XLHRatingBar extends LinearLayout {
    private IRatingView[] stars = new IRatingView[0];
    private int rating;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XLHRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XLHRatingBar);
        // Only starCount and ratingViewClass are read, so every star takes clicks and all start
        // full. XLHRatingBar's own rating and canEdit attributes are ignored here, and no click
        // gives a half star.
        int count = a.getInt(R.styleable.XLHRatingBar_starCount, 5);
        String viewClass = a.getString(R.styleable.XLHRatingBar_ratingViewClass);
        a.recycle();
        if (viewClass == null) return;
        stars = new IRatingView[count];
        try {
            for (int i = 0; i < count; i++) {
                stars[i] = (IRatingView) Class.forName(viewClass).getDeclaredConstructor().newInstance();
                View star = stars[i].getRatingView(context, i, count);
                int value = i + 1;
                star.setOnClickListener(v -> setRating(value));
                addView(star);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("ratingViewClass " + viewClass, e);
        }
        setRating(count);
    }

    private void setRating(int value) {
        rating = value;
        for (int i = 0; i < stars.length; i++) stars[i].setCurrentState(i < value ? 2 : 0, i, stars.length);
    }

    public float getRating() {
        return rating;
    }
}
