package com.bellavio.aeon.customer.customview

import android.content.Context
import android.util.AttributeSet

/**
 * Height is 9/11 of the width (an 11:9 picture), e.g. a width of 440 gives 360.
 */
class ImageView11div9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RatioImageView(context, attrs, defStyleAttr, 9f / 11f)
