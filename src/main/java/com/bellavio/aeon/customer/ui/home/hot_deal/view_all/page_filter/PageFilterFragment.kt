/*
 * Shows a paged grid of hot-deal products for one filter and handles a shopper's add-to-cart,
 * favorite and detail actions on those products. getProductByFilterChanged clears the grid and
 * asks the view model for the first page. Pages come back through the listProduct flow into
 * getProductSuccess, which stores the returned cursor in paramsFilter so the load-more listener
 * can request the next page. Add-to-cart results come back through the addToCart flow; the new
 * badge count is saved through saveCartBadge, and its result on uiSaveCartBadge sets the badge and
 * fires the constructor callback.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView
import com.bellavio.aeon.customer.data.GlobalData
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.SearchHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.ProductByFilterResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter.ProductHotDealAdapter
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.launchWhenCreated
import kotlinx.coroutines.flow.collect

/**
 * paramsFilter is replaced by each filter change, and its cursor is overwritten by each page that
 * returns one, so every later request reads the latest state.
 */
class PageFilterFragment(
    val callback : () -> Unit,
    val imageHotDeal: String,
    val canBuy : Boolean,
    private var paramsFilter: SearchHotDealParam
) : BaseFragment<NonContract.Presenter<*>>() {
    /**
     * Used by the system to rebuild the fragment after a rotation or process restore.
     */
    constructor() : this({}, "", true, SearchHotDealParam("", 0, 0, 0, 0))

    /**
     * The lookup runs once, and its first result is kept for the fragment's life, including null
     * if it is first read while no view exists.
     */
    private val rvProduct by lazy {
        view?.findViewById<LoadMoreGirdRecyclerView>(R.id.rvProduct)
    }
    private val llEmpty by lazy { view?.findViewById<View>(R.id.llEmpty) }
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(PageFilterViewModel::class.java)
    }
    /**
     * typeProduct is read from the filter only once, here; a later getProductByFilterChanged does
     * not change the adapter's type.
     */
    internal val adapterProduct = ProductHotDealAdapter(paramsFilter.typeProduct, imageHotDeal, canBuy)

    override fun provideLayout(): Int = R.layout.fragment_page_filter

    override fun providePresenter(): Class<NonContract.Presenter<*>> =
        NonContract.Presenter::class.java

    override fun setupNavigationTitle() {

    }

    override fun setupViews(view: View) {
        initViewModel()
        initRecyclerViewProduct()

    }

    /**
     * Every load comes through getProductByFilterChanged, which resets the list before it asks; a
     * reset here, after the page's start delay, would wipe a page that had already arrived.
     */
    override fun beginFlow(view: View) {
    }

    private fun initViewModel() {
        // Each collector calls handleStateFlow, which routes success to the matching success
        // handler and failure to the matching fail handler.
        launchWhenCreated {
            viewModel.listProduct.collect {
                it.handleStateFlow(
                    onSuccess = {
                        getProductSuccess(it.result)
                    },
                    onFailed = {
                        getProductFail()
                    }
                )
            }
        }
        launchWhenCreated {
            viewModel.addToCart.collect {
                it.handleStateFlow(
                    onSuccess = {
                        addToCartSuccess(it.result)
                    },
                    onFailed = {
                        addToCartFail()
                    }
                )
            }
        }
        launchWhenCreated {
            viewModel.uiSaveCartBadge.collect {
                it.handleStateFlow(
                    onSuccess = {
                        setShoppingCartBadge(it.result ?: 0)
                        setCartBadge()
                    },
                    onFailed = {
                        addToCartFail()
                    }
                )
            }
        }
    }

    private fun initRecyclerViewProduct() {
        // With a span count of 2, each product takes one column and the footer takes both; if no
        // layout manager is found, the footer span is 0.
        rvProduct?.girdLayoutManager?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The footer spans the whole row
                    return if (adapterProduct.isPositionFooter(position)) {
                        return rvProduct?.girdLayoutManager?.spanCount ?: 0
                    } else {
                        1
                    }
                }
            }

        adapterProduct.itemListener = object : ProductHotDealAdapter.ItemListener {
            override fun onItemClick(position: Int, product: ProductResponse, typeProduct: Int) {
                reloadFragment(
                    ProductDetailFragment.newInstance(
                        product,
                        typeProduct,
                        paramsFilter.idEvent,
                        position,
                        canBuy,
                        object : ProductCallback {
                            override fun onUpdateCartBadge() {
                                setCartBadge()
                            }

                            // The detail screen sends back the changed product, which replaces the
                            // grid's copy at the same position so its favorite state matches.
                            override fun onUpdateFavorite(position: Int, product: ProductResponse) {
                                adapterProduct.mList[position] = product
                                adapterProduct.notifyItemChanged(position)
                            }
                        })
                )
            }

            override fun addToCart(position: Int, product: ProductResponse, typeProduct: Int) {
                // A product that can go straight in shows the loading state, and its result comes
                // back through the addToCart flow, where both outcomes hide the loading state. Any
                // other product opens the option sheet instead.
                if (product.isCanAddToCartNow) {
                    showLoading()
                    viewModel.checkProductCart(product, paramsFilter.typeHotDeal, typeProduct)
                } else {
                    showBottomDialog(
                        AddProductOptionFragment.newInstance(
                            product,
                            paramsFilter.typeHotDeal,
                            typeProduct,
                            object : ProductCallback {
                                override fun onUpdateCartBadge() {
                                    setCartBadge()
                                }

                                override fun onUpdateFavorite(
                                    position: Int,
                                    product: ProductResponse
                                ) {

                                }
                            })
                    )
                }
            }

            override fun onFavoriteClicked(position: Int, product: ProductResponse) {
                // The request carries the product's uuid, resourceId and typeFavoriteResource; the
                // grid row is not changed here.
                viewModel.addToFavorite(
                    UpdateFavoriteV2Param(
                        product.uuid,
                        product.resourceId,
                        product.typeFavoriteResource
                    )
                )
            }
        }

        rvProduct?.adapter = adapterProduct
        rvProduct?.setOnLoadMoreListener(object : LoadMoreGirdRecyclerView.OnLoadMoreListener {
            override fun onShowLoading() {
                adapterProduct.setWithFooter(true)
            }

            // The request uses the cursor stored by the last successful page, so each call asks
            // for the page after the ones already shown.
            override fun onLoadMore() {
                viewModel.getProductByFilter(paramsFilter)
            }
        })
    }

    fun doRefresh() {
        // Any exception in these steps is caught and dropped, so the caller still goes on to send
        // its request.
        try {
            llEmpty?.gone()
            rvProduct?.refreshLoadMore()
            rvProduct?.loadingOn()
            adapterProduct.setWithFooter(true)
            adapterProduct.clearData()
        }catch (e : Exception){

        }
    }

    /**
     * The new filter is stored before the request, so both the first page and every later
     * load-more use it. The list is cleared here and again in doRefresh.
     */
    fun getProductByFilterChanged(params : SearchHotDealParam) {
        adapterProduct.clearData()
        this.paramsFilter = params
        doRefresh()
        viewModel.getProductByFilter(paramsFilter)
    }

    internal fun getProductSuccess(listProducts: ProductByFilterResponse?) {
        rvProduct?.loadingOff()
        // A page with fewer than 20 items is the last one
        if (listProducts?.cursor == null || (listProducts?.data != null && (listProducts.data.size < GlobalData.NUMBER_ITEM_PER_PAGE_20))) {
            rvProduct?.disableLoadMore()
            adapterProduct.setWithFooter(false)
        } else {
            rvProduct?.enableLoadMore()
        }

        // A null cursor leaves the earlier cursor in place.
        listProducts?.cursor?.let { paramsFilter.cursor = it.toString() }

        adapterProduct.addData(listProducts?.data ?: arrayListOf())

        // The empty view shows only when no products are left after appending.
        llEmpty?.isVisible(adapterProduct.mList.isEmpty())
    }

    /**
     * A failure stops further paging but keeps the pages already shown; the empty view appears
     * only when the grid holds no products.
     */
    internal fun getProductFail() {
        rvProduct?.loadingOff()
        rvProduct?.disableLoadMore()
        llEmpty?.isVisible(adapterProduct.mList.isEmpty())
        adapterProduct.setWithFooter(false)
    }

    internal fun addToCartSuccess(response: ProductResponse?) {
        // Loading is hidden before the null check, so a null response still clears it but opens no
        // dialog and leaves the badge unchanged.
        hideLoading()
        response ?: return

        showBottomDialog(
            AddProductSuccessFragment.newInstance(
                response,
                {
                    // The success dialog's action opens the cart screen; badge changes made there
                    // are passed on through setCartBadge.
                    reloadFragment(
                        CartDetailFragment.newInstance(object :
                            ProductCallback {
                            override fun onUpdateCartBadge() {
                                setCartBadge()
                            }

                            override fun onUpdateFavorite(position: Int, product: ProductResponse) {

                            }
                        }, this::onDeliveryAddressSelected)
                    )
                }
            )
        )

        val qty = response.qty
        // With a badge of 3, a quantity of 2 saves 5. A null or non-positive quantity counts as
        // one item and saves 4.
        if (qty != null && qty > 0) {
            viewModel.saveCartBadge(getShoppingCartBadge() + qty)
        } else {
            viewModel.saveCartBadge(getShoppingCartBadge() + 1)
        }
    }

    internal fun addToCartFail() {
        hideLoading()
    }

    /**
     * Only the callback given at construction runs; with the no-argument constructor it is an
     * empty lambda, so nothing happens.
     */
    internal fun setCartBadge() {
        callback.invoke()
    }

    private fun onDeliveryAddressSelected(response: DeliveryAddressResponse) {
    }
}
