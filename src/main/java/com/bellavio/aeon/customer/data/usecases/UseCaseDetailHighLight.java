/*
 * Declares the highlight detail screen's operations: listing event products in two response
 * formats, listing an event's categories, cart edits, favorites and saving the cart badge.
 * Preference writes report through a PrefsCallBack, and all other results come back through a
 * DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.event.GetCategoryInEventParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListProductV2Response;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseDetailHighLight extends BaseUseCase {
    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> dataCallBack);
    /**
     * Takes exactly the same arguments as getListProductEventByIdV2 but yields ListProductResponse
     * instead of ListProductV2Response. A caller must therefore pick the call that matches the
     * response type it handles.
     */
    void getListProductEventByID(String id, int page, int pageSize, int haveCoupon, DataCallBack<ListProductResponse> dataCallBack);
    void getListProductEventByIdV2(String id, int page, int pageSize, int haveCoupon, DataCallBack<ListProductV2Response> dataCallBack);
    /**
     * Bundles its inputs in a GetCategoryInEventParam instead of separate arguments and yields a
     * ListCategoryInEventResponse.
     */
    void getListCategoryInEvent(GetCategoryInEventParam param, DataCallBack<ListCategoryInEventResponse> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param updateFavoriteV2Param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    /**
     * Reports through a PrefsCallBack typed Integer, unlike the DataCallBack used by the other
     * calls here.
     */
    void saveCartBadge(int cartBadge, PrefsCallBack<Integer> dataCallBack);
    void checkProductInCart(ProductInCart productInCart, DataCallBack<ProductInCart> dataCallBack);
}
