/*
 * Pairs an empty presenter interface with an empty view interface, adding nothing to the base
 * types.
 */
package com.bellavio.aeon.customer.ui

import com.bellavio.aeon.customer.ui.xbase.BasePresenter
import com.bellavio.aeon.customer.ui.xbase.BaseView

class NonContract {
    interface Presenter<V : View> : BasePresenter<V> {

    }

    interface View : BaseView {
    }
}
