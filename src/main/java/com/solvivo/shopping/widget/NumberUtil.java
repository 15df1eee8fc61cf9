package com.solvivo.shopping.widget;

import java.math.BigDecimal;

public class NumberUtil {

    public static String addDouHao(BigDecimal number) {
        String number_str=number.toPlainString();

        // Only one comma is inserted, before the last three characters: 12345 gives "12,345",
        // 1234567 gives "1234,567".
        if (number_str.length()>3){
            String a=number_str.substring(number_str.length()-3,number_str.length());
            String b=number_str.substring(0,number_str.length()-3);
            number_str=b+","+a;
        }
        return number_str;
    }
}
