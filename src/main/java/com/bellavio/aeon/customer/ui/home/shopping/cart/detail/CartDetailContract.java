/*
 * Declares the model-view-presenter contract for the cart detail screen. Presenter methods take
 * requests such as loading cart products, fetching delivery fees or addresses, checking and
 * creating an order, and changing cart items. View methods are how results come back to the
 * screen. The Presenter is generic over a View subtype, so an implementation holds a view typed to
 * this contract. Neither interface fixes a call order; that rests with the classes that implement
 * them.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.detail;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryFeeResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CheckOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.ArrayList;
import java.util.List;

public class CartDetailContract extends BaseContract {
    /**
     * Most outcomes come as a Success and Error pair. Error callbacks carry a message string,
     * except onGetProductError and onRemoveProductFromCartError, which take no arguments.
     */
    public interface View extends BaseView {
        void onGetProductError();

        void onGetProductSuccess(ListProductResponse response);

        void setCartBadge(int count);

        void onGetDeliveryFeeSuccess(List<DeliveryFeeResponse> deliveryFeeResponse);

        void onGetDeliveryFeeError(String msg);

        void onCreateNewOrderError(String msg);

        void onCreateNewOrderSuccess(CreateOderReponse createOderReponse);

        void onRemoveFoodSuccess();

        void onRemoveProductFromCartSuccess(ProductResponse productResponse);

        void onCheckOrderBeforeAddError(String msg);

        void onCheckOrderBeforeAddSuccess(CheckOrderResponse response);


        /**
         * An empty cart is reported through its own callback, separate from onGetProductError.
         */
        void onProductInCartIsEmpty();

        void onRemoveProductFromCartError();

        void onUpdateQtyProductSuccess(ProductResponse productResponse);

        void onGetListDeliveryAddressSuccess(ListDeliveryAddressResponse response);

        void onAddProductToCartSuccess(ProductResponse productResponse);

        void onUpdateQtyProductError(String msg);

    }

    /**
     * Bounding V by this contract's View means BasePresenter is tied to a view that accepts every
     * callback declared above.
     */
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getProductInCart(boolean isRefresh);

        void refresh(int type);

        void updateCardBadge(int count);

        void reloadProducts(List<ProductInCart> productsInCart, List<MainProductInCart> mainProductsInCart);

        void getDeliveryFeeByStore(int storeId);

        /**
         * Prices, discount, points and payment amount are passed as long values, and customerCity
         * and customerDistrict as long ids. Vouchers must be an ArrayList, while products may be
         * any List.
         */
        void createNewOrder(String customerName, long customerId, long addressId, long creatorId, long finalPrice, long discount, long lifePoint
                , long paymentAmount, String paidType, String deliveryType, String description, String customerFullName
                , String customerPhoneNumber, String customerEmail, String deliveryDate, long customerCity, long customerDistrict, String customerStreet
                , String customerAddress, ArrayList<String> vouchers, List<ProductResponse> products);

        void removeFoodInCart(List<ProductResponse> foods);

        void removeAllProductInCart(CreateOderReponse createOderReponse);

        void removeProductInCart(ProductResponse productResponse);


        /**
         * There are two quantity updates. This one, spelled as it stands, passes no quantity; the
         * overload below takes an explicit qty. Both take the list position of the item.
         */
        void udpateQtyProductInCart(ProductResponse products, int position);

        void updateQtyProductInCart(ProductResponse products, int qty, int position);


        /**
         * Takes the same parameters as createNewOrder, in the same order, plus
         * checkOrderRequestFrom and a list of raw JSON otherProducts. The View declares matching
         * onCheckOrderBeforeAddSuccess and onCheckOrderBeforeAddError callbacks.
         */
        void checkOrderBeforeAdd(String customerName, long customerId, long addressId,
                                 long creatorId, long finalPrice, long discount,
                                 long lifePoint, long paymentAmount, String paidType,
                                 String deliveryType, String description,
                                 String customerFullName, String customerPhoneNumber,
                                 String customerEmail, String deliveryDate,
                                 long customerCity, long customerDistrict,
                                 String customerStreet, String customerAddress, ArrayList<String> vouchers,
                                 List<ProductResponse> products, String checkOrderRequestFrom, List<JsonElement> otherProducts);

        void checkProductInCart(ProductResponse productResponse);

        void addProductToCart(ProductResponse productResponse);

        void getListDeliveryAddress();

    }
}
