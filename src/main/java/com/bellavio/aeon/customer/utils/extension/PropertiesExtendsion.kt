package com.bellavio.aeon.customer.utils.extension

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The two texts joined, the second one in bold.
 */
fun format2Fonts(first: String, second: String, context: Context?): CharSequence =
    joinWithBold(first, second, boldFirst = false)

/**
 * The two texts joined, the first one in bold.
 */
fun format2FontsBold(first: String, second: String, context: Context?): CharSequence =
    joinWithBold(first, second, boldFirst = true)

private fun joinWithBold(first: String, second: String, boldFirst: Boolean): CharSequence {
    val text = SpannableString(first + second)
    val start = if (boldFirst) 0 else first.length
    val end = if (boldFirst) first.length else text.length
    if (end > start) text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}
