/*
 * Mutable holder for a single bill id string, set in the constructor and changeable through its
 * setter.
 */
package com.solvivo.shopping.event;

public class BillEvent {
    private String billId;

    public BillEvent(String billId) {
        this.billId = billId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }
}
