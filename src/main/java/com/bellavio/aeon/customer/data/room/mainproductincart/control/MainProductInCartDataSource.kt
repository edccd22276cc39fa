package com.bellavio.aeon.customer.data.room.mainproductincart.control

import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Cart storage contract, implemented by the DAO-backed local source and by the repository that
 * wraps it.
 */
interface MainProductInCartDataSource {

    // get main product by id
    fun getMainProductInCartById(id: Int): Single<MainProductInCart>

    //get all main product
    fun getAllMainProductInCart(): Single<List<MainProductInCart>>

    /**
     * Lists the cart rows stored under the given uuid, used to find an existing row before adding.
     */
    fun getListMainProductByUuid(uuid: String): Single<List<MainProductInCart>>

    // add  main product to cart
    fun addMainProductInCart(productInCart : MainProductInCart): Completable

    // update main product in cart.
    fun updateMainProductInCart(productInCart : MainProductInCart): Completable

    // update quantity of main product in cart by id.
    fun updateQtyMainProductById(id: Int, newQty: Int): Completable

    // delete main product in cart by id.
    fun deleteMainProductInCartById(id: Int): Completable

    // delete all main product in cart
    fun deleteAllMainProductInCart(): Completable

    //delete list of main products
    fun deleteListMainProductById(list: List<String>): Completable
}
