/*
 * Callback for product screens to report a favorite change at a list position and request a cart
 * badge refresh.
 */
package com.bellavio.aeon.customer.ui.home.shopping.callback;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;

public interface ProductCallback {
    void onUpdateFavorite(int position, ProductResponse product);

    void onUpdateCartBadge();
}
