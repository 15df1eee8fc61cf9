package com.solvivo.shopping.event;

public class SureOrderEvent1 {
    private Integer position;

    public SureOrderEvent1(Integer position) {
        this.position = position;
    }

    /**
     * Unboxes the stored Integer, so an event built with null throws NullPointerException here.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
