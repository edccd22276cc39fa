/*
 * Drives the home shopping screen. It asks the use case for each content section (delivery
 * addresses, store events, dishes, shopping guides, highlighted events, best sellers, banners, hot
 * deals), plus the profile and the cart. Each result goes to the view through a small helper that
 * drops it when the view is missing or stopped. refresh starts the six section loads, the profile
 * and the cart badge in parallel; each section clears its success flag before requesting and sets
 * it on success, while any section failure raises the shared isError flag. onViewStart reads those
 * flags to ask the view for the store code again, and replays the cached banners. Cart actions go
 * through the local cart store and keep the saved cart badge in step.
 */
package com.bellavio.aeon.customer.ui.home.shopping.home;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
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
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateMallReponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseHomeShopping;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.util.List;

/**
 * Presenter bound to HomeShoppingContract.View with UseCaseHomeShopping as its data source;
 * getUseCase, getView, isViewStop and the handleCallBack wrappers are inherited from
 * BaseAppPresenter.
 */
public class HomeShoppingPresenter extends BaseAppPresenter<HomeShoppingContract.View, UseCaseHomeShopping>
        implements HomeShoppingContract.Presenter<HomeShoppingContract.View> {

    /**
     * Raised by a failed load of delivery addresses, events, dishes, shopping guides, highlights
     * or best sellers; nothing in this class sets it back to false, so after one failure
     * onViewStart depends only on the section success flags.
     */
    private boolean isError = false;


    /**
     * Per-section flags read by onViewStart: each loader clears its own flag when it starts and
     * sets it only after its success callback has run, so a request still in flight counts as not
     * loaded.
     */
    private boolean isGetDeliveryAddressSuccess = false;
    private boolean isGetAeonFairSuccess = false;
    private boolean isGetFoodSuccess = false;
    private boolean isGetShoppingGuideSuccess = false;
    private boolean isGetEventHighlightSuccess = false;
    private boolean isGetBestSellerSuccess = false;
    /**
     * Set once banners have loaded; no loader here clears it, so after the first success
     * onViewStart replays the cached banners on every start.
     */
    private boolean isGetBannerSuccess = false;
    private boolean isGetHotDealSuccess = false;

    /**
     * Last banner response, kept even when the view was stopped at delivery time so onViewStart
     * can show it later.
     */
    private TopBannerResponse banners;


    /**
     * Fires every request at once without waiting, so callbacks may arrive in any order. Section
     * lists start at index 0 with page size 5, except highlights, which ask for 20. Banners and
     * hot deals are not part of this refresh and load through getBanners and getHotDeals.
     */
    @Override
    public void refresh(int shoppingStoreCode) {
        getListDeliveryAddress();
        getListAeonFair(shoppingStoreCode, 0, 5, false);
        getListFood(shoppingStoreCode, 0, 5, false);
        getListShoppingGuide(shoppingStoreCode, 0, 5, false);

        getListEventHighlight(shoppingStoreCode, 0, 20, false);
        getListBestSeller(shoppingStoreCode, 0, 5, false);

        getProfile();
        getCartBadge();
    }


    /**
     * Latest cart rows read by getProductInCart; calculatingCartBadge sums over this list, so it
     * must be assigned before that runs.
     */
    private List<ProductInCart> mListProductInGroup;

    @Override
    public void getListDeliveryAddress() {
        isGetDeliveryAddressSuccess = false;
        // Unlike the other section loaders this passes a bare callback rather than one wrapped by
        // handleCallBackSilence.
        getUseCase().getListDeliveryAddress(new DataCallBack<ListDeliveryAddressResponse>() {
            @Override
            public void onSuccess(ListDeliveryAddressResponse response, String message) {
                doGetListDeliveryAddressSuccess(response);
                // Set after the dispatch helper runs, including when it returned early for a
                // stopped view, so a stopped screen still counts the addresses as loaded.
                isGetDeliveryAddressSuccess = true;
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Default error handling runs first; the view is not told about this failure, only
                // isError is raised.
                super.onError(throwable, message, code);
                isError = true;
            }
        });
    }

    @Override
    public void getProductInCart() {
        // Reads every cart row and derives the badge from them instead of trusting the stored
        // badge.
        getUseCase().getProductsInCart(new DataCallBack<List<ProductInCart>>() {
            @Override
            public void onSuccess(List<ProductInCart> response, String message) {
                mListProductInGroup = response;
                calculatingCartBadge();
            }
        });
    }

    @Override
    public void checkProductInCart(final ProductResponse productResponse) {

        // The product is wrapped as a cart row only so the use case can look up whether the same
        // product is already in the cart.
        ProductInCart cart = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(cart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart response, String message) {
                // An existing row means merge: 2 already in the cart plus a request of 3 gives
                // newQty 5, written to that row's id; with no row a new one is inserted.
                if (response != null) {
                    int newQty = response.getQty() + productResponse.quantity();
                    updateQtyProductInCart(productResponse, response.getId(), newQty);
                } else {
                    addProductToCart(productResponse);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // A failed lookup is reported to the view as a failed add.
                doOnAddProductToCartError();
            }
        });

        // Runs right after the lookup is started, not after it finishes, and whatever the add's
        // outcome; it passes the product with the PRODUCT hot-deal type and the product's own
        // resource type.
        DataProvider.providerMainRepository().checkMainProduct(productResponse, TypeHotDeal.PRODUCT.getType(), productResponse.getResourceType());

    }

    @Override
    public void updateQtyProductInCart(final ProductResponse productResponse, int productId, int newQty) {
        // Sets the row to newQty outright rather than adding to it, so callers must pass the
        // summed amount. On success the view gets the caller's product, since this call returns
        // only a string.
        getUseCase().updateQtyProductInCartById(productId, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                doOnAddProductToCartSuccess(productResponse);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void addProductToCart(final ProductResponse productResponse) {
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse response, String message) {
                // The view receives the product handed back by the use case, not the one passed
                // in.
                doOnAddProductToCartSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void saveCartBadge(int cartBadge) {
        // Stores the badge through the two-argument overload; a null stored value leaves the view
        // untouched.
        saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                if (response != null) {
                    doOnSaveCartBadgeSuccess(response);
                }
            }
        });
    }

    @Override
    public void updateFavorite(final int position, final ProductResponse productResponse, int type) {
        // type goes through unchanged alongside the product's uuid and resource id; position is
        // only echoed back so the view can update that row.
        UpdateFavoriteV2Param param = new UpdateFavoriteV2Param(productResponse.getUuid(), productResponse.getResourceId(), type);
        // Wrapped silently without loading, and only success reaches the view.
        getUseCase().updateFavoriteV2(param, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
            @Override
            public void onSuccess(UpdateFavoriteResponse response, String message) {
                onUpdateSuccess(position, productResponse);
            }
        }));
    }

    @Override
    public void deleteAllProductInCart() {
        getUseCase().deleteAllProductInCart(new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                // Clearing the cart resets the saved badge to 0, which reaches the view through
                // onSaveCartBadgeSuccess.
                saveCartBadge(0);
            }
        });
    }

    @Override
    public void updateShoppingStore(int store_code) {
        getUseCase().updateMallShopping(store_code, handleCallBackSilence(false, new DataCallBack<UpdateMallReponse>() {
            @Override
            public void onSuccess(UpdateMallReponse response, String message) {
                doUpdateStoreSuccess();
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // The server message is forwarded so the view can show why the store change
                // failed.
                doUpdateStoreError(message);
            }
        }));
    }

    @Override
    public void getDetailProduct(String keyProduct) {
        AppLogger.debug("AAAAA getDetailProduct");
        // Uses handleCallBack rather than the silent wrapper; the JSON body is not passed on, the
        // view is only told the fetch succeeded.
        getUseCase().getDetailProduct(keyProduct, handleCallBack(false, new DataCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement response, String message) {
                if ( getView() == null) {
                    return;
                }
                if ( isViewStop()) {
                    return;
                }
                getView().onGetProductSuccess();
            }
        }));
    }

    @Override
    public void getBanners(int storeId, Boolean isRefresh) {
        getUseCase().getBannersShopping(storeId, isRefresh, handleCallBackSilence(false, new DataCallBack<TopBannerResponse>() {
            @Override
            public void onSuccess(TopBannerResponse response, String message) {
                // The flag is set before delivery, so a response arriving while the view is
                // stopped is still cached and later replayed by onViewStart.
                isGetBannerSuccess = true;
                onGetBannerSuccess(response);
            }
        }));
    }

    @Override
    public void getHotDeals(int store_code) {

        getUseCase().getHotDeals(store_code, handleCallBackSilence(false, new DataCallBack<HotDealResponse>() {
            @Override
            public void onSuccess(HotDealResponse response, String message) {
                isGetHotDealSuccess = true;
                onGetHotDealSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // Hot deal errors run default handling first, then notify the view.
                onGetHotDealError();
            }
        }));
    }

    /** Calculate */
    private void calculatingCartBadge() {
        // Sums quantities, not rows: rows with qty 2 and 3 give a badge of 5, and an empty list
        // gives 0.
        int cartBadge = 0;
        for (ProductInCart cart : mListProductInGroup) {
            cartBadge += cart.getQty();
        }
        updateCardBadge(cartBadge);
    }

    private void updateCardBadge(int cartBadge) {
        // Saves first and shows the value the save hands back, so the view only displays a badge
        // that was stored; a null result is dropped.
        saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                if (response == null) {
                    return;
                }
                if ( getView() == null) {
                    return;
                }
                if ( isViewStop()) {
                    return;
                }
                getView().setCartBadge(response);
            }
        });
    }


    /**
     * Same guard as the other dispatch helpers: a missing or stopped view drops the result, and it
     * is not kept for later except for banners.
     */
    private void doGetListDeliveryAddressSuccess(ListDeliveryAddressResponse response) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onGetListDeliveryAddressSuccess(response);
    }


    @Override
    public void getListShoppingStore(String type) {
        // true sits in the slot the section loaders fill from showLoading; the type filter is
        // passed after the callback.
        getUseCase().getBranchList(handleCallBack(true, new DataCallBack<List<Branch>>() {
            @Override
            public void onSuccess(List<Branch> response, String message) {
                doGetListShoppingStoreSuccess(response);
            }
        }), type);
    }

    @Override
    public void getProfile() {
        // The true flag goes straight to the use case; the profile reaches the view as
        // getProfileCheckMall.
        getUseCase().getProfile(true, handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse response, String message) {
                getProfileSuccess(response);
            }
        }));
    }

    @Override
    public void getListAeonFair(final int shoppingStoreCode, int mCurrentItem, int size, boolean showLoading) {
        isGetAeonFairSuccess = false;
        // Paging arguments go to the use case as given, and showLoading picks whether the wrapper
        // shows loading.
        getUseCase().getEvents(shoppingStoreCode, mCurrentItem, size, handleCallBackSilence(showLoading, new DataCallBack<ListEventResponse>() {
            @Override
            public void onSuccess(ListEventResponse response, String message) {
                doGetListAeonFairSuccess(response);
                isGetAeonFairSuccess = true;
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // Unlike delivery addresses, a failure here also notifies the view so the section
                // can show its error state before isError is raised.
                getAeonFairListError();
                isError = true;
            }
        }));
    }

    private void getAeonFairListError() {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getAeonFairListError();
    }

    @Override
    public void getListFood(int shoppingStoreCode, int mCurrentItem, int size, boolean showLoading) {
        isGetFoodSuccess = false;
        getUseCase().getDishs(mCurrentItem, size, handleCallBackSilence(showLoading, new DataCallBack<ListDishResponse>() {
            @Override
            public void onSuccess(ListDishResponse response, String message) {
                doGetListFoodSuccess(response);
                isGetFoodSuccess = true;
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // The view gets getDishListError before isError is raised.
                doGetListFoodError();
                isError = true;
            }
        }));
    }

    private void doGetListFoodError() {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getDishListError();
    }

    @Override
    public void getListShoppingGuide(int shoppingStoreCode, int mCurrentItem, int size, boolean showLoading) {
        isGetShoppingGuideSuccess = false;
        getUseCase().getShoppingGuide(shoppingStoreCode, handleCallBackSilence(showLoading, new DataCallBack<ListShoppingGuideResponse>() {
            @Override
            public void onSuccess(ListShoppingGuideResponse response, String message) {
                doGetListShoppingGuideSuccess(response);
                isGetShoppingGuideSuccess = true;
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // A guide failure is reported to the view through doOnGetMailerListError.
                doGetListShoppingGuideError();
                isError = true;
            }
        }));
    }

    private void doGetListShoppingGuideError() {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().doOnGetMailerListError();
    }


    @Override
    public void getListEventHighlight(int shoppingStoreCode, int mCurrentItem, int size, boolean showLoading) {
        isGetEventHighlightSuccess = false;
        // Argument order differs from getEvents: start index and size come before the store code
        // here.
        getUseCase().getHighlight(mCurrentItem, size, shoppingStoreCode, handleCallBackSilence(showLoading, new DataCallBack<ListEventResponse>() {
            @Override
            public void onSuccess(ListEventResponse response, String message) {
                doGetListEventHighlightSuccess(response);
                isGetEventHighlightSuccess = true;
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doGetListEventHighlightError();
                isError = true;
            }
        }));
    }

    private void doGetListEventHighlightError() {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getHighlightListError();
    }

    @Override
    public void getListBestSeller(int shoppingStoreCode, int mCurrentItem, int size, boolean showLoading) {
        isGetBestSellerSuccess = false;
        getUseCase().getBestSellerProducts(shoppingStoreCode, mCurrentItem, size, handleCallBackSilence(showLoading, new DataCallBack<ListProductResponse>() {
            @Override
            public void onSuccess(ListProductResponse response, String message) {
                doGetListBestSellerSuccess(response);
                isGetBestSellerSuccess = true;
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // Best seller failures are reported to the view as getBestSellerListError.
                doGetListBestSellerError();
                isError = true;
            }
        }));
    }

    private void doGetListBestSellerError() {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getBestSellerListError();
    }

    @Override
    public void getCartBadge() {
        // Reads the stored badge without recounting the cart rows; a null value is ignored.
        getUseCase().getCartBadge(new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                if (response != null) {
                    doOnGetCartBadgeSuccess(response);
                }
            }
        });

    }

    private void doGetListShoppingStoreSuccess(List<Branch> response) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onGetListShoppingStoreSuccess(response);
    }

    private void getProfileSuccess(ProfileResponse response) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getProfileCheckMall(response);
    }

    private void doGetListBestSellerSuccess(ListProductResponse response) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getBestSellerSuccess(response);
    }

    private void doGetListAeonFairSuccess(ListEventResponse response) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getAeonFairSuccess(response);
    }

    private void doGetListEventHighlightSuccess(ListEventResponse response) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getHighlightSuccess(response);
    }

    private void doGetListFoodSuccess(ListDishResponse response) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().getDishSuccess(response);
    }

    private void doGetListShoppingGuideSuccess(ListShoppingGuideResponse response) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onGetListShoppingGuideSuccess(response);
    }

    private void doOnGetCartBadgeSuccess(int cartBadge) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onGetCartBadgeSuccess(cartBadge);
    }

    private void doOnAddProductToCartSuccess(ProductResponse response) {
        // This helper and the next few check isViewStop before getView; either order drops the
        // result in the same cases.
        if ( isViewStop()) {
            return;
        }
        if ( getView() == null) {
            return;
        }
        getView().onAddProductToCartSuccess(response);
    }

    private void doOnAddProductToCartError() {
        if ( isViewStop()) {
            return;
        }
        if ( getView() == null) {
            return;
        }
        getView().onAddProductToCartError();
    }

    private void doOnSaveCartBadgeSuccess(int cartBadge) {
        if ( isViewStop()) {
            return;
        }
        if ( getView() == null) {
            return;
        }
        getView().onSaveCartBadgeSuccess(cartBadge);
    }

    private void onUpdateSuccess(int position, ProductResponse productResponse) {
        if ( isViewStop()) {
            return;
        }
        if ( getView() == null) {
            return;
        }
        getView().onUpdateFavoriteSuccess(position, productResponse);
    }

    private void doUpdateStoreSuccess() {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onUpdateShoppingStoreSuccess();
    }

    private void doUpdateStoreError(String message) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onUpdateShoppingStoreError(message);
    }

    private void onGetBannerSuccess(TopBannerResponse response) {
        // Cached before the view checks, so a stopped view still leaves the response for
        // onViewStart.
        banners = response;
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onGetBannerSuccess(banners);
    }

    private void onGetHotDealSuccess(HotDealResponse hotDealResponse) {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onGetHotDealSuccess(hotDealResponse);
    }

    private void onGetHotDealError() {
        if ( getView() == null) {
            return;
        }
        if ( isViewStop()) {
            return;
        }
        getView().onGetHotDealError();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Example: dishes failed while the other five loaded, so isError is true and
        // isGetFoodSuccess false, and the view is asked for the store code, from which it can
        // reload. If a later dish reload succeeds, all six flags are true and nothing is asked
        // even though isError stays true. Banner and hot deal flags play no part here.
        if (isError
                && (!isGetBestSellerSuccess
                || !isGetEventHighlightSuccess
                || !isGetShoppingGuideSuccess
                || !isGetFoodSuccess
                || !isGetAeonFairSuccess
                || !isGetDeliveryAddressSuccess)) {
            // Returning here also skips the banner replay below, which the same checks in
            // onGetBannerSuccess would have dropped anyway.
            if ( isViewStop()) {
                return;
            }
            if ( getView() == null) {
                return;
            }
            getView().onGetShoppingStoreCode();
        }
        // Replays the cached banners on each start after the first banner success, so a restarted
        // view can rebuild them without a new request.
        if (isGetBannerSuccess) {
            onGetBannerSuccess(banners);
        }
    }


}
