/*
 * Mutable holder pairing a list position with an AdminStallBean and a button label, all set
 * together in the constructor and each readable or replaceable afterwards.
 */
package com.solvivo.shopping.event;

import com.solvivo.shopping.bean.AdminStallBean;

public class AdminStallUpdataStatusEvent {
    /**
     * The position is whatever index the sender passes and is not checked against any list here.
     */
    private int position;
    private AdminStallBean stallBean;
    private String btnName;

    public AdminStallUpdataStatusEvent(int position, AdminStallBean stallBean, String btnName) {
        this.position = position;
        this.stallBean = stallBean;
        this.btnName = btnName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AdminStallBean getStallBean() {
        return stallBean;
    }

    public void setStallBean(AdminStallBean stallBean) {
        this.stallBean = stallBean;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
