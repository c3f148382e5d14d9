// Stand-in for XLHRatingBar's IRatingView (not served by any registry): supplies the view of one
// star and shows its state (0 none, 1 half, 2 full).
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.view.ViewGroup;

public interface IRatingView {
    void setCurrentState(int state, int position, int starNums);

    ViewGroup getRatingView(Context context, int position, int starNums);
}
