/*
 * Shows a horizontal tab with an icon and a label inflated from view_bus_tab. The icon drawable
 * and label text come from XML attributes. The constructor stores them, and onFinishInflate
 * applies them to the bound children. setDefaultView and setIcon replace them at run time.
 */
package com.bellavio.aeon.customer.customview.bus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class AeonBusTabView extends LinearLayout {
    View rootView;
    @BindView(R.id.icon)
    ImageView iconView;
    @BindView(R.id.label)
    AeonTextView labelView;

    private Drawable iconDrawable;
    private String label;

    public AeonBusTabView(Context context) {
        this(context, null);
    }

    public AeonBusTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AeonBusTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indices into the AeonBusTabView styleable
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AeonBusTabView);
        // A missing attribute leaves the drawable or the label null; a null label then shows as
        // empty text.
        iconDrawable = array.getDrawable(0);
        label = array.getString(1);
        array.recycle();
        setOrientation(LinearLayout.HORIZONTAL);
        inflateView(context);
    }

    private void inflateView(Context context) {
        rootView = inflate(context, R.layout.view_bus_tab, this);
        // inflate returns this view, so AeonBusTabView_ViewBinding fills iconView and labelView
        // from the view itself.
        ButterKnife.bind(rootView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        ImageUtils.loadDrawable(iconView, iconDrawable);
        labelView.setText(label);
    }

    /**
     * Replaces the icon and the label together without changing the stored attribute fields.
     */
    public void setDefaultView(Drawable drawable, String text) {
        ImageUtils.loadDrawable(iconView, drawable);
        labelView.setText(text);
    }

    public void setIcon(Drawable drawable) {
        ImageUtils.loadDrawable(iconView, drawable);
    }
}
