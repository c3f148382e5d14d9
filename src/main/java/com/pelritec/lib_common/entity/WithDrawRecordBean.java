/*
 * One withdrawal record: requested amount, amount paid out, charge, transfer date and type, and a
 * status string. The three amounts are read separately, and none is computed from the others here.
 */
package com.pelritec.lib_common.entity;

public class WithDrawRecordBean {

    private double amount;
    private double actualAmount;
    private double chargeAmount;
    private String transferDate;
    private String transferType;
    private String status;

    public double getAmount() {
        return amount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public String getTransferType() {
        return transferType;
    }

    public String getStatus() {
        return status;
    }
}
