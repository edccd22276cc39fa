/*
 * Base for a RelativeLayout that shows a bus icon with a license-plate card; each subclass chooses
 * the layout and how the plate is set and shown. Every constructor inflates the subclass's layout
 * into this view, and onFinishInflate then looks up the three children by id.
 */
package com.bellavio.aeon.customer.customview.bus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public abstract class IconBusView extends RelativeLayout {
    ImageView icBus;
    CardView viewLicensePlates;
    AeonTextView textLicensePlates;

    public IconBusView(Context context) {
        super(context);
        inflateView(context);
    }

    public IconBusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public IconBusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateView(context);
    }

    protected abstract int provideLayout();

    private void inflateView(Context context) {
        // provideLayout is called from the base constructor, before subclass fields are
        // initialized, so implementations must return a value that does not depend on instance
        // state.
        inflate(context, provideLayout(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null for an id that is absent from the provided layout, which
        // leaves that field null.
        icBus = findViewById(R.id.ic_bus);
        viewLicensePlates = findViewById(R.id.viewLicensePlates);
        textLicensePlates = findViewById(R.id.textLicensePlates);
    }

    public abstract void setTextLicensePlates(String textLicensePlates);

    public abstract void showViewLicensePlates(boolean state);
}
