/*
 * Puts text into a TextView with the first occurrence of a label styled. One function only colours
 * the label; the other colours and underlines it. A null or empty label sets the plain text.
 * Colours are passed as resource ids and resolved through ContextCompat with the view's context.
 */
package com.bellavio.aeon.customer.apoint.presentation.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

class ViewUtils {
    companion object {
        fun formatTextColor(textView: TextView, text: String, label: String?, labelColor: Int) {
            if (label != null && !label.isEmpty()) {
                val word = SpannableString(text)
                val color = ContextCompat.getColor(textView.context, labelColor)
                // indexOf finds only the first match: for "Total 5 points" with label "5", the
                // span covers 6 to 7, exclusive.
                val start = text.indexOf(label)
                // If the label is not found, nothing is set, and the TextView keeps the text it
                // already had.
                if (start >= 0) {
                    word.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        start + label.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // SPANNABLE keeps the text as a spannable, so the colour span stays on it.
                    textView.setText(word, TextView.BufferType.SPANNABLE)
                }
            } else {
                textView.text = text
            }
        }

        fun formatTextUnderline(view: TextView, text: String, label: String?, colorRes: Int) {
            if (label != null && !label.isEmpty()) {
                val word = SpannableString(text)
                val start = text.indexOf(label)
                val colorCode = ContextCompat.getColor(view.context, colorRes)
                // Label not present in the text: show it unstyled
                if (start < 0) {
                    view.text = text
                    return
                }
                word.setSpan(
                    UnderlineSpan(),
                    start,
                    start + label.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Both spans use the same range, so the underline and the colour cover exactly the
                // label.
                word.setSpan(
                    ForegroundColorSpan(colorCode),
                    start,
                    start + label.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.setText(word, TextView.BufferType.SPANNABLE)
            } else {
                view.text = text
            }
        }
    }
}
