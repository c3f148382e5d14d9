package com.pelritec.lib_common.utils;

import java.math.BigDecimal;

public class AppBigDecimal {

    /**
     * v1 - v2 without binary rounding errors, e.g. 30 - 18.5 = 11.5.
     */
    public static double substract(double v1, double v2) {
        return new BigDecimal(String.valueOf(v1)).subtract(new BigDecimal(String.valueOf(v2))).doubleValue();
    }
}
