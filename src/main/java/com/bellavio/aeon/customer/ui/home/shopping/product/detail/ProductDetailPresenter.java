/*
 * Carries the product detail screen's requests from the view to the use case and routes each
 * callback's result back to the view. Add-to-cart first looks the product up in the stored cart. A
 * found entry has its quantity raised through udpateQtyProductInCart, and otherwise
 * addProductToCart inserts it. Both paths end in onAddProductToCartSuccess or
 * onAddProductToCartError. Most results pass through private doOn helpers, which drop the call
 * when no view is attached or the view is stopped.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.SimilarProductParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseProductDetail;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.JSON;

import java.util.List;
import java.util.Objects;

/**
 * Presenter thực hiện, điều chỉnh tương tác giữa View
 * và UseCase của màn chi tiết sản phẩm.
 */

public class ProductDetailPresenter extends BaseAppPresenter<ProductDetailContract.View, UseCaseProductDetail>
  implements ProductDetailContract.Presenter<ProductDetailContract.View> {

  /**
   * This overload also calls checkMainProduct with the two hot-deal type values. That call is made
   * right after the cart lookup is issued, whatever the lookup's outcome.
   */
  @Override
  public void checkProductInCart(ProductResponse productResponse,int typeHotDeal,int typeProductHotDeal) {
    // The cart entry built from the product acts as the lookup key.
    ProductInCart productInCart = new ProductInCart(productResponse);
    getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
      @Override
      public void onSuccess(ProductInCart response, String message) {
        if (response != null) {
          // The new quantity is the stored quantity plus the product's quantity. For example, 2
          // already in the cart and quantity() 3 writes 5 to that entry's id.
          udpateQtyProductInCart(productResponse, response.getId(), response.getQty() + productResponse.quantity());
        } else {
          // A null result means no matching cart entry, so the product is inserted as new.
          addProductToCart(productResponse);
        }
      }

      @Override
      public void onError(Throwable throwable, String message, int code) {
        // The base callback's own error handling runs first, and then the view is told the add
        // failed.
        super.onError(throwable, message, code);
        doOnAddProductToCartError();
      }
    });
    DataProvider.providerMainRepository().checkMainProduct(productResponse,typeHotDeal,typeProductHotDeal);
  }

  @Override
  public void checkProductInCart(ProductResponse productResponse) {
    ProductInCart productInCart = new ProductInCart(productResponse);
    getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
      @Override
      public void onSuccess(ProductInCart response, String message) {
        if (response != null) {
          udpateQtyProductInCart(productResponse, response.getId(), response.getQty() + productResponse.quantity());
        } else {
          addProductToCart(productResponse);
        }
      }

      @Override
      public void onError(Throwable throwable, String message, int code) {
        super.onError(throwable, message, code);
        doOnAddProductToCartError();
      }
    });
  }

  @Override
  public void udpateQtyProductInCart(ProductResponse productResponse, int id, int qty) {
    // The callback only yields a String, so success reports the productResponse that was passed
    // in.
    getUseCase().updateQtyProductInCartById(id, qty, new DataCallBack<String>() {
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

  /**
   * Thêm sản phẩm vào giỏ hàng.
   *
   * @param productResponse Sản phẩm cần thêm vào.
   */
  @Override
  public void addProductToCart(ProductResponse productResponse) {
    // The callback's parameter shadows the argument, so success forwards the product returned by
    // the use case, not the one passed in.
    getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
      @Override
      public void onSuccess(ProductResponse productResponse, String message) {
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
  public void updateFavorite(ProductResponse productResponse,int type) {
    // The request is built from the product's uuid and resource id, with type passed through
    // unchanged.
    UpdateFavoriteV2Param param = new UpdateFavoriteV2Param(productResponse.getUuid(),productResponse.getResourceId(),type);
    // Only onSuccess is overridden, so errors are left to the wrapper and base callback, and the
    // view gets no favorite-failure callback.
    getUseCase().updateFavoriteV2(param, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
      @Override
      public void onSuccess(UpdateFavoriteResponse response, String message) {
        onUpdateSuccess(response);
      }
    }));
  }

  @Override
  public void saveCartBadge(int cartBadge) {
    // Calls the two-argument overload with a prefs callback. A null value read back from it
    // produces no view callback.
    saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
      @Override
      public void onSuccess(Integer response) {
        if(response != null){
          doOnSaveCartBadgeSuccess(response);
        }
      }
    });
  }

  @Override
  public void getSimilarProduct(String storeCode, ProductResponse productResponse) {
    SimilarProductParam similarProductParam = new SimilarProductParam(storeCode, productResponse);
    // A failure forwards the callback's message to the view through the similar-product error
    // helper.
    getUseCase().getSimilarProduct(similarProductParam, new DataCallBack<ListProductResponse>() {
      @Override
      public void onSuccess(ListProductResponse response, String message) {
        doOnGetSimilarProductSuccess(response);
      }

      @Override
      public void onError(Throwable throwable, String message, int code) {
        super.onError(throwable, message, code);
        doOngetSimilarProductError(message);
      }
    });
  }

  @Override
  public void getDetailProduct(String uuid) {
    AppLogger.debug("AAAAA getDetailProduct");
    getUseCase().getDetailProduct(uuid, handleCallBack(false, new DataCallBack<JsonElement>() {
      @Override
      public void onSuccess(JsonElement response, String message) {
        // The raw JSON is turned into text and decoded as an array of products, and only the first
        // element is used. An empty list produces neither a success nor an error callback.
        List<ProductResponse> list = JSON.decodeToList(Objects.toString(response),ProductResponse[].class);
        if(list.size()>0){
          getView().onGetDetailProductSuccess(list.get(0));
        }
      }
      @Override
      public void onError(Throwable throwable, String message, int code) {
        super.onError(throwable, message, code);
        getView().onGetDetailProductError();
      }
    }));
  }

  /**
   * Like the other doOn helpers below, it returns silently when the view is detached or stopped,
   * so results arriving after the screen has gone are dropped.
   */
  private void onUpdateSuccess(UpdateFavoriteResponse response) {
    if (getView() == null) return;
    if (isViewStop()) return;
    getView().onUpdateFavoriteSuccess();
  }

  private void doOnAddProductToCartError(){
    if (getView() == null) return;
    if (isViewStop()) return;
    getView().onAddProductToCartError();
  }

  private void doOnAddProductToCartSuccess(ProductResponse productResponse){
    if (getView() == null) return;
    if (isViewStop()) return;
    getView().onAddProductToCartSuccess(productResponse);
  }

  private void doOnSaveCartBadgeSuccess(int cartBadge) {
    if (getView() == null) return;
    if (isViewStop()) return;
    getView().onSaveCartBadgeSuccess(cartBadge);
  }

  private void doOnGetSimilarProductSuccess(ListProductResponse listProductResponse){
    if (getView() == null) return;
    if (isViewStop()) return;
    getView().onGetSimilarProductSuccess(listProductResponse);
  }

  private void doOngetSimilarProductError(String message){
    if (getView() == null) return;
    if (isViewStop()) return;
    getView().onGetSimilarProductError(message);
  }
}
