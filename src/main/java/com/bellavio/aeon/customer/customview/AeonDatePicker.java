/*
 * Keeps a fixed dialog title: setPermanentTitle stores and shows it, and each later date change
 * sets it again. Until setPermanentTitle is called, permanentTitle is null and the base dialog's
 * own title handling stays as it is.
 */
package com.bellavio.aeon.customer.customview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * Date picker dialog whose title stays the text it was given instead of showing the picked date.
 */
public class AeonDatePicker extends DatePickerDialog {

    private CharSequence permanentTitle;

    public AeonDatePicker(Context context, int themeResId, OnDateSetListener listener,
                          int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
    }

    public void setPermanentTitle(CharSequence title) {
        permanentTitle = title;
        setTitle(title);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        // Runs after super so it overwrites any title the base dialog set for the new date.
        if (permanentTitle != null) setTitle(permanentTitle);
    }
}
