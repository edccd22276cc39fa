/*
 * Shows a paged grid of products for a search filter and lets the user open, favorite or add each
 * one to the cart. setupViews starts collectors for the view model's flows first, then wires the
 * grid and the retry button. Every first-page load runs doRefresh before calling
 * getProductByFilter. The first page returns on listProduct, and later pages on listMoreProduct
 * once the grid asks for more. Cart additions go through checkProductCart, then saveCartBadge,
 * whose result updates shoppingCartBadge and fires the constructor callback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.page_filter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.SearchProductV2Param
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.adapter.ProductByCategoryV2Adapter
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.view_model.PageFilterV2ViewModel
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.initLaunch
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.visible

import kotlinx.coroutines.flow.collect

/**
 * callback runs each time the cart badge changes; paramsFilter holds the current filter, which
 * getProductByFilterChanged replaces and retry, refresh and load-more reuse.
 */
class PageFilterV2Fragment(val callback: () -> Unit, private var paramsFilter: SearchProductV2Param) :
    BaseFragment<NonContract.Presenter<*>>() {
    /**
     * These lookups must first be read after the view exists, because lazy keeps whatever the
     * first findViewById returned, null included.
     */
    private val rvProduct: LoadMoreGirdRecyclerView? by lazy { view?.findViewById(R.id.rvProductV2) }
    private val progressLoading: ProgressBar? by lazy { view?.findViewById(R.id.progressLoading) }

    private val layoutEmptyProduct: LinearLayout? by lazy { view?.findViewById(R.id.layoutEmptyProduct) }
    private val llLoadError: LinearLayout? by lazy { view?.findViewById(R.id.llLoadError) }
    private val buttonRetry: Button? by lazy { view?.findViewById(R.id.btnRetry) }

    private val refresher by lazy { AppRefresher() }
    /**
     * The view model is scoped to this fragment, so its flows and paging state belong to this page
     * alone.
     */
    private val viewModel: PageFilterV2ViewModel by lazy { ViewModelProviders.of(this).get(PageFilterV2ViewModel::class.java) }
    /**
     * The adapter is created with the fragment rather than the view, so its list lives until
     * doRefresh clears it.
     */
    private val adapterProduct = ProductByCategoryV2Adapter()

    /**
     * Collectors start before the grid is wired, so no emitted state finds the fragment without a
     * handler.
     */
    override fun setupViews(rootView: View) {
        initViewModel()
        initRecyclerViewProduct()
        initClickView()
    }

    private fun initClickView() {
        // Retry hides the error layout, resets the list and asks again with the same paramsFilter.
        buttonRetry?.setOnClickListener {
            llLoadError?.gone()
            doRefresh()
            viewModel.getProductByFilter(paramsFilter)
        }
    }

    override fun setupNavigationTitle() {
    }

    private fun initRefresher() {
        // Pull-to-refresh on mSwipeProduct does the same reset and reload as retry.
        refresher.setup(view, R.id.mSwipeProduct, false)
        refresher.onBeginRefresh {
            try {
                doRefresh()
                viewModel.getProductByFilter(paramsFilter)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Every load comes through getProductByFilterChanged, which resets the list before it asks; a
     * reset here, after the page's start delay, would wipe a page that had already arrived.
     */
    override fun beginFlow(view: View) {
    }

    private fun initViewModel() {
        // Each of the five blocks collects one flow; handleStateFlow picks the success or the
        // failure lambda for each state.
        initLaunch(this, {
            viewModel.listProduct.collect { state ->
                handleStateFlow(state,
                    {
                        getProductSuccess(state.result)
                    }, {
                        getProductFail()
                    })
            }
        }, {
            // A failed next page also goes to getProductFail, so it shows the error layout and
            // stops paging.
            viewModel.listMoreProduct.collect { state ->
                handleStateFlow(state,
                    {
                        getMoreProductSuccess(state.result)
                    }, {
                        getProductFail()
                    })
            }
        }, {
            viewModel.addToCart.collect { state ->
                handleStateFlow(state, { addToCartSuccess(state.result) }, { addToCartFail() })
            }
        }, {
            viewModel.uiSaveCartBadge.collect { state ->
                handleStateFlow(state,
                    {
                        // A null badge count from the view model becomes 0 before the callback is
                        // told.
                        shoppingCartBadge = state.result ?: 0
                        setCartBadge()
                    }, {
                        addToCartFail()
                    })
            }
        }, {
            // The progress bar only mirrors the view model's isLoading flag.
            viewModel.isLoading.collect { isLoading ->
                isLoading.let { progressLoading?.isVisible(it) }
            }
        })
    }

    private fun initRecyclerViewProduct() {
        rvProduct?.girdLayoutManager?.let {
            // The footer row fills a whole grid row and every product takes one cell; with
            // spanCount 2 the footer spans 2.
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapterProduct.isPositionFooter(position))
                        rvProduct?.girdLayoutManager?.spanCount ?: 0
                    else
                        1
                }
            }
        }


        adapterProduct.itemListener = object : ProductByCategoryV2Adapter.ItemListener {
            override fun onItemClick(position: Int, product: ProductResponse) {
                reloadFragment(ProductDetailFragment.newInstance(product, TypeHotDeal.PRODUCT.type, product.resourceType, position, true, object : ProductCallback {
                    override fun onUpdateCartBadge() {
                        setCartBadge()
                    }

                    override fun onUpdateFavorite(position: Int, product: ProductResponse) {
                        // The detail screen reports a position; it is ignored when it falls
                        // outside the current list, for example after a refresh emptied it.
                        if (position > -1 && position < adapterProduct.mList.size) {
                            adapterProduct.mList[position] = product
                            adapterProduct.notifyItemChanged(position)
                        }
                    }
                }))
            }

            override fun addToCart(position: Int, product: ProductResponse) {
                // Products that can go straight to the cart show loading and call
                // checkProductCart, and addToCartSuccess or addToCartFail hide it again. Other
                // products first open the option sheet.
                if (product.isCanAddToCartNow) {
                    showLoading()
                    viewModel.checkProductCart(product)
                } else {
                    showBottomDialog(AddProductOptionFragment.newInstance(product, TypeHotDeal.PRODUCT.type, product.resourceType, object : ProductCallback {
                        override fun onUpdateCartBadge() {
                            setCartBadge()
                        }

                        override fun onUpdateFavorite(position: Int, product: ProductResponse) {
                        }
                    }))
                }
            }

            override fun onFavoriteClicked(position: Int, product: ProductResponse) {
                viewModel.addToFavorite(UpdateFavoriteV2Param(product.uuid, product.resourceId, product.typeFavoriteResource))
            }
        }
        rvProduct?.adapter = adapterProduct
        // onShowLoading adds the footer spinner, and onLoadMore requests the next page for the
        // current paramsFilter.
        rvProduct?.setOnLoadMoreListener(object : LoadMoreGirdRecyclerView.OnLoadMoreListener {
            override fun onShowLoading() {
                adapterProduct.setWithFooter(true)
            }

            override fun onLoadMore() {
                viewModel.loadMoreProductByCategory(paramsFilter)
            }
        })
    }


    /**
     * This resets footer, empty view and load-more state and clears the adapter, so the next
     * getProductSuccess appends onto an empty list.
     */
    fun doRefresh() {
        try {
            adapterProduct.setWithFooter(false)
            layoutEmptyProduct?.gone()
            rvProduct?.refreshLoadMore()
            rvProduct?.loadingOn()
            adapterProduct.clearData()
        } catch (ex: Exception) {
        }
    }

    /**
     * The reset happens before the new params are stored and requested, so the new results land on
     * a cleared list.
     */
    fun getProductByFilterChanged(params: SearchProductV2Param) {
        doRefresh()
        paramsFilter = params
        viewModel.getProductByFilter(paramsFilter)
    }


    /**
     * A null page is ignored. An empty page removes the footer and ends paging, and a non-empty
     * page keeps paging on before it is appended.
     */
    private fun getMoreProductSuccess(list: List<ProductResponse>?) {
        list ?: return
        rvProduct?.loadingOff()
        if (list.isEmpty()) {
            adapterProduct.setWithFooter(false)
            rvProduct?.disableLoadMore()
        } else {
            rvProduct?.enableLoadMore()
        }
        adapterProduct.addData(list)
    }


    /**
     * The error layout is hidden even when the result is null.
     */
    private fun getProductSuccess(listProducts: List<ProductResponse>?) {
        llLoadError?.gone()
        listProducts ?: return

        rvProduct?.loadingOff()
        if (listProducts.isEmpty()) {
            layoutEmptyProduct?.visible()
            adapterProduct.setWithFooter(false)
        } else {
            layoutEmptyProduct?.gone()

        }
        // A first page of 9 or more items enables load-more, while 8 or fewer is taken as the
        // whole result; for example, 12 items enables it and 5 disables it.
        if (listProducts.size >= 9) {
            rvProduct?.enableLoadMore()
        } else {
            rvProduct?.disableLoadMore()
        }
        // addData appends to the list doRefresh cleared, then the grid jumps back to the top.
        adapterProduct.addData(listProducts)
        rvProduct?.scrollToPosition(0)
    }

    /**
     * Failure stops the loading states, disables paging, removes the footer and shows the error
     * layout with its retry button.
     */
    private fun getProductFail() {
        rvProduct?.loadingOff()
        rvProduct?.disableLoadMore()
        progressLoading?.gone()
        adapterProduct.setWithFooter(false)
        llLoadError?.visible()
    }


    /**
     * Loading is hidden even when the response is null. The success dialog's action opens the cart
     * detail screen.
     */
    private fun addToCartSuccess(response: ProductResponse?) {
        hideLoading()
        response ?: return
        showBottomDialog(AddProductSuccessFragment.newInstance(response) {
            reloadFragment(CartDetailFragment.newInstance(object : ProductCallback {
                override fun onUpdateCartBadge() {
                    setCartBadge()
                }

                override fun onUpdateFavorite(position: Int, product: ProductResponse) {

                }
            }) {

            })
        })
        // The badge grows by qty when it is positive and by 1 otherwise: with a badge of 3, qty 2
        // saves 5, and a null or zero qty saves 4. The saved value comes back through
        // uiSaveCartBadge.
        if (response.qty != null && response.qty > 0) {
            viewModel.saveCartBadge(shoppingCartBadge + response.qty)
        } else {
            viewModel.saveCartBadge(shoppingCartBadge + 1)
        }
    }


    private fun addToCartFail() {
        hideLoading()
    }


    /**
     * The badge itself is left to the constructor's callback; this fragment only signals the
     * change.
     */
    private fun setCartBadge() {
        callback.invoke()
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_page_filter_v2
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

}
