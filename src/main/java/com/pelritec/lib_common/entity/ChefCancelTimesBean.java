/*
 * Mutable holder for two int counters, remainTimes and unsealDayNum; both start at 0 and the
 * setters accept any value, including negatives, without checks.
 */
package com.pelritec.lib_common.entity;

public class ChefCancelTimesBean {

    private int remainTimes;
    private int unsealDayNum;

    public int getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public int getUnsealDayNum() {
        return unsealDayNum;
    }

    public void setUnsealDayNum(int unsealDayNum) {
        this.unsealDayNum = unsealDayNum;
    }
}
