/*
 * Puts styled text into a TextView: one helper underlines a whole string; the other joins two
 * strings with a space and turns only the second into an underlined link that forwards taps to the
 * given listener.
 */
package com.bellavio.aeon.customer.utils.views;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

public final class WidgetsUtils {

    private WidgetsUtils() {
    }

    public static void setTextUnderLine(TextView textView, String currentText) {
        SpannableString returnString = new SpannableString(currentText);
        // The span runs from 0 to the full length, so every character is underlined.
        returnString.setSpan(new UnderlineSpan(), 0, currentText.length(), 0);
        textView.setText(returnString);
    }


    public static void setCLickText(TextView textView, String noUnderLineText, String underLinetext, final View.OnClickListener onClickListener) {
        String currentText;
        // Example: "Read" and "terms" give "Read terms", and the span runs from 5 to 10, covering
        // "terms".
        currentText = noUnderLineText + " " + underLinetext;
        SpannableString returnString = new SpannableString(currentText);
        // Only the part after the separating space is clickable
        returnString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, noUnderLineText.length() + 1, currentText.length(), 33);
        textView.setText(returnString);
        // Without LinkMovementMethod, the ClickableSpan never receives taps; the transparent
        // highlight hides the tap highlight.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
