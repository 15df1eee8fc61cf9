package com.solvivo.shopping.widget.pickerview.listener;

import com.solvivo.shopping.widget.pickerview.TimePickerDialog;

/**
 * Receives the picked instant in epoch milliseconds.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
