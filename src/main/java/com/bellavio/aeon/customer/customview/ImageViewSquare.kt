package com.bellavio.aeon.customer.customview

import android.content.Context
import android.util.AttributeSet

/**
 * Height equals the width.
 */
class ImageViewSquare @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RatioImageView(context, attrs, defStyleAttr, 1f)
