package com.solvivo.shopping.widget;

import java.math.BigDecimal;

public class NumberUtil {

    public static String addDouHao(BigDecimal number) {
        String number_str=number.toPlainString();

        // Only one comma is inserted, before the last three digits of the whole part: 12345 gives
        // "12,345", 1234567 gives "1234,567", 1234.56 gives "1,234.56"; -123 stays as it is.
        int end=number_str.indexOf('.')<0?number_str.length():number_str.indexOf('.');
        if (end>3&&Character.isDigit(number_str.charAt(end-4))){
            String tail=number_str.substring(end-3,number_str.length());
            String head=number_str.substring(0,end-3);
            number_str=head+","+tail;
        }
        return number_str;
    }
}
