package com.bellavio.aeon.customer.data.room.mainproductincart.control

import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCartDao

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Forwards every call to the DAO unchanged and adds no scheduling, so callers choose the thread
 * the returned streams run on.
 */
class MainProductInCartLocalDataSource(

    val productDao: MainProductInCartDao

) : MainProductInCartDataSource {

    companion object {
        private var instance: MainProductInCartLocalDataSource? = null
        fun getInstance() = instance
        /**
         * Passing null clears the shared instance, so the next getInstance(dao) builds a new one.
         */
        fun setInstance(source:MainProductInCartLocalDataSource?) {
            instance = source
        }

        /**
         * Creates the shared instance on first call only; later calls return it and ignore the DAO
         * passed in.
         */
        fun getInstance(productDao: MainProductInCartDao): MainProductInCartLocalDataSource {
            if (getInstance() == null) setInstance(MainProductInCartLocalDataSource(productDao))

            return getInstance()!!
        }
    }
    // get main product by id
    override fun getMainProductInCartById(id: Int): Single<MainProductInCart> =
        productDao.getMainProductInCartById(id)

    //get all main product
    override fun getAllMainProductInCart(): Single<List<MainProductInCart>> =
        productDao.getAllMainProductInCart()

    override fun getListMainProductByUuid(uuid: String): Single<List<MainProductInCart>> =
        productDao.getListMainProductByUuid(uuid)

    // add  main product to cart
    override fun addMainProductInCart(productInCart : MainProductInCart): Completable =
        productDao.addMainProductInCart(productInCart)

    // update main product in cart
    override fun updateMainProductInCart(productInCart: MainProductInCart): Completable =
        productDao.updateMainProductInCart(productInCart)

    // update quantity product in cart by id
    override fun updateQtyMainProductById(id: Int, newQty: Int): Completable =
        productDao.updateQtyMainProductById(id, newQty)

    // delete main product in cart by product id
    override fun deleteMainProductInCartById(id: Int): Completable = productDao.deleteMainProductInCartByProductId(id)

    // delete all main product in cart
    override fun deleteAllMainProductInCart(): Completable= productDao.deleteAllMainProductInCart()

    //delete list of main products
    override fun deleteListMainProductById(list: List<String>): Completable =
        productDao.deleteListMainProduct(list)

}
