// Stand-in for Android-PickerView's TimePickerView (not served by any registry): one NumberPicker
// per field of the type mask (year, month, day, hour, minute, second), starting at the given date or
// now; no earlier time than the range start can be picked. Each change is reported, and "确定" reports
// the picked Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar start;

    public TimePickerView(Context context, ViewGroup decorView, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener, Calendar start, Calendar end, boolean[] type) {
        super(context, decorView);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.start = start;
        // Only the year wheel is bounded by the range end. Months, days and times within the end
        // year are not cut off, unlike Android-PickerView, which limits those wheels to the end
        // date.
        int[][] ranges = {{start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        LinearLayout row = new LinearLayout(context);
        content.addView(row);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        Calendar now = Calendar.getInstance();
        setDate(start != null && start.after(now) ? start : now);
    }

    private void onWheelChanged() {
        updateDays();
        // An earlier time than the range start is snapped back to the whole start date after the
        // change, rather than being kept out of the wheels' ranges as Android-PickerView does.
        if (start != null && getDate().before(start.getTime())) setDate(start);
        if (changeListener != null) changeListener.onTimeSelectChanged(getDate());
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return c.getTime();
    }

    public void setDate(Calendar date) {
        wheels[0].setValue(date.get(Calendar.YEAR));
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(date.get(Calendar.MINUTE));
        wheels[5].setValue(date.get(Calendar.SECOND));
    }

    @Override
    void returnData(View v) {
        Date date = getDate();
        selectListener.onTimeSelect(start != null && date.before(start.getTime()) ? start.getTime() : date, v);
    }
}
