/*
 * A settings-style row view that inflates its own layout into itself and reads optional icon,
 * title and show/hide flags from XML attributes during construction. It applies them to its child
 * views once inflation finishes. The constructors only store attribute values in fields;
 * onFinishInflate then looks up the children and applies those fields. setCurrentLanguage later
 * updates the language text.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;

public class ItemOtherLogout extends RelativeLayout {

    private ImageView imageIcon;
    private TextView textTitle;
    private ImageView imageArrow;
    private TextView textCurrentLanguage;
    private View viewLine;

    /**
     * These are the defaults used when an attribute is absent from XML, or when the view is built
     * with only a Context, since that constructor skips attribute reading.
     */
    private int iconResource = 0;
    private int title = 0;
    private boolean isShowArrow = true;
    private boolean isShowCurrentLanguage = false;
    private boolean isShowLine = true;

    public ItemOtherLogout(Context context) {
        super(context);
        inflateView(context);
    }

    public ItemOtherLogout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAtributes(context, attrs);
        inflateView(context);
    }

    public ItemOtherLogout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAtributes(context, attrs);
        inflateView(context);
    }

    public ItemOtherLogout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAtributes(context, attrs);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // Attaches the layout's children directly under this RelativeLayout, so the ids looked up
        // in onFinishInflate are found among its descendants.
        inflate(context, R.layout.view_other_item_logout, this);
    }

    private void readAtributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OtherItem,
                0, 0);

        // Indices into the OtherItem styleable
        try {
            // Each getter falls back to its second argument when the attribute is absent, matching
            // the field defaults above.
            iconResource = a.getResourceId(3, 0);
            title = a.getResourceId(4, 0);
            isShowArrow = a.getBoolean(0, true);
            isShowCurrentLanguage = a.getBoolean(1, false);
            isShowLine = a.getBoolean(2, true);
        } catch (Exception e) {
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageIcon = findViewById(R.id.imageIcon);
        textTitle = findViewById(R.id.textTitle);
        imageArrow = findViewById(R.id.imageArrow);
        textCurrentLanguage = findViewById(R.id.textCurrentLanguage);
        viewLine = findViewById(R.id.viewLineDivide);

        imageIcon.setImageResource(iconResource);
        // A row without the title attribute keeps the layout's text.
        if (title != 0) {
            textTitle.setText(title);
        }
        // INVISIBLE hides the arrow but keeps its space in the row, while GONE for the divider and
        // language text also removes their space.
        imageArrow.setVisibility(isShowArrow ? View.VISIBLE : View.INVISIBLE);
        viewLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        textCurrentLanguage.setVisibility(isShowCurrentLanguage ? View.VISIBLE : View.GONE);
    }

    public void setCurrentLanguage(String currentLang) {
        // The null check skips the update if the children have not been looked up yet, and a null
        // string leaves the current text unchanged.
        if (textCurrentLanguage != null && currentLang != null)
            textCurrentLanguage.setText(currentLang);
    }


}
