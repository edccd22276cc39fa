/*
 * Image view whose height is set to 45 percent of the width it is offered, rounded, whatever
 * height the parent asks for.
 */
package com.bellavio.aeon.customer.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

class ImageView045 : AppCompatImageView {
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The parent's height spec is replaced with an exact one; for example a width of 400 gives
        // a height of 180.
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec((width * 0.45f).roundToInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
