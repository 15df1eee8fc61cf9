/*
 * The token accessors read and write the single field named status; there is no separate token
 * field.
 */
package com.solvivo.shopping.bean;

public class QueryTokenValidBean {

    private String status;

    public String getToken() {
        return status;
    }

    public void setToken(String token) {
        this.status = token;
    }
}
