/*
 * Holds a single account balance as a double.
 */
package com.pelritec.lib_common.entity;

public class BalanceBean {

    private double balance;

    public double getBalance() {
        return balance;
    }
}
