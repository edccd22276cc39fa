/*
 * Declares the cart's storage operations as RxJava streams: reads give a Single with a list of
 * ProductInCart rows, and writes give a Completable that completes when the change is done or
 * fails with its error.
 */
package com.bellavio.aeon.customer.data.room.productincart.control;

import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ProductInCartDataSource {

    Single<List<ProductInCart>> getAllProductInCart();

    /**
     * Rows stored under the product uuid, used to find an existing row before adding.
     */
    Single<List<ProductInCart>> getListProductByUuid(String uuid);

    Completable addProductInCart(ProductInCart productInCart);

    Completable updateQtyProductById(int id, int newQty);

    Completable deleteProductInCartById(int id);

    Completable deleteAllProductInCart();

    /**
     * Takes a list of uuid strings, not the int row ids that the update and single delete use.
     */
    Completable deleteListProductById(List<String> listUuid);
}
