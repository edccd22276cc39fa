package com.bellavio.aeon.customer.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

/**
 * Image view whose height is always its width times [heightRatio], rounded and forced EXACTLY
 * whatever the parent allows.
 */
abstract class RatioImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val heightRatio: Float
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val exactHeight = MeasureSpec.makeMeasureSpec((width * heightRatio).roundToInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, exactHeight)
    }
}
