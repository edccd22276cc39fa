/*
 * Holds the state for a filtered hot-deal product page: it loads products from the API, puts a
 * product into the local cart database, caches the cart badge count and updates a favorite. Each
 * operation writes its result into its own private MutableStateFlow of UiState, tagged SUCCESS or
 * FAIL, and the screen reads it through a read-only StateFlow. Adding to the cart starts in
 * checkProductCart, which looks up cart rows with the same uuid and then hands off to either
 * updateProductInCart or addProductToCart. Both of those report through the same add-to-cart flow.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.page_filter

import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.SearchHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.ProductByFilterResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class PageFilterViewModel: BaseViewModel() {

    /**
     * Each private MutableStateFlow starts with a default UiState() and is written only by this
     * class; the public StateFlow beside it exposes it read-only.
     */
    private val _uiStateListProduct = MutableStateFlow(UiState<ProductByFilterResponse>())
    val listProduct: StateFlow<UiState<ProductByFilterResponse>> = _uiStateListProduct

    private val _uiStateAddToCart = MutableStateFlow(UiState<ProductResponse>())
    val addToCart: StateFlow<UiState<ProductResponse>> = _uiStateAddToCart

    private val _uiSaveCartBadge = MutableStateFlow(UiState<Int>())
    val uiSaveCartBadge: StateFlow<UiState<Int>> = _uiSaveCartBadge

    private val _uiUpdateFavorite = MutableStateFlow(UiState<UpdateFavoriteResponse>())
    val uiUpdateFavorite: StateFlow<UiState<UpdateFavoriteResponse>> = _uiUpdateFavorite

    /**
     * receiveAsFlow hands each sent element to only one collector, unlike the StateFlows, which
     * replay their latest value.
     */
    private val _events = Channel<ProductResponse>()
    val events: Flow<ProductResponse> = _events.receiveAsFlow()

    suspend fun postEvent(event: ProductResponse) {
        flowOf("A", "B", "C")
            .onEach { println("1$it") }
            .buffer()
            .collect { println("2$it") }
    }

    fun getProductByFilter(param: SearchHotDealParam) {
        getApi().getHotDealProductByFilter(
            BaseDataManager.getLoginToken(),
            param,
            object : DataCallBack<ProductByFilterResponse>(){
                override fun onSuccess(response: ProductByFilterResponse?, message: String?) {
                    // The response is passed through as given and may be null even on SUCCESS.
                    _uiStateListProduct.value = UiState(RepoState.SUCCESS, response)
                }

                override fun onError(throwable: Throwable?, message: String?, code: Int) {
                    // The base handling runs before FAIL is published, with the server message and
                    // code kept for the UI.
                    super.onError(throwable, message, code)
                    _uiStateListProduct.value = UiState(RepoState.FAIL, message = message, errorCode = code)
                }
            }
        )
    }

    /**
     * Merges with an existing cart row when one matches, otherwise inserts a new one.
     */
    fun checkProductCart(productResponse: ProductResponse, typeHotDeal: Int, typeProductHotDeal: Int) {
        val productAppModel = ProductInCart(productResponse)
        getRoomDB().getListProductByUuid(productAppModel.uuid).subscribe(object :
            SingleObserver<List<ProductInCart>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(products: List<ProductInCart>) {
                var isExist = false
                for (productInCart in products) {
                    // Matching relies on ProductInCart equality, not just the uuid used by the
                    // query, so same-uuid rows that differ stay separate.
                    if (productAppModel == productInCart) {
                        isExist = true
                        // The new quantity is the sum: a row with qty 2 plus a response quantity()
                        // of 3 is stored as 5.
                        updateProductInCart(
                            productResponse,
                            productInCart.id,
                            productInCart.qty + productResponse.quantity()
                        )
                        // Only the first matching row is updated.
                        break
                    }
                }
                if (!isExist) {
                    addProductToCart(productResponse)
                }
            }

            override fun onError(e: Throwable) {
                // A failed lookup posts FAIL with no data or message, and nothing is inserted.
                _uiStateAddToCart.value = UiState(RepoState.FAIL)
            }
        })
        // Called right after subscribing to the cart lookup, whatever that lookup's outcome, and
        // even when it fails.
        getMainRoomDB().checkMainProduct(productResponse, typeHotDeal, typeProductHotDeal)
    }

    /**
     * newQty replaces the stored quantity rather than being added to it, so callers must pass the
     * final total.
     */
    fun updateProductInCart(productResponse: ProductResponse, productId: Int, newQty: Int) {
        getRoomDB().updateQtyProductById(productId, newQty).subscribe(object :
            CompletableObserver {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                // SUCCESS carries the product response passed in, not the updated database row.
                _uiStateAddToCart.value = UiState(RepoState.SUCCESS, productResponse)
            }

            override fun onError(e: Throwable) {
                _uiStateAddToCart.value = UiState(RepoState.FAIL)
            }
        })
    }

    /**
     * Builds a fresh ProductInCart from the response, so the stored quantity comes from that
     * conversion.
     */
    fun addProductToCart(productResponse: ProductResponse) {
        val productAppModel = ProductInCart(productResponse)
        getRoomDB().addProductInCart(productAppModel).subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                _uiStateAddToCart.value = UiState(RepoState.SUCCESS, productResponse)
            }

            override fun onError(e: Throwable) {
                _uiStateAddToCart.value = UiState(RepoState.FAIL)
            }
        })
    }

    fun saveCartBadge(badgeNumber: Int) {
        // Only onSuccess is overridden, so from here this flow only ever receives SUCCESS.
        DataProvider.providePrefs().saveCachedBadgeCartItemNumber(badgeNumber, object : PrefsCallBack<Int>() {
            override fun onSuccess(response: Int) {
                _uiSaveCartBadge.value = UiState(data = response, state = RepoState.SUCCESS)
            }
        })
    }

    fun addToFavorite(param: UpdateFavoriteV2Param) {
        // Only onSuccess is overridden: errors go to DataCallBack's default handling and leave the
        // favorite state at its last value.
        getApi().updateFavoriteV2(BaseDataManager.getLoginToken(), param, object : DataCallBack<UpdateFavoriteResponse>() {
            override fun onSuccess(response: UpdateFavoriteResponse, message: String) {
                _uiUpdateFavorite.value = UiState(RepoState.SUCCESS, response)
            }
        })
    }


}
