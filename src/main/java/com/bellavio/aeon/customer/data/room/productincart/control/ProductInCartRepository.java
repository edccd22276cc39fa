/*
 * Repository the app uses for cart rows. Every call goes to the one data source given at creation
 * and returns that source's stream as is. Whatever threading or deferral the source has is kept.
 * getInstance shares one repository across callers.
 */
package com.bellavio.aeon.customer.data.room.productincart.control;

import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The app's access to the cart's product table, over one data source.
 */
public class ProductInCartRepository implements ProductInCartDataSource {

    /**
     * Set on the first getInstance call and never cleared.
     */
    private static ProductInCartRepository instance;

    /**
     * Any ProductInCartDataSource, such as the DAO-backed local one; it cannot change after
     * construction.
     */
    private final ProductInCartDataSource source;

    public ProductInCartRepository(ProductInCartDataSource source) {
        this.source = source;
    }

    /**
     * The first source passed in is kept; later calls return the same repository.
     */
    public static synchronized ProductInCartRepository getInstance(ProductInCartDataSource source) {
        // Runs under the class lock, so two first calls at once still end with one repository.
        if (instance == null) {
            instance = new ProductInCartRepository(source);
        }
        return instance;
    }

    @Override
    public Single<List<ProductInCart>> getAllProductInCart() {
        return source.getAllProductInCart();
    }

    @Override
    public Single<List<ProductInCart>> getListProductByUuid(String uuid) {
        return source.getListProductByUuid(uuid);
    }

    @Override
    public Completable addProductInCart(ProductInCart productInCart) {
        return source.addProductInCart(productInCart);
    }

    @Override
    public Completable updateQtyProductById(int id, int newQty) {
        // No range check: zero or negative quantities reach the source as given.
        return source.updateQtyProductById(id, newQty);
    }

    @Override
    public Completable deleteProductInCartById(int id) {
        return source.deleteProductInCartById(id);
    }

    @Override
    public Completable deleteAllProductInCart() {
        return source.deleteAllProductInCart();
    }

    @Override
    public Completable deleteListProductById(List<String> listUuid) {
        // The list is passed through unchanged; its entries are uuids, not row ids.
        return source.deleteListProductById(listUuid);
    }
}
