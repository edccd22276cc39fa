/*
 * Holds the state of a screen that lists hot deals and pushes it into private MutableStateFlows,
 * whose read-only views the screen collects. Remote lookups go through getApi() with the current
 * login token, and each answer is wrapped as a UiState marked SUCCESS or FAIL. Adding to the cart
 * starts in checkProductCart. It searches the local cart table by uuid and then raises a quantity
 * or inserts a row. For MAIN products it repeats that step in a separate main-product table tagged
 * with the event id. The badge count is written through the prefs provider and echoed back as
 * state.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all

import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.CategoriesHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.SearchHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.FilterConditionResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ListCategoryShoppingResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart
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

class ViewAllHotDealViewModel : BaseViewModel() {

    /* List categories */
    private val _uiStateListCategories: MutableStateFlow<UiState<List<ListCategoryShoppingResponse>?>> =
        MutableStateFlow(UiState())
    /**
     * Read-only view of the category list; it starts as an empty UiState() until getListCategories
     * gets an answer.
     */
    val listCategories: StateFlow<UiState<List<ListCategoryShoppingResponse>?>> = _uiStateListCategories

    /* List products */
    private val _uiStateListProduct: MutableStateFlow<UiState<MutableList<ProductResponse>?>> =
        MutableStateFlow(UiState())
    val listProduct: StateFlow<UiState<MutableList<ProductResponse>?>> = _uiStateListProduct

    /* Add product */
    private val _uiStateAddToCart: MutableStateFlow<UiState<ProductResponse?>> =
        MutableStateFlow(UiState())
    /**
     * Carries the result of the ordinary cart write, with the product that was added on success so
     * the screen can tell which item changed.
     */
    val addToCart: StateFlow<UiState<ProductResponse?>> = _uiStateAddToCart

    /* Save cart item badge cache */
    private val _uiSaveCartBadge: MutableStateFlow<UiState<Int?>> =
        MutableStateFlow(UiState())
    val uiSaveCartBadge: StateFlow<UiState<Int?>> = _uiSaveCartBadge

    /* Filter condition */
    private val _uiFilterCondition: MutableStateFlow<UiState<FilterConditionResponse?>> =
        MutableStateFlow(UiState())
    val uiFilterCondition: StateFlow<UiState<FilterConditionResponse?>> = _uiFilterCondition

    /**
     * get list categories
     */
    fun getListCategories(params: CategoriesHotDealParam) {
        // The token is read at call time, so a request sent after a new login uses the new token.
        getApi().getCategoriesFilterHotDeal(BaseDataManager.getLoginToken(), params, object : DataCallBack<List<ListCategoryShoppingResponse>?>() {
            override fun onSuccess(response: List<ListCategoryShoppingResponse>?, message: String?) {
                _uiStateListCategories.value = UiState(RepoState.SUCCESS, response)
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                // The base callback runs first, and only then does the flow get FAIL with the
                // message and code, so observers see the error text and code.
                super.onError(throwable, message, code)
                _uiStateListCategories.value = UiState(RepoState.FAIL, error = message, errorCode = code)
            }
        })
    }

    /**
     * Check product in cart
     * @param productResponse
     */
    fun checkProductCart(productResponse: ProductResponse, typeProduct: Int, eventId: Int) {
        val productInCart = ProductInCart(productResponse)
        // A ProductInCart is built from the response only to get its uuid and to compare it
        // against every row stored with that uuid.
        getRoomDB().getListProductByUuid(productInCart.uuid).subscribe(object : SingleObserver<List<ProductInCart>> {
            override fun onError(e: Throwable) {
                _uiStateAddToCart.value = UiState(RepoState.FAIL)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(productInCarts: List<ProductInCart>) {
                // Increase the quantity of the first matching item, otherwise add a new one
                var isFindSameProduct = false
                for (item in productInCarts) {
                    // Rows are matched with ==, so a row that shares the uuid but is not equal
                    // does not count. If no row matches, a new row is inserted.
                    if (productInCart == item) {
                        isFindSameProduct = true
                        // New quantity is stored quantity plus requested quantity; for example, a
                        // stored qty of 2 and productResponse.quantity() of 3 give 5.
                        updateProductInCart(productResponse, item.id, item.qty + productResponse.quantity())
                        break
                    }
                }
                if (!isFindSameProduct) addProductToCart(productResponse)
            }
        })
        // This branch starts right after the ordinary lookup is subscribed, and nothing here
        // orders the two lookups. A MAIN product therefore gets written to both tables.
        if (typeProduct == TypeProductHotDeal.MAIN.value) {
            val mainProductInCart = MainProductInCart(productResponse, eventId)
            getMainRoomDB().getListMainProductByUuid(productInCart.uuid).subscribe(object : SingleObserver<List<MainProductInCart>> {
                override fun onError(e: Throwable) {
                    // A failed main-table lookup also sets addToCart to FAIL, so it can overwrite
                    // a SUCCESS from the ordinary path, or the reverse, depending on which
                    // finishes last.
                    _uiStateAddToCart.value = UiState(RepoState.FAIL)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(mainProductInCarts: List<MainProductInCart>) {
                    // Increase the quantity of the first matching item, otherwise add a new one
                    var isFindSameProduct = false
                    for (item in mainProductInCarts) {
                        if (mainProductInCart == item) {
                            isFindSameProduct = true
                            // Same rule as the ordinary table: the stored qty plus the requested
                            // quantity, written to the first equal row.
                            updateMainProductInCart(productResponse, item.id, item.qty + productResponse.quantity())
                            break
                        }
                    }
                    if (!isFindSameProduct) addMainProductToCart(productResponse, eventId)
                }

            })
        }
    }

    /**
     * Update product in cart
     * @param productResponse
     */
    fun updateProductInCart(productResponse: ProductResponse, productId: Int, newQty: Int) {
        // Writes the full new quantity, not a delta, so the caller must have already added the old
        // and requested amounts.
        getRoomDB().updateQtyProductById(productId, newQty).subscribe(object : CompletableObserver {
            override fun onComplete() {
                // Emits SUCCESS with the product, which is the signal the screen gets that the add
                // finished.
                _uiStateAddToCart.value = UiState(RepoState.SUCCESS, productResponse)
            }

            override fun onError(e: Throwable) {
                _uiStateAddToCart.value = UiState(RepoState.FAIL)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Add product to cart
     * @param productResponse
     */
    fun addProductToCart(productResponse: ProductResponse) {
        val productInCart = ProductInCart(productResponse)
        // Inserts a fresh row built from the response; checkProductCart calls this only when no
        // equal row was found.
        getRoomDB().addProductInCart(productInCart).subscribe(object : CompletableObserver {
            override fun onComplete() {
                _uiStateAddToCart.value = UiState(RepoState.SUCCESS, productResponse)
            }

            override fun onError(e: Throwable) {
                _uiStateAddToCart.value = UiState(RepoState.FAIL)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Update product in cart
     * @param productResponse
     */
    fun updateMainProductInCart(productResponse: ProductResponse, productId: Int, newQty: Int) {
        // Both the completion and any error of this write are dropped, so addToCart reports only
        // the ordinary cart write.
        getMainRoomDB().updateQtyMainProductById(productId, newQty).subscribe(object : CompletableObserver {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Add product to cart
     * @param productResponse
     */
    fun addMainProductToCart(productResponse: ProductResponse, eventId: Int) {
        // The row carries eventId, which ties the main product to its event; the result is not
        // published to any flow.
        getMainRoomDB().addMainProductInCart(MainProductInCart(productResponse, eventId)).subscribe(object : CompletableObserver {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Save cart item  badge cache
     * @param badgeNumber
     */
    fun saveCartBadge(badgeNumber: Int) {
        // The count is stored in the prefs cache, and the stored value comes back through the
        // callback, not the argument.
        DataProvider.providePrefs().saveCachedBadgeCartItemNumber(badgeNumber, object : PrefsCallBack<Int?>() {
            override fun onSuccess(data: Int?) {
                // Casts the nullable result to Number and hands it to the non-null overload below,
                // which publishes it.
                onSuccess((data as Number).toInt())
            }

            fun onSuccess(response: Int) {
                _uiSaveCartBadge.value = UiState(RepoState.SUCCESS, response)
            }
        })
    }

    /**
     * Get filter condition
     * @param param
     */
    fun getFilterCondition(param: SearchHotDealParam) {
        // The filter conditions depend on the same search parameters as the listing, so callers
        // pass the current SearchHotDealParam.
        getApi().getHotDealFilterCondition(BaseDataManager.getLoginToken(), param, object : DataCallBack<FilterConditionResponse>() {
            override fun onSuccess(response: FilterConditionResponse, message: String?) {
                _uiFilterCondition.value = UiState(RepoState.SUCCESS, response)
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                super.onError(throwable, message, code)
                // Unlike the category call, this FAIL state carries no message or code, so
                // observers can show only a generic failure.
                _uiFilterCondition.value = UiState(RepoState.FAIL)
            }
        })
    }


}
