/*
 * Turns ViewPager page changes into one hook: onPageSelected forwards the new page index to
 * onSelected for subclasses to override, and scroll progress and state changes are ignored.
 */
package com.bellavio.aeon.customer.apoint.presentation.customview

import androidx.viewpager.widget.ViewPager

/**
 * Page listener that reports only the page selected.
 */
open class PagerScroll : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        onSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    open fun onSelected(position: Int) {
    }
}
