/*
 * Shows one row of bus information (an icon, a label, a content text and an optional divider)
 * stacked vertically from view_bus_info. The constructor reads the XML attributes into fields,
 * inflates the child layout into this view and binds the children through
 * AeonBusInfoView_ViewBinding. onFinishInflate then applies the stored attributes to those
 * children. After that, setContent is the only way to change the content text.
 */
package com.bellavio.aeon.customer.customview.bus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class AeonBusInfoView extends LinearLayout {
    View rootView;
    @BindView(R.id.icon)
    ImageView iconView;
    @BindView(R.id.label)
    AeonTextView labelView;
    @BindView(R.id.content)
    AeonTextView contentView;
    @BindView(R.id.divider)
    View dividerView;

    private Drawable iconDrawable;
    private int label;
    private String content;
    private boolean haveDivider;
    private boolean showContent;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext() is
     * already set here; these colors are only fallbacks for when the color attributes are absent.
     */
    private int contentTextColor = ContextCompat.getColor(getContext(), R.color.colorTextSecondary);
    private int labelTextColor = ContextCompat.getColor(getContext(), R.color.colorTitleGrayDark);
    private int labelPadding;
    private int labelSize;

    public AeonBusInfoView(Context context) {
        this(context, null);
    }

    public AeonBusInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AeonBusInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indices into the AeonBusInfoView styleable
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AeonBusInfoView);
        iconDrawable = array.getDrawable(2);
        // With no label attribute this stays -1, and initView leaves the label's layout text.
        label = array.getResourceId(3, -1);
        content = array.getString(8);
        haveDivider = array.getBoolean(1, true);
        showContent = array.getBoolean(7, true);
        contentTextColor = array.getColor(0, contentTextColor);
        labelTextColor = array.getColor(4, labelTextColor);
        // getDimension gives pixels as a float, and the cast drops the fraction; the fallbacks are
        // the space_12 and space_16 dimensions, also in pixels.
        labelPadding = (int) array.getDimension(5, getResources().getDimensionPixelSize(R.dimen.space_12));
        labelSize = (int) array.getDimension(6, getResources().getDimensionPixelSize(R.dimen.space_16));
        array.recycle();
        setOrientation(LinearLayout.VERTICAL);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // Because this view is passed as the root, inflate returns this view, so the binding below
        // uses the view itself as both target and source.
        rootView = inflate(context, R.layout.view_bus_info, this);
        ButterKnife.bind(rootView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attributes reach the children only here, and the framework calls this when the view is
        // inflated from XML; a view built in code keeps the layout's own values.
        initView();
    }

    private void initView() {
        ImageUtils.loadDrawable(iconView, iconDrawable);
        // The cast needs the label's layout params to be LinearLayout params, so its parent in
        // view_bus_info must be a LinearLayout.
        LayoutParams labelLayoutParams = (LayoutParams) labelView.getLayoutParams();
        labelLayoutParams.leftMargin = labelPadding;
        labelView.setLayoutParams(labelLayoutParams);
        labelView.requestLayout();
        if (label != -1) {
            labelView.setText(getContext().getString(label));
        }
        labelView.setTextColor(labelTextColor);
        // labelSize is already in pixels, so it is applied as pixels and not scaled again.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        // The text is set in both branches, so a hidden content view still holds the value.
        if (showContent) {
            contentView.setVisibility(VISIBLE);
            contentView.setText(content);
        } else {
            contentView.setVisibility(GONE);
            contentView.setText(content);
        }
        contentView.setTextColor(contentTextColor);
        if (haveDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
    }

    public void setContent(String st) {
        this.content = st;
        contentView.setText(content);
    }
}
