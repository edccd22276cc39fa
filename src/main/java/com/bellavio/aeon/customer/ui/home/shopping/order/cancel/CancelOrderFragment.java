/*
 * Lets the user pick a cancellation reason for an order and submit it. beginFlow shows loading and
 * asks the presenter for the reasons. On success the adapter is filled and the content layout is
 * shown. On error a retry layout is shown, and its button calls doRefresh. Picking a reason
 * records cancelReason and reasonType, shows or hides the free-text box, and sets whether the
 * button is enabled. The text listener keeps the character count and the button state current. The
 * button sends the order code with the reason. On success the screen pops back and the caller's
 * callback is told.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.cancel;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonRadioButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CancelOrderReasonResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListReasonResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderResponse;
import com.bellavio.aeon.customer.ui.home.shopping.order.cancel.adapter.ReasonAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.KeyboardUtils;

import java.util.Objects;

public class CancelOrderFragment extends BaseFragment<CancelOrderContract.Presenter>
        implements CancelOrderContract.View {
    @BindView(R.id.reasonCancel)
    AeonEditText reasonCancel;
    @BindView(R.id.numberCharacter)
    AeonTextView numberCharacter;
    @BindView(R.id.btnCancelOrder)
    AeonButton btnCancelOrder;
    @BindView(R.id.scrollView)
    LockScrollView scrollView;
    @BindView(R.id.errorCancelOrder)
    LinearLayout errorCancelOrder;
    @BindView(R.id.contentCancelOrder)
    RelativeLayout contentCancelOrder;
    @BindView(R.id.inputOtherReason)
    LinearLayout inputOtherReason;
    @BindView(R.id.recyclerReason)
    LoadMoreRecyclerView recyclerView;
    /**
     * Order whose code goes with the cancel request. Only the two-argument constructor sets it.
     */
    private OrderResponse mOrder;
    private CancelOrderCallback mCallback;
    private ReasonAdapter adapter;
    /**
     * -1 means no reason is chosen yet or the chosen reason has no type. 1 marks a reason whose
     * text the user types in.
     */
    private int reasonType = -1;
    /**
     * The radio that was checked last. Because the list does not uncheck it, the listener unchecks
     * it by hand when another row is picked, so only one row looks selected.
     */
    private AeonRadioButton oldRadioSelected;
    /**
     * Text of the reason picked from the list. On submit it is replaced by the typed text when
     * reasonType is 1.
     */
    private String cancelReason;

    public CancelOrderFragment(OrderResponse order, CancelOrderCallback callback) {
        mOrder = order;
        mCallback = callback;
    }

    public CancelOrderFragment() {
    }

    public static CancelOrderFragment newInstance(OrderResponse order, CancelOrderCallback callback) {
        return new CancelOrderFragment(order, callback);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_cancel_order;
    }

    @Override
    protected Class<CancelOrderContract.Presenter> providePresenter() {
        return CancelOrderContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.cancel_order_title));
    }

    @Override
    protected void setupViews(View view) {
        adapter = new ReasonAdapter();
        adapter.setItemListener(new ReasonAdapter.ItemListener() {
            @Override
            public void onItemClicked(CancelOrderReasonResponse reason, AeonRadioButton radioButton) {
                // Type 1 opens the free-text box. The button stays disabled until the box holds
                // non-blank text, so "   " keeps it off and " x " turns it on.
                if (reason.getType() != null && reason.getType() == 1) {
                    inputOtherReason.setVisibility(View.VISIBLE);
                    if (reasonCancel.getText().toString().trim().length() > 0) {
                        btnCancelOrder.setEnabled(true);
                    } else {
                        btnCancelOrder.setEnabled(false);
                    }
                } else {
                    inputOtherReason.setVisibility(View.GONE);
                    btnCancelOrder.setEnabled(true);
                    // A failure to hide the keyboard is ignored, so the selection below is still
                    // recorded.
                    try {
                        KeyboardUtils.hideSoftKeyboard(myActivity(), view);
                    } catch (Exception e) {
                    }

                }
                if (oldRadioSelected != null) {
                    oldRadioSelected.setChecked(false);
                }
                oldRadioSelected = radioButton;

                cancelReason = reason.getReason();
                // A null type is stored as -1, so submitting sends the list text rather than the
                // box text.
                reasonType = reason.getType() != null ? reason.getType() : -1;
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerView.setAdapter(adapter);

        reasonCancel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // When the box gains focus, the scroll view moves to the box's bottom edge so
                    // the box is fully visible.
                    scrollView.smoothScrollTo(0, reasonCancel.getBottom());

                }
            }
        });
        reasonCancel.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String text) {

                // The counter uses the untrimmed length but the button uses the trimmed one. For
                // example, "ab " shows 3, and "   " shows 3 with the button disabled.
                if (text != null && !text.isEmpty()) {
                    updateNumberCharacter(text.length());
                    if (text.trim().length() > 0) {
                        btnCancelOrder.setEnabled(true);
                    } else {
                        btnCancelOrder.setEnabled(false);
                    }
                } else {
                    updateNumberCharacter(0);
                    btnCancelOrder.setEnabled(false);
                }
            }

        });
        // While the box has focus, the parent is asked not to intercept touches, so the box can
        // scroll its own text. ACTION_UP hands interception back.
        // Returning false lets the box still handle the touch.
        reasonCancel.setOnTouchListener((v, event) -> {
            if (reasonCancel.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });
    }

    /**
     * Repeats the reason request after an error without resetting the counter. Any exception
     * thrown while starting the request is ignored.
     */
    private void doRefresh() {
        try {
            showLoading();
            getPresenter().getListReason();
        } catch (Exception e) {

        }

    }

    @Override
    protected void beginFlow(View view) {
        showLoading();
        getPresenter().getListReason();
        // The counter starts at 0 because the text listener has not fired yet.
        updateNumberCharacter(0);
    }

    private void updateNumberCharacter(int number) {
        numberCharacter.setText(getString(R.string.total_character_number, String.valueOf(number)));
    }

    @OnClick(R.id.btnCancelOrder)
    public void onButtonCancelOrderClicked() {
        // For a type-1 reason, the trimmed typed text replaces the list text. For any other type,
        // the text stored at selection is sent as is.
        if (reasonType == 1) {

            cancelReason = Objects.requireNonNull(reasonCancel.getText()).toString().trim();
        }

        getPresenter().cancelOrder(mOrder.getCode(), cancelReason);
    }

    @Override
    public void onCancelOrderSuccess() {
        hideLoading();
        // The screen is left first and the caller is notified afterwards, so the callback runs
        // after moveBack.
        moveBack();
        if (mCallback != null) {
            mCallback.onCancelOrderSuccess();
        }
    }

    @Override
    public void onCancelOrderError(String messaage) {
        hideLoading();
        showErrorPopup(messaage);
    }

    @Override
    public void onGetCancelOrderReasonSuccess(ListReasonResponse listReasonResponse) {
        hideLoading();
        doOnShowDataLayout();
        // A null response or a null param leaves the adapter unchanged, but the content layout is
        // still shown.
        if (listReasonResponse != null && listReasonResponse.getParam() != null) {
            adapter.setData(listReasonResponse.getParam());
        }
    }

    @Override
    public void onGetCancelOrderReasonError(String messaage) {
        hideLoading();
        doOnShowErrorLayout();
    }

    public interface CancelOrderCallback {
        void onCancelOrderSuccess();
    }

    private void doOnShowDataLayout() {
        errorCancelOrder.setVisibility(View.GONE);
        contentCancelOrder.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout() {
        // A new error layout is inflated on each failure. removeAllViews below keeps repeated
        // failures from stacking copies of it.
        LinearLayout errorDataLayout = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_list_error, null);
        LinearLayout.LayoutParams errorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        errorDataLayout.setLayoutParams(errorParams);
        // Retry reloads the reasons through doRefresh, which leads back to either the data layout
        // or the error layout.
        errorDataLayout.findViewById(R.id.reloadListButton).setOnClickListener(v -> {
            doRefresh();
        });
        errorCancelOrder.setVisibility(View.VISIBLE);
        errorCancelOrder.removeAllViews();
        errorCancelOrder.addView(errorDataLayout);
        contentCancelOrder.setVisibility(View.GONE);
    }
}
