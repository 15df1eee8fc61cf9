package com.solvivo.shopping.bean;

/**
 * Result of the account check and code requests; only the bound phone number is read.
 */
public class ChangePwdBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
