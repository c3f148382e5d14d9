package com.pelritec.cooking.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 工具
 */
public class RecycleViewUtils {

    /**
     * 将指定条目滚动到列表中间（纵向 LinearLayoutManager）
     */
    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An item off screen is brought in first; centring waits until it is laid out.
        if (manager.findViewByPosition(position) == null) {
            manager.scrollToPosition(position);
        }
        recyclerView.post(() -> {
            View item = manager.findViewByPosition(position);
            if (item != null) {
                recyclerView.scrollBy(0, item.getTop() + item.getHeight() / 2 - recyclerView.getHeight() / 2);
            }
        });
    }
}
