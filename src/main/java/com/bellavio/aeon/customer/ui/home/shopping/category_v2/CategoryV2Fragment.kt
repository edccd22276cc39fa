/*
 * Shows a two-level shopping category browser: a list of root categories beside a three-column
 * grid of the selected root's children, plus a search header and a cart badge. A refresh clears
 * both adapters, resets the root selection to zero and asks the view model to reset. The
 * root-category state flow then fills the root list and shows the first root's children, or shows
 * the error layout. Taps on roots swap the child grid, and taps on children open
 * product-by-category screens. Two breadcrumb lists built by setNav are passed to those screens
 * along with callbackProduct, which keeps the cart badge current.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeCategory
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.adapter.ChildCategoryAdapter
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.adapter.RootCategoryAdapter
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.ProductByCategoryV2Fragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.view_model.CategoryV2ViewModel
import com.bellavio.aeon.customer.ui.home.shopping.search_v2.SearchShoppingV2Fragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.initLaunch
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.visible

class CategoryV2Fragment(val callback: ProductCallback? = null) : BaseFragment<NonContract.Presenter<*>>() {
    // region view
    private val rvRootCategory by lazy { view?.findViewById<LoadMoreRecyclerView>(R.id.rvRootCategory) }
    private val rvChildCategory by lazy { view?.findViewById<LoadMoreGirdRecyclerView>(R.id.rvChildCategory) }
    private val textBadge: MaterialBadgeTextView? by lazy { view?.findViewById(R.id.textBadge) }
    private val progressLoading by lazy { view?.findViewById<ProgressBar>(R.id.progressLoading) }
    private val layoutDataCategory by lazy { view?.findViewById<ConstraintLayout>(R.id.layoutDataCategory) }
    private val refresher by lazy { AppRefresher() }
    private val llLoadError by lazy { view?.findViewById<LinearLayout>(R.id.llLoadError) }
    private val buttonRetry by lazy { view?.findViewById<Button>(R.id.buttonRetry) }
    // endregion
    private val rootAdapter = RootCategoryAdapter()
    private val childAdapter = ChildCategoryAdapter()

    /**
     * Breadcrumb for the screens opened from comeToNextScreen: the category label, the root name,
     * then the child name at index 2 once a child is tapped.
     */
    private val listCateNav = arrayListOf<String>() // get nav detail
    /**
     * Breadcrumb for the sibling-list screens: only the category label and the root name, because
     * setNav rewrites it only when pos is 1.
     */
    private val childNavList = arrayListOf<String>() // get child list

    private val layoutEmptyCategory by lazy { view?.findViewById<LinearLayout>(R.id.layoutEmptyCategory) }
    private val viewModel: CategoryV2ViewModel by lazy { ViewModelProviders.of(this).get(CategoryV2ViewModel::class.java) }

    override fun setupNavigationTitle() {
        headerSearchHelper.enableHeader()
        // Returning false leaves the touch event unconsumed, and only ACTION_UP opens the search
        // screen.
        headerSearchHelper.getEditTextSearch().setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    goToScreen(SearchShoppingV2Fragment(null, null, "", callbackProduct))
                }
            }
            return@setOnTouchListener false
        }

        headerSearchHelper.setHeaderRightButton(R.drawable.icon_cart, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                reloadFragment(CartDetailFragment.newInstance(callbackProduct))
            }
        })
        headerSearchHelper.setContentPadding(0, getStatusBarHeight(), 0, 0)
        textBadge?.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.holo_red_light))
        textBadge?.setBadgeCount(getShoppingCartBadge(), true)
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> = NonContract.Presenter::class.java
    override fun provideLayout(): Int = R.layout.fragment_category_v2

    /**
     * Both adapters are wired before the view model is collected, so the first emission has lists
     * to fill.
     */
    override fun setupViews(view: View) {
        initRootRecyclerView()
        initChildRecyclerView()
        initViewModel()
        initClickView()
        initRefresher()
    }

    private fun initRefresher() {
        // Any exception thrown by doRefresh during a pull-to-refresh is caught and dropped.
        refresher.setup(view, R.id.layoutRefresher, false)
        refresher.onBeginRefresh {
            try {
                doRefresh()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Both lists are emptied and given a loading row at position 0, and the root selection goes
     * back to 0 so that child taps index the first root that arrives. viewModel.onReset() runs
     * last, after the lists have been cleared.
     */
    private fun doRefresh() {
        rvChildCategory?.refreshLoadMore()
        rvChildCategory?.loadingOn()
        childAdapter.clearData()
        childAdapter.loadingOn(0)

        rvRootCategory?.refreshLoadMore()
        rvRootCategory?.loadingOn()
        rootAdapter.clearData()
        rootAdapter.loadingOn(0)
        rootAdapter.selectedPosition = 0

        viewModel.onReset()
    }

    private fun initClickView() {
        // Both content and error layouts are hidden before refreshing, so only the loading state
        // shows until the flow emits again.
        buttonRetry?.setOnClickListener {
            layoutDataCategory?.gone()
            llLoadError?.gone()

            doRefresh()
        }
    }

    private fun initViewModel() {
        // Runs two collectors: one turns root-category results into success or failure handling,
        // and the other mirrors the loading flag onto the progress bar.
        initLaunch({
            viewModel.listRootCategory.collect { data ->
                handleStateFlow(data, {
                    getListCategorySuccess(data.result?.param)
                }, {
                    getListCategoryFail()
                })
            }
        }, {
            viewModel.isLoading.collect { isLoading ->
                progressLoading?.isVisible(isLoading)
            }
        })
    }

    private fun getListCategoryFail() {
        progressLoading?.gone()
        layoutDataCategory?.gone()

        llLoadError?.visible()
        // Stops the loading rows in both the root adapter and its list, so the list is not left
        // spinning behind the error layout.
        rootAdapter.loadingOff(true)
        rvRootCategory?.loadingOff()
    }

    private fun getListCategorySuccess(list: List<CategoryV2Response.Category>?) {
        // A null list returns before loadingOff, so the root list's loading state stays on.
        if (list == null) {
            return
        }
        rvRootCategory?.loadingOff()

        // An empty but non-null list is handled like a failure: content is hidden and the error
        // layout with its retry button is shown.
        layoutDataCategory?.isVisible(list.isNotEmpty())
        llLoadError?.isVisible(list.isEmpty())

        if (list.isNotEmpty()) {
            rootAdapter.addData(list)
            val name = list[0].name
            // The first root is shown as selected. This matches selectedPosition 0 set in
            // doRefresh, so the breadcrumb starts with its name.
            setNav(1, name ?: "")
            // When the first root's listChilds is null, the fallback empty list makes the
            // expression true, so the empty-category layout shows, the same as for an empty child
            // list.
            layoutEmptyCategory?.isVisible(list[0].listChilds?.isEmpty() ?: arrayListOf<CategoryV2Response.Category>().isEmpty())
            childAdapter.updateData(list[0].listChilds ?: arrayListOf())
        }
    }

    override fun beginFlow(view: View) {
        doRefresh()
    }


    private fun initRootRecyclerView() {
        rootAdapter.setItemListener(object : RootCategoryAdapter.ItemListener {
            override fun onItemClick(position: Int, rootCategory: CategoryV2Response.Category) {
                // A root with null listChilds is ignored entirely: the grid, the empty layout and
                // the breadcrumb keep showing the previous root.
                if (rootCategory.listChilds == null) {
                    return
                }
                layoutEmptyCategory?.isVisible(rootCategory.listChilds?.isEmpty() ?: arrayListOf<CategoryV2Response.Category>().isEmpty())
                childAdapter.updateData(rootCategory.listChilds ?: arrayListOf())
                setNav(1, rootCategory.name ?: "") // add nav
            }

            override fun onRetryClick() {

            }
        })
        rvRootCategory?.setAdapter(rootAdapter)
    }

    private fun initChildRecyclerView() {
        rvChildCategory?.setLayoutManager(GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false))
        childAdapter.setItemListener(object : ChildCategoryAdapter.ItemListener {
            override fun onItemClick(position: Int, childCategory: CategoryV2Response.Category) {
                // Opens a screen with every child of the selected root and the root itself.
                // childNavList holds two entries after a root selection, so 3 is passed.
                goToScreen(ProductByCategoryV2Fragment(false, childAdapter.data as ArrayList<CategoryV2Response.Category>, childNavList, callbackProduct, childNavList.size + 1, rootAdapter.getData()[rootAdapter.selectedPosition]))
                // The child name is written into listCateNav before comeToNextScreen reads it, so
                // the screens opened there receive three entries and a value of 4.
                setNav(2, childCategory.name ?: "")
                comeToNextScreen(position, childCategory)
            }

            override fun onRetryClick() {

            }
        })
        rvChildCategory?.setAdapter(childAdapter)
    }

    /**
     * next screen
     */
    private fun comeToNextScreen(pos: Int, childCate: CategoryV2Response.Category) {
        val displaySetting = childCate.display_setting ?: return
        // The child's display_setting picks the screen. The two category settings pass only the
        // child and listCateNav, differing in the first flag. Unrecognised values are logged, and
        // nothing more opens.
        when (TypeCategory.find(childCate.display_setting)) {
            TypeCategory.SHOW_CATEGORY -> {
                goToScreen(ProductByCategoryV2Fragment(false, null, listCateNav, callbackProduct, listCateNav.size + 1, childCate, shouldLoadProduct = true))
            }
            TypeCategory.SHOW_CATEGORY_PRODUCT -> {
                goToScreen(ProductByCategoryV2Fragment(true, null, listCateNav, callbackProduct, listCateNav.size + 1, childCate, shouldLoadProduct = true))
            }
            TypeCategory.SHOW_PRODUCT -> {
                // Like the click handler's screen, but with position, so the tapped child is
                // preselected.
                goToScreen(ProductByCategoryV2Fragment(true, childAdapter.data as ArrayList<CategoryV2Response.Category>, childNavList, callbackProduct, childNavList.size + 1, rootAdapter.getData()[rootAdapter.selectedPosition], position = pos, shouldLoadProduct = true))
            }
            else -> logError(childCate)
        }
    }

    private val callbackProduct = object : ProductCallback {
        override fun onUpdateFavorite(position: Int, product: ProductResponse) {

        }

        // Cart changes made in child screens update the outer callback and this fragment's own
        // badge.
        override fun onUpdateCartBadge() {
            setCartBadge()
        }
    }

    private fun setCartBadge() {
        callback?.onUpdateCartBadge()
        textBadge?.setBadgeCount(getShoppingCartBadge())
    }

    /**
     * pos 1 rebuilds both breadcrumbs. For example, "Drinks" gives [label, Drinks] in each. pos 2
     * with "Tea" appends to listCateNav, giving [label, Drinks, Tea]. Tapping "Coffee" next finds
     * the size is 3, so it overwrites index 2 and gives [label, Drinks, Coffee].
     */
    fun setNav(pos: Int, name: String) {
        if (pos == 1) {
            listCateNav.clear()
            listCateNav.add(0, getString(R.string.shopping_icon_category))

            listCateNav.add(pos, name)
            childNavList.clear()
            childNavList.add(0, getString(R.string.shopping_icon_category))
            childNavList.add(pos, name) // first cate
        } else {
            // Keeps the breadcrumb at three entries at most for repeated child taps under the same
            // root. With fewer than three entries, add at pos requires pos to be no greater than
            // the current size.
            if (listCateNav.size >= 3) {
                listCateNav[pos] = name
            } else {
                listCateNav.add(pos, name)
            }
        }
    }
}
