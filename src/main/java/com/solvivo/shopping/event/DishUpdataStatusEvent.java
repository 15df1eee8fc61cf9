/*
 * Same shape as the price event: an int position and a DishBean, set at construction and exposed
 * through plain getters and setters with no validation of either.
 */
package com.solvivo.shopping.event;

import com.solvivo.shopping.bean.DishBean;

public class DishUpdataStatusEvent {
    private int position;
    private DishBean dishBean;

    public DishUpdataStatusEvent(int position, DishBean dishBean) {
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
