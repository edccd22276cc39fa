/*
 * Shows one hot-deal event as a list of products, gifts or vouchers, using the event id and
 * hot-deal type read from the constructor bundle, and lets the user open details or add products
 * to the cart. setupViews subscribes to three view model flows and prepares the header, list and
 * pull-to-refresh, and beginFlow then loads the list through doRefresh. The list arrives through
 * the hotDeals flow. A cart add goes from checkProductCart to the addToCart flow, then
 * saveCartBadge to the uiSaveCartBadge flow, and ends in setCartBadge, which also notifies the
 * outer callback.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.GetAllHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealEventResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.gift.detail_v2.GiftDetailV2Fragment
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.AppLogger
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.launchWhenCreated

import kotlinx.coroutines.flow.collect

/**
 * The bundle supplies the event id and hot-deal type and is handed on to the adapter; callback is
 * notified every time this fragment refreshes its cart badge.
 */
class HotDealWithConditionFragment(
    bundleEvent: Bundle,
    val callback: ProductCallback
) : BaseFragment<NonContract.Presenter<*>>() {

    /**
     * Created on first access and scoped to this fragment, so both the load and the cart calls go
     * through the same instance.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(HotDealViewModel::class.java)
    }

    /**
     * Looked up once on first access and then kept, so it depends on view already existing when
     * setupViews first touches it.
     */
    private val rvHotDeals by lazy {
        view?.findViewById<LoadMoreRecyclerView>(R.id.rvHotDeals)
    }

    private val textBadge by lazy {
        view?.findViewById<MaterialBadgeTextView>(R.id.textBadge)
    }

    var refresher: Refresher = AppRefresher()

    /**
     * These -1 values are replaced in init; with the no-argument constructor the bundle is empty
     * and Bundle.getInt yields 0 for both.
     */
    var idEvent: Int = -1
    var typeHotDeal: Int = -1

    /**
     * Given to the adapter so cart changes started from list items refresh the badge; favorite
     * changes are ignored here.
     */
    private val callbackProduct = object : ProductCallback {
        override fun onUpdateCartBadge() {
            setCartBadge()
        }

        override fun onUpdateFavorite(position: Int, product: ProductResponse?) {

        }
    }

    private val adapter by lazy {
        HotDealAdapter(callbackProduct, bundleEvent)
    }

    /**
     * Runs after idEvent and typeHotDeal are initialized because Kotlin runs initializers and init
     * blocks in declaration order.
     */
    init {
        idEvent = bundleEvent.getInt("BUNDLE_EVENT_ID_EVENT")
        typeHotDeal = bundleEvent.getInt("BUNDLE_EVENT_TYPE_HOT_DEAL")
    }

    /**
     * Used by the system to rebuild the fragment after a rotation or process restore.
     */
    constructor() : this(Bundle(), object : ProductCallback {
        override fun onUpdateCartBadge() {}

        override fun onUpdateFavorite(position: Int, product: ProductResponse?) {}
    })

    override fun setupViews(v: View) {
        initViewModel()
        initHeader()
        initRecyclerView()
        setupRefresh()
    }

    /**
     * Loads the list once the view is ready.
     */
    override fun beginFlow(v: View) {
        doRefresh()
    }

    override fun setupNavigationTitle() {

    }

    override fun provideLayout(): Int {
        return R.layout.fragment_hot_deal
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    /**
     * Each collector applies handleStateFlow to route a state to its success or failure handler; a
     * failed badge save reuses addToCartFail, which only hides the loading indicator.
     */
    private fun initViewModel() {
        launchWhenCreated {
            viewModel.hotDeals.collect {
                handleStateFlow(it, {
                    getHotDealsSuccess(it.result)
                }, {
                    getHotDealsFail()
                })
            }
        }
        launchWhenCreated {
            viewModel.addToCart.collect {
                handleStateFlow(it, {
                    addToCartSuccess(it.result)
                }, {
                    addToCartFail()
                })
            }
        }
        launchWhenCreated {
            viewModel.uiSaveCartBadge.collect {
                handleStateFlow(it, {
                    // A null stored count becomes 0 before it is saved and shown.
                    setShoppingCartBadge(it.result ?: 0)
                    setCartBadge()
                }, {
                    addToCartFail()
                })
            }
        }
    }

    private fun initHeader() {
        // Any type that TypeHotDeal.find does not map to GIFT or VOUCHER gets the generic hot-deal
        // title.
        when (TypeHotDeal.find(typeHotDeal)) {
            TypeHotDeal.GIFT -> headerHelper.enableHeader(
                resources!!.getString(R.string.event_gift_title)
            )
            TypeHotDeal.VOUCHER -> headerHelper.enableHeader(
                resources.getString(R.string.event_voucher_title)
            )
            else -> headerHelper.enableHeader(
                resources!!.getString(R.string.event_hot_deal_title)
            )
        }
        headerHelper.showHeaderBottomLine()

        // Opens the cart screen with a callback that refreshes this screen's badge when the cart
        // changes there.
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, object : OnClickListener() {
            override fun onDelayedClick(v: View) {
                reloadFragment(
                    CartDetailFragment.newInstance(object : ProductCallback {
                        override fun onUpdateCartBadge() {
                            setCartBadge()
                        }

                        override fun onUpdateFavorite(position: Int, product: ProductResponse) {

                        }
                    })
                )
            }
        })
        // Shows the stored cart count as soon as the header is built.
        headerHelper.setBadge(getShoppingCartBadge())
    }

    private fun initRecyclerView() {
        adapter.setItemListener(object : HotDealAdapter.ItemListener {
            override fun voucherClick(position: Int, response: GetVoucherResponse) {

            }

            override fun giftClick(position: Int, response: GiftResponse) {
                goToScreen(GiftDetailV2Fragment(response.giftCode))
            }

            // Products that can go straight in the cart are checked by the view model behind a
            // loading indicator, and the result returns through the addToCart flow; other products
            // open the option picker as a bottom dialog.
            override fun addToCart(position: Int, product: ProductResponse, typeFlashSale: Int) {
                if (product.isCanAddToCartNow) {
                    showLoading()
                    viewModel.checkProductCart(product, typeHotDeal, typeFlashSale)
                } else
                    showBottomDialog(AddProductOptionFragment.newInstance(product, typeHotDeal,
                        typeFlashSale, object : ProductCallback {
                            override fun onUpdateCartBadge() {
                                setCartBadge()
                            }

                            override fun onUpdateFavorite(position: Int, product: ProductResponse) {

                            }
                        }))
            }


            // Passes the screen's hot-deal type together with the item's flash-sale type, position
            // and availability flag to the detail screen.
            override fun onItemClick(
                position: Int,
                product: ProductResponse,
                typeFlashSale: Int,
                availableDate: Boolean
            ) {
                reloadFragment(
                    ProductDetailFragment.newInstance(
                        product, typeHotDeal, typeFlashSale, position, availableDate,
                        object : ProductCallback {
                            override fun onUpdateCartBadge() {
                                setCartBadge()
                            }

                            override fun onUpdateFavorite(position: Int, product: ProductResponse) {

                            }
                        }
                    )
                )
            }

            // Retrying reloads the whole list from scratch.
            override fun onRetryClick() {
                doRefresh()
            }
        })
        rvHotDeals?.setAdapter(adapter)
        // Both load-more callbacks are empty, so each refresh fetches the list in a single request
        // and scrolling requests nothing more.
        rvHotDeals?.setOnLoadMoreListener(object : LoadMoreRecyclerView.OnLoadMoreListener {
            override fun onShowLoading() {
            }

            override fun onLoadMore() {

            }
        })
    }

    private fun setupRefresh() {
        refresher.setup(view, R.id.refresh_layout, false)
        // Any exception from doRefresh is swallowed here; doRefresh also catches its own.
        refresher.onBeginRefresh {
            try {
                doRefresh()
            } catch (e: Exception) {
                //no op
            }
        }
    }

    /**
     * Resets paging state, empties the adapter and shows a loading row before building the request
     * from the type, current store code, saved language and the event id as a string.
     */
    fun doRefresh() {
        try {
            rvHotDeals?.refreshLoadMore()
            rvHotDeals?.loadingOn()
            adapter.clearData()

            // Position 0 because the adapter was just cleared.
            adapter.loadingOn(0)

            val param = GetAllHotDealParam(
                typeHotDeal,
                getShoppingStoreCode(),
                DataProvider.providePrefs().language,
                idEvent.toString()
            )
            // The response arrives asynchronously through the hotDeals collector, not as a return
            // value.
            viewModel.getListHotDeals(param)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides both loading indicators and then appends the event response to the adapter.
     */
    private fun getHotDealsSuccess(response: HotDealEventResponse) {
        rvHotDeals?.loadingOff()
        adapter.loadingOff(false)
        adapter.addData(response)
    }

    /**
     * Passes true to adapter.loadingOff, whereas the success path passes false.
     */
    private fun getHotDealsFail() {
        rvHotDeals?.loadingOff()
        adapter.loadingOff(true)
    }

    private fun addToCartSuccess(response: ProductResponse?) {
        AppLogger.debug("addProductToCart")
        hideLoading()
        // A null product only hides the loading indicator: there is no dialog and the badge is
        // unchanged.
        if (response == null) return
        // The success dialog's action opens the cart screen.
        showBottomDialog(
            AddProductSuccessFragment.newInstance(response) {
                reloadFragment(CartDetailFragment.newInstance(object : ProductCallback {
                    override fun onUpdateCartBadge() {
                        setCartBadge()
                    }

                    override fun onUpdateFavorite(position: Int, product: ProductResponse) {

                    }
                }, {}))
            }
        )

        // The badge grows by the returned quantity when it is positive, otherwise by 1; for
        // example, a stored 3 with qty 2 saves 5, and with qty null or 0 saves 4.
        val qty = response.qty
        if (qty != null && qty > 0) {
            // The saved value comes back through uiSaveCartBadge, which stores it and redraws the
            // badge.
            viewModel.saveCartBadge(getShoppingCartBadge() + qty)
        } else {
            viewModel.saveCartBadge(getShoppingCartBadge() + 1)
        }
    }

    private fun addToCartFail() {
        hideLoading()
    }

    /**
     * Tells the outer callback first, then sets textBadge from the stored count, so both show the
     * same value.
     */
    private fun setCartBadge() {
        callback.onUpdateCartBadge()
        textBadge?.setBadgeCount(getShoppingCartBadge())
    }
}
