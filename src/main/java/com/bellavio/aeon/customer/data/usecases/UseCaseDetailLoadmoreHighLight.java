/*
 * Declares the same set of operations as UseCaseDetailLoadmoreAeonFair, in a different order:
 * paged product search, cart edits, favorites and saving the badge.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ProductLoadmoreResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseDetailLoadmoreHighLight extends BaseUseCase {
    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param updateFavoriteV2Param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    /**
     * Its parameter list is identical to the aeon fair load-more call: three String filters, then
     * page and pageSize ints.
     */
    void getListProductLoadmore(String keyword, String categoryId, String eventID, int page, int pageSize, DataCallBack<ProductLoadmoreResponse> dataCallBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    void saveCartBadge(int cartBadge, PrefsCallBack<Integer> dataCallBack);
    void checkProductInCart(ProductInCart productInCart, DataCallBack<ProductInCart> dataCallBack);
}
