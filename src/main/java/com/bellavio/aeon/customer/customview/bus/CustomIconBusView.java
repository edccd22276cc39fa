/*
 * Concrete IconBusView that inflates item_bus_in_line and implements the license-plate setters on
 * the children that the base class finds in onFinishInflate.
 */
package com.bellavio.aeon.customer.customview.bus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bellavio.aeon.customer.R;

public class CustomIconBusView extends IconBusView {
    public CustomIconBusView(Context context) {
        super(context);
    }

    public CustomIconBusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIconBusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTextLicensePlates(String text) {
        // The base onFinishInflate must have run first, since textLicensePlates is null until
        // then.
        this.textLicensePlates.setText(text);
    }

    @Override
    public void showViewLicensePlates(boolean state) {
        if (state) {
            viewLicensePlates.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the plate's space in the layout, so hiding it leaves the surrounding
            // layout unchanged.
            viewLicensePlates.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.item_bus_in_line;
    }
}
