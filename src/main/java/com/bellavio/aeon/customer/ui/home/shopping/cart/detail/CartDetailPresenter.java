/*
 * Drives a cart detail screen: it loads the cart rows saved on the device, reloads their product
 * details through the use case, and passes results, errors and a running badge count to the view.
 * mListProductInCart is the shared in-memory copy of the cart. getProductInCart fills it, and the
 * removal, quantity and badge methods later read and trim it, so a load (usually through refresh)
 * has to come first. refresh also records the store code that the delivery-fee request uses. Each
 * result reaches the view through a small helper that drops it when the view is null or stopped.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.detail;

import com.google.common.base.Strings;
import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DeliveryFeeParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.OrderDetail;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryFeeResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CheckOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseCartDetail;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.adapter.BillPaymentAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartDetailPresenter extends BaseAppPresenter<CartDetailContract.View, UseCaseCartDetail> implements CartDetailContract.Presenter<CartDetailContract.View>{
    /**
     * Cart rows from the last successful getProductInCart, and null until then, so every method
     * that iterates it needs a prior load. Rows removed here are also deleted from storage through
     * the use case, which keeps the cache and storage in step.
     */
    private List<ProductInCart> mListProductInCart;

    /**
     * Set by refresh and read inside the getProductInCart callback when isReset is true; it stays
     * 0 if refresh has not been called.
     */
    private int storeCode;

    @Override
    public void getListDeliveryAddress() {
        // Only onSuccess is overridden, so a failure gets DataCallBack's default handling and the
        // view is not told.
        getUseCase().getListDeliveryAddress(new DataCallBack<ListDeliveryAddressResponse>() {
            @Override
            public void onSuccess(ListDeliveryAddressResponse response, String message) {
                doGetListDeliveryAddressSuccess(response);
            }
        });
    }

    @Override
    public void getProductInCart(boolean isReset) {
        getUseCase().getProductsInCart(new DataCallBack<List<ProductInCart>>() {
            @Override
            public void onSuccess(List<ProductInCart> response, String message) {
                mListProductInCart = response;
                if (mListProductInCart.isEmpty()) {
                    doOnProductInCartIsEmpty();
                } else {
                    if (isReset) {
                        getDeliveryFeeByStore(storeCode);
                        getListDeliveryAddress();
                    }
                    getMainProductInCart(response);
                    // The badge is worked out at once from the cached rows and does not wait for
                    // the product reload started just above.
                    calculatingCartBadge();
                }
            }
        });
    }

    /**
     * Fetches the stored main-product rows and pairs them with the given cart rows for
     * reloadProducts. If that fetch fails, the reload still runs with an empty main list, so the
     * screen is still filled from the cart rows alone.
     */
    public void getMainProductInCart(List<ProductInCart> productInCartList) {
        getUseCase().getMainProductsInCart(new DataCallBack<List<MainProductInCart>>() {
            @Override
            public void onSuccess(List<MainProductInCart> response, String message) {
                reloadProducts(productInCartList, response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                List<MainProductInCart> list = new ArrayList<>();
                reloadProducts(productInCartList, list);
            }
        });
    }

    @Override
    public void checkProductInCart(ProductResponse productResponse) {
        ProductInCart productInCart = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart response, String message) {
                if (response != null) {
                    updateQtyProductInCart(productResponse, response.getId(), response.getQty() + 1);
                } else {
                    addProductToCart(productResponse);
                }
            }
        });
    }

    @Override
    public void createNewOrder(String store_code, long total_delivery_fee, long total_delivery_discount, long delivery_fee, long total_temp, long total_discount, long total_voucher, long total, String recipient_name, String delivery_address, String nationality, String city, String district, String ward, String recipient_phone, long distance_charge, long distance_free, String note_customer, String coupon_code, ArrayList<String> voucher_code, List<ProductResponse> listProduct) {

    }

    /**
     * Builds a CreateOrderParam from the totals, recipient and address fields, turning each
     * product into an OrderDetail in list order, and asks the use case to check the order before
     * it is placed. The payment field is always BillPaymentAdapter.Payment.COD.id, whatever the
     * caller passes.
     */
    @Override
    public void checkOrderBeforeAdd(String store_code, long total_delivery_fee, long total_delivery_discount, long delivery_fee, long total_temp, long total_discount, long total_voucher, long total, String recipient_name, String delivery_address, String nationality, String city, String district, String ward, String recipient_phone, long distance_charge, long distance_free, String note_customer, String coupon_code, ArrayList<String> voucher_code, List<ProductResponse> listProduct, String noteAddress, List<JsonElement> promotionList) {
        List<OrderDetail> orderDetails = new ArrayList<>();
        for (ProductResponse product : listProduct) {
            orderDetails.add(new OrderDetail(product));
        }

        CreateOrderParam param = new CreateOrderParam(
                store_code,
                total_delivery_fee,
                total_delivery_discount,
                delivery_fee,
                total_temp,
                total_discount,
                total_voucher,
                total,
                recipient_name,
                delivery_address,
                nationality,
                city,
                district,
                ward,
                recipient_phone,
                distance_charge,
                distance_free,
                note_customer,
                coupon_code,
                voucher_code,
                orderDetails,
                noteAddress,
                promotionList,
                BillPaymentAdapter.Payment.COD.id
        );
        getUseCase().checkOrderBeforeAdd(param, new DataCallBack<CheckOrderResponse>() {
            @Override
            public void onSuccess(CheckOrderResponse response, String message) {
                doOnCheckOrderSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                doOnCheckOrderError(message);
            }
        });
    }

    @Override
    public void reloadProducts(List<ProductInCart> list, List<MainProductInCart> mainList) {
        getUseCase().reloadProducts(list, mainList,handleCallBack(false, new DataCallBack<ListProductResponse>() {
            @Override
            public void onSuccess(ListProductResponse response, String message) {
                if (response != null && response.getParam() !=null) {
                    // Products without a SKU are flagged for removal
                    for (int i = 0; i < response.getParam().size(); i++) {
                        if (Strings.isNullOrEmpty(response.getParam().get(i).getSku())) {
                            response.getParam().get(i).setNeedRemove(1);
                        }
                    }
                    // Collections.sort relies on the element type's compareTo, so a change to that
                    // ordering changes what the view shows.
                    Collections.sort(response.getParam());
                }
                onReloadProductSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // The default error handling runs first, then the view gets its product-load
                // error.
                super.onError(throwable, message, code);
                onReloadProductError();
            }
        }));
    }

    @Override
    public void refresh(int storeCode) {
        this.storeCode = storeCode;
        getProductInCart(true);
    }

    @Override
    public void addProductToCart(ProductResponse productResponse) {
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse response, String message) {
                doOnAddProductToCartSuccess(response);
            }
        });
    }

    @Override
    public void updateCardBadge(int cartBadge) {
        saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                if (response != null && getView() != null) {
                    getView().setCartBadge(response);
                }
            }
        });
    }

    @Override
    public void removeAllProductInCart(CreateOderReponse order) {
        getUseCase().removeAllProductInCart(new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                updateCardBadge(0);
                doCreateNewOrderSuccess(order);
            }
        });
    }

    @Override
    public void removeProductInCart(ProductResponse productResponse) {
        final boolean[] hasRemoved = {false};
        final List listIdMainProduct = new ArrayList<>();
        ProductInCart productInCart = new ProductInCart(productResponse);
        productInCart.setId(productResponse.getMobileId());
        for (ProductInCart product : mListProductInCart) {
            if (productInCart.getId() == product.getId()) {
                hasRemoved[0] = true;
                // Right after this removal the loop breaks, so the for-each never moves its
                // iterator past the changed list.
                mListProductInCart.remove(product);
                calculatingCartBadge();
                // Collect the main products that share this product's attribute mappings
                DataProvider.providerMainRepository().getListMainProductByUuid(product.getUuid()).subscribe(new SingleObserver<List<MainProductInCart>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<MainProductInCart> mainProductInCarts) {
                        // A main row counts as linked when its attribute mappings are equal to the
                        // cart row's, and its uuid is then added to the list of main rows to
                        // delete.
                        for(MainProductInCart mainProductInCart: mainProductInCarts){
                            if(product.getAttributeMappings().equals(mainProductInCart.getAttributeMappings())){
                                listIdMainProduct.add(mainProductInCart.getUuid());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                // The bulk delete of main rows runs only when listIdMainProduct already holds at
                // least one uuid at this point.
                if(!listIdMainProduct.isEmpty()){
                    DataProvider.providerMainRepository().deleteListMainProductById(listIdMainProduct).subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
                // The stored row is deleted by the cached row's id, and the view is told only when
                // that delete succeeds.
                getUseCase().removeProductInCartById(product.getId(), new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        doOnRemoveProductInCartSuccess(productResponse);
                    }
                });
                break;
            }
        }

        if (!hasRemoved[0]) {
            doOnRemoveProductInCartError();
        }

    }

    @Override
    public void removeFoodInCart(List<ProductResponse> listProduct) {
        List<String> listProductId = new ArrayList<>();
        for (ProductResponse productResponse : listProduct) {
            listProductId.add(productResponse.getUuid());
            for (int i = 0; i < mListProductInCart.size(); i++) {
                if (mListProductInCart.get(i).getUuid().equals(productResponse.getUuid())) {
                    mListProductInCart.remove(i);
                    // The break after remove(i) stops the scan before the shifted indices are
                    // read, and limits each product to one cached row.
                    break;
                }
            }
        }

        getUseCase().removeListProductInCartById(listProductId, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                doOnDeleteListProductById();
                calculatingCartBadge();
            }
        });
    }

    @Override
    public void getDeliveryFeeByStore(int storeCode) {
        DeliveryFeeParam param = new DeliveryFeeParam(storeCode);
        getUseCase().getDeliveryFeeByStore(param, new DataCallBack<List<DeliveryFeeResponse>>() {
            @Override
            public void onSuccess(List<DeliveryFeeResponse> response, String message) {
                doOnGetDeliveryFeeSuccess(response);
            }
        });
    }

    @Override
    public void updateQtyProductInCart(ProductResponse productResponse, int product_id,int newQty) {
        getUseCase().updateQtyProductInCartById(product_id, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                onUpdateQtyProductSuccess(productResponse);
            }
        });
    }

    @Override
    public void udpateQtyProductInCart(ProductResponse productResponse, int newQty) {
        if (productResponse.getQty() == newQty) {
            return ;
        }
        for (ProductInCart product : mListProductInCart) {
            if (productResponse.getMobileId() == product.getId()) {
                getUseCase().updateQtyProductInCartById(product.getId(), newQty, new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        onUpdateQtyProductSuccess(productResponse);
                    }

                    @Override
                    public void onError(Throwable throwable, String message, int code) {
                        // The error is dropped when the view is gone or stopped, the same check
                        // the private helpers make.
                        if (getView() == null || isViewStop()) return;
                        getView().onUpdateQtyProductError(message);
                    }
                });
                break;
            }
        }
    }

    /**
     * Results can arrive after the screen has gone away, so this helper, like each one below,
     * checks that the view is attached and not stopped before calling it.
     */
    private void doOnRemoveProductInCartSuccess(ProductResponse productResponse) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onRemoveProductFromCartSuccess(productResponse);
    }

    private void doOnRemoveProductInCartError() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onRemoveProductFromCartError();
    }

    private void doOnAddProductToCartSuccess(ProductResponse response) {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }

        getView().onAddProductToCartSuccess(response);
    }

    private void onReloadProductSuccess(ListProductResponse response) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onGetProductSuccess(response);
    }

    private void onUpdateQtyProductSuccess(ProductResponse productResponse) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onUpdateQtyProductSuccess(productResponse);
    }

    private void onReloadProductError() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onGetProductError();
    }

    private void doGetListDeliveryAddressSuccess(ListDeliveryAddressResponse response) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onGetListDeliveryAddressSuccess(response);
    }

    private void doCreateNewOrderSuccess(CreateOderReponse order) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onCreateNewOrderSuccess(order);
    }

    /**
     * The badge is the sum of quantities, not the number of rows: rows with qty 2 and 3 give 5. It
     * reads the cached list, so that list must have been loaded.
     */
    private void calculatingCartBadge() {
        int cartBadge = 0;
        for (ProductInCart productInCart : mListProductInCart) {
            cartBadge += productInCart.getQty();
        }
        updateCardBadge(cartBadge);
    }

    private void doOnCreateOrderError(String message) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onCreateNewOrderError(message);
    }

    /**
     * Passes the fee list from getDeliveryFeeByStore to the view when it is still attached and
     * running.
     */
    private void doOnGetDeliveryFeeSuccess(List<DeliveryFeeResponse> responses) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onGetDeliveryFeeSuccess(responses);
    }

    private void doOnGetDeliveryFeeError(String message) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onGetDeliveryFeeError(message);
    }

    /**
     * Receives the check result from checkOrderBeforeAdd.
     */
    private void doOnCheckOrderSuccess(CheckOrderResponse response) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onCheckOrderBeforeAddSuccess(response);
    }

    private void doOnCheckOrderError(String message) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onCheckOrderBeforeAddError(message);
    }

    /**
     * Called after the bulk storage delete in removeFoodInCart succeeds.
     */
    private void doOnDeleteListProductById() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onRemoveFoodSuccess();
    }

    /**
     * Reached when getProductInCart finds no stored rows. In that case the badge, delivery fee and
     * product reload are all skipped.
     */
    private void doOnProductInCartIsEmpty() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()){
            return;
        }
        getView().onProductInCartIsEmpty();
    }
}
