/*
 * Mutable holder pairing a position with a DishBean. Both come from the constructor and can be
 * read or replaced, and the position is not checked against any range.
 */
package com.solvivo.shopping.event;

import com.solvivo.shopping.bean.DishBean;

public class DishPirceEvent {
    private int position;
    private DishBean dishBean;

    public DishPirceEvent(int position, DishBean dishBean) {
        this.position = position;
        this.dishBean = dishBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DishBean getDishBean() {
        return dishBean;
    }

    public void setDishBean(DishBean dishBean) {
        this.dishBean = dishBean;
    }
}
