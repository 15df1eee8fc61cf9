package com.solvivo.shopping.event;

import com.solvivo.shopping.bean.AdminStallBean;

/**
 * Carries a position, the stall bean and a button label, all set together in the constructor.
 */
public class AdminStallUpdataStatusEvent {
    private int position;
    private AdminStallBean dishBean;
    private String btnName;

    public AdminStallUpdataStatusEvent(int position, AdminStallBean dishBean, String btnName) {
        this.position = position;
        this.dishBean = dishBean;
        this.btnName = btnName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AdminStallBean getDishBean() {
        return dishBean;
    }

    public void setDishBean(AdminStallBean dishBean) {
        this.dishBean = dishBean;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
