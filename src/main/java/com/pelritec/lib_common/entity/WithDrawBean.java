/*
 * Withdrawal info response: code and msg, with a nested object under the key date, not data, that
 * holds the withdrawal commission and the current balance.
 */
package com.pelritec.lib_common.entity;

public class WithDrawBean {

    private int code;
    private String msg;
    private DateBean date;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {

        private double withdrawCommission;
        private double balance;

        public double getWithdrawCommission() {
            return withdrawCommission;
        }

        public double getBalance() {
            return balance;
        }
    }
}
