/*
 * Wraps a boxed position. getPosition unboxes it, so a null position throws NullPointerException
 * when read.
 */
package com.solvivo.shopping.event;

public class SureAllOrderEvent {
    private Integer position;

    public SureAllOrderEvent(Integer position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
