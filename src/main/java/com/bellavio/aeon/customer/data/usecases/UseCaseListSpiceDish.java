/*
 * Declares the fetch of one dish's product detail plus the cart and favorite calls that act on
 * those products. These cover adding, badge saving, favorite update, quantity change by id and a
 * cart membership check, all reporting through callbacks.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseListSpiceDish extends BaseUseCase {
    /**
     * The dish id is a String while the menu id is an int, and the result is a DetailDishResponse.
     */
    void getDishsDetailProduct(String dishsID, int menuID, DataCallBack<DetailDishResponse> dataCallBack);
    void addProductToCart(ProductResponse productAddToCart, DataCallBack<ProductResponse> dataCallBack);
    @Override
    void saveCartBadge(int badge, PrefsCallBack<Integer> dataCallBack);
    void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> dataCallBack);
    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);
    /**
     * The checked product goes in as a ProductInCart and the answer comes back as a ProductInCart
     * through the callback.
     */
    void checkProductInCart(ProductInCart product, DataCallBack<ProductInCart> dataCallBack);
}
