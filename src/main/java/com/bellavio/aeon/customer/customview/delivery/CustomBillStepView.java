/*
 * A concrete bill step indicator whose only job is to name view_create_bill_step as the layout
 * that BillStepView inflates. All step drawing and the id lookups stay in the parent class.
 */
package com.bellavio.aeon.customer.customview.delivery;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavio.aeon.customer.R;

public class CustomBillStepView extends BillStepView {
    public CustomBillStepView(Context context) {
        super(context);
    }

    public CustomBillStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBillStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayout() {
        return R.layout.view_create_bill_step;
    }
}
