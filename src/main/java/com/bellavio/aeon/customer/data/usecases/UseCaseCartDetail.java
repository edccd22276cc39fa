/*
 * Declares the cart screen's operations: reading and editing stored cart rows, getting delivery
 * fees per store, reloading product data, loading delivery addresses and placing an order. Every
 * method returns void and hands its result to a DataCallBack typed to what it yields, so callers
 * act inside the callback rather than on a return value. Single removals and quantity updates take
 * an int id, but batch removal takes String ids.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.DeliveryFeeParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryFeeResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CheckOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.data.room.mainproductincart.MainProductInCart;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;

import java.util.List;

public interface UseCaseCartDetail extends BaseUseCase {
    void addProductToCart(ProductResponse productResponse, DataCallBack<ProductResponse> dataCallBack);

    void getProductsInCart(DataCallBack<List<ProductInCart>> dataCallBack);

    void getMainProductsInCart(DataCallBack<List<MainProductInCart>> dataCallBack);

    void removeProductInCartById(int id, DataCallBack<String> dataCallBack);

    void removeListProductInCartById(List<String> ids, DataCallBack<String> dataCallBack);

    void removeAllProductInCart(DataCallBack<String> dataCallBack);

    void updateQtyProductInCartById(int id, int qty, DataCallBack<String> dataCallBack);

    void getDeliveryFeeByStore(DeliveryFeeParam deliveryFeeParam, DataCallBack<List<DeliveryFeeResponse>> dataCallBack);

    /**
     * Takes both the plain and the main cart row lists in one call and yields a single
     * ListProductResponse for the two.
     */
    void reloadProducts(List<ProductInCart> productInCart, List<MainProductInCart> mainProductInCarts, DataCallBack<ListProductResponse> dataCallBack);

    void createNewOrder(CreateOrderParam createOrderParam, DataCallBack<CreateOderReponse> dataCallBack);

    void getListDeliveryAddress(DataCallBack<ListDeliveryAddressResponse> dataCallBack);

    /**
     * Takes the same CreateOrderParam as createNewOrder, so one parameter object can be passed to
     * both calls.
     */
    void checkOrderBeforeAdd(CreateOrderParam createOrderParam, DataCallBack<CheckOrderResponse> dataCallBack);

    /**
     * Yields a ProductInCart, the same type it receives, rather than a boolean result.
     */
    void checkProductInCart(ProductInCart productInCart, DataCallBack<ProductInCart> dataCallBack);
}
