/*
 * A concrete delivery panel whose only job is to name view_delivery_fee_progress as the layout
 * that DeliveryView inflates. The fee, note, progress and not-supported handling all stay in the
 * parent class.
 */
package com.bellavio.aeon.customer.customview.delivery;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavio.aeon.customer.R;

public class CustomDeliveryInCart extends DeliveryView {
    public CustomDeliveryInCart(Context context) {
        super(context);
    }

    public CustomDeliveryInCart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDeliveryInCart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayout() {
        return R.layout.view_delivery_fee_progress;
    }
}
