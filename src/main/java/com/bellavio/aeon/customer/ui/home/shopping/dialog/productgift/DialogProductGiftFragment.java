/*
 * Shows a bottom sheet with a product's gift text, and adds an apply period when the product has a
 * gift start date. The product comes in through newInstance or setData before the sheet is shown.
 * setSaveData writes it to a Bundle, and onLoadSaveData reads it back when the field is empty, so
 * the product survives recreation. setupViews then formats both dates and fills the single text
 * view.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseBottomSheetDialogFragment;
import com.bellavio.aeon.customer.utils.data.Times;

public class DialogProductGiftFragment extends BaseBottomSheetDialogFragment<DialogProductGiftContract.Presenter> implements DialogProductGiftContract.View {

    @BindView(R.id.textProductGift)
    AeonTextView textProductGift;
    @BindView(R.id.iconLeft)
    ImageView iconLeft;
    /**
     * Product being shown; set by setData, or restored from the saved Bundle when still null.
     */
    ProductResponse mProduct;

    public static DialogProductGiftFragment newInstance(ProductResponse product) {
        return new DialogProductGiftFragment().setData(product);
    }

    /**
     * Returns this so newInstance can create and fill the fragment in one expression.
     */
    public DialogProductGiftFragment setData(ProductResponse product) {
        mProduct = product;
        return this;
    }

    @Override
    protected Class<DialogProductGiftContract.Presenter> providePresenter() {
        return DialogProductGiftContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerBottomDialogHelper.enableHeader(getString(R.string.product_gift));
    }

    @Override
    protected void setupViews(View layout) {
        // Both dates are formatted before the start date is checked, so the end date is converted
        // even when no period will be shown.
        String start = Times.convertTimeGiftProduct(Times.convertStringToLong(mProduct.getGiftStartDate()), getContext());
        String end = Times.convertTimeGiftProduct(Times.convertStringToLong(mProduct.getGiftEndDate()), getContext());

        // Example: gift text "Mug" with a non-empty start date gives "Mug ( " plus the apply text
        // with start and end plus " )". A null or empty start date gives "Mug" alone.
        String giftProduct = mProduct.getGiftStartDate() != null && !mProduct.getGiftStartDate().isEmpty()
                ? mProduct.getProductGift() + " ( " + requireActivity().getString(R.string.shoping_gift_detail_cell_apply, start, end) + " )"
                : mProduct.getProductGift();

        textProductGift.setText(giftProduct);
        // The header's left icon is hidden for this sheet.
        iconLeft.setVisibility(View.GONE);
    }

    @Override
    protected void beginFlow(View layout) {

    }

    @Override
    protected int provideLayout() {
        return R.layout.bottom_dialog_product_gift;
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
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // This key must match the one read in onLoadSaveData.
        bundle.putSerializable("BUNDLE_SHOPPING_PRODUCT_RESPONSE", mProduct);
        return bundle;
    }


    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);

        // The product is restored only when setData was not called, so a product passed in before
        // display wins over the saved one.
        if (mProduct == null) {
            mProduct = (ProductResponse) savedInstanceState.getSerializable("BUNDLE_SHOPPING_PRODUCT_RESPONSE");
        }
    }
}
