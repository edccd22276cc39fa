/*
 * Loads a filtered product list for a category page and adds its products to the local cart. The
 * first page and later pages come from the same endpoint. Each result goes to its own StateFlow of
 * UiState, so the screen can tell a fresh list from an appended page. Both loads overwrite
 * productV2Response, and its cursor decides whether and from where loadMoreProductByCategory
 * fetches next. Adding to the cart goes checkProductCart, then either updateProductInCart or
 * addProductToCart, and every branch ends by publishing to addToCart.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.view_model

import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.ProductV2Response
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.SearchProductV2Param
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

class PageFilterV2ViewModel : BaseViewModel() {
    /**
     * The last successful page from either load. It is null until the first success, and errors
     * leave it unchanged, so a failed page can be retried from the same cursor.
     */
    private var productV2Response: ProductV2Response? = null

    private val _uiStateListProduct: MutableStateFlow<UiState<List<ProductResponse>?>> = MutableStateFlow(UiState())
    val listProduct: StateFlow<UiState<List<ProductResponse>?>> = _uiStateListProduct

    /**
     * Pages after the first are published here, so listProduct keeps the first page and the screen
     * receives only the new items to append.
     */
    private val _uiStateListMoreProduct: MutableStateFlow<UiState<List<ProductResponse>?>> =
        MutableStateFlow(UiState())
    val listMoreProduct: StateFlow<UiState<List<ProductResponse>?>> = _uiStateListMoreProduct

    private val _uiStateAddToCart: MutableStateFlow<UiState<ProductResponse?>> = MutableStateFlow(UiState())
    val addToCart: StateFlow<UiState<ProductResponse?>> = _uiStateAddToCart

    private val _uiSaveCartBadge: MutableStateFlow<UiState<Int>> = MutableStateFlow(UiState())
    val uiSaveCartBadge : StateFlow<UiState<Int>> = _uiSaveCartBadge

    private val _uiUpdateFavorite: MutableStateFlow<UiState<UpdateFavoriteResponse?>> = MutableStateFlow(UiState())
    val uiUpdateFavorite: StateFlow<UiState<UpdateFavoriteResponse?>> = _uiUpdateFavorite

    /**
     * Requests the first page with a null cursor. The loading flag is cleared in both callbacks,
     * so the screen never stays in the loading state after a reply.
     */
    fun getProductByFilter(param: SearchProductV2Param) {
        _isLoading.value = true
        api.getProductByFilter(BaseDataManager.getLoginToken(),
            null,
            param,
            object : DataCallBack<ProductV2Response?>() {
                override fun onSuccess(response: ProductV2Response?, message: String?) {
                    this@PageFilterV2ViewModel.productV2Response = response
                    _isLoading.value = false
                    // A null response still yields SUCCESS, with null data.
                    _uiStateListProduct.value = UiState(RepoState.SUCCESS, data = response?.data)
                }

                override fun onError(throwable: Throwable?, message: String?, code: Int) {
                    _isLoading.value = false
                    super.onError(throwable, message, code)
                    _uiStateListProduct.value =
                        UiState(RepoState.FAIL, mess = message, code = code)
                }
            })
    }

    /**
     * Requests the page after nextPageCursor. Unlike the first-page load, it never touches the
     * loading flag.
     */
    private fun getMoreProductByFilter(nextPageCursor: String?,  param: SearchProductV2Param) {
        api.getProductByFilter(BaseDataManager.getLoginToken(),
            nextPageCursor,
            param,
            object : DataCallBack<ProductV2Response?>() {
                override fun onSuccess(response: ProductV2Response?, message: String?) {
                    // Replacing the stored response moves the cursor forward. When the newest page
                    // has a null or empty cursor, the next loadMoreProductByCategory call returns
                    // without a request.
                    this@PageFilterV2ViewModel.productV2Response = response
                    _uiStateListMoreProduct.value = UiState(RepoState.SUCCESS, data = response?.data)
                }

                override fun onError(throwable: Throwable?, message: String?, code: Int) {
                    super.onError(throwable, message, code)
                    _uiStateListMoreProduct.value =
                        UiState(RepoState.FAIL, mess = message, code = code)
                }
            })
    }

    fun loadMoreProductByCategory(param: SearchProductV2Param) {
        // Nothing is requested before a first page has succeeded, or once the server returns no
        // cursor. For example, if the first page's cursor is empty, no request is made.
        if (productV2Response?.cursor.isNullOrEmpty()) return
        getMoreProductByFilter(productV2Response?.cursor, param)
    }

    /**
     * Looks up cart rows with the product's uuid. If one of them equals the ProductInCart built
     * from the response, that row's quantity is increased; otherwise a new row is inserted.
     * Example: 2 stored plus quantity() of 1 gives 3. The main-room call below is made after
     * subscribing, whatever the lookup returns.
     */
    fun checkProductCart(productResponse: ProductResponse) {
        val productInCart = ProductInCart(productResponse)
        roomDB.getListProductByUuid(productInCart.uuid)
            .subscribe(object : SingleObserver<List<ProductInCart>> {
                override fun onSuccess(productInCarts: List<ProductInCart>) {
                    var alreadyHasInCart = false
                    for (productInCartItem in productInCarts) {
                        if (productInCart == productInCartItem) {
                            updateProductInCart(
                                productResponse, productInCartItem.id,
                                productInCartItem.qty + productResponse.quantity()
                            )
                            alreadyHasInCart = true
                            // Only the first equal row is updated.
                            break
                        }
                    }

                    if (!alreadyHasInCart) {
                        addProductToCart(productResponse)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed lookup reports FAIL with no product, so the screen cannot tell
                    // which item failed.
                    _uiStateAddToCart.value = UiState(RepoState.FAIL)
                }

                override fun onSubscribe(d: Disposable) {
                }

            })

        // send product to main room
        mainRoomDB.checkMainProduct(productResponse, TypeHotDeal.PRODUCT.type, productResponse.resourceType)
    }

    /**
     * Sets the row's quantity to newQty rather than adding to it, so the caller must pass the
     * final total.
     */
    fun updateProductInCart(productResponse: ProductResponse, productId: Int, newQty: Int) {
        roomDB.updateQtyProductById(productId, newQty).subscribe(object:
            CompletableObserver {
            override fun onComplete() {
                _uiStateAddToCart.value = UiState(RepoState.SUCCESS, data = productResponse)
            }

            override fun onError(e: Throwable) {
                _uiStateAddToCart.value = UiState(RepoState.FAIL)
            }

            override fun onSubscribe(d: Disposable) {
            }

        })
    }

    /**
     * Inserts a new row. It publishes the same SUCCESS or FAIL states as updateProductInCart, so
     * the screen handles an insert and an update alike.
     */
    fun addProductToCart(productResponse: ProductResponse) {
        roomDB.addProductInCart(ProductInCart(productResponse)).subscribe(object : CompletableObserver{
            override fun onComplete() {
                _uiStateAddToCart.value = UiState(RepoState.SUCCESS, data = productResponse)
            }

            override fun onError(e: Throwable) {
                _uiStateAddToCart.value = UiState(RepoState.FAIL)
            }

            override fun onSubscribe(d: Disposable) {
            }

        })
    }

    /**
     * Caches the cart badge count. Only success is published here, so a failed save leaves
     * uiSaveCartBadge unchanged.
     */
    fun saveCartBadge(badgeNumber: Int) {
        DataProvider.providePrefs().saveCachedBadgeCartItemNumber(
            badgeNumber,
            object : PrefsCallBack<Int>() {
                override fun onSuccess(response: Int) {
                    _uiSaveCartBadge.value = UiState(RepoState.SUCCESS, data = response)
                }
            })
    }

    /**
     * Only success updates uiUpdateFavorite. With no onError override here, a failure leaves the
     * previous state in place.
     */
    fun addToFavorite(param: UpdateFavoriteV2Param) {
        api.updateFavoriteV2(BaseDataManager.getLoginToken(),
            param, object: DataCallBack<UpdateFavoriteResponse>(){
                override fun onSuccess(response: UpdateFavoriteResponse, message: String) {
                    _uiUpdateFavorite.value = UiState(RepoState.SUCCESS, data = response)
                }
        })
    }
}
