/*
 * Declares the calls for a mailer's detail: its shopping-guide content, the categories inside it,
 * and the cart and favorite actions on its products. Every result goes to a callback. The cart
 * badge uses PrefsCallBack, and the rest use DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.shoppingguide.GetCategoryInShoppingGuideParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ListShoppingGuideV2Response;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseMailerDetail extends BaseUseCase {

    /**
     * The mailer id is a String while page, category and branch are ints.
     */
    void getDetailShoppingGuideV2(String mailerId, int page, int categoryId, int branchId, DataCallBack<ListShoppingGuideV2Response> dataCallBack);
    /**
     * The category lookup bundles its inputs in one GetCategoryInShoppingGuideParam. It answers
     * with ListCategoryInEventResponse, the category type from the event package.
     */
    void getCategoryInShoppingGuide(GetCategoryInShoppingGuideParam categoryInShoppingGuideParam, DataCallBack<ListCategoryInEventResponse> dataCallBack);
    void addProductToCart(ProductResponse productAddToCart, DataCallBack<ProductResponse> dataCallBack);
    @Override
    void saveCartBadge(int badge, PrefsCallBack<Integer> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    void checkProductInCart(ProductInCart product, DataCallBack<ProductInCart> dataCallBack);
}
