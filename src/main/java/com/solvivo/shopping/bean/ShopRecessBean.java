/*
 * Has the same id, recess date and reopen date fields as ShopFormationBean, but stands alone
 * rather than extending BaseBean. The dates stay unparsed strings, and each getter returns exactly
 * what was set.
 */
package com.solvivo.shopping.bean;

public class ShopRecessBean {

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
