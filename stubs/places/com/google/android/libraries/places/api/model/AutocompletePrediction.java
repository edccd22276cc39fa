/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places), a Google service
 * that is not linked here (it needs play-services with androidx.core 1.7+). Address suggestions
 * come from the platform Geocoder instead.
 * One suggested place: its id and its name split into a primary and a secondary part.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * With a style, the whole text carries it; with null, plain text.
     */
    private static CharSequence styled(String text, CharacterStyle style) {
        if (style == null) {
            return text;
        }
        SpannableString s = new SpannableString(text);
        s.setSpan(CharacterStyle.wrap(style), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public CharSequence getPrimaryText(CharacterStyle style) {
        return styled(primaryText, style);
    }

    public CharSequence getSecondaryText(CharacterStyle style) {
        return styled(secondaryText, style);
    }

    public CharSequence getFullText(CharacterStyle style) {
        return styled(secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText, style);
    }
}
