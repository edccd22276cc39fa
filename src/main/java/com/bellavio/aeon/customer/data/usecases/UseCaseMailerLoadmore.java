/*
 * Declares a mailer's product fetch by page and category along with the shared cart and favorite
 * actions on those products. All results are delivered through callbacks.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ProductLoadmoreMailerResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

public interface UseCaseMailerLoadmore extends BaseUseCase {
    /**
     * Branch, mall and mailer ids are all Strings here, while page and category stay ints. In
     * UseCaseMailerDetail the branch id is an int.
     */
    void getListProductLoadmoreMailer(String branchId, String mallId, String mailerId, int page, int categoryId, DataCallBack<ProductLoadmoreMailerResponse> dataCallBack);

    void addProductToCart(ProductResponse productAddToCart, DataCallBack<ProductResponse> dataCallBack);

    @Override
    void saveCartBadge(int badge, PrefsCallBack<Integer> dataCallBack);

    void updateFavoriteV2(UpdateFavoriteV2Param param, DataCallBack<UpdateFavoriteResponse> dataCallBack);

    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);

    void checkProductInCart(ProductInCart product, DataCallBack<ProductInCart> dataCallBack);
}
