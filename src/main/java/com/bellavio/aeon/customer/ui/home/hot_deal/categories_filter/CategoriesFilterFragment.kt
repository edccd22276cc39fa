package com.bellavio.aeon.customer.ui.home.hot_deal.categories_filter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ListCategoryShoppingResponse
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.CategoriesFilterAdapter
import com.bellavio.aeon.customer.ui.xbase.BaseFragment

/**
 * Shows the categories in a three-column grid. The chosen position and category are handed back
 * through listener. The defaults give the no-argument constructor that the system uses to rebuild
 * it after a rotation or process restore.
 */
class CategoriesFilterFragment(
    val list: List<ListCategoryShoppingResponse> = emptyList(),
    private val currentPosition: Int = 0,
    val listener: (Int, ListCategoryShoppingResponse?) -> Unit = { _, _ -> }
) : BaseFragment<NonContract.Presenter<*>>() {

    private val adapterCategories = CategoriesFilterAdapter()
    /**
     * Looked up from the current view on every read, and null if read before the view exists. Here it is
     * first read from setupViews.
     */
    private val rvCategories get() = view?.findViewById<LoadMoreGirdRecyclerView>(R.id.rvCategories)

    override fun provideLayout(): Int = R.layout.fragment_categories_filter

    override fun providePresenter(): Class<NonContract.Presenter<*>> = NonContract.Presenter::class.java
    override fun setupNavigationTitle() = Unit

    override fun setupViews(view: View)  {
        headerHelper.enableHeader(resources.getString(R.string.shopping_category))
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The selection is set before the data is added, so the highlight applies when the items
        // bind.
        adapterCategories.selectedPosition = currentPosition
        rvCategories?.layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
        adapterCategories.setItemListener(object : CategoriesFilterAdapter.ItemListener {
            override fun onItemClick(position: Int, category: ListCategoryShoppingResponse?) {
                // The fragment is closed first, then the caller receives the selection.
                moveBack()
                listener.invoke(position, category)
            }

            override fun onRetryClick() {}
        })
        rvCategories?.isNestedScrollingEnabled = false
        rvCategories?.adapter = adapterCategories
        adapterCategories.setData(list)
    }

    override fun beginFlow(view: View) = Unit
}
