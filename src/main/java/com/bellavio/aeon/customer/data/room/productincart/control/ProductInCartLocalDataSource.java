/*
 * Local cart data source that hands the DAO's streams straight back, adding no scheduling, caching
 * or error mapping. Nothing touches the database until a caller subscribes. The shared instance
 * comes from getInstance, and the constructor can still build a separate one over any DAO. The
 * repository here can wrap it as its source.
 */
package com.bellavio.aeon.customer.data.room.productincart.control;

import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCartDao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Forwards every call to the DAO unchanged; callers choose the thread the streams run on.
 */
public class ProductInCartLocalDataSource implements ProductInCartDataSource {

    /**
     * Set once by getInstance and never reset, so it lasts as long as the process.
     */
    private static ProductInCartLocalDataSource instance;

    /**
     * Fixed at construction; every method reads from it.
     */
    private final ProductInCartDao productDao;

    public ProductInCartLocalDataSource(ProductInCartDao productDao) {
        this.productDao = productDao;
    }

    /**
     * Creates the shared instance on first call only; later calls ignore the DAO passed in.
     */
    public static synchronized ProductInCartLocalDataSource getInstance(ProductInCartDao productDao) {
        // The check runs under the class lock, so concurrent first calls still create one
        // instance.
        if (instance == null) {
            instance = new ProductInCartLocalDataSource(productDao);
        }
        return instance;
    }

    @Override
    public Single<List<ProductInCart>> getAllProductInCart() {
        return productDao.getAllProductInCart();
    }

    @Override
    public Single<List<ProductInCart>> getListProductByUuid(String uuid) {
        return productDao.getListProductByUuid(uuid);
    }

    @Override
    public Completable addProductInCart(ProductInCart productInCart) {
        return productDao.addProductInCart(productInCart);
    }

    @Override
    public Completable updateQtyProductById(int id, int newQty) {
        // newQty replaces the stored quantity rather than adding to it; no range check happens
        // here.
        return productDao.updateQtyProductById(id, newQty);
    }

    @Override
    public Completable deleteProductInCartById(int id) {
        return productDao.deleteProductInCartById(id);
    }

    @Override
    public Completable deleteAllProductInCart() {
        return productDao.deleteAllProductInCart();
    }

    @Override
    public Completable deleteListProductById(List<String> listUuid) {
        // The list holds uuid values, and the DAO deletes every row whose uuid column matches one
        // of them.
        return productDao.deleteListProduct(listUuid);
    }
}
