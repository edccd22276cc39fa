/*
 * A settings row view that reads an icon, a title and three visibility flags from XML attributes
 * in its constructors and inflates its own layout into itself. Once the view has been inflated
 * from XML, onFinishInflate finds the child views and applies the stored values. The public
 * setters then change the language label, the title text and the icon.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellavio.aeon.customer.R;

public class ItemOther extends RelativeLayout {
    private ImageView imageIcon, imageArrow;
    private TextView textTitle, textCurrentLanguage;
    private View viewLine;
    /**
     * Zero means no resource was given; a title of 0 leaves the title text that the layout already
     * has.
     */
    private int iconResource = 0, title = 0;
    private boolean isShowArrow = true, isShowCurrentLanguage = false, isShowLine = true;

    public ItemOther(Context context) {
        super(context);
        inflateView(context);
    }

    public ItemOther(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAtributes(context, attrs);
        inflateView(context);
    }

    public ItemOther(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAtributes(context, attrs);
        inflateView(context);
    }

    public ItemOther(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAtributes(context, attrs);
        inflateView(context);
    }

    private void inflateView(Context context) {
        inflate(context, R.layout.view_other_item, this);
    }

    /**
     * If reading the array fails, the fields keep their initial values; the finally block recycles
     * the TypedArray in every case so it goes back to the pool.
     */
    private void readAtributes(Context context, AttributeSet attrs) {
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OtherItem, 0, 0);
        try {
            // Indices into R.styleable.OtherItem
            iconResource = typeArray.getResourceId(3, 0);
            title = typeArray.getResourceId(4, 0);
            isShowArrow = typeArray.getBoolean(0, true);
            isShowCurrentLanguage = typeArray.getBoolean(1, false);
            isShowLine = typeArray.getBoolean(2, true);
        } catch (Exception e) {
            // Do nothing
        } finally {
            typeArray.recycle();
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
        if (title != 0) {
            textTitle.setText(title);
        }
        // The arrow uses INVISIBLE, so it keeps its space in the row, while the divider and the
        // language label use GONE and take no space.
        imageArrow.setVisibility(isShowArrow ? VISIBLE : INVISIBLE);
        viewLine.setVisibility(isShowLine ? VISIBLE : GONE);
        textCurrentLanguage.setVisibility(isShowCurrentLanguage ? VISIBLE : GONE);
    }

    public void setCurrentLanguage(String currentLang) {
        // Ignores calls made before the label is found, as well as null text.
        if (null != textCurrentLanguage && null != currentLang) {
            textCurrentLanguage.setText(currentLang);
        }
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }

    public void loadIcon(String iconPath) {
        // Loads the image at the given path through Glide, using the context of the icon view.
        Glide.with(imageIcon.getContext()).load(iconPath).into(imageIcon);
    }
}
