package com.solvivo.shopping.event;

/**
 * An order of the today list was shipped. Kept apart from SureAllOrderEvent, which goes to the
 * all-orders list.
 */
public class SureOrderEvent {
    private Integer position;

    public SureOrderEvent(Integer position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
