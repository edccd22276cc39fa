/*
 * Defines the two sides of the shopping home screen: View lists what the screen handles when
 * results arrive, and Presenter lists the requests the screen can make. Most loads have a success
 * callback carrying the response and an error callback without one. Both interfaces extend the
 * base view and presenter contracts, and Presenter is typed by the View it drives.
 */
package com.bellavio.aeon.customer.ui.home.shopping.home;

import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListShoppingGuideResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class HomeShoppingContract extends BaseContract {

    public interface View extends BaseView {
        void onAddProductToCartSuccess(ProductResponse response);
        void onAddProductToCartError();
        void onGetCartBadgeSuccess(int displayCount);
        void onSaveCartBadgeSuccess(int displayCount);
        void getAeonFairSuccess(ListEventResponse listEvent);
        void getAeonFairListError();
        void getDishSuccess(ListDishResponse listEvent);
        void getDishListError();
        void getHighlightSuccess(ListEventResponse listEvent);
        void getHighlightListError();
        void getBestSellerSuccess(ListProductResponse listProduct);
        void getBestSellerListError();
        void doOnGetMailerListError();
        void onGetHotDealError();
        /**
         * Takes a boxed Integer, so unlike the int badge callbacks it can be handed null.
         */
        void setCartBadge(Integer count);
        void onGetProductSuccess();
        void onUpdateFavoriteSuccess(int position, ProductResponse product);
        void onGetListShoppingGuideSuccess(ListShoppingGuideResponse listShoppingGuideResponse);
        void getProfileCheckMall(ProfileResponse data);
        void onGetListDeliveryAddressSuccess(ListDeliveryAddressResponse data);
        void onGetListShoppingStoreSuccess(List<Branch> branches);
        /**
         * The only View method that returns a value, letting the presenter ask the screen for a
         * store code instead of being given one.
         */
        int onGetShoppingStoreCode();
        void onUpdateShoppingStoreSuccess();
        void onUpdateShoppingStoreError(String code);
        void onGetBannerSuccess(TopBannerResponse topBannerResponse);
        void onGetHotDealSuccess(HotDealResponse hotDealResponse);
    }

    /**
     * V is bound to View, so a presenter can call any callback above on the view it is attached
     * to.
     */
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getCartBadge();
        void saveCartBadge(int count);
        /**
         * The four list loaders share the same page, limit, offset and load-more flag signature.
         */
        void getListAeonFair(int page, int limit,int offset, boolean isMoreLoad);
        void getListFood(int page, int limit,int offset,boolean isMoreLoad);
        void getListEventHighlight(int page,int limit,int offset,boolean isMoreLoad);
        void getListBestSeller(int page,int limit,int offset,boolean isMoreLoad);
        void getHotDeals(int page);
        void addProductToCart(ProductResponse productModel);
        void checkProductInCart(ProductResponse productModel);
        void refresh(int limit);
        void getProductInCart();
        void deleteAllProductInCart();
        void updateQtyProductInCart(ProductResponse productModel, int adapterPosition, int mShoppingType);
        void updateFavorite(int adapterPosition, ProductResponse response, int statusFollow);
        void getListShoppingGuide(int page, int limit, int offset, boolean needLoadmore);
        void getProfile();
        void getListDeliveryAddress();
        void getListShoppingStore(String keyword);
        void updateShoppingStore(int shoppingStoreCode);
        /**
         * isFood is a boxed Boolean and so may be passed null, unlike the primitive parameters
         * elsewhere in this interface.
         */
        void getBanners(int bannerId, Boolean isFood);
        void getDetailProduct(String productId);
    }
}
