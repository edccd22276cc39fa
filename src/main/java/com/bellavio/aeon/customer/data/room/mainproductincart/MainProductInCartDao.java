/*
 * Room data-access interface for the main_product_in_cart table. Its calls return RxJava Single or
 * Completable, so nothing runs until the result is subscribed.
 */
package com.bellavio.aeon.customer.data.room.mainproductincart;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface MainProductInCartDao {

    @Query("SELECT * FROM main_product_in_cart")
    Single<List<MainProductInCart>> getAllMainProductInCart();

    @Insert
    Completable addMainProductInCart(MainProductInCart mainProductInCart);

    /**
     * Room makes the Single fail with EmptyResultSetException when no row has this id.
     */
    @Query("SELECT * FROM main_product_in_cart WHERE id = :id")
    Single<MainProductInCart> getMainProductInCartById(int id);

    /**
     * Matches rows by uuid_parent; no matches gives an empty list rather than an error.
     */
    @Query("SELECT * FROM main_product_in_cart WHERE uuid_parent = :uuid")
    Single<List<MainProductInCart>> getListMainProductByUuid(String uuid);

    @Update
    Completable updateMainProductInCart(MainProductInCart... mainProductInCarts);


    @Query("DELETE FROM main_product_in_cart WHERE id = :id")
    Completable deleteMainProductInCart(int id);

    @Query("DELETE FROM main_product_in_cart WHERE uuid_parent = :productId")
    Completable deleteMainProductInCartByProductId(int productId);

    @Query("DELETE FROM main_product_in_cart ")
    Completable deleteAllMainProductInCart();

    /**
     * Deletes rows whose uuid_child is any of the given values; an empty list deletes nothing.
     */
    @Query("DELETE FROM main_product_in_cart WHERE uuid_child in (:listUuid)")
    Completable deleteListMainProduct(List<String> listUuid);


    @Query("UPDATE main_product_in_cart SET qty = :qty WHERE id = :id")
    Completable updateQtyMainProductById(int id, int qty);
}
