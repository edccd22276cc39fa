/*
 * Supplies the pages of a tab pager: three PageFilterV2Fragment instances are built when the
 * adapter is constructed, all sharing the same search params and callback, and getItem returns one
 * of them by tab index while getCount reports the tabCount passed in.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.SearchProductV2Param
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.page_filter.PageFilterV2Fragment

class PagerFilterV2Adapter(
    fm: FragmentManager,
    behavior: Int,
    private val tabCount: Int,
    val params: SearchProductV2Param,
    val callback: () -> Unit
) : FragmentStatePagerAdapter(fm, behavior) {
    private var fragmentNewest = PageFilterV2Fragment(callback, params)
    private var fragmentBestSeller = PageFilterV2Fragment(callback, params)
    private var fragmentPrice = PageFilterV2Fragment(callback, params)

    override fun getCount() = tabCount
    /**
     * Position 0 gives the newest page and 1 gives best seller. Every other index, including
     * anything past 2, gives the same price page instance.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> fragmentNewest
        1 -> fragmentBestSeller
        else -> fragmentPrice
    }
}
