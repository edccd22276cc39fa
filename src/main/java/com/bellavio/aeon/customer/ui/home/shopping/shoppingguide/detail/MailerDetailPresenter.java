/*
 * Presents a shopping-guide detail screen: each public method builds a request, hands it to the
 * use case with a callback, and routes the result through a private helper. Every helper returns
 * early when the view is null or stopped, so late network or database replies are dropped rather
 * than delivered to a screen that is gone. Adding to the cart is a chain: checkProductInCart looks
 * up the local cart row, then calls either udpateQtyProductInCart or addProductToCart. Both
 * branches end in the same success and error view callbacks. Mailer product results are filtered
 * before they reach the view, and cart badge saves go through the base presenter's preferences
 * call.
 */
package com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.shoppingguide.GetCategoryInShoppingGuideParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.DetailCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ListShoppingGuideV2Response;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseMailerDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class MailerDetailPresenter extends BaseAppPresenter<MailerDetailContract.View, UseCaseMailerDetail> implements MailerDetailContract.Presenter<MailerDetailContract.View> {

    @Override
    public void getCategoryInShoppingGuide(String id, String store_id) {
        // The guide id and store id go into one param object, and its fields are sent to the use
        // case unchanged.
        GetCategoryInShoppingGuideParam shoppingGuideParam = new GetCategoryInShoppingGuideParam(id, store_id);
        getUseCase().getCategoryInShoppingGuide(shoppingGuideParam, new DataCallBack<ListCategoryInEventResponse>() {
            @Override
            public void onSuccess(ListCategoryInEventResponse response, String successMessage) {
                doOnGetCategorySuccess(response);
            }

            @Override
            public void onError(Throwable t, String errorMessage, int errorType) {
                // The base error handling runs before the view is told, so the view callback only
                // receives the message string.
                super.onError(t, errorMessage, errorType);
                doOnGetCategoryError(errorMessage);
            }
        });
    }

    @Override
    public void getProductInMailer(String shopping_guide_uuid, int store_code, int start, int end, boolean isLoadmore) {
        // Start and end are passed through as the requested window, while isLoadmore is held by
        // the callback so the view can append or replace.
        getUseCase().getDetailShoppingGuideV2(shopping_guide_uuid, store_code, start, end, new DataCallBack<ListShoppingGuideV2Response>() {
            @Override
            public void onSuccess(ListShoppingGuideV2Response response, String successMessage) {
                getProductInMailerSuccess(response, isLoadmore);
            }

            @Override
            public void onError(Throwable t, String errorMessage, int errorType) {
                super.onError(t, errorMessage, errorType);
                getProductInmailerError();
            }
        });
    }

    @Override
    public void updateFavorite(final ProductResponse productResponse, int type) {
        // The request uses the product's uuid and resource id plus the caller's type; the view is
        // only told that the update succeeded, not which product changed.
        UpdateFavoriteV2Param favoriteParam = new UpdateFavoriteV2Param(productResponse.getUuid(), productResponse.getResourceId(), type);
        // There is no onError override here, so this presenter adds no failure forwarding for
        // favorites beyond what handleCallBackSilence supplies.
        getUseCase().updateFavoriteV2(favoriteParam, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
            @Override
            public void onSuccess(UpdateFavoriteResponse response, String successMesage) {
                doOnUpdateFavoriteSuccess();
            }
        }));
    }

    @Override
    public void checkProductInCart(final ProductResponse productResponse) {
        ProductInCart productInCart = new ProductInCart(productResponse);
        // The ProductInCart built from the response is only a lookup key; a non-null result is the
        // stored row.
        getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart dataResponse, String successMesage) {
                if (dataResponse != null) { // San pham nay da ton tai trong gio hang thi update so luong
                    // The stored row's id is reused and the quantities are summed, so 2 already in
                    // the cart plus a request for 3 writes 5.
                    udpateQtyProductInCart(productResponse, dataResponse.getId(), dataResponse.getQty() + productResponse.quantity());
                } else
                    addProductToCart(productResponse);
            }

            @Override
            public void onError(Throwable t, String errorMessage, int errorType) {
                super.onError(t, errorMessage, errorType);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void udpateQtyProductInCart(final ProductResponse productResponse, int id, int newQty) {
        getUseCase().updateQtyProductInCartById(id, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String dataResponse, String successMesage) {
                // Success reports the caller's productResponse, because the quantity update only
                // returns a String.
                doOnAddProductToCartSuccess(productResponse);
            }

            @Override
            public void onError(Throwable t, String errorMessage, int errorType) {
                super.onError(t, errorMessage, errorType);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void addProductToCart(final ProductResponse productResponse) {
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse dataResponse, String successMesage) {
                // This branch reports the product returned by the use case, not the one passed in,
                // so the view sees whatever quantity the insert produced.
                doOnAddProductToCartSuccess(dataResponse);
            }

            @Override
            public void onError(Throwable t, String errorMessage, int errorType) {
                super.onError(t, errorMessage, errorType);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void saveCartBadge(int cartBadge) {
        super.saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                // A null stored value is ignored, so the view is only told about a badge count
                // that was actually written.
                if (response != null)
                    doOnSaveCartBadgeSuccess(response);
            }
        });
    }


    /**
     * =================================================================================================================================
     * RESPONSE / ERROR / MESSAGE
     * =================================================================================================================================
     **/
    private void doOnUpdateFavoriteSuccess() {
        // The guards come in a different order here than in the other helpers, but in every helper
        // both must pass before the view is called.
        if (isViewStop())
            return;
        if (getView() == null)
            return;
        getView().onUpdateFavoriteSuccess();
    }

    private void doOnGetCategorySuccess(ListCategoryInEventResponse dataResponse){
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetCategorySuccess(dataResponse);
    }

    private void doOnGetCategoryError(String errormessage){
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetCategoryError(errormessage);
    }

    private void getProductInMailerSuccess(ListShoppingGuideV2Response response, boolean isLoadmore) {
        if (getView() == null)
            return;
        if (isViewStop())
            return;

        // Only categories that have at least one product are kept. For example, categories holding
        // 4, 0 and 2 products yield a list of two. The total is passed on as the server sent it,
        // not recounted.
        List<DetailCategoryResponse> list = new ArrayList<>();
        for (int i = 0; i < response.getParam().size(); i++) {
            if (!response.getParam().get(i).getProducts().isEmpty()) {
                list.add(response.getParam().get(i));
            }
        }

        getView().onGetProductInMailerSuccess(list, response.getTotal(), isLoadmore);
    }

    private void getProductInmailerError() {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetProductInMailerError();
    }

    private void doOnAddProductToCartError() {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onAddProductToCartError();
    }

    private void doOnAddProductToCartSuccess(ProductResponse productResponse) {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onAddProductToCartSuccess(productResponse);
    }

    private void doOnSaveCartBadgeSuccess(int cartBadge) {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onSaveCartBadgeSuccess(cartBadge);
    }

}
