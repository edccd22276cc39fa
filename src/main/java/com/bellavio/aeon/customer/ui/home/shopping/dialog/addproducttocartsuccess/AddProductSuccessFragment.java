/*
 * Shows a bottom sheet confirming that a product was added to the cart. The sheet lists the
 * product's name, first image, prices and chosen options, plus a button that closes it and
 * notifies a callback supplied by the caller. newInstance stores the product and callback through
 * setData before the sheet is shown. setupViews then reads mProduct to fill every view, so the
 * product must be present by then. Only the product goes into the saved-state bundle, and it is
 * read back only while mProduct is still null; the callback is not restored.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseBottomSheetDialogFragment;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class AddProductSuccessFragment extends BaseBottomSheetDialogFragment<AddProductSuccessContract.Presenter>
        implements AddProductSuccessContract.View {

    @BindView(R.id.goToMyCart)
    AeonButton goToMyCart;

    @BindView(R.id.imgProduct)
    ImageView imgProduct;

    @BindView(R.id.nameProduct)
    AeonTextView nameProduct;

    @BindView(R.id.normalPrice)
    AeonTextView normalPrice;

    @BindView(R.id.discountPercent)
    AeonTextView discountPercent;

    @BindView(R.id.discountPrice)
    AeonTextView discountPrice;

    @BindView(R.id.contentCustomizeProduct)
    LinearLayout contentCustomizeProduct;

    @BindView(R.id.contentNormalPrice)
    LinearLayout contentNormalPrice;

    /**
     * Product whose details fill the sheet. It is set by setData or restored in onLoadSaveData,
     * and setupViews dereferences it without a null check.
     */
    private ProductResponse mProduct;

    /**
     * Optional listener for the cart button. It may be null, including after state restoration,
     * since it is never saved.
     */
    private GoToCartCallback mCallback;

    /**
     * Implemented by the caller to act on the cart button after the sheet has been dismissed.
     */
    public interface GoToCartCallback {
        void goToCartClicked();
    }
    @Override
    protected void setupNavigationTitle() {
            headerBottomDialogHelper.enableHeader(getString(R.string.shopping_success_add_to_cart));
    }

    @Override
    protected int provideLayout() {
        return R.layout.bottom_dialog_add_product_success;
    }

    @Override
    protected void setupViews(android.view.View view) {
        nameProduct.setText(mProduct.getName());
        // The image field may hold several URLs separated by commas, and only the first is loaded;
        // for example, "a.jpg,b.jpg" loads a.jpg. Any exception while loading is swallowed so the
        // rest of the sheet still renders.
        if (mProduct.getUrlImage() != null && !mProduct.getUrlImage().equals("")) {
            try {
                ArrayList<String> urls  = new ArrayList<String>(Arrays.asList(mProduct.getUrlImage().split(",")));
                ImageUtils.loadDrawable(imgProduct, urls.get(0));
            } catch (Exception e) {
            }
        }

        showPrice();

        showCustomize();
    }

    private void showCustomize() {
        // Clears earlier option rows so that a repeated setupViews does not duplicate them.
        contentCustomizeProduct.removeAllViews();
        // String.split returns at least one element, so this row is added whenever the unit value
        // is non-null and a default value exists. The row joins the compact value and unit name
        // with a space, e.g. "500" and "g" give "500 g".
        if (new ArrayList<String>(Arrays.asList(mProduct.getUnitValue().split(","))).size() > 0 && mProduct.getDefaultValue() != null) {
            contentCustomizeProduct.addView(createNewCustomizeOption(mProduct.getValueCompact() + " " + mProduct.getUnitName()));
        }
        // Each chosen attribute adds one more row after the unit row, in list order.
        if (mProduct.getCustomize() != null) {
            for (AttributeMaping item : mProduct.getCustomize()) {
                contentCustomizeProduct.addView(createNewCustomizeOption(item.getChooseValue()));
            }
        }
    }

    /**
     * Picks the price layout. With a promotion price, the total goes in the discount label, and
     * the regular price and percent are filled in only when a regular price exists. Without a
     * promotion price, the regular-price row is hidden and the total is shown only if a regular
     * price exists.
     */
    private void showPrice() {
        if (mProduct.getPromotionPrice() != null) {
            discountPrice.setText(StringFormat.getStringWithMoneyStyle(mProduct.getTotalPriceOfProduct()));
            if (mProduct.getPrice() != null) {
                contentNormalPrice.setVisibility(android.view.View.VISIBLE);
                normalPrice.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
                normalPrice.setUnderLine(true);
                discountPercent.setText(mProduct.getDiscountPercent());
            }
        } else {
            // INVISIBLE hides the row but keeps its space in the layout, unlike GONE.
            contentNormalPrice.setVisibility(android.view.View.INVISIBLE);
            if (mProduct.getPrice() != null) {
                discountPrice.setText(StringFormat.getStringWithMoneyStyle(mProduct.getTotalPriceOfProduct()));
            }
        }
    }

    @Override
    protected void beginFlow(android.view.View view) {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
    }

    private AeonTextView createNewCustomizeOption(String text) {
        // Converts a 20dp right margin to pixels. At density 2.0 this gives 40px, and the int cast
        // truncates fractions, e.g. 20 × 1.33 = 26.6 becomes 26.
        final int dp20 = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        AeonTextView textView = new AeonTextView(getContext());
        //noinspection deprecation
        textView.setTextAppearance(getContext(), R.style.TextView_CustomizeAddSuccessDialog);
        textView.setText(text);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp20, 0);
        textView.setLayoutParams(params);

        textView.setLayoutParams(params);
        // Long option text is cut to a single line ending in an ellipsis.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);

        return textView;
    }

    @OnClick(R.id.goToMyCart)
    protected void onButtonGoToMyCartClick() {
        // The sheet is dismissed before the callback runs, so the caller's action starts with the
        // sheet already closing.
        dismiss();
        if (mCallback != null) {
            mCallback.goToCartClicked();
        }
    }

    @Override
    protected Class<AddProductSuccessContract.Presenter> providePresenter() {
        return AddProductSuccessContract.Presenter.class;
    }

    public static AddProductSuccessFragment newInstance(ProductResponse productResponse, GoToCartCallback callback) {
        // setData returns this, so the new fragment is configured and returned in one expression.
        return new AddProductSuccessFragment().setData(productResponse, callback);
    }

    public AddProductSuccessFragment setData(ProductResponse productResponse, GoToCartCallback callback) {
        mProduct = productResponse;
        mCallback = callback;
        return this;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Only the product is saved, under this key; the callback cannot be restored from the
        // bundle.
        bundle.putSerializable("BUNDLE_SHOPPING_PRODUCT_RESPONSE", mProduct);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        // Data passed through setData takes precedence. The bundle value is used only when the
        // fragment was recreated without it.
        if (mProduct == null) {
            mProduct = (ProductResponse) bundle.getSerializable("BUNDLE_SHOPPING_PRODUCT_RESPONSE");
        }
    }
}
