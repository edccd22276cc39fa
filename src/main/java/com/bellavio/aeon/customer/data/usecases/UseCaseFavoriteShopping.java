/*
 * Declares the favorites screen's operations: paged favorite listing, cart additions and quantity
 * changes, cart row checks, toggling favorites and saving the cart badge count.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseFavoriteShopping extends BaseUseCase {
    void saveCartBadge(int cartBadge, PrefsCallBack<Integer> dataCallBack);
    /**
     * Takes a sort String, a page int and an int haveCoupon, but no page size, unlike the event
     * list calls.
     */
    void getListFavorite(String sort, int page, int haveCoupon, DataCallBack<ListProductResponse> dataCallBack);
    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param updateFavoriteV2Param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    void checkProductInCart(ProductInCart productInCart, DataCallBack<ProductInCart> dataCallBack);
}
