package com.bellavio.aeon.customer.customview

import android.content.Context
import android.util.AttributeSet

/**
 * Height is 81% of the width, e.g. a width of 400 gives 324.
 */
class ImageView081 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RatioImageView(context, attrs, defStyleAttr, 0.81f)
