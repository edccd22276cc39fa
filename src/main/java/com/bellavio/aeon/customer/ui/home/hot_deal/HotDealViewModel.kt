/*
 * Loads hot-deal events from the API and adds products to the local cart, publishing each outcome
 * as a UiState through its own read-only StateFlow for the UI to collect. getListHotDeals sets the
 * shared loading flag before the network call and clears it in both callbacks. checkProductCart
 * looks up cart rows by the product's uuid, then either raises a matching row's quantity through
 * updateProductInCart or inserts a new row through addProductToCart. Both paths report to
 * addToCart. saveCartBadge stores the badge count in prefs and echoes the stored value back
 * through uiSaveCartBadge.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal

import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.GetAllHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealEventResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.AppLogger
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState

import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HotDealViewModel: BaseViewModel() {

    private val _uiStateListHotDeals = MutableStateFlow(UiState<HotDealEventResponse>())
    val hotDeals: StateFlow<UiState<HotDealEventResponse>> = _uiStateListHotDeals

    private val _uiStateAddToCart = MutableStateFlow(UiState<ProductResponse>())
    val addToCart: StateFlow<UiState<ProductResponse>> = _uiStateAddToCart

    private val _uiSaveCartBadge = MutableStateFlow(UiState<Int>())
    val uiSaveCartBadge: StateFlow<UiState<Int>> = _uiSaveCartBadge

    fun getListHotDeals(params: GetAllHotDealParam) {
        _isLoading.value = true
        api.getListEventsHotDeals(BaseDataManager.getLoginToken(), params, object : DataCallBack<HotDealEventResponse>() {
            override fun onSuccess(t: HotDealEventResponse?, message: String?) {
                _uiStateListHotDeals.value = UiState(RepoState.SUCCESS, t)
                _isLoading.value = false
            }

            override fun onError(e: Throwable?, message: String?, code: Int) {
                super.onError(e, message, code)
                // A failure carries no event data, only the message and error code from the
                // callback, so the UI can tell this state apart from a success.
                _uiStateListHotDeals.value = UiState(RepoState.FAIL, message = message, errorCode = code)
                _isLoading.value = false
            }
        })

    }

    fun checkProductCart(productResponse: ProductResponse, typeHotDeal: Int, typeProductHotDeal: Int) {
        AppLogger.debug("checkProductCart")
        val cart = ProductInCart(productResponse)
        // The uuid lookup only narrows the candidates. The equality check in the loop decides
        // which row counts as the same entry.
        roomDB.getListProductByUuid(cart.uuid)
            .subscribe(object : SingleObserver<List<ProductInCart>> {
                override fun onSuccess(productInCarts: List<ProductInCart>) {
                    var isExists = false
                    for (product in productInCarts) {
                        // Only the first row equal to the new entry is updated, and the break
                        // stops the search there.
                        if (cart == product) {
                            isExists = true
                            // The new quantity adds the product's quantity to what is already
                            // stored. For example, a row holding 2 plus a product quantity of 3 is
                            // written back as 5.
                            updateProductInCart(productResponse, product.id, product.qty + productResponse.quantity())
                            break
                        }
                    }
                    // The product is inserted only when no candidate row matched, which includes
                    // the case where the lookup returned an empty list.
                    if (!isExists) {
                        addProductToCart(productResponse)
                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    // A failed lookup sends FAIL with no product, and neither the update nor the
                    // insert runs.
                    _uiStateAddToCart.value = UiState(RepoState.FAIL)
                }
            })
        // This call is made after subscribing, and it does not depend on whether the lookup found
        // a match or failed.
        mainRoomDB.checkMainProduct(productResponse, typeHotDeal, typeProductHotDeal)
    }

        fun updateProductInCart(productResponse: ProductResponse, productId: Int, newQty: Int) {
        roomDB.updateQtyProductById(productId, newQty)
                .subscribe(
                        object : CompletableObserver {
                            override fun onSubscribe(d: Disposable) {}

                            override fun onComplete() {
                                AppLogger.debug("updateProductInCart")
                                // On success the state carries the product that was passed in, not
                                // the stored row.
                                _uiStateAddToCart.value = UiState(RepoState.SUCCESS, productResponse)
                            }

                            override fun onError(e: Throwable) {
                                _uiStateAddToCart.value = UiState(RepoState.FAIL)
                            }
                        }
                )
    }

    fun addProductToCart(productResponse: ProductResponse) {
        val cart = ProductInCart(productResponse)
        roomDB.addProductInCart(cart)
            .subscribe(
                object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {
                        AppLogger.debug("addProductToCart")
                        _uiStateAddToCart.value = UiState(RepoState.SUCCESS, productResponse)
                    }

                    override fun onError(e: Throwable) {
                        _uiStateAddToCart.value = UiState(RepoState.FAIL)
                    }
                }
            )
    }

    /**
     * Only the success callback is overridden, so uiSaveCartBadge changes only after a successful
     * save.
     */
    fun saveCartBadge(badgeNumber: Int) {
        DataProvider.providePrefs().saveCachedBadgeCartItemNumber(
            badgeNumber,
            object : PrefsCallBack<Int>() {
                override fun onSuccess(response: Int) {
                    _uiSaveCartBadge.value = UiState(RepoState.SUCCESS, response)
                }

            }
        )
    }

}
