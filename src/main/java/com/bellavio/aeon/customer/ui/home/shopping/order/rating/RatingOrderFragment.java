/*
 * Shows an order's store name and address, lets the user pick a sad or happy rating and type a
 * note with a live character count, and submits all three through the presenter. The chosen rating
 * lives in defaultRating, so a submit sends whichever icon was tapped last. The result returns
 * through onRatingOrderSuccess, which leaves the screen and then notifies the optional
 * RatingOrderCallback, or through onRatingOrderError, which shows a popup with the message.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.rating;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.Objects;

public class RatingOrderFragment extends BaseFragment<RatingOrderContract.Presenter> implements RatingOrderContract.View {
    @BindView(R.id.storeName)
    AeonTextView storeName;
    @BindView(R.id.storeAddress)
    AeonTextView storeAddress;
    @BindView(R.id.ratingQuestion)
    AeonTextView ratingQuestion;
    @BindView(R.id.icOrderSad)
    ImageView icOrderSad;
    @BindView(R.id.icOrderHappy)
    ImageView icOrderHappy;
    @BindView(R.id.numberCharacter)
    AeonTextView numberCharacter;
    @BindView(R.id.ratingNote)
    EditText ratingNote;

    private OrderResponse mOrder;
    private RatingOrderCallback mCallback;
    /**
     * Starts at 1, the happy value, so submitting without tapping either icon sends 1; the sad
     * icon sets 0.
     */
    private int defaultRating = 1;

    /**
     * The order and callback are kept only in fields, not in fragment arguments.
     */
    public RatingOrderFragment(OrderResponse order, RatingOrderCallback callback) {
        mOrder = order;
        mCallback = callback;
    }

    /**
     * With this form mOrder and mCallback stay null, so beginFlow skips filling the store fields
     * and a success skips the callback.
     */
    public RatingOrderFragment() {
    }

    @OnClick(R.id.btnRatingOrder)
    public void onRatingOrderClicked() {
        // Sends the order code, the current note text and the current rating; requireNonNull
        // throws NullPointerException if the EditText returns no Editable.
        getPresenter().ratingOrder(mOrder.getCode(), Objects.requireNonNull(ratingNote.getText()).toString(), defaultRating);
    }

    @OnClick(R.id.icOrderSad)
    public void onIconOrderSadClicked() {
        // Both icons are reset on each tap, so only the sad icon shows its enabled drawable, and
        // the question switches to the sad prompt.
        defaultRating = 0;
        icOrderSad.setImageResource(R.drawable.ic_order_sad_enable);
        icOrderHappy.setImageResource(R.drawable.ic_order_happy);
        ratingQuestion.setText(getString(R.string.rating_order_question_sad));
    }

    @OnClick(R.id.icOrderHappy)
    public void onIconOrderHappyClicked() {
        // Mirror of the sad handler: only the happy icon is enabled and the happy prompt is shown.
        defaultRating = 1;
        icOrderSad.setImageResource(R.drawable.ic_order_sad);
        icOrderHappy.setImageResource(R.drawable.ic_order_happy_enable);
        ratingQuestion.setText(getString(R.string.rating_order_question_happy));
    }

    public static RatingOrderFragment newInstance(OrderResponse order, RatingOrderCallback callback) {
        return new RatingOrderFragment(order, callback);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_rating_order;
    }

    @Override
    protected void setupViews(View view) {

    }

    @Override
    protected Class<RatingOrderContract.Presenter> providePresenter() {
        return RatingOrderContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.rating_order_title));
    }

    @Override
    protected void beginFlow(View view) {
        hideLoading();
        // Each store field is set only when the order and that value are non-null; otherwise the
        // layout's own text stays.
        if (mOrder != null && mOrder.getStoreName() != null) {
            storeName.setText(mOrder.getStoreName());
        }

        if (mOrder != null && mOrder.getStoreAddress() != null) {
            storeAddress.setText(mOrder.getStoreAddress());
        }

        // The counter shows 0 before any typing; the listener then follows the note's length, e.g.
        // typing "good" shows 4, and a null or empty text shows 0.
        updateNumberCharacter(0);

        ratingNote.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                if (textChanged != null && !textChanged.isEmpty()) {
                    updateNumberCharacter(textChanged.length());
                } else {
                    updateNumberCharacter(0);
                }
            }
        });
    }

    private void updateNumberCharacter(int number) {
        // The count is passed as a string argument to the total_character_number format resource.
        numberCharacter.setText(getString(R.string.total_character_number, String.valueOf(number)));
    }

    @Override
    public void onRatingOrderSuccess() {
        // The screen is left before the callback runs, so the opener reacts after moveBack has
        // been called.
        hideLoading();
        moveBack();
        if (mCallback != null) {
            mCallback.onRatingOrderSuccess();
        }
    }

    @Override
    public void onRatingOrderError(String message) {
        hideLoading();
        showErrorPopup(message);
    }

    public interface RatingOrderCallback {
        void onRatingOrderSuccess();
    }
}
