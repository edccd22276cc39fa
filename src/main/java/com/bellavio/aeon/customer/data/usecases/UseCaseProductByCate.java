/*
 * Lists the operations a product-by-category screen calls: loading products for a category, adding
 * to and checking the cart, changing favorites and quantities, and saving the cart badge count.
 * Every result arrives through a callback instead of a return value, so callers must handle
 * success and failure asynchronously.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ListProductByCateParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseProductByCate extends BaseUseCase {
    void getListProductByCate(ListProductByCateParam param, DataCallBack<ProductByCateResponse> callBack);

    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> callBack);

    void checkProductInCart(ProductInCart param, DataCallBack<ProductInCart> callBack);

    void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> callBack);

    /**
     * Takes a cart row id and the new quantity, and the callback carries a String instead of the
     * updated item.
     */
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> callBack);

    @Override
    void saveCartBadge(int count, PrefsCallBack<Integer> callBack);
}
