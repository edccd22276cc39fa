/*
 * Keeps one shared repository that passes every MainProductInCartDataSource call straight to the
 * wrapped source. It adds checkMainProduct, which turns a ProductResponse into a cart row. That
 * method picks an event id and loads the rows that share the product's uuid. It then raises the
 * quantity of an equal row through updateMainProductInCart, or inserts a new row through
 * addMainProductToCart. Both helpers subscribe with empty observers, so callers get no result or
 * error back.
 */
package com.bellavio.aeon.customer.data.room.mainproductincart.control

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart

import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MainProductInCartRepository(

    private val source: MainProductInCartDataSource

) : MainProductInCartDataSource {

    companion object {
        private var instance: MainProductInCartRepository? = null
        fun getInstance() = instance
        fun setInstance(repository: MainProductInCartRepository?) {
            instance = repository
        }

        /**
         * A new repository is built only while no instance is set. Later calls return the existing
         * one and ignore the source passed in.
         */
        fun getInstance(taskLocalDataSource: MainProductInCartDataSource): MainProductInCartRepository {
            if (getInstance() == null)
                setInstance(MainProductInCartRepository(taskLocalDataSource))
            return getInstance()!!
        }
    }
    // get main product by id
    override fun getMainProductInCartById(id: Int): Single<MainProductInCart> =
        source.getMainProductInCartById(id)


    //get all main product
    override fun getAllMainProductInCart(): Single<List<MainProductInCart>> =
        source.getAllMainProductInCart()

    override fun getListMainProductByUuid(uuid: String): Single<List<MainProductInCart>> =
        source.getListMainProductByUuid(uuid)

    // add  main product to cart
    override fun addMainProductInCart(productInCart: MainProductInCart) =
        source.addMainProductInCart(productInCart)

    // update main product in cart
    override fun updateMainProductInCart(productInCart: MainProductInCart) =
        source.updateMainProductInCart(productInCart)

    // update quantity product in cart by id
    override fun updateQtyMainProductById(id: Int, newQty: Int) =
        source.updateQtyMainProductById(id, newQty)

    // delete main product in cart by product id
    override fun deleteMainProductInCartById(id: Int) =
        source.deleteMainProductInCartById(id)

    // delete all main product in cart
    override fun deleteAllMainProductInCart() =
        source.deleteAllMainProductInCart()

    //delete list of main products
    override fun deleteListMainProductById(list: List<String>)=
        source.deleteListMainProductById(list)

    /**
     * Returns at once unless the product type is MAIN. The loop keeps the last matching event, not
     * the first. For example, events (type 1, id 5) and (type 1, id 9) with typeHotDeal 1 give
     * idEvent 9.
     */
    fun checkMainProduct(productResponse: ProductResponse, typeHotDeal: Int, typeProductHotDeal: Int) {
        if(typeProductHotDeal != TypeProductHotDeal.MAIN.value) return
        var idEvent = -1
        for(event in productResponse.typeEventList){
            if(event.type == typeHotDeal){
                idEvent = event.idEvent
            }
        }
        // fall back to the first event when none matches the hot deal type
        if(idEvent == -1){
            if(!productResponse.typeEventList.isNullOrEmpty()){
                idEvent = productResponse.typeEventList[0].idEvent
            }
        }
        // Still -1 only when typeEventList was null or empty, so nothing is stored.
        if(idEvent == -1) return
        val product = MainProductInCart(productResponse, idEvent)
        // Every row with this uuid is a candidate, and MainProductInCart equality decides which
        // one counts as the same product.
        getListMainProductByUuid(product.uuid ?: "")
            .subscribe(object : SingleObserver<List<MainProductInCart>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(productInCarts: List<MainProductInCart>) {
                    var isEquals = false
                    for(productInCart in productInCarts){
                        // The first equal row wins, and its quantity grows by the response
                        // quantity: qty 2 plus 3 becomes 5.
                        if(product == productInCart){
                            isEquals = true
                            updateMainProductInCart(productInCart.id, productInCart.qty + productResponse.quantity())
                            break
                        }
                    }
                    // When no row is equal, a fresh row is built again from the same response and
                    // idEvent and then inserted.
                    if(!isEquals){
                        addMainProductToCart(productResponse, idEvent)
                    }
                }

                // If the load fails, the error is ignored and the cart is neither updated nor
                // added to.
                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * Overloads the interface's updateMainProductInCart(MainProductInCart) and takes an id and an
     * absolute new quantity instead. The update runs as soon as it is subscribed, and its outcome
     * is discarded.
     */
    fun updateMainProductInCart(productId: Int, newQty: Int){
        updateQtyMainProductById(productId, newQty)
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }
                override fun onComplete() {

                }
                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * Builds the row from the response and the event id, then subscribes at once. Completion and
     * errors are ignored.
     */
    fun addMainProductToCart(productResponse: ProductResponse, eventId: Int){
        addMainProductInCart(MainProductInCart(productResponse, eventId))
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            })
    }
}
