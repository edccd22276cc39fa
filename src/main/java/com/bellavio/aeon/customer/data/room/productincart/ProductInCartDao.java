/*
 * Room query and write methods for the product_in_cart table, handed out as RxJava streams. Rows
 * are addressed by an integer id for quantity updates and single deletes. Lookups and bulk deletes
 * go by the uuid column, which can match several rows.
 */
package com.bellavio.aeon.customer.data.room.productincart;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Every call is deferred until the returned Completable or Single is subscribed.
 */
@Dao
public interface ProductInCartDao {

    @Query("SELECT * FROM product_in_cart")
    Single<List<ProductInCart>> getAllProductInCart();

    @Query("SELECT * FROM product_in_cart WHERE uuid = :uuid")
    Single<List<ProductInCart>> getListProductByUuid(String uuid);

    @Insert
    Completable addProductInCart(ProductInCart productInCart);

    /**
     * Only qty is overwritten. An id with no row updates nothing and the Completable still
     * completes.
     */
    @Query("UPDATE product_in_cart SET qty = :qty WHERE id = :id")
    Completable updateQtyProductById(int id, int qty);

    @Query("DELETE FROM product_in_cart WHERE id = :id")
    Completable deleteProductInCartById(int id);

    @Query("DELETE FROM product_in_cart")
    Completable deleteAllProductInCart();

    /**
     * Room binds one placeholder per list element. Every row whose uuid is in the list is removed.
     */
    @Query("DELETE FROM product_in_cart WHERE uuid IN (:listUuid)")
    Completable deleteListProduct(List<String> listUuid);
}
