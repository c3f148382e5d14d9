/*
 * Formats dates as minute-precision text and computes dates at an offset from now.
 */
package com.pelritec.lib_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String date2String(Date date) {
        // A new SimpleDateFormat is made on each call, so calls from different threads never share
        // a formatter.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Now plus timeSpan units of unit milliseconds.
     */
    public static Date getDateByNow(long timeSpan, int unit) {
        // getDateByNow(2, 3600000) returns a date two hours from now. The product is computed as a
        // long.
        return new Date(System.currentTimeMillis() + timeSpan * unit);
    }
}
