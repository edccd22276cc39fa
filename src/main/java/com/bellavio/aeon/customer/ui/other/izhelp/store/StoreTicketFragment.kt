/*
 * A searchable dialog listing stores. The full list from the constructor fills the adapter, and
 * each search change rebuilds the adapter from that full list through filter. A tap passes the
 * chosen StoreTicket to onClick, then hides the dialog. Both constructor values have defaults, so
 * a dialog rebuilt without arguments shows nothing and reports no choice.
 */
package com.bellavio.aeon.customer.ui.other.izhelp.store

import android.view.View

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.customview.TextChangedListener
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment
import com.bellavio.aeon.customer.utils.data.StringUtil
import com.tv.core.domain.model.izihelp.StoreTicket

import java.util.ArrayList
import java.util.Locale

class StoreTicketFragment(private var data : List<StoreTicket> = emptyList(), var onClick : ((StoreTicket)->Unit)? = null) : BaseDialogFragment<NonContract.Presenter<*>>() {

    private var adapter = StoreTicketAdapter()

    override fun provideLayout(): Int = R.layout.fragment_address

    override fun providePresenter(): Class<NonContract.Presenter<*>> = NonContract.Presenter::class.java

    override fun setupViews(view: View) {
        headerHelper.enableHeader(getString(R.string.STORE_TITLE_IZHELP))
        headerHelper.enableSearch(object : TextChangedListener {
            override fun onTextChanged(textChanged: String) {
                // Filtering always starts from the full data, not from the rows on screen, so
                // deleting characters widens the result again; the list then scrolls back to its
                // top.
                val list = filter(data, textChanged)
                adapter.clear()
                adapter.addAll(list)
                requireView().findViewById<LoadMoreRecyclerView>(R.id.recyclerAddress).scrollToPosition(0)
            }
        })
        requireView().findViewById<LoadMoreRecyclerView>(R.id.recyclerAddress).adapter = adapter
        adapter.clear()
        adapter.addAll(data)
        // onClick is read when the tap happens, so it may be assigned after the dialog is created.
        adapter.click = {
            this.onClick?.invoke(it)
            hide(1)
        }
    }

    /**
     * Case- and accent-insensitive substring match in the default locale that keeps the input
     * order. An empty query is contained in every string, so all items come back. Example: query
     * "MALL" matches value "City Mall".
     */
    protected fun filter(models: List<StoreTicket>, query: String): List<StoreTicket> {
        val lowerCaseQuery = StringUtil.removeAccent(query.toLowerCase(Locale.getDefault()))

        val filteredModelList: MutableList<StoreTicket> = ArrayList()
        for (model in models) {
            val text = StringUtil.removeAccent(model.value)
                .toLowerCase(Locale.getDefault())
            if (text.contains(lowerCaseQuery)) {
                filteredModelList.add(model)
            }
        }
        return filteredModelList
    }

    override fun setupNavigationTitle() {
    }

    override fun beginFlow(view: View) {
    }
}
