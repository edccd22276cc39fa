/*
 * Lists the operations a product detail screen relies on: fetching one product by its code,
 * fetching similar products, and the cart, favorite, quantity and badge operations with the same
 * signatures as in UseCaseProductByCate. Every result arrives asynchronously through a callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.SimilarProductParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseProductDetail extends BaseUseCase {
    /**
     * The detail comes back as a raw Gson JsonElement, so the caller must turn it into its own
     * model.
     */
    void getDetailProduct(String productCode, DataCallBack<JsonElement> callback);
    void getSimilarProduct(SimilarProductParam param, DataCallBack<ListProductResponse> callback);
    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> callBack);
    /**
     * Takes a ProductInCart as the lookup value and answers with a ProductInCart through the
     * callback.
     */
    void checkProductInCart(ProductInCart param, DataCallBack<ProductInCart> callBack);

    void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> callBack);

    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> callBack);

    @Override
    void saveCartBadge(int count, PrefsCallBack<Integer> callback);
}
