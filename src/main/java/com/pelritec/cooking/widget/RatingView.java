/*
 * Supplies star cells for a rating bar. getRatingView inflates a star and keeps it, and
 * setCurrentState then swaps that star's drawable by a state code.
 */
package com.pelritec.cooking.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelritec.cooking.R;
import com.xingliuhua.xlhratingbar.IRatingView;

public class RatingView implements IRatingView {
    /**
     * Holds only the last inflated star; each getRatingView call replaces it, so setCurrentState
     * needs getRatingView to have run first.
     */
    ViewGroup mViewGroup;

    @Override
    public void setCurrentState(int state, int position, int total) {
        ImageView iv= mViewGroup.findViewById(R.id.iv_star);
        // State 2 shows a full star, 1 a half star and 0 an empty one; any other value leaves the
        // image as it was.
        switch (state) {
            //全选
            case 2:
                iv.setImageResource(R.drawable.icon_star_full);
                break;
            //半选
            case 1:
                iv.setImageResource(R.drawable.icon_star_half);
                break;
            //未选
            case 0:
                iv.setImageResource(R.drawable.icon_star_none);
                break;
        }

    }

    @Override
    public ViewGroup getRatingView(Context context, int position, int total) {
        mViewGroup = (ViewGroup) View.inflate(context, R.layout.view_rating, null);
        LinearLayout.LayoutParams   params          =new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A weight of 1 on each star shares the row width equally; the margin of 18 is in pixels.
        params.weight=1;
        params.leftMargin=18;
        mViewGroup.setLayoutParams(params);
        return mViewGroup;
    }
}
