/*
 * Draws a three-stage progress indicator made of three icons joined by two connector lines, using
 * a layout that a subclass supplies through provideLayout. Each constructor inflates that layout
 * into this view. onFinishInflate finds the icons and lines by id, and setStep then repaints them
 * for the current stage.
 */
package com.bellavio.aeon.customer.customview.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bellavio.aeon.customer.R;

public abstract class BillStepView extends RelativeLayout {

    /**
     * These are set in onFinishInflate and setStep uses them without a null check, so setStep must
     * only be called after that lookup has run.
     */
    private ImageView ivStep1;
    private ImageView ivStep2;
    private ImageView ivStep3;
    private View line1;
    private View line2;

    public BillStepView(Context context) {
        super(context);
        inflateView(context);
    }

    public BillStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public BillStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // provideLayout runs from the superclass constructor, before any subclass field
        // initialisers, so implementations must return a constant rather than read their own
        // fields.
        inflate(context, provideLayout(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivStep1 = findViewById(R.id.icStep1);
        ivStep2 = findViewById(R.id.icStep2);
        ivStep3 = findViewById(R.id.icStep3);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
    }

    public void setStep(int step) {
        // Only steps 1 and 2 are handled, and any other value leaves the views unchanged. Step 2
        // differs from step 1 by enabling the second icon and switching the first line from
        // textPrice to colorPrimary.
        switch (step) {
            case 1:
                ivStep1.setImageResource(R.drawable.ic_bill_vat_enable);
                ivStep2.setImageResource(R.drawable.ic_bill_delivery);
                ivStep3.setImageResource(R.drawable.ic_bill_done);
                line1.setBackgroundResource(R.color.textPrice);
                line2.setBackgroundResource(R.color.textPrice);
                break;
            case 2:
                ivStep1.setImageResource(R.drawable.ic_bill_vat_enable);
                ivStep2.setImageResource(R.drawable.ic_bill_delivery_enable);
                ivStep3.setImageResource(R.drawable.ic_bill_done);
                line1.setBackgroundResource(R.color.colorPrimary);
                line2.setBackgroundResource(R.color.textPrice);
                break;
        }
    }

    protected abstract int provideLayout();
}
