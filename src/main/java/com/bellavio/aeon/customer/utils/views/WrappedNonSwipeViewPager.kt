package com.bellavio.aeon.customer.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.Scroller
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Ignores all touches, so pages change only from code. Its height follows the current page's
 * fragment.
 */
class WrappedNonSwipeViewPager : ViewPager {

    private var mAnimStarted = false

    constructor(context: Context?) : super(context!!) {
        setMyScroller()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setMyScroller()
    }

    /*
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private fun setMyScroller() {
        // Replaces ViewPager's private mScroller by reflection. If this fails, the default
        // scroller stays in use.
        try {
            val viewpager = ViewPager::class.java
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, MyScroller(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*
     * Scroller class that has a duration 350ms instead of the default 250ms.
     */
    inner class MyScroller (context: Context) : Scroller(context, DecelerateInterpolator()) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The requested duration is ignored, and every page scroll takes 350 ms.
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0

        var heightCal= heightMeasureSpec
        // Do not resize the height while the animation is in progress
        if (mAnimStarted || adapter == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The adapter must be a FragmentStatePagerAdapter, or this cast throws.
        val pager = adapter as FragmentStatePagerAdapter
        val view = pager.getItem(currentItem).view
        if (view != null) {
            // Unbounded height lets the page report its natural height.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height = view.measuredHeight

            if (height < minimumHeight) {
                height = minimumHeight
            }
        }

        // Not the best place to put this animation code, but it works. I'm
        // trying to animate
        // between the current height (stored in the LayoutParams) and the new
        // height of the fragment
        val newHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        // The height is animated only when the layout params already hold a nonzero height that
        // differs. Otherwise the new height is applied directly.
        if (layoutParams.height != 0 && heightMeasureSpec != newHeightSpec) {

            // Pre-condition: current height is set in the LP
            // End condition: must set the height in the LP and call
            // requestLayout.
            val targetHeight = height
            val currentHeight = layoutParams.height
            val heightChange = targetHeight - currentHeight

            val a = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    if (interpolatedTime >= 1) {
                        layoutParams.height = targetHeight
                    } else {
                        // From 400 to 600 at interpolatedTime 0.5, the step is 100, so the height
                        // is 500.
                        val stepHeight = (heightChange * interpolatedTime).toInt()
                        layoutParams.height = currentHeight + stepHeight
                    }
                    requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            a.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    mAnimStarted = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    mAnimStarted = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            a.duration = 1000
            startAnimation(a)
            // Set at once so that measure passes triggered by the animation skip recalculating
            // until onAnimationEnd clears it.
            mAnimStarted = true
        } else {
            heightCal = newHeightSpec
        }

        super.onMeasure(widthMeasureSpec, heightCal)
    }


    /**
     * Returning false here and in onTouchEvent disables swiping.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
