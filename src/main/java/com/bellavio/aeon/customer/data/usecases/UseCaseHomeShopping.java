/*
 * Declares the shopping home's data calls: banners, dishes, events, highlights, hot deals, best
 * sellers, guides, delivery addresses, branches and the mall choice. It also covers cart work such
 * as adding, counting, listing, clearing, quantity updates and membership checks, plus favorites
 * and product detail. Network-style results go to a DataCallBack. The cart badge uses a
 * PrefsCallBack instead.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListShoppingGuideResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateMallReponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

import java.util.List;

public interface UseCaseHomeShopping extends BaseUseCase {
    /**
     * byBranch is a boxed Boolean, so callers may pass null as well as true or false.
     */
    void getBannersShopping(int branchId, Boolean byBranch, DataCallBack<TopBannerResponse> dataCallBack);

    void getDishs(int branchID, int categoryId, DataCallBack<ListDishResponse> dataCallBack);

    /**
     * getEvents and getHighlight take the same ids and page and answer with the same
     * ListEventResponse type.
     */
    void getEvents(int branchID, int categoryId, int page, DataCallBack<ListEventResponse> dataCallBack);

    void getHighlight(int branchId, int categoryId, int page, DataCallBack<ListEventResponse> dataCallBack);

    void getHotDeals(int branchID, DataCallBack<HotDealResponse> dataCallBack);

    void getBestSellerProducts(int branchID, int categoryId, int page, DataCallBack<ListProductResponse> dataCallBack);

    void getShoppingGuide(int page, DataCallBack<ListShoppingGuideResponse> dataCallBack);

    void getListDeliveryAddress(DataCallBack<ListDeliveryAddressResponse> dataCallBack);

    /**
     * Unlike most methods here, the callback comes before the search argument.
     */
    void getBranchList(DataCallBack<List<Branch>> dataCallBack, String search);

    void updateMallShopping(int mallId, DataCallBack<UpdateMallReponse> dataCallBack);

    void addProductToCart(ProductResponse productAddToCart, DataCallBack<ProductResponse> dataCallBack);

    /**
     * The badge is read through PrefsCallBack<Integer> rather than DataCallBack, unlike the other
     * reads in this interface.
     */
    void getCartBadge(PrefsCallBack<Integer> dataCallBack);

    @Override
    void saveCartBadge(int badge, PrefsCallBack<Integer> dataCallBack);
    void getProductsInCart(DataCallBack<List<ProductInCart>> dataCallBack);
    void deleteAllProductInCart(DataCallBack<String> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    /**
     * The detail comes back as an untyped JsonElement, leaving parsing to the caller.
     */
    void getDetailProduct(String id, DataCallBack<JsonElement> dataCallBack);
    /**
     * Takes a ProductInCart and delivers a ProductInCart, so the answer can differ from the object
     * passed in.
     */
    void checkProductInCart(ProductInCart product, DataCallBack<ProductInCart> dataCallBack);
}
