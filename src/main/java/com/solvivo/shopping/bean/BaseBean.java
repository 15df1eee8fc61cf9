/*
 * Gives subclasses two getter helpers: returnInfo turns an empty value into "" and returnXieInfo
 * into "/", otherwise returning it unchanged.
 */
package com.solvivo.shopping.bean;

import com.solvivo.shopping.utils.StringUtils;

public class BaseBean {

    public String returnInfo(String str) {
        return StringUtils.isEmptyOrNull(str) ? "" : str;
    }

    public String returnXieInfo(String str) {
        return StringUtils.isEmptyOrNull(str) ? "/" : str;
    }

}
