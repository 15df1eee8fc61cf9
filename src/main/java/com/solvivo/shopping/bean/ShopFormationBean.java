/*
 * Holds an id with recess and reopen dates as plain strings. Unlike the other BaseBean subclasses
 * here, its getters return the stored values directly without returnXieInfo, and nothing checks
 * that the dates are in order.
 */
package com.solvivo.shopping.bean;

public class ShopFormationBean extends BaseBean {

    private String id;
    private String recessDate;
    private String reopenDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecessDate() {
        return recessDate;
    }

    public void setRecessDate(String recessDate) {
        this.recessDate = recessDate;
    }

    public String getReopenDate() {
        return reopenDate;
    }

    public void setReopenDate(String reopenDate) {
        this.reopenDate = reopenDate;
    }
}
