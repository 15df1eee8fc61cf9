package com.solvivo.shopping.widget.pickerview.data;

/**
 * Wheels a TimePickerDialog shows.
 */
public enum Type {
    /** year, month, day, hour, minute */
    ALL,
    /** year, month, day */
    YEAR_MONTH_DAY
}
