/*
 * A singleton function object that returns a new AppRefresher on each invocation.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category

import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher

internal object ProductByCategoryV2FragmentRefresherFactory : () -> AppRefresher {
    override fun invoke(): AppRefresher = AppRefresher()
}
