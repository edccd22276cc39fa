/*
 * Cart operations for a product option screen: check whether a ProductInCart already exists, add a
 * product, change a cart line's quantity by product id, and store the cart badge count.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseAddProductOption extends BaseUseCase {

    void checkProductInCart(ProductInCart param,
                            DataCallBack<ProductInCart> callback);

    void addProductToCart(ProductResponse param,
                          DataCallBack<ProductResponse> callback);

    void updateQtyProductInCartById(int idProduct, int qty, DataCallBack<String> callback);

    /**
     * Redeclares the inherited saveCartBadge with the same signature, so implementers see no
     * change.
     */
    @Override
    void saveCartBadge(int cartBadge, PrefsCallBack<Integer> callback);
}
