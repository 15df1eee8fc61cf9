/*
 * String keys, each equal to its own constant's name, for values passed between screens.
 */
package com.solvivo.shopping.base;

/**
 * Description：获取传递过来值得标识符
 */

public final class ExtraConstant {
    public static final String CityName = "CityName";
    public static final String Url = "Url";

}
