// Stand-in for Android-PickerView's OnTimeSelectChangeListener (not served by any registry): the callback on each wheel change.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
