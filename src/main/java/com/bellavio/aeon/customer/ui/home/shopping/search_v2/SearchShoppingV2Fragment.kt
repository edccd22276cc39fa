/*
 * Implements a product search screen. Each edit in the header search field is debounced by 500 ms
 * and then calls doRefresh, which resets paging and the adapter before the view model is asked for
 * the first page of products matching the keyword and the optional category code. Results come
 * back through view model state flows and are appended page by page to a load-more list.
 * mCurrentItem, isClearData and keySearch are shared by refresh, request building and result
 * handling. Adding to the cart runs checkProductCart, then addToCart, then saveCartBadge, then
 * uiSaveCartBadge, and ends with productCallback being told to update the badge.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search_v2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProviders

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.customview.TextChangedListener
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ProductByCateParam
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift.DialogProductGiftFragment
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.AppLogger
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.handleStateFlow
import com.bellavio.aeon.customer.utils.extension.initLaunch
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.extension.visible

class SearchShoppingV2Fragment constructor(
    private val codeCate: String? = null,
    private val nameCate: String? = null,
    var keySearch: String = "",
    val productCallback: ProductCallback? = null
) : BaseFragment<NonContract.Presenter<*>>() {

    /**
     * Start offset of the next page to request. doRefresh sets it to 0 and getListProductSuccess
     * advances it by the size of each page it accepts.
     */
    private var mCurrentItem = 0
    /**
     * These lazy lookups must first run after the view exists, because lazy keeps whatever
     * findViewById returned, including null.
     */
    private val rvProductSearch by lazy { view?.findViewById<LoadMoreRecyclerView>(R.id.rvProductSearch) }
    private val layoutNotSearch by lazy { view?.findViewById<LinearLayout>(R.id.layoutHeaderSearch) }
    private val progressLoading by lazy { view?.findViewById<ProgressBar>(R.id.progressLoading) }
    private val adapterProduct = ProductSearchAdapter()
    /**
     * True after a refresh, so that the first page afterwards rebinds the whole list and scrolls
     * to the top. It is reset once that page arrives.
     */
    private var isClearData = true
    private val viewModel: SearchShoppingV2ViewModel by lazy {
        ViewModelProviders.of(this)[SearchShoppingV2ViewModel::class.java]
    }
    /**
     * Debounce delay in milliseconds between the last keystroke and the search.
     */
    private val TIME_DELAY_TO_SEARCH_PRODUCT: Long = 500

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_search_shopping_v2
    }

    override fun setupNavigationTitle() {
        headerSearchHelper.enableHeader()
        headerSearchHelper.setHeaderLeftButton(
            R.mipmap.ic_back_white, object : OnClickListener() {
                override fun onDelayedClick(v: View?) {
                    hideKeyboard()
                    // Waits 100 ms after hiding the keyboard before moving back.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        moveBack()
                    }, 100)
                }
            })
        headerSearchHelper.enableSearch(object : TextChangedListener {
            // Removing the pending runnable before posting it again means only the last edit in a
            // 500 ms window searches. Typing at 0 ms and 300 ms gives one doRefresh at 800 ms.
            private val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                doRefresh()
            }

            override fun onTextChanged(textChanged: String) {
                keySearch = textChanged.trim()
                // Shows only the spinner while the debounce runs.
                layoutProgressBar()
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, TIME_DELAY_TO_SEARCH_PRODUCT)
            }
        })
        nameCate?.let { headerSearchHelper.setSearchHint(it) }
        headerSearchHelper.setContentPadding(0, getStatusBarHeight(), 0, 0)
        headerSearchHelper.hideHeaderRightButton()
        headerSearchHelper.setSearchText(keySearch)
    }

    private fun getListProduct() {
        viewModel.getProductByKey(createSearchWithKey())
    }

    /**
     * Clears paging and adapter state first, so an older offset never leaks into a new keyword. An
     * empty keyword sends no request and shows the empty-search layout. Exceptions are only
     * logged.
     */
    fun doRefresh() {
        try {
            rvProductSearch?.refreshLoadMore()
            mCurrentItem = 0
            rvProductSearch?.loadingOn()
            adapterProduct.clearData()
            adapterProduct.loadingOn(0)
            isClearData = true
            if (keySearch.isNotEmpty()) {
                layoutSearch()
                getListProduct()
                return
            }
            layoutNotSearch()
        } catch (e: Exception) {
            AppLogger.error(e.message)
        }
    }

    /**
     * Asks for the range from mCurrentItem to mCurrentItem + 15. After a first page of 15 items
     * the next request covers 15 to 30. An empty keyword is sent as null.
     */
    private fun createSearchWithKey(): ProductByCateParam {
        return ProductByCateParam(
            getShoppingStoreCode().toString(),
            if (keySearch.isNotEmpty()) keySearch else null,
            codeCate,
            mCurrentItem,
            mCurrentItem + 15
        )
    }

    override fun setupViews(view: View) {
        // Registers the flow collectors before the list can trigger any request.
        initViewModel()
        initRecyclerViewProduct()
        initClickView()
    }

    private fun initRecyclerViewProduct() {
        adapterProduct.setmContext(requireContext())
        adapterProduct.setItemListener(object : ProductSearchAdapter.ItemListener {
            override fun onItemClicked(position: Int, product: ProductResponse) {
                reloadFragment(
                    ProductDetailFragment.newInstance(
                        product,
                        TypeHotDeal.PRODUCT.type,
                        product.resourceType,
                        position,
                        true,
                        object : ProductCallback {
                            override fun onUpdateCartBadge() {
                                setCartBadge()
                            }

                            override fun onUpdateFavorite(
                                pos: Int,
                                product: ProductResponse
                            ) {
                                // Ignores positions outside the data list. The adapter position
                                // notified is the data index plus one.
                                if (pos > -1 && pos < adapterProduct.data.size) {
                                    adapterProduct.data[pos] = product
                                    adapterProduct.notifyItemChanged(pos + 1)
                                }
                            }
                        })
                )
            }

            override fun onFavoriteClicked(position: Int, product: ProductResponse) {
                val param = UpdateFavoriteV2Param(
                    product.uuid,
                    product.resourceId,
                    product.typeFavoriteResource
                )
                viewModel.addToFavorite(param)
            }

            override fun onAddToCard(product: ProductResponse) {
                // Products that can go straight into the cart show loading and start
                // checkProductCart. Other products open the option picker, which reports back
                // through callbackProduct.
                if (product.isCanAddToCartNow) {
                    showLoading()
                    viewModel.checkProductCart(product)
                } else {
                    showBottomDialog(
                        AddProductOptionFragment.newInstance(
                            product, TypeHotDeal.PRODUCT.type, product.resourceType,
                            callbackProduct
                        )
                    )
                }
            }

            override fun onGiftClick(productResponse: ProductResponse) {
                showBottomDialog(DialogProductGiftFragment.newInstance(productResponse))
            }

            override fun onRetryClick() {
                doRefresh()
            }

        })
        rvProductSearch?.setAdapter(adapterProduct)
        // Returns false so that the touch still scrolls the list after the keyboard is hidden.
        rvProductSearch?.setOnTouchListener { v, event ->
            hideKeyboard()
            false
        }
        rvProductSearch?.setOnLoadMoreListener(object : LoadMoreRecyclerView.OnLoadMoreListener {
            override fun onShowLoading() {
                adapterProduct.loadingOn(rvProductSearch?.currentPage() ?: 0)
            }

            // Requests the next page using the offset advanced by the previous result.
            override fun onLoadMore() {
                getListProduct()
            }
        })
    }

    private fun initViewModel() {
        // Runs four collectors. The product list routes to the success or failure handler.
        // isLoading toggles the spinner. addToCart shows the result of adding. A saved badge
        // updates the stored count, and any failure of either cart flow only hides loading.
        initLaunch(this, {
            viewModel.listProduct.collect {
                it.handleStateFlow({
                    getListProductSuccess(it.result)
                }, {
                    getListProductFail(it.message, it.code)
                })
            }
        }, {
            viewModel.isLoading.collect { isShowLoading ->
                progressLoading?.isVisible(isShowLoading)
            }
        }, {
            viewModel.addToCart.collect {
                it.handleStateFlow({
                    addToCartSuccess(it.result)
                }, {
                    addToCartFail()
                })
            }
        }, {
            viewModel.uiSaveCartBadge.collect {
                it.handleStateFlow({
                    // A null badge result is stored as 0.
                    setShoppingCartBadge(it.result?.toInt() ?: 0)
                    setCartBadge()
                }, {
                    addToCartFail()
                })
            }
        })
    }

    private fun addToCartFail() {
        hideLoading()
    }

    /**
     * Hides loading first so that a null product still clears it. For a product, it shows the
     * success sheet, whose action opens the cart detail, and then saves the new badge count.
     */
    private fun addToCartSuccess(product: ProductResponse?) {
        hideLoading()
        if (product == null) return
        showBottomDialog(AddProductSuccessFragment.newInstance(product) {
            reloadFragment(CartDetailFragment.newInstance(callbackProduct) {
                /*do nothing*/
            })
        })
        // A missing or non-positive quantity adds 1. Otherwise the quantity is added. With a badge
        // of 3, qty 2 gives 5 and qty null gives 4.
        if (product.qty == null || product.qty ?: 0 <= 0) {
            viewModel.saveCartBadge(getShoppingCartBadge() + 1)
            return
        }
        viewModel.saveCartBadge(getShoppingCartBadge() + (product.qty ?: 0))
    }

    private fun setCartBadge() {
        productCallback?.onUpdateCartBadge()
    }

    /**
     * Shared by the option picker and the cart detail. It forwards badge updates to the host's
     * productCallback and ignores favorite changes.
     */
    private val callbackProduct = object : ProductCallback {
        override fun onUpdateCartBadge() {
            setCartBadge()
        }

        override fun onUpdateFavorite(pos: Int, product: ProductResponse?) {
            //DO NOTHING
        }
    }

    /**
     * An empty adapter means this is the first page after a refresh. It then sets the header with
     * the keyword and total, and a page shorter than 15 turns load-more off without advancing the
     * offset. On later pages only an empty page stops load-more. With 15, then 7, then 0 items,
     * the offset goes 15, 22, 22, and load-more turns off on the empty page.
     */
    private fun getListProductSuccess(response: ProductByCateResponse?) {
        if (response == null) return
        // A null response or product list returns early and leaves the loading indicators as they
        // are.
        val param = response.param ?: return
        if (adapterProduct.data.isEmpty()) {
            adapterProduct.changeHeader(keySearch, response.total)
            if (param.size < 15) {
                rvProductSearch?.disableLoadMore()
            } else {
                rvProductSearch?.enableLoadMore()
                mCurrentItem += param.size
            }
        } else {
            if (param.isEmpty()) {
                rvProductSearch?.disableLoadMore()
            } else {
                rvProductSearch?.enableLoadMore()
                mCurrentItem += param.size
            }
        }
        adapterProduct.addData(param)
        rvProductSearch?.loadingOff()
        // Only the first page after a refresh gets a full rebind and a scroll to the top. Later
        // pages rely on addData for any change notification.
        if (isClearData) {
            isClearData = false
            adapterProduct.notifyDataSetChanged()
            rvProductSearch?.scrollToPosition(0)
        }
    }

    /**
     * A null error code is shown as 0. Loading is switched off in the adapter and the list, and
     * the adapter's retry callback calls doRefresh.
     */
    private fun getListProductFail(messageError: String?, code: Int?) {
        showDialog(
            PopupErrorFragment.newInstance(messageError,
                getString(R.string.shopping_gift_detail_popup_close),
                code ?: 0,
                null
            )
        )
        progressLoading?.gone()
        adapterProduct.loadingOff(true)
        rvProductSearch?.loadingOff()
    }

    private fun initClickView() {
        //DO NOTHING
    }

    /**
     * An empty keyword opens the keyboard on the search field. Otherwise only the result layout is
     * shown, because beginFlow itself sends no request.
     */
    override fun beginFlow(view: View) {
        if (keySearch.isEmpty()) {
            layoutNotSearch()
            showKeyboard(headerSearchHelper.editTextSearch)
        } else {
            layoutSearch()
        }
    }

    /**
     * Spinner only, used while waiting for the debounce.
     */
    private fun layoutProgressBar() {
        progressLoading?.visible()
        layoutNotSearch?.gone()
        rvProductSearch?.gone()
    }

    /**
     * Empty-search header only, with no list and no spinner.
     */
    private fun layoutNotSearch() {
        layoutNotSearch?.visible()
        rvProductSearch?.gone()
        progressLoading?.gone()
    }

    /**
     * Keeps the spinner visible alongside the list until the isLoading flow or the failure handler
     * hides it.
     */
    private fun layoutSearch() {
        rvProductSearch?.visible()
        layoutNotSearch?.gone()
        progressLoading?.visible()
    }
}
