package com.solvivo.shopping.utils;

public final class RegexUtils {

    private RegexUtils() {
    }

    /** 6-16 non-blank characters using at least two of: letters, digits, other characters. */
    public static boolean isPwdCanUser(String pwd) {
        return pwd != null && pwd.matches("^(?![a-zA-Z]+$)(?![0-9]+$)(?![^a-zA-Z0-9]+$)\\S{6,16}$");
    }
}
