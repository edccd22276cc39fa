/*
 * Adds nothing to HintSpinner: each constructor passes its arguments straight up, so the map
 * screen's mall picker gets the same hint-row handling under its own type.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hint spinner of the map screen's mall picker.
 */
public class HintSpinnerForMap extends HintSpinner {

    public HintSpinnerForMap(Context context) {
        super(context);
    }

    public HintSpinnerForMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintSpinnerForMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
