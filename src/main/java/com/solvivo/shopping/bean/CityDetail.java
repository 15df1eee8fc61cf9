/*
 * Read-only holder of a city's code, id and name; no setters or constructor exist, so parsing
 * fills the fields.
 */
package com.solvivo.shopping.bean;

/**
 * The cached city, stored by LocationHelper.
 */
public class CityDetail {
    private String cityCode;
    private String cityId;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
