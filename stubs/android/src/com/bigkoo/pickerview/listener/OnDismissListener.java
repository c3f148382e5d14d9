// Stand-in for Android-PickerView's OnDismissListener (not served by any registry): the callback when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
