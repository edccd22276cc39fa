/*
 * Declares a paged product list by branch and category plus the cart and favorite calls that act
 * on those products. These are adding to the cart, saving the badge count, updating a favorite,
 * setting a quantity by id and checking whether a product is in the cart. Results arrive through
 * callbacks.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseListProduct extends BaseUseCase {
    void getProducts(int branchID, int categoryId, int page, DataCallBack<ListProductResponse> dataCallBack);
    void addProductToCart(ProductResponse productAddToCart, DataCallBack<ProductResponse> dataCallBack);
    @Override
    void saveCartBadge(int badge, PrefsCallBack<Integer> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    /**
     * The quantity is set by int id, and the outcome comes back only as a String.
     */
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    void checkProductInCart(ProductInCart product, DataCallBack<ProductInCart> dataCallBack);
}
