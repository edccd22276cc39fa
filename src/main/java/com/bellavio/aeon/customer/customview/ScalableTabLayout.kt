/*
 * Tab layout that gives each tab an equal share of the offered width by setting every tab's
 * minimum width before the normal measure pass.
 */
package com.bellavio.aeon.customer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout : TabLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabStrip: ViewGroup = getChildAt(0) as ViewGroup
        val tabStripChildCount: Int = tabStrip.childCount
        if (tabStripChildCount > 0) {
            val sumWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Leftover pixels go one each to the first tabs. For example, 1000 pixels over 3 tabs
            // gives 333 with remainder 1, so the widths 334, 333 and 333 sum back to 1000.
            val childWidthSmall = (sumWidth / tabStripChildCount)
            var remainPix = sumWidth % tabStripChildCount
            for (i in 0 until tabStrip.childCount) {
                val child = tabStrip.getChildAt(i)
                if (remainPix > 0) {
                    child.minimumWidth = childWidthSmall + 1
                    remainPix--
                } else
                    child.minimumWidth = childWidthSmall
            }
        }
        // The minimum widths must be set before this call so that the measure pass sees them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
