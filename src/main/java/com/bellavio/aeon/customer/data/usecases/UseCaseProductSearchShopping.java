/*
 * Lists what a product search screen needs: a paged keyword search within a category, plus the
 * cart, favorite, quantity and badge operations shared with the category and detail screens. All
 * results come back through callbacks.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseProductSearchShopping extends BaseUseCase {
    /**
     * Unlike UseCaseProductByCate, the query arrives as separate keyword, sort, category id, page
     * and size values instead of a param object, yet it yields the same ProductByCateResponse.
     */
    void getProductByCate(String keyword, String sort, String cateId, int page, int size, DataCallBack<ProductByCateResponse> callback);

    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> callBack);

    void checkProductInCart(ProductInCart param, DataCallBack<ProductInCart> callBack);

    void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> callBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> callBack);

    @Override
    void saveCartBadge(int count, PrefsCallBack<Integer> callBack);
}
