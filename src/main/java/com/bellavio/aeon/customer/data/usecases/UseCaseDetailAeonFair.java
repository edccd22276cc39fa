package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListProductV2Response;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

/**
 * Declares the event detail screen's operations: listing event products, adding products to the
 * cart, changing cart quantities, checking a cart row, toggling favorites and saving the cart
 * badge count. Network and cart results come back through a DataCallBack.
 */
public interface UseCaseDetailAeonFair extends BaseUseCase {
    /**
     * Reports through a PrefsCallBack rather than a DataCallBack; the callback is typed Integer to
     * match the int badge count it saves.
     */
    void saveCartBadge(int cartBadge, PrefsCallBack<Integer> dataCallBack);
    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> dataCallBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    /**
     * Takes an event id string, page and pageSize ints, and haveCoupon as an int rather than a
     * boolean.
     */
    void getListProductEventByIdV2(String id, int page, int pageSize, int haveCoupon, DataCallBack<ListProductV2Response> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param updateFavoriteV2Param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    void checkProductInCart(ProductInCart productInCart, DataCallBack<ProductInCart> dataCallBack);
}
