/*
 * Dialog offering a low-price and a high-price sort option. setupViews first colours the current
 * choice, then wires the two taps. A tap on low passes false to listener and a tap on high passes
 * true, then the dialog closes.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter

import android.view.View
import androidx.core.content.ContextCompat
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment

/**
 * sortByHighPrice null means no current choice, so both options keep their layout colours. The
 * defaults give the no-argument constructor that the system uses to rebuild it after a rotation or
 * process restore.
 */
class DialogSortPrice(
    val sortByHighPrice: Boolean? = null,
    val listener: (Boolean) -> Unit = {}
) : BaseDialogFragment<NonContract.Presenter<*>>() {

    // These lazy lookups go through view, so they must first be read once the view exists. A read
    // made earlier would keep a null result for good.
    private val tvLowPrice by lazy {
        view?.findViewById<AeonTextView>(R.id.tvLowPrice)
    }
    private val tvHighPrice by lazy {
        view?.findViewById<AeonTextView>(R.id.tvHighPrice)
    }

    // No title is set for this dialog.
    override fun setupNavigationTitle() {

    }

    override fun provideLayout(): Int = R.layout.dialog_search_price

    override fun providePresenter(): Class<NonContract.Presenter<*>> =
        NonContract.Presenter::class.java

    override fun setupViews(view: View) {
        initView()
        clickView()
    }

    // For true, the high option gets the accent colour and the low option gets the gray. False
    // swaps them.
    private fun initView() {
        sortByHighPrice?.let {
            tvHighPrice?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (it) R.color.colorAccentPressed else R.color.colorTitleGrayDark
                )
            )
            tvLowPrice?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (it) R.color.colorTitleGrayDark else R.color.colorAccentPressed
                )
            )
        }
    }

    // The listener runs before dismiss. A tap on the option that is already chosen still reports
    // it.
    private fun clickView() {
        tvLowPrice?.setOnClickListener {
            listener.invoke(false)
            dismiss()
        }
        tvHighPrice?.setOnClickListener {
            listener.invoke(true)
            dismiss()
        }
    }


    // No extra work follows setupViews.
    override fun beginFlow(view: View) {

    }
}
