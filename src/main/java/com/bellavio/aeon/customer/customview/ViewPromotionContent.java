/*
 * Inflates a title, date and place block into this LinearLayout and holds its three TextViews.
 * Every constructor inflates the layout before returning, so the setters work whether the view is
 * created in code or from XML. Each setter turns null into an empty string before showing it.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;

public class ViewPromotionContent extends LinearLayout {

    private TextView textTitle;
    private TextView textDate;
    private TextView textPlace;

    public ViewPromotionContent(Context context) {
        super(context);
        inflateView(context);
    }

    public ViewPromotionContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAtributes(context, attrs);
        inflateView(context);
    }

    public ViewPromotionContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAtributes(context, attrs);
        inflateView(context);
    }

    public ViewPromotionContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAtributes(context, attrs);
        inflateView(context);
    }

    private void readAtributes(Context context, AttributeSet attrs) {
    }

    /**
     * Adds the layout's children to this view and keeps references to the three text views that
     * the setters write to.
     */
    private void inflateView(Context context) {
        inflate(context, R.layout.view_promotion_detail_content, this);
        textTitle = findViewById(R.id.textTitle);
        textDate = findViewById(R.id.textDate);
        textPlace = findViewById(R.id.textPlace);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The views are looked up in inflateView and again here.
        textTitle = findViewById(R.id.textTitle);
        textDate = findViewById(R.id.textDate);
        textPlace = findViewById(R.id.textPlace);
    }


    /**
     * Null becomes "", so passing null clears any title shown before; setDate and setPlace do the
     * same for their fields.
     */
    public void setTitle(String titleText) {
        if (null == titleText) {
            titleText = "";
        }

        textTitle.setText(titleText);
    }

    public void setDate(String dateText) {
        if (null == dateText) {
            dateText = "";
        }

        textDate.setText(dateText);
    }

    public void setPlace(String placeText) {
        if (null == placeText) {
            placeText = "";
        }

        textPlace.setText(placeText);
    }
}
