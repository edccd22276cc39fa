/*
 * Backs the V2 shopping search screen and exposes four StateFlows: search results, add-to-cart
 * outcome, cart badge and favourite update. Product search and favourite changes go to the API
 * with the login token. Adding to cart first looks up Room rows by the product's uuid. It then
 * either raises the quantity of a matching row or inserts a new one, and both paths report their
 * outcome on _uiStateAddToCart. The badge count is saved through prefs, and the saved value is
 * echoed back on uiSaveCartBadge.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search_v2

import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ProductByCateParam
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState

import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchShoppingV2ViewModel : BaseViewModel() {
    private val _uiStateListProductSearch = MutableStateFlow(UiState<ProductByCateResponse>())
    val listProduct: StateFlow<UiState<ProductByCateResponse>> = _uiStateListProductSearch

    /**
     * This flow is internal rather than private, so code elsewhere in the module can set it.
     * Inside this class, the update, insert and query-failure paths all write to it.
     */
    internal val _uiStateAddToCart = MutableStateFlow(UiState<ProductResponse>())
    val addToCart: StateFlow<UiState<ProductResponse>> = _uiStateAddToCart

    private val _uiSaveCartBadge = MutableStateFlow(UiState<Int>())
    val uiSaveCartBadge: StateFlow<UiState<Int>> = _uiSaveCartBadge

    private val _uiUpdateFavorite = MutableStateFlow(UiState<UpdateFavoriteResponse>())
    val uiUpdateFavorite: StateFlow<UiState<UpdateFavoriteResponse>> = _uiUpdateFavorite

    fun getProductByKey(param: ProductByCateParam) {
        // A start of 0 marks the first page, so only that request turns on the loading indicator.
        // Later pages load without it, but both callbacks still clear it.
        if (param.start == 0) {
            _isLoading.value = true
        }
        getApi().getProductByKey(
            BaseDataManager.getLoginToken(),
            param, object : DataCallBack<ProductByCateResponse>() {
                override fun onSuccess(response: ProductByCateResponse?, message: String?) {
                    _isLoading.value = false
                    _uiStateListProductSearch.value = UiState(RepoState.SUCCESS, response)
                }

                override fun onError(throwable: Throwable?, message: String?, code: Int) {
                    _isLoading.value = false
                    // Loading is cleared first, then the base error handling runs, and only after
                    // that is FAIL published together with the server message and code.
                    super.onError(throwable, message, code)
                    _uiStateListProductSearch.value =
                        UiState(RepoState.FAIL, message = message, errorCode = code)
                }
            })
    }

    /**
     * The response is wrapped as a ProductInCart to get its uuid, because several cart rows may
     * share one uuid. The loop keeps the first row equal to the new item. For example, if a
     * matching row has qty 2 and productResponse.quantity() is 3, the row is updated to 5.
     */
    fun checkProductCart(productResponse: ProductResponse) {
        val productInCart = ProductInCart(productResponse)
        getRoomDB().getListProductByUuid(productInCart.uuid)
            .subscribe(object : SingleObserver<List<ProductInCart>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(productInCarts: List<ProductInCart>) {
                    var isProductInDB = false
                    for (product in productInCarts) {
                        if (productInCart == product) {
                            isProductInDB = true
                            updateProductInCart(
                                productResponse,
                                product.id,
                                product.qty + productResponse.quantity()
                            )
                            break
                        }
                    }
                    // This branch runs when no returned row matched, which includes an empty list,
                    // and it inserts a fresh row.
                    if (!isProductInDB) {
                        addProductToCart(productResponse)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed lookup publishes FAIL with no data, message or code.
                    _uiStateAddToCart.value = UiState(RepoState.FAIL)
                }
            })

        //Add to main room
        mainRoomDB.checkMainProduct(
            productResponse,
            TypeHotDeal.PRODUCT.type,
            productResponse.resourceType
        )
    }

    /**
     * newQty replaces the stored quantity outright; the caller has already added the new amount to
     * the old one. On success the original response is published so the UI knows which product was
     * added.
     */
    fun updateProductInCart(productResponse: ProductResponse, productId: Int, newQty: Int) {
        getRoomDB().updateQtyProductById(productId, newQty)
            .subscribe(object : CompletableObserver {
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

    /**
     * A new cart row is built from the response. On completion the same response is published,
     * matching the shape of the update path.
     */
    fun addProductToCart(productResponse: ProductResponse) {
        getRoomDB().addProductInCart(ProductInCart(productResponse))
            .subscribe(object : CompletableObserver {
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
        DataProvider.providePrefs()
            .saveCachedBadgeCartItemNumber(badgeNumber, object : PrefsCallBack<Int?>() {
                override fun onSuccess(any: Int?) {
                    // The prefs callback hands back Int?, so this cast throws if the saved value
                    // is null or not a Number.
                    onSuccess((any as Number).toInt())
                }

                // This overload takes a non-null Int and is reached only through the override
                // above, which pushes the saved count as SUCCESS.
                fun onSuccess(response: Int) {
                    _uiSaveCartBadge.value = UiState(RepoState.SUCCESS, response)
                }
            })
    }

    /**
     * Only success is handled here. Because onError is not overridden and the flow is private, a
     * failed request leaves uiUpdateFavorite unchanged.
     */
    fun addToFavorite(param: UpdateFavoriteV2Param) {
        getApi().updateFavoriteV2(
            BaseDataManager.getLoginToken(),
            param, object : DataCallBack<UpdateFavoriteResponse>() {
                override fun onSuccess(response: UpdateFavoriteResponse, message: String) {
                    _uiUpdateFavorite.value = UiState(RepoState.SUCCESS, response)
                }
            })
    }
}
