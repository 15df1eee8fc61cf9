package com.solvivo.shopping.event;

/**
 * Carries a single bill id string; the constructor does not check it for null.
 */
public class BillEvent {
    private String getBillId;

    public BillEvent(String getBillId) {
        this.getBillId = getBillId;
    }

    public String getGetBillId() {
        return getBillId;
    }

    public void setGetBillId(String getBillId) {
        this.getBillId = getBillId;
    }
}
