package com.solvivo.shopping.http;

/**
 * A failure with a numeric code string: the server's code, or 1000-1004 from ErrorHandler.
 */
public class ApiException extends RuntimeException {

    public String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The message alone, as the user reads it in a toast. */
    @Override
    public String toString() {
        return getMessage();
    }
}
