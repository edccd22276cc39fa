/*
 * Shows one shopping order looked up by its order code. The code is fixed at creation, and
 * doRefresh either shows the error panel (null or empty code) or asks the presenter for the order.
 * The presenter answers through onGetOrderDetailsSuccess or onGetOrderDetailsError. On success the
 * response is kept in mOrder, written into the bound views by showData, and then handed to an
 * optional UpdateOrderCallback. The numeric status of the order decides whether the cancel button,
 * the cancellation note and the rating panel appear. The cancel and rating screens receive mOrder
 * plus doRefresh, and the error panel's retry button also calls doRefresh, so those reloads reuse
 * the same load path.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderDetail;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderResponse;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift.DialogProductGiftFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.cancel.CancelOrderFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.adapter.GiftHotDealInOrderAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.adapter.ListProductAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.adapter.OrderStatusAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.order.rating.RatingOrderFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.views.FragmentUtils;

import java.util.List;

public class OrderDetailsFragment extends BaseFragment<OrderDetailsContract.Presenter> implements OrderDetailsContract.View {

    /**
     * Rate values compared in showData's switch. They are allowed as case labels because a final
     * int field with a constant initializer is a compile-time constant. Any other rate value hides
     * the icon.
     */
    private final int RATE_SAD = 0;
    private final int RATE_HAPPY = 1;

    @BindView(R.id.titleExpand)
    AeonTextView titleExpand;
    @BindView(R.id.iconExpand)
    ImageView iconExpand;
    @BindView(R.id.expandOrderStatus)
    LinearLayout expandOrderStatus;
    @BindView(R.id.currentStatusName)
    AeonTextView currentStatusName;
    @BindView(R.id.contentCustomerNote)
    LinearLayout contentCustomerNote;
    @BindView(R.id.customerNote)
    AeonTextView customerNote;
    @BindView(R.id.staffNote)
    AeonTextView staffNote;
    @BindView(R.id.orderTemporaryTotal)
    AeonTextView orderTemporaryTotal;
    @BindView(R.id.totalDeliveryFee)
    AeonTextView totalDeliveryFee;
    @BindView(R.id.orderTotal)
    AeonTextView orderTotal;
    @BindView(R.id.orderPoint)
    AeonTextView orderPoint;
    @BindView(R.id.tvPayment)
    AeonTextView tvPayment;
    @BindView(R.id.recipientName)
    AeonTextView recipientName;
    @BindView(R.id.recipientPhone)
    AeonTextView recipientPhone;
    @BindView(R.id.recipientAddress)
    AeonTextView recipientAddress;
    @BindView(R.id.recyclerProductInOrder)
    LoadMoreRecyclerView recyclerProductInOrder;
    @BindView(R.id.recyclerOrderStatus)
    LoadMoreRecyclerView recyclerOrderStatus;
    @BindView(R.id.contentOrder)
    LinearLayout contentOrder;
    @BindView(R.id.contentOrderError)
    LinearLayout contentOrderError;
    @BindView(R.id.buttonCancelOrder)
    AeonButton buttonCancelOrder;
    @BindView(R.id.contentRating)
    LinearLayout contentRating;
    @BindView(R.id.ratingTitle)
    AeonTextView ratingTitle;
    @BindView(R.id.ratingDes)
    AeonTextView ratingDes;
    @BindView(R.id.ratingButton)
    AeonButton ratingButton;
    @BindView(R.id.ratingIcon)
    ImageView ratingIcon;
    @BindView(R.id.llNoteAddress)
    LinearLayout llNoteAddress;
    @BindView(R.id.tvNoteAddress)
    AeonTextView tvNoteAddress;
    @BindView(R.id.layoutGiftInOrder)
    LinearLayout layoutGiftInOrder;
    @BindView(R.id.tvTotalGift)
    AeonTextView tvTotalGift;
    @BindView(R.id.recyclerGiftHotDealInOrder)
    LoadMoreRecyclerView recyclerGiftHotDealInOrder;

    /**
     * Created in initView and filled from each order response; showData dereferences them, so
     * initView must have run before the first response is drawn.
     */
    private ListProductAdapter productAdapter;
    private OrderStatusAdapter orderStatusAdapter;
    private GiftHotDealInOrderAdapter giftHotDealAdapter;

    /**
     * Key for every fetch. A null or empty value makes doRefresh show the error panel instead of
     * calling the presenter, and a null value also skips the header title.
     */
    private String mOrderCode;
    /**
     * Last successful response, null until onGetOrderDetailsSuccess runs; it is passed unchanged
     * to the cancel and rating screens.
     */
    private OrderResponse mOrder;
    /**
     * Set at creation. When true it adds a header close button back to MainFragment, and it is
     * also the value onBackPressed returns.
     */
    private boolean backToHomeShopping = false;
    /**
     * Optional listener told about each successful load; it stays null with the two-argument
     * newInstance and with the no-argument constructor.
     */
    private UpdateOrderCallback mUpdateOrderCallback;

    /**
     * The order code and back flag live only in these fields. Both constructors that take them are
     * private, so such instances come only from newInstance.
     */
    private OrderDetailsFragment(String order_code, boolean back_to_home_shopping) {
        mOrderCode = order_code;
        backToHomeShopping = back_to_home_shopping;
    }

    private OrderDetailsFragment(String order_code, boolean back_to_home_shopping, UpdateOrderCallback updateOrderCallback) {
        mOrderCode = order_code;
        backToHomeShopping = back_to_home_shopping;
        mUpdateOrderCallback = updateOrderCallback;
    }

    /**
     * Leaves mOrderCode null, so an instance made this way gets no header title and shows the
     * error panel on its first refresh.
     */
    public OrderDetailsFragment() {
    }

    @OnClick(R.id.buttonExpandOrderStatus)
    void onButtonExpandOrderStatusClicked() {
        // Panel visibility is the only toggle state. Visible becomes gone with the details label
        // and down arrow; gone or invisible becomes visible with the hide label and up arrow.
        if (expandOrderStatus.getVisibility() == View.VISIBLE) {
            expandOrderStatus.setVisibility(View.GONE);
            titleExpand.setText(getString(R.string.order_status_details));
            iconExpand.setImageResource(R.drawable.ic_expand_down);
        } else {
            expandOrderStatus.setVisibility(View.VISIBLE);
            titleExpand.setText(getString(R.string.order_status_hide));
            iconExpand.setImageResource(R.drawable.ic_expand_up);
        }
    }

    @OnClick(R.id.buttonCancelOrder)
    void onButtonCancelOrderClicked() {
        // Passes the stored order and doRefresh as the callback, so the cancel screen can make
        // this screen reload the order.
        goToScreen(CancelOrderFragment.newInstance(mOrder, () -> doRefresh()));
    }

    @OnClick(R.id.ratingButton)
    void onRatingButtonClicked() {
        // Same pattern as cancel: the rating screen gets the stored order and a way to reload this
        // one.
        goToScreen(RatingOrderFragment.newInstance(mOrder, () -> doRefresh()));
    }

    public static OrderDetailsFragment newInstance(String order_code, boolean back_to_home_shopping) {
        return new OrderDetailsFragment(order_code, back_to_home_shopping);
    }

    public static OrderDetailsFragment newInstance(String order_code, boolean back_to_home_shopping, UpdateOrderCallback updateOrderCallback) {
        return new OrderDetailsFragment(order_code, back_to_home_shopping, updateOrderCallback);
    }

    @Override
    protected Class<OrderDetailsContract.Presenter> providePresenter() {
        return OrderDetailsContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        // Setup header
        if (mOrderCode != null) {
            // Only null is checked here, so an empty code still enables the header, with a blank
            // code in the title.
            headerHelper.enableHeader(getString(R.string.order_code_title, mOrderCode));
        }
        // Close goes back to the MainFragment entry, found by its class-derived name, instead of
        // just one step back.
        if (backToHomeShopping) {
            headerHelper.setHeaderLeftButton(R.drawable.ic_close_thin, new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    backToScreen(FragmentUtils.getName(MainFragment.class));
                }
            });
        }
    }

    @Override
    protected void setupViews(View view) {
        initView();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
    }

    @Override
    protected void beginFlow(View view) {
        // Starts the first load, then copies the order code into the base class's extra field.
        doRefresh();

        extra = mOrderCode;
    }

    private void doRefresh() {
        // Null or "" never reaches the presenter. The error panel is shown instead, and its retry
        // button leads back to this check.
        if (mOrderCode == null || mOrderCode.equals("")) {
            doOnShowErrorLayout();
        } else {
            // Both presenter answers, success and error, hide this loading indicator.
            showLoading();
            getPresenter().getOrderHistoryByCode(mOrderCode);
        }
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // An outside refresh reuses doRefresh after the base class's own refresh work.
        doRefresh();
    }

    private void initView() {
        productAdapter = new ListProductAdapter();
        productAdapter.setItemListener(new ListProductAdapter.ItemListener() {
            @Override
            public void onItemClicked(OrderDetail product) {

            }

            @Override
            public void onRetryClick() {

            }

            @Override
            public void onGiftClick(OrderDetail product) {
                // The gift dialog's factory takes a ProductResponse, so the row's gift is wrapped
                // in a new one with only the gift set.
                ProductResponse productResponse = new ProductResponse();
                productResponse.setProductGift(product.getGift());
                showBottomDialog(DialogProductGiftFragment.newInstance(productResponse));
            }
        });
        // Each adapter gets the fragment's context before it is attached to its list.
        productAdapter.setmContext(getContext());
        recyclerProductInOrder.setAdapter(productAdapter);

        orderStatusAdapter = new OrderStatusAdapter();
        orderStatusAdapter.setmContext(getContext());
        recyclerOrderStatus.setAdapter(orderStatusAdapter);

        giftHotDealAdapter = new GiftHotDealInOrderAdapter();
        giftHotDealAdapter.setmContext(getContext());
        recyclerGiftHotDealInOrder.setAdapter(giftHotDealAdapter);
    }

    private void showData(OrderResponse orderResponse, List<JsonElement> promotionCodes) {
        // A null response fetches the same code again instead of drawing anything; no loading
        // indicator is shown for this call.
        if (orderResponse == null) {
            getPresenter().getOrderHistoryByCode(mOrderCode);
        } else {
            // Text fields are written only for non-null values, so a missing value leaves the text
            // from an earlier load in place.
            if (orderResponse.getStatusName() != null) {
                currentStatusName.setText(getString(R.string.order_status_name, orderResponse.getStatusName()));
            }
            // The status list is shown only when non-empty; a null or empty list leaves its
            // visibility and data as they were.
            if (orderResponse.getOrderStatus() != null && !orderResponse.getOrderStatus().isEmpty()) {
                recyclerOrderStatus.setVisibility(View.VISIBLE);
                orderStatusAdapter.setData(orderResponse.getOrderStatus());
            }
            if (orderResponse.getRecipientName() != null) {
                recipientName.setText(orderResponse.getRecipientName());
            }
            if (orderResponse.getRecipientPhone() != null) {
                recipientPhone.setText(orderResponse.getRecipientPhone());
            }
            if (orderResponse.getDeliveryAddress() != null) {
                recipientAddress.setText(orderResponse.getDeliveryAddress());
            }
            // A note counts as present only if it is non-blank after trim, so "   " hides the
            // block; the else branch hides it again when a reload no longer has a note.
            if (orderResponse.getNoteCustomer() != null && !orderResponse.getNoteCustomer().trim().equals("")) {
                contentCustomerNote.setVisibility(View.VISIBLE);
                customerNote.setText(orderResponse.getNoteCustomer());
            } else {
                contentCustomerNote.setVisibility(View.GONE);
            }
            if (orderResponse.getNoteAddress() != null && !orderResponse.getNoteAddress().trim().equals("")) {
                llNoteAddress.setVisibility(View.VISIBLE);
                tvNoteAddress.setText(orderResponse.getNoteAddress());
            } else {
                llNoteAddress.setVisibility(View.GONE);
            }
            // The gift header counts promotion entries: with 3 entries the block shows the number
            // text of 3, and null or empty hides it. The adapter receives the list either way.
            if (promotionCodes == null || promotionCodes.size() == 0) {
                layoutGiftInOrder.setVisibility(View.GONE);
            } else {
                layoutGiftInOrder.setVisibility(View.VISIBLE);
                tvTotalGift.setText(getString(R.string.shopping_order_included_gift_title, StringUtil.getNumberText(promotionCodes.size())));
            }
            giftHotDealAdapter.setData(promotionCodes);
            if (orderResponse.getTotalTemp() != null) {
                orderTemporaryTotal.setText(StringFormat.getStringWithMoneyStyle(orderResponse.getTotalTemp().intValue()));
            }
            if (orderResponse.getDeliveryFee() != null) {
                // A fee of zero or below shows the free label. A fee such as 15000 goes through
                // the money formatter as a long.
                if (orderResponse.getDeliveryFee() <= 0) {
                    totalDeliveryFee.setText(getString(R.string.delivery_fee_free));
                } else {
                    totalDeliveryFee.setText(StringFormat.getStringWithMoneyStyle(orderResponse.getDeliveryFee().longValue()));
                }
            }
            if (orderResponse.getTotal() != null) {
                orderTotal.setText(StringFormat.getStringWithMoneyStyle(orderResponse.getTotal().longValue()));
            }
            // The points text is built by the response itself, which needs a context.
            orderPoint.setText(orderResponse.getTotalPoint(getContext()));

            tvPayment.setText(orderResponse.getPaymentMethod());

            // Unlike the status list, an empty product list is hidden, so rows from an earlier
            // load disappear.
            if (orderResponse.getOrderDetails() != null && !orderResponse.getOrderDetails().isEmpty()) {
                recyclerProductInOrder.setVisibility(View.VISIBLE);
                productAdapter.setData(orderResponse.getOrderDetails());
            } else {
                recyclerProductInOrder.setVisibility(View.GONE);
            }

            // Only status 0 shows the cancel button; null or any other status hides it.
            if (orderResponse.getStatus() != null && orderResponse.getStatus() == 0) {
                buttonCancelOrder.setVisibility(View.VISIBLE);
            } else {
                buttonCancelOrder.setVisibility(View.GONE);
            }

            // Statuses 6 and 7 share one branch. A non-blank cancelAt selects the cancel note and
            // the buyer label; otherwise the staff note and the order_cancel_by_aeon label are
            // used.
            if (orderResponse.getStatus() != null &&
                    (orderResponse.getStatus() == 6 || orderResponse.getStatus() == 7)) {
                // Check if it is cancelled by user or aeon
                if (orderResponse.getCancelAt() != null && !orderResponse.getCancelAt().trim().equals("")) {
                    // A null note hides the note view and keeps the status text set above; only a
                    // present note also rewrites the status line.
                    if (orderResponse.getCancelNote() == null) {
                        staffNote.setVisibility(View.GONE);
                    } else {
                        staffNote.setVisibility(View.VISIBLE);
                        staffNote.setText(getString(R.string.cancel_order_note, orderResponse.getCancelNote()));
                        currentStatusName.setText(getString(R.string.order_status_name, getString(R.string.order_cancel_by_buyer)));
                    }
                } else {
                    if (orderResponse.getStaffNote() == null) {
                        staffNote.setVisibility(View.GONE);
                    } else {
                        staffNote.setVisibility(View.VISIBLE);
                        staffNote.setText(getString(R.string.cancel_order_note, orderResponse.getStaffNote()));
                        currentStatusName.setText(getString(R.string.order_status_name, getString(R.string.order_cancel_by_aeon)));
                    }
                }
            } else {
                staffNote.setVisibility(View.GONE);
            }


            // Status 5 shows the rating panel. A null rate asks for a rating with the button; any
            // rate hides the button and shows the thank-you text.
            if (orderResponse.getStatus() != null && orderResponse.getStatus() == 5) {
                contentRating.setVisibility(View.VISIBLE);
                if (orderResponse.getRate() == null) {
                    ratingTitle.setText(getString(R.string.thanks_for_use_our_services));
                    ratingDes.setText(getString(R.string.rating_des_please_rating));
                    ratingButton.setVisibility(View.VISIBLE);
                    ratingIcon.setVisibility(View.GONE);
                } else {
                    ratingTitle.setText(getString(R.string.thanks_about_rating));
                    ratingDes.setText(getString(R.string.rating_des_thanks_for_your_rating));
                    ratingButton.setVisibility(View.GONE);
                    ratingIcon.setVisibility(View.VISIBLE);
                    // For example, 1 shows the happy icon, 0 the sad one, and 2 hides the icon
                    // while keeping the thank-you text.
                    switch (orderResponse.getRate()) {
                        case RATE_HAPPY:
                            ratingIcon.setImageResource(R.drawable.ic_order_happy_enable);
                            break;
                        case RATE_SAD:
                            ratingIcon.setImageResource(R.drawable.ic_order_sad_enable);
                            break;
                        default:
                            ratingIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                contentRating.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_order_details;
    }

    @Override
    protected boolean onBackPressed() {
        // Returns the creation flag unchanged; the base class decides what the returned value
        // does.
        return backToHomeShopping;
    }

    @Override
    public void onGetOrderDetailsSuccess(OrderResponse orderResponse, List<JsonElement> promotionCodes) {
        // The loading indicator and the error panel are cleared before drawing, so a success after
        // a failure replaces the error view.
        hideLoading();
        doOnShowDataLayout();
        if (orderResponse.getOrderDetails() != null && !orderResponse.getOrderDetails().isEmpty()) {
            productAdapter.setData(orderResponse.getOrderDetails());
        }
        // Stored before showData so the cancel and rating buttons use this response. The callback
        // runs last, after the views are filled.
        mOrder = orderResponse;
        showData(orderResponse, promotionCodes);

        if (mUpdateOrderCallback != null) {
            mUpdateOrderCallback.onUpdateOrderSuccess(mOrder);
        }
    }

    @Override
    public void onGetOrderDetailsError() {
        hideLoading();
        doOnShowErrorLayout();
    }

    private void doOnShowDataLayout() {
        contentOrderError.setVisibility(View.GONE);
        contentOrder.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout() {
        // A new error view is inflated on every failure, and its retry button calls doRefresh.
        LinearLayout layout = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_list_error, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.findViewById(R.id.retryButton).setOnClickListener(view -> doRefresh());

        contentOrderError.setVisibility(View.VISIBLE);
        // Old children are removed first so repeated failures show one error view, not a stack of
        // them.
        contentOrderError.removeAllViews();
        contentOrderError.addView(layout);

        contentOrder.setVisibility(View.GONE);
    }

    /**
     * Lets whoever opens the screen receive each order that loads successfully.
     */
    public interface UpdateOrderCallback {
        void onUpdateOrderSuccess(OrderResponse orderResponse);
    }
}
