// Stand-in for the flowlayout library's TagAdapter (not served by any registry): makes one view per
// item of a list; notifyDataChanged() rebuilds the tags from the same (possibly changed) list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return data.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, data.get(position));
    }

    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
