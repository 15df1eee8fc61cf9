package com.solvivo.shopping.event;

/**
 * A recess-date row changed: type 111 removed it, 1 and 2 tapped its start or end date.
 * No subscriber reads it yet.
 */
public class ShopFormEvent {
    private int position;
    private String recessDate;
    private String reopenDate;
    private int type;

    public ShopFormEvent(int position, String recessDate, String reopenDate, int type) {
        this.position = position;
        this.recessDate = recessDate;
        this.reopenDate = reopenDate;
        this.type = type;
    }
}
