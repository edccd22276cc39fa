/*
 * Supplies ViewPager pages, one per HistoryPointPage, each showing a title, the points, the points
 * at end with their date, and a background colour. Each page view is inflated, filled and added to
 * the container in instantiateItem. That same view is returned as the page key, so
 * isViewFromObject compares the two and destroyItem removes the view it is given.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.model.HistoryPointPage
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.utils.data.StringUtil

class HistoryPointPager(private val list: List<HistoryPointPage>, val context: Context) :
    PagerAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * A new view is inflated for every call; views are not reused across positions.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View =
            LayoutInflater.from(container.context).inflate(R.layout.layout_pager_history_point, container, false)
        val it = list[position]
        view.findViewById<AeonTextView>(R.id.textTitlePoint).setText(it.title)
        // Both point values are formatted by StringUtil and followed by a space and the
        // TOTAL_POINT_END text.
        view.findViewById<AeonTextView>(R.id.textPoint)
            .setText(StringUtil.getNumberText(it.point) + " " + context.getString(R.string.TOTAL_POINT_END))
        view.findViewById<AeonTextView>(R.id.totalPointEnd)
            .setText(StringUtil.getNumberText(it.pointEnd) + " " + context.getString(R.string.TOTAL_POINT_END))
        view.findViewById<AeonTextView>(R.id.totalPointDate).setText(it.dateEnd)
        // A null ispoint counts as false and gives the colorApoint background.
        if (it.ispoint == true) {
            view.setBackgroundResource(R.color.colorPrimary)
        } else {
            view.setBackgroundResource(R.color.colorApoint)
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }
}
