/*
 * Declares the dish detail screen's operations: reading cart rows, adding products or changing
 * their quantities, checking a cart row, toggling favorites and fetching a dish with its products.
 * Each call reports through a DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

import java.util.List;

public interface UseCaseDishDetail extends BaseUseCase {
    /**
     * Yields the whole list of stored cart rows at once through the callback.
     */
    void getProductsInCart(DataCallBack<List<ProductInCart>> dataCallBack);
    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> dataCallBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param updateFavoriteV2Param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    /**
     * Takes the dish id string and haveCoupon as an int, and yields a DetailDishResponse.
     */
    void getDishsDetailProduct(String id, int haveCoupon, DataCallBack<DetailDishResponse> dataCallBack);
    void checkProductInCart(ProductInCart productInCart, DataCallBack<ProductInCart> dataCallBack);
}
