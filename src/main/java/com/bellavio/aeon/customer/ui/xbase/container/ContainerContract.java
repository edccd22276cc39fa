/*
 * Pairs the container screen's view with its presenter. The view takes the local cart list for its
 * badge and a product to open, and the presenter exposes login and beacon flags and unread-news
 * calls.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class ContainerContract extends BaseContract {
    interface View extends BaseView {
        void calculatingCartBadge(List<ProductInCart> data);

        void openDetailProduct(ProductResponse data);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        boolean isTurnOnBeacon();

        void setTurnOnBeacon();

        boolean needLogin();

        void updateReadNews(String id);

        void getNotReadNews();

        /**
         * ContainerPresenter answers with calculatingCartBadge, then openDetailProduct for the
         * same product.
         */
        void getProductsInCartLocal(ProductResponse data);
    }

}
