/*
 * Feeds a fragment pager with tabCount pages drawn from three PageFilterFragment instances. All
 * three are built once at construction from the same callback, image string, canBuy flag and
 * params. Position 0 returns the first, 1 the second, and every position from 2 up returns the
 * same third instance.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.SearchHotDealParam
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter.PageFilterFragment

class PagerFilterAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val tabCount: Int,
    val params: SearchHotDealParam,
    val imageHotDeal: String,
    val canBuy: Boolean,
    val callback: () -> Unit
) : FragmentStatePagerAdapter(fm, behavior) {

    private val ALL = -1
    private val NEWEST = 1
    private val BEST_SELLER = 2
    private val PRICE = 3

    /**
     * getItem hands back these stored instances each time rather than creating new ones.
     */
    private var fragmentNewest =
        PageFilterFragment(callback, imageHotDeal, canBuy, params)
    private var fragmentBestSeller =
        PageFilterFragment(callback, imageHotDeal, canBuy, params)
    private var fragmentPrice =
        PageFilterFragment(callback, imageHotDeal, canBuy, params)

    /**
     * The count comes from the caller and is not tied to the three fragments.
     */
    override fun getCount(): Int {
        return tabCount
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> fragmentNewest
            1 -> fragmentBestSeller
            else -> {
                fragmentPrice
            }
        }
    }
}
