package com.solvivo.shopping.http;

/**
 * Response envelope {"code":"0","msg":"...","data":...}; code "0" is success, any other numeric
 * string an error.
 */
public class HttpResult<T> {

    public static final String SUCCESS = "0";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
