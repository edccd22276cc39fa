/*
 * Scroll view that keeps one chosen child pinned at the top once scrolling passes that child's
 * top. It does this by translating the child down by the overshoot and translating the siblings
 * laid out before it up by the same amount. The header id comes from an XML attribute and is
 * resolved on the first global layout, which also fills the sibling list and the header's offset.
 * Each scroll change then shows or hides the header and reapplies the translations, and layout
 * passes reapply them for the current scroll position.
 */
package com.bellavio.aeon.customer.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import com.bellavio.aeon.customer.R

class StickyScrollView : ScrollView {

    private var stickyHeaderView: View? = null
    private var stringDragViews = ""
    private var dragViewList: ArrayList<View> = ArrayList()
    /**
     * calculateLocation is the header's top within its parent at the first layout; headerLocation
     * is the scroll threshold derived from it.
     */
    var calculateLocation = 0
    var headerLocation = 0
    private var isSticky = false
    var scrolled = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttribute(attrs)
    }

    private fun initAttribute(attrs: AttributeSet) {
        // The typed array stays open until the first global layout, since the header can only be
        // found once children are attached. The listener removes itself so this runs once, then
        // recycles the array.
        val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.StickyScrollView)
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                initHeaderView(typeArray.getResourceId(1, -1))
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                typeArray.recycle()
            }
        })

    }

    private fun initHeaderView(stickyHeaderViewId: Int) {
        stickyHeaderView = findViewById(stickyHeaderViewId)
        splitView()
        val rect = Rect()
        stickyHeaderView?.getHitRect(rect)
        calculateLocation = rect.top
        // The header's top in its parent already counts the siblings laid out before it, so it is
        // the result as it is. For example, 300.
        headerLocation = calculateCurrentYSticky(calculateLocation)
    }

    @SuppressLint("WrongConstant")
    private fun splitView() {
        // Collects siblings in order until the header is reached; those are the views moved up
        // while the header sticks.
        var position = 0
        do {
            if ((stickyHeaderView!!.parent as ViewGroup).getChildAt(position) == stickyHeaderView) {
                break
            }
            dragViewList.add((stickyHeaderView!!.parent as ViewGroup).getChildAt(position))
            ++position
        } while (position != (stickyHeaderView!!.parent as ViewGroup).childCount + 1)
    }

    @SuppressLint("WrongConstant")
    private fun calculateCurrentYSticky(currentSticky: Int): Int {
        var currentSticky = currentSticky
        var childPosition: Int
        // Returns currentSticky unchanged, or 0 if reading the header's parent throws.
        return try {
            childPosition = 0
            do {
                if ((stickyHeaderView!!.parent as ViewGroup).getChildAt(childPosition) == stickyHeaderView) {
                    break
                }
                ++childPosition
            } while (childPosition != (stickyHeaderView!!.parent as ViewGroup).childCount + 1)
            currentSticky
        } catch (e: Exception) {
            0
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs for layout passes that did not change bounds, or before the header is found, so the
        // translations match the current scroll position.
        if (stickyHeaderView == null || !changed) {
            headerLocation = calculateCurrentYSticky(calculateLocation)
            handleHeaderStickiness(scrollY)
        }
    }

    override fun onScrollChanged(mScrollX: Int, mScrollY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(mScrollX, mScrollY, oldX, oldY)
        Log.d("AAAAA", "$mScrollY")
        progressScroll(mScrollY, oldY)
    }

    fun progressScroll(mScrollY: Int, oldY: Int) {
        // isSticky here comes from the previous call, because handleHeaderStickiness runs
        // afterwards. Scrolling down while already stuck hides the header, and any other change
        // shows it.
        if (mScrollY > oldY && isSticky) {
            if (stickyHeaderView != null)
                stickyHeaderView!!.visibility = View.INVISIBLE
        } else {
            if (stickyHeaderView != null)
                stickyHeaderView!!.visibility = View.VISIBLE
        }
        handleHeaderStickiness(mScrollY)
    }

    private fun handleHeaderStickiness(scrollY: Int) {
        // Past headerLocation, the header is moved down by the overshoot and the siblings are
        // moved up by it. For example, 300 and scrollY 500 give +200 and -200.
        if (scrollY > headerLocation) {
            stickHeader(scrollY - headerLocation)
            isSticky = true
        } else {
            stopStickyHeader()
            isSticky = false
        }
    }

    private fun stickHeader(translationY: Int) {
        if (stickyHeaderView != null) {
            stickyHeaderView!!.translationY = translationY.toFloat()
            // Raising Z to 1 draws the header and the moved siblings above the other children;
            // stopStickyHeader resets it to 0.
            setTranslationZ(stickyHeaderView!!, 1f)
            for (view in dragViewList){
                view.translationY = -translationY.toFloat()
                setTranslationZ(view, 1f)
            }
        }
    }

    private fun stopStickyHeader() {
        if (stickyHeaderView != null) {
            stickyHeaderView!!.translationY = 0f
            setTranslationZ(stickyHeaderView!!, 0f)
            for (view in dragViewList){
                view.translationY = 0f
                setTranslationZ(view, 0f)
            }
        }
    }

    private fun setTranslationZ(view: View, translationZ: Float) {
        ViewCompat.setTranslationZ(view, translationZ)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // Super state is wrapped in a Bundle so that scrolled survives recreation. Restore unwraps
        // only a Bundle and passes anything else to super unchanged.
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putBoolean("SCROLL_STATE", scrolled)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var finalState: Parcelable? = state
        if (finalState is Bundle) {
            scrolled = finalState.getBoolean("SCROLL_STATE")
            finalState = finalState.getParcelable("SUPER_STATE")
        }
        super.onRestoreInstanceState(finalState)
    }
}
