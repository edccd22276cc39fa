/*
 * Shows the current store's shopping cart and leads the user toward checkout. A presenter resolved
 * from CartDetailContract loads the cart products, hot-deal data, promotion gifts and saved
 * delivery addresses. It answers through the View callbacks here, which fill three adapters and
 * the price summary. The chosen delivery address goes to a DeliveryFee object, which reports back
 * through changeTypeDelivery or calculatorDistanceError. The order button moves on to stock and
 * validity checks, a server pre-check and then the bill screen only when
 * mDeliveryFee.isDeliveryFee() is true, and the address in use is handed to an optional
 * DeliveryToCallback when the view is destroyed.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.detail;

import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.delivery.CustomDeliveryInCart;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.OrderDetail;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealInCartResponseItem;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryFeeResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GiftHotDeal;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CheckOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.model.DeliveryFee;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.gift.detail_v2.GiftDetailV2Fragment;
import com.bellavio.aeon.customer.ui.home.hot_deal.HotDealWithConditionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.CreateBillStep1Fragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.adapter.BillPaymentAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add.AddDeliveryAddressFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list.ListDeliveryFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.adapter.GiftHotDealInCartAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.adapter.ProductHotDealInCartAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.adapter.ProductInCartAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button.DialogOneButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog3button.DialogThreeButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productchange.DialogAlertProductChangeFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift.DialogProductGiftFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.requestdeliveryaddress.DialogRequestAddDeliveryAddressFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess.CreateNewOrderSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.other.service.details.DetailServiceFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CartDetailFragment extends BaseFragment<CartDetailContract.Presenter> implements CartDetailContract.View, ListDeliveryFragment.DeliveryToCallback, DeliveryFee.DeliveryFeeCallback {
    /**
     * Spacer at the bottom of the content. updateHeight sets it to the keyboard's height, and it
     * is hidden when the keyboard closes.
     */
    @BindView(R.id.viewKeyBoard)
    View viewKeyBoard;
    @BindView(R.id.scrollView)
    LockScrollView scrollView;
    @BindView(R.id.changeDeliveryAddress)
    AeonTextView changeDeliveryAddress;
    @BindView(R.id.totalPoint)
    AeonTextView totalPoint;
    @BindView(R.id.totalDiscountMoney)
    AeonTextView totalDiscountMoney;
    @BindView(R.id.orderTotal)
    AeonTextView orderTotal;
    @BindView(R.id.totalDeliveryFee)
    AeonTextView totalDeliveryFee;
    @BindView(R.id.orderTemporaryTotal)
    AeonTextView orderTemporaryTotal;
    @BindView(R.id.customerNoteInCart)
    AeonEditText customerNoteInCart;
    @BindView(R.id.deliveryAddress)
    AeonTextView deliveryAddress;
    /**
     * Bound to the recipientName id. It shows the recipient's name and phone, or a tappable prompt
     * in grey when no address is loaded.
     */
    @BindView(R.id.recipientName)
    AeonTextView customerName;
    @BindView(R.id.createOrder)
    AeonButton createOrder;
    @BindView(R.id.recyclerProduct)
    RecyclerView recyclerProducts;
    @BindView(R.id.contentCart)
    LinearLayout contentCart;
    @BindView(R.id.contentCartError)
    LinearLayout contentCartError;
    /**
     * Banner image of the first hot deal, loaded in loadViewHotDeal with a placeholder drawable.
     */
    @BindView(R.id.ivHotDeal)
    ImageView ivHotDeal;
    @BindView(R.id.contentSelectVoucher)
    LinearLayout contentSelectVoucher;
    @BindView(R.id.llHotDeal)
    LinearLayout llHotDeal;
    /**
     * Delivery progress widget. It starts in a not-supported state at setup and is updated from
     * the distance callbacks.
     */
    @BindView(R.id.deliveryView)
    CustomDeliveryInCart customDeliveryInCart;
    @BindView(R.id.recyclerProductHotDeal)
    RecyclerView recyclerProductHotDeal;
    @BindView(R.id.layoutShowGift)
    LinearLayout layoutShowGift;
    @BindView(R.id.recyclerGiftByHotDeal)
    RecyclerView recyclerGiftByHotDeal;
    @BindView(R.id.tvTotalGift)
    AeonTextView tvTotalGift;
    @BindView(R.id.ivMoreGift)
    ImageView ivMoreGift;
    @BindView(R.id.ivMoreProduct)
    ImageView ivMoreProduct;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    /**
     * Row holding the delivery fee. calculatorDistanceError hides it, and changeTypeDelivery shows
     * it again.
     */
    @BindView(R.id.totalDeliveryView)
    LinearLayout totalDeliveryView;
    @BindView(R.id.tvContentHotDeal)
    TextView tvContentHotDeal;

    /**
     * Promotion gifts from the product response. Its data is also sent with the server pre-check
     * and the bill parameters.
     */
    private GiftHotDealInCartAdapter giftHotDealAdapter;
    /**
     * Cart products. Its list is the source for the price summary, badge counts, the stock and
     * validity checks, the food-distance check and the order lines.
     */
    private ProductInCartAdapter adapter;
    /**
     * Address the order will ship to. It stays null until the address list loads or the user picks
     * one. The order steps read it, and onDestroyView reports it to callback.
     */
    private DeliveryAddressResponse mDeliveryAddress;
    /**
     * Recreated on each doRefresh, so every reload starts the hot-deal strip with a new, empty
     * adapter.
     */
    private ProductHotDealInCartAdapter productHotDealInCartAdapter;
    /**
     * Set up in onViewStart and released in onViewStop, so pull-to-refresh is wired only while the
     * view is started.
     */
    private Refresher refresher = new AppRefresher();
    /**
     * Province, district and ward names resolved from the address codes in onShowDeliveryAddress.
     * The order steps need it to build the full address text.
     */
    private ChooseAddressModel addressInforModel;
    /**
     * Supplied through newInstance and told to update the cart badge after cart changes made here.
     * It is called without a null check, so callers are expected to pass one.
     */
    private ProductCallback mProductCallback;
    /**
     * Optional. When set, it receives the address in use when the view is destroyed.
     */
    private DeliveryToCallback callback;
    /**
     * Remembers whether the user left the gift list open. A later product load reopens the list
     * only if this is still true.
     */
    private boolean isShowGift = true;
    /**
     * Holds distance and fee state. It is built with this fragment as its callback, so distance
     * results come back in changeTypeDelivery or calculatorDistanceError.
     */
    private DeliveryFee mDeliveryFee = new DeliveryFee(this);

    /**
     * Toggles the gift list and swaps its plus/minus icon. The delayed transition animates the
     * change inside layoutContainer, and isShowGift records the choice for the next data load.
     */
    @OnClick(R.id.ivImgShowGift)
    void onButtonShowGiftClicked() {
        TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
        if (recyclerGiftByHotDeal.getVisibility() == View.GONE) {
            isShowGift = true;
            recyclerGiftByHotDeal.setVisibility(View.VISIBLE);
            ivMoreGift.setImageResource(R.drawable.ic_minus_count_voucher);
        } else {
            isShowGift = false;
            recyclerGiftByHotDeal.setVisibility(View.GONE);
            ivMoreGift.setImageResource(R.drawable.ic_add_count_voucher);
        }
    }

    /**
     * Same toggle for the cart product list. Its state is not stored, and product reloads never
     * change this list's visibility, so it stays as the user left it.
     */
    @OnClick(R.id.ivImgShowProduct)
    void onButtonShowProductClicked() {
        TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
        if (recyclerProducts.getVisibility() == View.GONE) {
            recyclerProducts.setVisibility(View.VISIBLE);
            ivMoreProduct.setImageResource(R.drawable.ic_minus_count_voucher);
        } else {
            recyclerProducts.setVisibility(View.GONE);
            ivMoreProduct.setImageResource(R.drawable.ic_add_count_voucher);
        }
    }

    /**
     * Opens the address list with this fragment as receiver. The picked address comes back in
     * onSelectDeliveryClicked.
     */
    @OnClick(R.id.changeDeliveryAddress)
    public void onChangeDeliveryAddressClicked() {
        goToScreen(ListDeliveryFragment.newInstance(this));
    }

    /**
     * Runs the checkout checks in order: an address must be loaded and shown, it must carry map
     * location text, the fee must be known, no product may be out of stock, and all products must
     * be valid. Only then does checkOrderBeforeAdd ask the server. Each failing step shows a
     * dialog or restarts the distance measurement instead.
     */
    @OnClick(R.id.createOrder)
    void onCreateOrderClicked() {
        showLoading();
        // With no address loaded, or an empty address line, the user is sent to pick one from the
        // list.
        if (mDeliveryAddress == null || deliveryAddress.getText().equals("") || deliveryAddress.getText().equals(getString(R.string.update_address_shopping))) {
            hideLoading();
            showDialog(DialogRequestAddDeliveryAddressFragment.newInstance(
                    getString(R.string.cart_err_title_add_delivery_address),
                    getString(R.string.cart_err_add_delivery_address),
                    () -> goToScreen(ListDeliveryFragment.newInstance(CartDetailFragment.this))));
        } else {
            // An address without map location text cannot be measured, so the user is sent to edit
            // that address. After saving, the address list is reloaded, and the edited address
            // returns through onGetListDeliveryAddressSuccess.
            if (mDeliveryAddress.getGoogleAddressResponse() != null && !mDeliveryAddress.getGoogleAddressResponse().getFullText().isEmpty()) {
                // If the fee is not yet known, the distance is measured again and the tap goes no
                // further. The user taps again once a distance callback has arrived.
                if (mDeliveryFee.isDeliveryFee()) {
                    hideLoading();
                    // checkListProductOutStock returns false when any item is out of stock. In
                    // that case the user is offered to clear those items.
                    if (!checkListProductOutStock(adapter.getData())) {
                        checkProductChangeOrEmpty();
                    } else {
                        // Expired, need-remove or need-update items only raise an alert here, and
                        // the order goes no further.
                        if (!checkListProductIsValid(adapter.getData())) {
                            showDialog(DialogAlertProductChangeFragment.newInstance(
                                    getString(R.string.dialog_product_change_title),
                                    getString(R.string.dialog_product_change_des))
                            );
                        } else {
                            checkOrderBeforeAdd();
                        }
                    }
                } else {
                    showLoading();
                    mDeliveryFee.calculatorTotalMetter();
                }
            } else {
                hideLoading();
                showDialog(DialogRequestAddDeliveryAddressFragment.newInstance(
                        getString(R.string.cart_err_title_add_delivery_address),
                        getString(R.string.alert_warning_address_message),
                        () -> goToScreen(AddDeliveryAddressFragment.newInstance(getString(R.string.delivery_edit_address),
                                mDeliveryAddress, mDeliveryAddress.getIsdefault() == 1, isDefaultAddress -> {
                                    getPresenter().getListDeliveryAddress();
                                }))));
            }
        }
    }

    /**
     * Asks before dropping out-of-stock items. Only the dialog's action runs
     * adapter.clearProductOutStock.
     */
    private void checkProductChangeOrEmpty() {
        showDialog(DialogTwoButtonFragment.newInstance(getString(R.string.message_title),
                getString(R.string.cart_alert_product_out_of_stock_message), getString(R.string.register_review_message_review), getString(R.string.insurance_alert_agree_button),
                () -> adapter.clearProductOutStock()));
    }

    /**
     * Voucher selection is not offered from the cart. Both voucher taps show the same
     * come-back-later notice.
     */
    @OnClick(R.id.voucherDetail)
    void onSelectVoucherClicked() {
        showDialog(DialogAlertProductChangeFragment.newInstance(
                getString(R.string.message_title),
                getString(R.string.popup_show_come_back_later)));
    }

    @OnClick(R.id.selectVoucher)
    void onIconSelectVoucherClicked() {
        showDialog(DialogAlertProductChangeFragment.newInstance(
                getString(R.string.message_title),
                getString(R.string.popup_show_come_back_later)));
    }

    /**
     * Stores the product callback and returns this so newInstance can chain it. The delivery
     * callback is left unchanged.
     */
    public CartDetailFragment setData(ProductCallback callback) {
        this.mProductCallback = callback;
        return this;
    }

    public CartDetailFragment setData(ProductCallback callback, DeliveryToCallback deliveryToCallback) {
        this.mProductCallback = callback;
        this.callback = deliveryToCallback;
        return this;
    }

    /**
     * Without a delivery callback, the address in use is not reported back when the view is
     * destroyed.
     */
    public static CartDetailFragment newInstance(ProductCallback callback) {
        return new CartDetailFragment().setData(callback);
    }

    public static CartDetailFragment newInstance(ProductCallback callback, DeliveryToCallback deliveryToCallback) {
        return new CartDetailFragment().setData(callback, deliveryToCallback);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_cart_detail;
    }

    @Override
    protected Class<CartDetailContract.Presenter> providePresenter() {
        return CartDetailContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.cart_detail_title));
        headerHelper.showHeaderBottomLine();
    }

    /**
     * Wires the cart adapter, the delivery widget, the gift adapter and the keyboard spacer. Data
     * loading waits for beginFlow, and the hot-deal adapter is created later in doRefresh.
     */
    @Override
    protected void setupViews(View root) {
        initView();
        setupCustomDeliveryData();
        initRecyclerViewGiftHotdeal();
        setUpKeyBoardListener();
    }

    /**
     * A tap opens a gift detail only for gifts whose type is 3; any other tap does nothing.
     * requireNonNull fails at once if such a gift has no gift code.
     */
    private void initRecyclerViewGiftHotdeal() {
        giftHotDealAdapter = new GiftHotDealInCartAdapter();
        giftHotDealAdapter.setmContext(getContext());
        giftHotDealAdapter.setItemListener(new GiftHotDealInCartAdapter.ItemListener() {
            @Override
            public void onClick(int position, GiftHotDeal itemGift) {
                if (itemGift.getType() == 3) {
                    goToScreen(new GiftDetailV2Fragment(Objects.requireNonNull(itemGift.getGift_code()),
                            0, false, null));
                }
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerGiftByHotDeal.setAdapter(giftHotDealAdapter);
    }

    /**
     * Starts the delivery widget as not supported with an empty message, until a distance result
     * arrives. Tapping the widget opens the delivery policy page.
     */
    private void setupCustomDeliveryData() {
        customDeliveryInCart.setNotSupport("", true);
        customDeliveryInCart.setOnClick(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                openDeliveryPolicy();
            }
        });
    }

    /**
     * Binds pull-to-refresh to the swipeRefreshLayout inside the root view. A pull calls
     * doRefresh, and any exception it throws is ignored.
     */
    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipeRefreshLayout, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {

            }
        });
    }

    /**
     * Refresh wiring is repeated on each start because onViewStop releases it.
     */
    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    /**
     * Besides releasing the refresher, this sets the status bar content back to white when the
     * view stops.
     */
    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
        setStatusBarContentWhite();
    }

    /**
     * First load. It shows the spinner, which the product success, empty or error callback later
     * hides.
     */
    @Override
    protected void beginFlow(View rootView) {
        showLoading();
        doRefresh();
    }

    /**
     * Builds the cart adapter and a listener that turns row actions into presenter calls or
     * dialogs. Most results come back through the View callbacks, which reload the cart.
     */
    private void initView() {

        adapter = new ProductInCartAdapter();
        adapter.isAnimation = false;
        adapter.setmContext(getContext());
        adapter.setItemListener(new ProductInCartAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, ProductResponse itemProduct) {
                // The product page gets a callback that, when it changes the cart, updates the
                // badge and reloads the cart with getProductInCart(false).
                reloadFragment(ProductDetailFragment.newInstance(position, itemProduct, Long.valueOf(0L),
                        new ProductCallback() {
                            @Override
                            public void onUpdateCartBadge() {
                                mProductCallback.onUpdateCartBadge();
                                getPresenter().getProductInCart(false);
                            }

                            @Override
                            public void onUpdateFavorite(int position, ProductResponse itemProduct) {

                            }
                        }));
            }

            @Override
            public void onRemoveButtonClicked(ProductResponse productResponse) {
                AppLogger.error("onRemoveButtonClicked");
                // Removal happens only after the user confirms. Success arrives in
                // onRemoveProductFromCartSuccess and failure in onRemoveProductFromCartError.
                showDialog(DialogTwoButtonFragment.newInstance(getString(R.string.message_title),
                        getString(R.string.DELETE_PRODUCT_IN_SHOPPING_CART_MESSAGE),
                        getString(R.string.button_change_cart_cancel),
                        getString(R.string.user_agree), () -> getPresenter().removeProductInCart(productResponse)));
            }

            @Override
            public void onUpdateQtyClick(int pos, ProductResponse product, int newQuantity) {
                // The new quantity is applied locally at once, so prices and the badge update
                // before the server answers. onUpdateQtyProductSuccess or onUpdateQtyProductError
                // then reloads the cart to bring in server values. Example: raising one row from 2
                // to 3 raises the badge sum by one right away.
                getPresenter().udpateQtyProductInCart(product, newQuantity);
                product.setQty(newQuantity);
                showPrices(adapter.getData());
                updateCartBadge(adapter.getData());
                showLoading();
            }

            @Override
            public void onGiftClick(ProductResponse product) {
                showBottomDialog(DialogProductGiftFragment.newInstance(product));
            }

            @Override
            public void onRemoveFood(List<ProductResponse> listFood) {
                // Removes the items from the local list first, then asks the server.
                // onRemoveFoodSuccess recomputes prices from the shortened list and refreshes.
                adapter.getData().removeAll(listFood);
                getPresenter().removeFoodInCart(listFood);
            }

            @Override
            public void onRemoveProductOutStock(List<ProductResponse> listOutStock) {
                // Out-of-stock items take the same server path as food removal, so
                // onRemoveFoodSuccess also handles this case.
                adapter.getData().removeAll(listOutStock);
                getPresenter().removeFoodInCart(listOutStock);
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        recyclerProducts.setAdapter(adapter);
    }

    /**
     * Recreates the hot-deal adapter, then asks the presenter to reload for the current store
     * code. Results arrive through the View callbacks, and any exception here is ignored.
     */
    private void doRefresh() {
        try {
            initRecyclerViewProductHotDeal();
            getPresenter().refresh(getShoppingStoreCode());
        } catch (Exception e) {

        }
    }

    /**
     * Picks the shipping address. It starts with the first entry, then scans in order: an entry
     * matching the stored delivery id wins and ends the scan, and otherwise a default-marked entry
     * replaces the pick. With no stored id, the default's id is saved. Example: ids 4, 7, 9 with 9
     * default and stored id 7 give 7, because the scan stops before 9. With no stored id they give
     * 9.
     */
    @Override
    public void onGetListDeliveryAddressSuccess(ListDeliveryAddressResponse response) {
        if (response != null && response.getParam() != null && !response.getParam().isEmpty()) {
            mDeliveryAddress = response.getParam().get(0);
            for (DeliveryAddressResponse deliveryAddressResponse : response.getParam()) {
                if (getIdDelivery() != -1 && getIdDelivery() == deliveryAddressResponse.getId()) {
                    mDeliveryAddress = deliveryAddressResponse;
                    break;
                }
                if (deliveryAddressResponse.getIsdefault() != null && deliveryAddressResponse.getIsdefault() == 1) {
                    mDeliveryAddress = deliveryAddressResponse;
                    if (getIdDelivery() == -1) {
                        setIdDelivery(deliveryAddressResponse.getId());
                    }
                }
            }
        } else {
            // For an empty or missing list, the widget gets type -1 with zero values and
            // mDeliveryAddress keeps what it held. A null address then shows the prompt.
            customDeliveryInCart.setType(getContext(), -1, 0, 0, 0, 0);
        }
        onShowDeliveryAddress(mDeliveryAddress);
    }

    /**
     * For a non-empty cart, the list is reversed, the first hot deal feeds the banner, prices are
     * computed, stock and validity alerts are shown, and the gift section follows the promotion
     * list. An empty or missing list clears the adapter and shows the empty layout.
     */
    @Override
    public void onGetProductSuccess(ListProductResponse listProductResponse) {
        if (listProductResponse.getParam() != null && !listProductResponse.getParam().isEmpty()) {
            doOnShowDataLayout();
            // Reverses the response's own list in place, and that same list is then given to the
            // adapter. For example, A, B, C from the server shows as C, B, A.
            Collections.reverse(listProductResponse.getParam());
            if ((listProductResponse.getHotdeal() != null) && (!listProductResponse.getHotdeal().isEmpty())) {
                // Only the first hot deal is used. Its image is also handed to the product
                // adapter, which gets an empty string when there is no deal.
                adapter.setImage(listProductResponse.getHotdeal().get(0).getImage());
                loadViewHotDeal(listProductResponse.getHotdeal().get(0));
            } else {
                llHotDeal.setVisibility(View.GONE);
                recyclerProductHotDeal.setVisibility(View.GONE);
                adapter.setImage("");
            }
            adapter.setData(listProductResponse.getParam());
            showPrices(listProductResponse.getParam());
            // The out-of-stock dialog takes priority, so at most one of the two alerts is shown
            // per load.
            if (!checkListProductOutStock(adapter.getData())) {
                checkProductChangeOrEmpty();
            } else {
                if (!checkListProductIsValid(adapter.getData())) {
                    showDialog(DialogAlertProductChangeFragment.newInstance(
                            getString(R.string.dialog_product_change_title),
                            getString(R.string.dialog_product_change_des))
                    );
                }
            }
            if (listProductResponse.getPromotionList() != null && listProductResponse.getPromotionList().size() != 0) {
                layoutShowGift.setVisibility(View.VISIBLE);
                // The gift list reopens only if the user had not collapsed it. The header with the
                // gift count stays visible either way.
                if (isShowGift) {
                    recyclerGiftByHotDeal.setVisibility(View.VISIBLE);
                }
                tvTotalGift.setText(getString(R.string.number_of_gifts_hotdeal,
                        StringUtil.getNumberText(listProductResponse.getPromotionList().size())));
            } else {
                layoutShowGift.setVisibility(View.GONE);
                recyclerGiftByHotDeal.setVisibility(View.GONE);
            }
            // The adapter receives the promotion list in both branches, so the gifts sent with an
            // order match the latest response.
            giftHotDealAdapter.setData(listProductResponse.getPromotionList());
        } else {
            adapter.setData(new ArrayList<>());
            llHotDeal.setVisibility(View.GONE);
            recyclerProductHotDeal.setVisibility(View.GONE);
            doOnShowEmptyLayout();
        }
        hideLoading();
    }

    /**
     * Shows the banner and strip only when the deal has highlight products. Otherwise their
     * visibility stays as it was before.
     */
    private void loadViewHotDeal(HotDealInCartResponseItem hotDeal) {
        List<ProductResponse> productHotDealList = hotDeal.getHighLightHotDeals();
        if (productHotDealList != null && productHotDealList.size() > 0) {
            llHotDeal.setVisibility(View.VISIBLE);
            recyclerProductHotDeal.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(ivHotDeal, hotDeal.getImage(), R.drawable.bg_place_hole_image);
            // The same bundle, holding the deal type and event id, drives both the banner tap and
            // the adapter's load-more. Both therefore open the same condition screen.
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_EVENT_TYPE_HOT_DEAL", hotDeal.getTypeHotDeal());
            bundle.putInt("BUNDLE_EVENT_ID_EVENT", hotDeal.getIdEvent());
            llHotDeal.setOnClickListener(v -> {
                reloadFragment(new HotDealWithConditionFragment(bundle, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        mProductCallback.onUpdateCartBadge();
                        getPresenter().getProductInCart(false);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse itemProduct) {

                    }
                }));
            });
            productHotDealInCartAdapter.setBundleEvent(bundle);
            productHotDealInCartAdapter.setImageHotDeal(hotDeal.getImage());
            // The full count is passed before trimming, so the adapter knows how many exist.
            // Example: 8 products show 5 rows with a list size of 8.
            productHotDealInCartAdapter.setListSize(productHotDealList.size());
            // Only the first five hot deal products are shown in the cart
            if (productHotDealList.size() > 5) {
                productHotDealInCartAdapter.setData(productHotDealList.subList(0, 5));
            } else {
                productHotDealInCartAdapter.setData(productHotDealList);
            }
        }
    }

    /**
     * Horizontal strip. A new adapter is set on every call, so data from an earlier load is
     * dropped until loadViewHotDeal fills it again.
     */
    private void initRecyclerViewProductHotDeal() {
        recyclerProductHotDeal.setLayoutManager(new LinearLayoutManager(recyclerProductHotDeal.getContext(), RecyclerView.HORIZONTAL, false));
        productHotDealInCartAdapter = new ProductHotDealInCartAdapter();
        productHotDealInCartAdapter.setItemListener(new ProductHotDealInCartAdapter.ItemListener() {
            @Override
            public void addToCart(int position, ProductResponse itemProduct) {
                // Products that can be added right away go to checkProductInCart. Others first
                // open the option picker, whose callback updates the badge and reloads the cart.
                if (itemProduct.isCanAddToCartNow()) {
                    getPresenter().checkProductInCart(itemProduct);
                } else {
                    showBottomDialog(AddProductOptionFragment.newInstance(itemProduct, new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            mProductCallback.onUpdateCartBadge();
                            getPresenter().getProductInCart(false);
                        }

                        @Override
                        public void onUpdateFavorite(int position, ProductResponse itemProduct) {

                        }
                    }));
                }
            }

            @Override
            public void onItemClick(int position, ProductResponse itemProduct) {
                reloadFragment(ProductDetailFragment.newInstance(position,
                        itemProduct, Long.valueOf(0L),
                        new ProductCallback() {
                            @Override
                            public void onUpdateCartBadge() {
                                mProductCallback.onUpdateCartBadge();
                                getPresenter().getProductInCart(false);
                            }

                            @Override
                            public void onUpdateFavorite(int position, ProductResponse itemProduct) {

                            }
                        }));
            }

            // Same destination as the banner tap, using the bundle the adapter was given in
            // loadViewHotDeal.
            @Override
            public void onLoadMoreHotDeal(Bundle bundle) {
                reloadFragment(new HotDealWithConditionFragment(bundle, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        mProductCallback.onUpdateCartBadge();
                        getPresenter().getProductInCart(false);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse itemProduct) {

                    }
                }));
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerProductHotDeal.setAdapter(productHotDealInCartAdapter);
    }

    /**
     * Replaces the cart content with the error layout, whose retry button calls doRefresh.
     */
    @Override
    public void onGetProductError() {
        llHotDeal.setVisibility(View.GONE);
        hideLoading();
        doOnShowErrorLayout();
    }

    /**
     * Fills the summary: subtotal, savings, points from the subtotal, and a total of subtotal plus
     * the current delivery fee. It then hands the subtotal and items to mDeliveryFee. Callers pass
     * the adapter's list, which most lines read directly. Example: a subtotal of 200,000 with a
     * 15,000 fee shows a total of 215,000. A null or empty list leaves the previous values shown.
     */
    private void showPrices(List<ProductResponse> listProducts) {
        try {
            if (listProducts == null || listProducts.isEmpty())
                return;
            orderTemporaryTotal.setText(StringFormat.getStringWithMoneyStyle(GlobalData.calculatorTemporaryTotal(listProducts)));

            String stringDiscount = String.format("%s",
                    getString(R.string.cart_save_money_content,
                            StringFormat.getStringWithMoneyStyle(GlobalData.calculatorTotalDiscountPrice(adapter.getData()))));
            totalDiscountMoney.setText(stringDiscount);

            String stringPoint = String.format("%s",
                    getString(R.string.cart_get_point_content,
                            "" + StringFormat.getPointFromMoney(GlobalData.calculatorTemporaryTotal(adapter.getData()))));
            totalPoint.setText(stringPoint);
            orderTotal.setText(StringFormat.getStringWithMoneyStyle(GlobalData.calculatorTemporaryTotal(adapter.getData()) + mDeliveryFee.getCurrentDeliveryFee()));

            mDeliveryFee.setCurrentMoney(GlobalData.calculatorTemporaryTotal(listProducts), listProducts);
        } catch (Exception e) {
        }
    }

    /**
     * Drops the row locally and redraws prices. A now-empty cart shows the empty layout without a
     * reload; otherwise the cart is reloaded from the server.
     */
    @Override
    public void onRemoveProductFromCartSuccess(ProductResponse product) {
        AppLogger.debug("onRemoveProductFromCartSuccess");
        adapter.getData().remove(product);
        adapter.notifyDataSetChanged();
        showPrices(adapter.getData());
        if (adapter.getData().size() < 1) {
            doOnShowEmptyLayout();
        } else {
            showLoading();
            getPresenter().getProductInCart(false);
        }
    }

    @Override
    public void onRemoveProductFromCartError() {
        hideLoading();
    }

    /**
     * Reloads after every quantity change, so server prices replace the local estimate made in
     * onUpdateQtyClick.
     */
    @Override
    public void onUpdateQtyProductSuccess(ProductResponse response) {
        showLoading();
        getPresenter().getProductInCart(false);
    }

    /**
     * The cart is reloaded even on failure, so the server's quantity replaces the one set locally.
     */
    @Override
    public void onUpdateQtyProductError(String message) {
        hideLoading();
        showErrorPopup(message);
        getPresenter().getProductInCart(false);
    }

    /**
     * The badge is reset to zero and the success screen is shown with the response.
     */
    @Override
    public void onCreateNewOrderSuccess(CreateOderReponse response) {
        hideLoading();
        setCartBadge(0);
        goToScreen(CreateNewOrderSuccessFragment.newInstance(response));
    }

    @Override
    public void onCreateNewOrderError(String message) {
        hideLoading();
        showErrorPopup(message);
    }

    /**
     * Updates the shared cart badge and also notifies the product callback, which must be set.
     */
    @Override
    public void setCartBadge(int badge) {
        setShoppingCartBadge(badge);
        mProductCallback.onUpdateCartBadge();
    }

    /**
     * Fee tiers from the server go straight to mDeliveryFee. The error callback below leaves the
     * previous tiers in place.
     */
    @Override
    public void onGetDeliveryFeeSuccess(List<DeliveryFeeResponse> listDeliveryFee) {
        mDeliveryFee.setDeliveryFeeResponse(listDeliveryFee);
    }

    @Override
    public void onGetDeliveryFeeError(String message) {

    }

    /**
     * Acts on the pre-check type. Type 1 tests the food distance limit. Types 2, 3 and 5 show a
     * three-button dialog with the response time and an option to continue. Types 4 and 6 ask to
     * reload the cart. Type 7 shows the server message with an order button. Any other type goes
     * straight on to the bill.
     */
    @Override
    public void onCheckOrderBeforeAddSuccess(CheckOrderResponse body) {
        hideLoading();
        switch (body.getType()) {
            case 1:
                // For type 1 the limit is tested on distance alone. At or beyond the limit, the
                // user is offered to remove food items; otherwise the order continues.
                if (mDeliveryFee.getTotalKilometer() >= mDeliveryFee.getMaximumDeliveryFoodKilometer()) {
                    showDialog(DialogTwoButtonFragment.newInstance(
                            getString(R.string.cart_food_support_area_title),
                            getString(R.string.cart_food_support_area_mes),
                            getString(R.string.other_box_button_cancel),
                            getString(R.string.other_box_button_remove),
                            () -> adapter.clearFoodProduct()
                    ));
                } else {
                    createOrder();
                }
                break;
            case 2:
            case 3:
            case 5:
                // The callback handles only the first two buttons: the first opens the delivery
                // policy and the second continues to the bill.
                showDialog(DialogThreeButtonFragment.newInstance(
                        getString(R.string.cart_over_time_title),
                        getString(R.string.cart_over_time_mes, body.getTime()),
                        getString(R.string.dialog_button_see_delivery_policy),
                        getString(R.string.dialog_button_continue_to_order),
                        getString(R.string.other_box_button_cancel),
                        new DialogThreeButtonFragment.ButtonClickCallback() {
                            @Override
                            public void onFirstButtonClicked() {
                                openDeliveryPolicy();
                            }

                            @Override
                            public void onSecondButtonClicked() {
                                createOrder();
                            }
                        }
                ));
                break;
            case 4:
            case 6:
                // The single button reloads the whole cart through doRefresh.
                showDialog(DialogOneButtonFragment.newInstance(
                        getString(R.string.cart_information_change),
                        getString(R.string.cart_products_change),
                        getString(R.string.dialog_button_update_cart),
                        this::doRefresh)
                );
                break;

            case 7:
                // Here the first button continues to the bill and the second does nothing. The
                // extra false argument is passed to the dialog as given.
                showDialog(DialogThreeButtonFragment.newInstance(
                        getString(R.string.message_title),
                        body.getMessage(),
                        getString(R.string.program_alert_order_button),
                        getString(R.string.program_alert_keep_shopping_button),
                        getString(R.string.other_box_button_cancel),
                        false,
                        new DialogThreeButtonFragment.ButtonClickCallback() {
                            @Override
                            public void onFirstButtonClicked() {
                                createOrder();
                            }

                            @Override
                            public void onSecondButtonClicked() {
                                // do nothing
                            }
                        }
                ));
                break;
            default:
                createOrder();
                break;
        }
    }

    @Override
    public void onCheckOrderBeforeAddError(String message) {
        hideLoading();
        showErrorPopup(message);
    }

    /**
     * Recomputes prices from the already shortened list, shows the empty layout if nothing is
     * left, and reloads in every case.
     */
    @Override
    public void onRemoveFoodSuccess() {
        showPrices(adapter.getData());
        if (adapter.getData().size() < 1) {
            doOnShowEmptyLayout();
        }
        doRefresh();
    }

    @Override
    public void onProductInCartIsEmpty() {
        llHotDeal.setVisibility(View.GONE);
        doOnShowEmptyLayout();
        hideLoading();
    }

    /**
     * After an add from the hot-deal strip, updates the badge and reloads so the new item appears
     * in the cart.
     */
    @Override
    public void onAddProductToCartSuccess(ProductResponse data) {
        showLoading();
        mProductCallback.onUpdateCartBadge();
        getPresenter().getProductInCart(false);
    }

    /**
     * The badge is the sum of quantities, not the number of rows. Rows with quantities 2 and 3
     * give 5.
     */
    private void updateCartBadge(List<ProductResponse> products) {
        int cardBadge = 0;
        for (ProductResponse product : products) {
            cardBadge += product.getQty();
        }
        getPresenter().updateCardBadge(cardBadge);
    }

    private void doOnShowDataLayout() {
        contentCartError.setVisibility(View.GONE);
        contentCart.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a new empty layout each time. removeAllViews first keeps a single child in the
     * container.
     */
    private void doOnShowEmptyLayout() {
        LinearLayout emptyLayout = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_cart_empty, null);
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentCartError.setVisibility(View.VISIBLE);
        contentCartError.removeAllViews();
        contentCartError.addView(emptyLayout);
        contentCart.setVisibility(View.GONE);
    }

    /**
     * Same swap as the empty layout, plus a retry button wired to doRefresh.
     */
    private void doOnShowErrorLayout() {
        LinearLayout errorLayout = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_list_error, null);
        errorLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        errorLayout.findViewById(R.id.button_try_again).setOnClickListener(view -> doRefresh());
        contentCartError.setVisibility(View.VISIBLE);
        contentCartError.removeAllViews();
        contentCartError.addView(errorLayout);
        contentCart.setVisibility(View.GONE);
    }

    /**
     * Returns false at the first item flagged expired, need-remove or need-update with the value
     * 1. Null flags count as fine, and an empty list is valid.
     */
    private boolean checkListProductIsValid(List<ProductResponse> listProduct) {
        for (ProductResponse p : listProduct) {

            if (p.getExpired() != null && p.getExpired() == 1) {
                return false;
            }

            if (p.getNeedRemove() != null && p.getNeedRemove() == 1) {
                return false;
            }

            if (p.getNeedUpdate() != null && p.getNeedUpdate() == 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when no item is out of stock, and false as soon as one has outStock equal to 1.
     * Callers read false as the cart holding out-of-stock items. An empty list returns true.
     */
    private boolean checkListProductOutStock(List<ProductResponse> getData) {
        for (ProductResponse p : getData) {
            if (p.getOutStock() != null && p.getOutStock() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the recipient and full address. It then passes the store address and the destination
     * text to mDeliveryFee.updateAddress for the fee calculation. A null address switches the name
     * line to the prompt.
     */
    private void onShowDeliveryAddress(DeliveryAddressResponse deliveryAddressResponse) {
        if (deliveryAddressResponse != null) {
            // The resolved names are kept in addressInforModel because checkOrderBeforeAdd and
            // nextStep build the full address text from it later.
            addressInforModel = new ChooseAddressModel(
                    AddressUtils.getProvinceByCode(deliveryAddressResponse.getCity()),
                    AddressUtils.getDistrictByCode(deliveryAddressResponse.getCity(), deliveryAddressResponse.getDistrict()),
                    AddressUtils.getWardByCode(deliveryAddressResponse.getCity(), deliveryAddressResponse.getDistrict(), deliveryAddressResponse.getWard())
            );
            customerName.setVisibility(View.VISIBLE);
            customerName.setTextColor(getResources().getColor(R.color.colorTextSecondary));
            customerName.setText(deliveryAddressResponse.getNameAndPhone());

            deliveryAddress.setVisibility(View.VISIBLE);
            deliveryAddress.setText(deliveryAddressResponse.getFullDeliveryAddress(addressInforModel, getContext()));

            // The map place's full text is used when the place has a primary text. Otherwise a
            // language-neutral address built from the codes is used.
            if (deliveryAddressResponse.getGoogleAddressResponse() != null && deliveryAddressResponse.getGoogleAddressResponse().getPrimaryText() != null) {
                mDeliveryFee.updateAddress(getShoppingStore().getAddress(),
                        deliveryAddressResponse.getGoogleAddressResponse().getFullText());
            } else {
                mDeliveryFee
                        .updateAddress(getShoppingStore().getAddress(), deliveryAddressResponse.getFullDeliveryAddressNonLanguage(addressInforModel, getContext()));
            }

        } else {
            // With no address, the name line becomes a tappable prompt that opens the address
            // list. That listener stays set after an address arrives later.
            deliveryAddress.setVisibility(View.GONE);
            customerName.setTextColor(getResources().getColor(R.color.colorLineGray));
            customerName.setOnClickListener(v -> goToScreen(ListDeliveryFragment.newInstance(CartDetailFragment.this)));
            customerName.setText(getString(R.string.update_address_shopping));

        }
    }

    /**
     * A fee of zero or less shows the free label. The total is subtotal plus fee; for example, a
     * subtotal of 200,000 with fee 0 shows the free label and 200,000.
     */
    private void updateDeliveryFee() {

        if (mDeliveryFee.getCurrentDeliveryFee() <= 0) {
            totalDeliveryFee.setText(getString(R.string.delivery_fee_free));
        } else {
            totalDeliveryFee.setText(StringFormat.getStringWithMoneyStyle(mDeliveryFee.getCurrentDeliveryFee()));
        }
        orderTotal.setText(StringFormat.getStringWithMoneyStyle(GlobalData.calculatorTemporaryTotal(adapter.getData()) + mDeliveryFee.getCurrentDeliveryFee()));
    }

    /**
     * Called by the address list with the picked address. The spinner stays on until a distance
     * callback hides it.
     */
    @Override
    public void onSelectDeliveryClicked(DeliveryAddressResponse mResponse) {
        showLoading();
        mDeliveryAddress = mResponse;
        onShowDeliveryAddress(mDeliveryAddress);
    }

    /**
     * Distance result callback. The UI work is posted through runOnUiThread, and any exception is
     * ignored. It shows the fee row and widget, stores the distance and discount in mDeliveryFee,
     * and then redraws the fee and total.
     */
    @Override
    public void changeTypeDelivery(int type, long kmForShip, long discount, long moneyNeed, int distanceMax) {
        try {
            myActivity().runOnUiThread(() -> {
                hideLoading();
                hideDeliveryView(false);
                customDeliveryInCart.showView(true);
                customDeliveryInCart.setProgress(mDeliveryFee.getProgress());
                customDeliveryInCart.setType(getContext(), type, kmForShip, discount, moneyNeed, distanceMax);
                mDeliveryFee.setDeliveryAfterCalculator(kmForShip, discount);
                updateDeliveryFee();
            });
        } catch (Exception e) {

        }
    }

    /**
     * Hides the fee row and marks delivery as not supported. isResultNotOK chooses an
     * address-warning dialog or a connection-error dialog, and both buttons reopen the address
     * list.
     */
    @Override
    public void calculatorDistanceError(boolean isResultNotOK) {
        try {
            myActivity().runOnUiThread(() -> {
                hideLoading();
                hideDeliveryView(true);
                if (isResultNotOK) {
                    customDeliveryInCart.setNotSupport(getString(R.string.alert_warning_address_message), true);
                    showDialog(DialogOneButtonFragment.newInstance(
                            getString(R.string.header_notification),
                            getString(R.string.alert_warning_address_message),
                            getString(R.string.update),
                            this::onChangeDeliveryAddressClicked));
                } else {
                    customDeliveryInCart.setNotSupport(getString(R.string.alert_warning_address_message), true);
                    showDialog(DialogOneButtonFragment.newInstance(
                            getString(R.string.header_notification),
                            getString(R.string.message_connect_error),
                            getString(R.string.network_button_tryagain),
                            this::onChangeDeliveryAddressClicked));
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Stops early if the food-distance dialog was shown. Otherwise it sends to the server
     * pre-check: store code, fee parts, subtotal, coupon and voucher totals, grand total, address
     * fields, note, cart items and gifts. The answer comes in onCheckOrderBeforeAddSuccess or
     * onCheckOrderBeforeAddError.
     */
    private void checkOrderBeforeAdd() {
        if (checkFoodAndMaximumKilometer()) return;
        showLoading();
        getPresenter().checkOrderBeforeAdd(
                String.valueOf(getShoppingStoreCode()),
                mDeliveryFee.getTotalDeliveryFee(),
                mDeliveryFee.getDiscountDeliveryFee(),
                mDeliveryFee.getCurrentDeliveryFee(),
                GlobalData.calculatorTemporaryTotal(adapter.getData()),
                GlobalData.calculatorTotalCoupon(),
                GlobalData.calculatorTotalVoucher(),
                GlobalData.calculatorTotal(
                        GlobalData.calculatorTemporaryTotal(adapter.getData()),
                        GlobalData.calculatorTotalCoupon(), GlobalData.calculatorTotalVoucher(),
                        mDeliveryFee.getCurrentDeliveryFee()
                ),
                mDeliveryAddress.getRecipientName(),
                mDeliveryAddress.getFullDeliveryAddress(addressInforModel, getContext()),
                mDeliveryAddress.getNationality(),
                mDeliveryAddress.getCity(),
                mDeliveryAddress.getDistrict(),
                mDeliveryAddress.getWard(),
                mDeliveryAddress.getPhoneNumber(),
                mDeliveryFee.getmDistanceCharge(), mDeliveryFee.getmDistanceFree(),
                Objects.requireNonNull(customerNoteInCart.getText()).toString(),
                "", new ArrayList<>(), adapter.getData(), mDeliveryAddress.getNoteAddress(), giftHotDealAdapter.getData());
    }

    /**
     * Returns true, after showing the removal dialog, when any item has isFood 1 and the distance
     * is at or past the food limit. Example: a distance of 10 against a limit of 10 stops the
     * order.
     */
    private boolean checkFoodAndMaximumKilometer() {
        for (ProductResponse product : adapter.getData()) {
            if (product.getIsFood() == 1 && mDeliveryFee.getTotalKilometer() >= mDeliveryFee.getMaximumDeliveryFoodKilometer()) {
                showDialog(DialogTwoButtonFragment.newInstance(
                        getString(R.string.cart_food_support_area_title),
                        getString(R.string.cart_food_support_area_mes),
                        getString(R.string.other_box_button_cancel),
                        getString(R.string.other_box_button_remove),
                        () -> adapter.clearFoodProduct()
                ));
                return true;
            }
        }
        return false;
    }

    /**
     * Continuing an order opens the bill screen; no server order is created here.
     */
    private void createOrder() {
        nextStep();
    }

    /**
     * The policy text is chosen by language and store code and shown in a static-page screen
     * titled with the policy label.
     */
    private void openDeliveryPolicy() {
        StaticPageResponse response = new StaticPageResponse();
        response.setName(getString(R.string.dialog_button_see_delivery_policy));
        response.setValue(GlobalData.getDeliveryPolicyByStore(getPresenter().getLanguage(), String.valueOf(getShoppingStoreCode())));
        goToScreen(DetailServiceFragment.newInstance(response));
    }

    /**
     * Builds a CreateOrderParam from the same values the pre-check sends, but the items become
     * OrderDetail lines and payment is preset to BillPaymentAdapter.Payment.COD. The product
     * callback is passed on to the bill screen.
     */
    private void nextStep() {
        List<OrderDetail> listOder = new ArrayList<>();
        for (ProductResponse product : adapter.getData()) {
            listOder.add(new OrderDetail(product));
        }

        goToScreen(CreateBillStep1Fragment.newInstance(new CreateOrderParam(String.valueOf(getShoppingStoreCode()),
                mDeliveryFee.getTotalDeliveryFee(), mDeliveryFee.getDiscountDeliveryFee(),
                mDeliveryFee.getCurrentDeliveryFee(), GlobalData.calculatorTemporaryTotal(adapter.getData()),
                GlobalData.calculatorTotalCoupon(), GlobalData.calculatorTotalVoucher(), GlobalData
                .calculatorTotal(GlobalData.calculatorTemporaryTotal(adapter.getData()),
                        GlobalData.calculatorTotalCoupon(), GlobalData.calculatorTotalVoucher(), mDeliveryFee.getCurrentDeliveryFee()),
                mDeliveryAddress.getRecipientName(), mDeliveryAddress.getFullDeliveryAddress(addressInforModel, getContext()),
                mDeliveryAddress.getNationality(), mDeliveryAddress.getCity(), mDeliveryAddress.getDistrict(),
                mDeliveryAddress.getWard(), mDeliveryAddress.getPhoneNumber(), mDeliveryFee.getmDistanceCharge(),
                mDeliveryFee.getmDistanceFree(), Objects.requireNonNull(customerNoteInCart.getText()).toString(),
                "", new ArrayList<>(), listOder, mDeliveryAddress.getNoteAddress(), giftHotDealAdapter.getData(),
                BillPaymentAdapter.Payment.COD.id), mProductCallback));
    }

    private void hideDeliveryView(boolean isHide) {
        if (isHide) {
            totalDeliveryView.setVisibility(View.GONE);
        } else {
            totalDeliveryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Below API 30 the insets listener sits on the activity's decor view, which outlives this
     * view, so it is cleared here. The address in use is reported to the callback after the view
     * is torn down.
     */
    @Override
    public void onDestroyView() {
        if (Build.VERSION.SDK_INT < 30 && getActivity() != null) {
            getActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
        super.onDestroyView();
        if (callback != null && mDeliveryAddress != null) {
            callback.onSelectDeliveryClicked(mDeliveryAddress);
        }
    }

    /**
     * Receives the address in use when this cart screen's view is destroyed.
     */
    public interface DeliveryToCallback {
        void onSelectDeliveryClicked(DeliveryAddressResponse deliveryAddressResponse);
    }

    // Resizes the spacer view under the content so the soft keyboard does not cover it
    private void setUpKeyBoardListener() {
        // On API 30 and later, keyboard animation ends on this view are observed. Older versions
        // read system window insets from the activity's decor view.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            getView().setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                @Override
                public void onEnd(@androidx.annotation.NonNull WindowInsetsAnimation animation) {
                    super.onEnd(animation);
                    // When the keyboard is visible, the spacer takes its bottom inset; otherwise
                    // the spacer is hidden.
                    if (getView().getRootWindowInsets().isVisible(WindowInsets.Type.ime())) {
                        updateHeight(getView().getRootWindowInsets().getInsets(WindowInsets.Type.ime()).bottom);
                    } else {
                        viewKeyBoard.setVisibility(View.GONE);
                    }
                }

                @androidx.annotation.NonNull
                @Override
                public WindowInsets onProgress(@androidx.annotation.NonNull WindowInsets insets, @androidx.annotation.NonNull List<WindowInsetsAnimation> runningAnimations) {
                    // Insets pass through unchanged while the animation runs; only the end state
                    // resizes the spacer.
                    return insets;
                }
            });
        } else {
            requireActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                // On older versions, the keyboard counts as shown when the bottom inset differs
                // from the navigation bar height, and the spacer gets the difference. Example: an
                // inset of 900 with a 126-pixel bar gives 774.
                boolean visible = getNavigationBarHeight() != insets.getSystemWindowInsetBottom();

                if (visible) {
                    updateHeight(insets.getSystemWindowInsetBottom() - getNavigationBarHeight());
                } else {
                    viewKeyBoard.setVisibility(View.GONE);
                }
                // Passing the insets on keeps the decor view's own inset handling.
                return v.onApplyWindowInsets(insets);
            });
        }
    }

    /**
     * Makes the spacer visible at the given pixel height. requestLayout applies the new height.
     */
    public void updateHeight(int height) {
        viewKeyBoard.setVisibility(View.VISIBLE);
        viewKeyBoard.getLayoutParams().height = height;
        viewKeyBoard.requestLayout();
    }

    /**
     * Reads the system navigation bar dimension. It returns 0 when the device has a permanent menu
     * key, when the resource is missing, or when the lookup throws.
     */
    public int getNavigationBarHeight() {
        try {
            boolean hasMenuKey = ViewConfiguration.get(requireContext()).hasPermanentMenuKey();
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0 && !hasMenuKey) {
                return getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
