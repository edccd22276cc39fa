/*
 * Shows the given categories in a three-column grid with the entry at currentPosition preselected,
 * and turns each tap into a navigation back followed by one of the three lambdas. childCate
 * becomes the adapter's rootCategory, so tapping the selected entry again reports that category
 * through listenerLoadItemRoot. The grid is built in setupViews after the header title is set.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.page_filter

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response.Category
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.adapter.SelectChildCategoryAdapter
import com.bellavio.aeon.customer.ui.xbase.BaseFragment

class CategoriesFilterV2Fragment(
    val list: List<Category>,
    private val currentPosition: Int,
    val childCate: Category? = null,
    val listener : (Int, Category?) -> Unit,
    val listenerOpenFragment: (Category?) -> Unit,
    val listenerLoadItemRoot: (Category) -> Unit
) : BaseFragment<NonContract.Presenter<*>>() {
    /**
     * Looked up once, on first access. If the fragment has no view at that moment, the cached
     * value is null and the safe calls below do nothing.
     */
    private val rvCategories by lazy {
        view?.findViewById<LoadMoreGirdRecyclerView>(R.id.rvCategories)
    }
    private val adapterCategories = SelectChildCategoryAdapter(childCate)

    override fun providePresenter(): Class<NonContract.Presenter<*>> = NonContract.Presenter::class.java

    override fun provideLayout() = R.layout.fragment_categories_filter

    override fun beginFlow(view: View) {
    }

    override fun setupViews(view: View) {
        headerHelper.enableHeader(resources.getString(R.string.shopping_category))
        initRecyclerView()
    }

    override fun setupNavigationTitle() {
    }

    private fun initRecyclerView() {
        // Set before data is added so the first binding already highlights the preselected entry.
        adapterCategories.selectedPosition = currentPosition
        rvCategories?.layoutManager = GridLayoutManager(requireActivity(), 3,
            RecyclerView.VERTICAL, false)
        adapterCategories.itemListener = object : SelectChildCategoryAdapter.ItemListener {
            override fun onItemClick(position: Int, childCategory: Category?) {
                // Every branch navigates back first and then passes the tapped entry on to the
                // matching lambda.
                moveBack()
                listener.invoke(position, childCategory)
            }

            override fun onLoadItemRoot(rootCategory: Category) {
                moveBack()
                listenerLoadItemRoot.invoke(rootCategory)
            }

            override fun onRetryClick() {
            }

            override fun onItemClickOpenFragmentOther(position: Int, childCategory: Category?) {
                moveBack()
                listenerOpenFragment.invoke(childCategory)
            }

        }
        rvCategories?.isNestedScrollingEnabled = false
        rvCategories?.adapter = adapterCategories
        // Data is added last, after the layout manager, listener and adapter are attached.
        adapterCategories.addData(list)
    }
}
