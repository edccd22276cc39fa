/*
 * Loads one dish's detail and runs the cart and favorite actions for that dish screen, passing
 * each result on to the view. Adding to the cart has two steps: checkProductInCart looks up a
 * stored cart row for the product, then either updates that row's quantity by its id or inserts a
 * new row. Both branches end in the same pair of view callbacks. Every view callback goes through
 * a private helper that drops the result once the view is stopped or gone, so late replies never
 * reach a detached screen.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listspice;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseListSpiceDish;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ListSpiceDishPresenter extends BaseAppPresenter<ListSpiceDishContract.View, UseCaseListSpiceDish>
    implements ListSpiceDishContract.Presenter<ListSpiceDishContract.View> {

  public ListSpiceDishPresenter() {
  }

  @Override
  public void getDishDetail(String foodUuid, int shoppingStoreCode, boolean showProgress) {
    // The inherited handleCallBackSilence wraps the callback and receives showProgress unchanged;
    // on error the base onError runs first, then desc goes to the view.
    getUseCase().getDishsDetailProduct(foodUuid, shoppingStoreCode,
        handleCallBackSilence(showProgress, new DataCallBack<DetailDishResponse>() {
          @Override
          public void onSuccess(DetailDishResponse response, String message) {
            doOnGetDetailSuccess(response);
          }

          @Override
          public void onError(Throwable throwable, String desc, int appError) {
            super.onError(throwable, desc, appError);
            doOnGetDetailError(desc);
          }
        }));
  }

  @Override
  public void checkProductInCart(ProductResponse productResponse) {
    // The product is wrapped in a ProductInCart only to serve as the lookup key for the stored
    // cart row.
    ProductInCart productInCart = new ProductInCart(productResponse);
    getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
      @Override
      public void onSuccess(ProductInCart response, String message) {
        // A non-null row means the product is already in the cart, so the quantities add up: a
        // stored qty of 2 plus a quantity() of 3 updates that row to 5.
        if (response != null) {
          udpateQtyProductInCart(productResponse, response.getId(),
              response.getQty() + productResponse.quantity());
        } else {
          addProductToCart(productResponse);
        }
      }

      @Override
      public void onError(Throwable throwable, String desc, int appError) {
        super.onError(throwable, desc, appError);
        // A failed lookup is reported as a failed add, so the view gets one error signal for the
        // whole add flow.
        doOnAddProductToCartError();
      }
    });
  }

  @Override
  public void udpateQtyProductInCart(ProductResponse productResponse, int productInCartId,
      int qty) {
    getUseCase().updateQtyProductInCartById(productInCartId, qty, new DataCallBack<String>() {
      @Override
      public void onSuccess(String response, String message) {
        // The view receives the caller's productResponse, not the String that the update returns.
        doOnAddProductToCartSuccess(productResponse);
      }

      @Override
      public void onError(Throwable throwable, String desc, int appError) {
        super.onError(throwable, desc, appError);
        doOnAddProductToCartError();
      }
    });
  }

  @Override
  public void addProductToCart(ProductResponse productResponse) {
    getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
      @Override
      public void onSuccess(ProductResponse response, String message) {
        // Unlike the update path, the view receives the ProductResponse that the use case returns.
        doOnAddProductToCartSuccess(response);
      }

      @Override
      public void onError(Throwable throwable, String desc, int appError) {
        super.onError(throwable, desc, appError);
        doOnAddProductToCartError();
      }
    });
  }

  @Override
  public void saveCartBadge(int cartBadge) {
    // Delegates to the inherited two-argument overload; a null stored value is ignored and the
    // view is not called.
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
  public void updateFavorite(int position, ProductResponse productResponse, int status) {
    // The request carries the product's uuid, its resource id and the status the caller chose.
    UpdateFavoriteV2Param param = new UpdateFavoriteV2Param(productResponse.getUuid(),productResponse.getResourceId(), status);
    // No progress is shown, and only onSuccess is overridden here, so a failed update never
    // reaches the view through this class; position is passed back so the view can find the row.
    getUseCase().updateFavoriteV2(param, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
      @Override
      public void onSuccess(UpdateFavoriteResponse response, String message) {
        onUpdateSuccess(position, productResponse);
      }
    }));
  }

  /**
   * The guards run in a different order than in the other helpers, but the effect is the same: no
   * view call when the view is null or stopped.
   */
  private void doOnGetDetailSuccess(DetailDishResponse response) {
    if (getView() == null) return;
    if (isViewStop()) return;
    getView().onGetDetailSuccess(response);
  }

  private void doOnGetDetailError(String desc) {
    if (isViewStop()) return;
    if (getView() == null) return;
    getView().onGetDetailError(desc);
  }

  private void doOnAddProductToCartSuccess(ProductResponse productResponse) {
    if (isViewStop()) return;
    if (getView() == null) return;
    getView().onAddProductToCartSuccess(productResponse);
  }

  private void doOnAddProductToCartError() {
    if (isViewStop()) return;
    if (getView() == null) return;
    getView().onAddProductToCartError();
  }

  private void doOnSaveCartBadgeSuccess(int cartBadge) {
    if (isViewStop()) return;
    if (getView() == null) return;
    getView().onSaveCartBadgeSuccess(cartBadge);
  }

  private void onUpdateSuccess(int position, ProductResponse productResponse) {
    if (isViewStop()) return;
    if (getView() == null) return;
    getView().onUpdateFavoriteSuccess(position, productResponse);
  }

}
