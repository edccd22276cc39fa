/*
 * Shows a bottom sheet with a product's image, name, prices and option lists, writes the user's
 * attribute and unit-value picks back into that product, and on the add button asks the presenter
 * to put it in the cart. The presenter answers with onAddProductToCartSuccess, which saves a new
 * badge count; onSaveCartBadgeSuccess then stores the count, tells the optional callback and
 * closes the sheet. The product object is the state shared by the adapters' click handlers, the
 * total-price line and the cart request. The product is saved to the instance bundle so a
 * recreated sheet can show it again.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter.ProductCustomizeAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter.ProductValueAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseBottomSheetDialogFragment;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddProductOptionFragment extends BaseBottomSheetDialogFragment<AddProductOptionContract.Presenter> implements AddProductOptionContract.View {

    @BindView(R.id.imgProduct)
    ImageView imgProduct;
    @BindView(R.id.nameProduct)
    AeonTextView nameProduct;
    @BindView(R.id.normalPrice)
    AeonTextView normalPrice;
    @BindView(R.id.productUnit)
    AeonTextView productUnit;
    @BindView(R.id.discountPercent)
    AeonTextView discountPercent;
    @BindView(R.id.discountPrice)
    AeonTextView discountPrice;
    @BindView(R.id.totalPriceProductDetail)
    AeonTextView totalPriceProductDetail;
    @BindView(R.id.contentNormalPrice)
    LinearLayout contentNormalPrice;
    @BindView(R.id.recyclerProductCustomize)
    LoadMoreRecyclerView recyclerProductCustomize;
    @BindView(R.id.recyclerProductValue)
    LoadMoreRecyclerView recyclerProductValue;

    /**
     * The product being configured; adapter click handlers mutate it, and this same object is what
     * checkProductInCart sends.
     */
    private ProductResponse mProduct;
    private ProductCallback mCallback;

    /**
     * Defaults used when the two-argument newInstance builds the sheet; both are passed unchanged
     * to checkProductInCart.
     */
    private int typeProduct = TypeProductHotDeal.SALE.getValue();
    private int typeHotDeal = TypeHotDeal.NONE.getType();

    /**
     * The badge is saved once the cart add succeeds, in onAddProductToCartSuccess.
     * onSaveCartBadgeSuccess closes the sheet when the saved count comes back.
     */
    @OnClick(R.id.addToCard)
    void onButtonGoToMyCartClick() {
        showLoading();
        getPresenter().checkProductInCart(mProduct, typeHotDeal, typeProduct);
    }

    /**
     * Sets the quantity to 1 on the caller's own object, so each opening of the sheet starts from
     * a single unit.
     */
    private AddProductOptionFragment setData(ProductResponse productResponse, ProductCallback callback) {
        mProduct = productResponse;
        mCallback = callback;
        productResponse.setQty(1);
        return this;
    }

    private AddProductOptionFragment setData(ProductResponse productResponse, int typeHotDeal, int typeProduct, ProductCallback callback) {
        mProduct = productResponse;
        mCallback = callback;
        productResponse.setQty(1);
        this.typeProduct = typeProduct;
        this.typeHotDeal = typeHotDeal;
        return this;
    }

    public static AddProductOptionFragment newInstance(ProductResponse productResponse, ProductCallback callback) {
        return new AddProductOptionFragment().setData(productResponse, callback);
    }

    public static AddProductOptionFragment newInstance(ProductResponse productResponse, int typeHotDeal, int typeProduct, ProductCallback callback) {
        return new AddProductOptionFragment().setData(productResponse, typeHotDeal, typeProduct, callback);
    }

    @Override
    protected int provideLayout() {
        return R.layout.bottom_dialog_add_product_option;
    }

    @Override
    protected Class<AddProductOptionContract.Presenter> providePresenter() {
        return AddProductOptionContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View view) {
        nameProduct.setText(mProduct.getName());
        // The image field may hold several comma-separated URLs and only the first is shown, e.g.
        // "a.jpg,b.jpg" loads "a.jpg"; an exception while loading leaves the image unset and setup
        // goes on.
        if (mProduct.getUrlImage() != null && !mProduct.getUrlImage().equals("")) {
            try {
                ArrayList<String> listImages = new ArrayList<>(Arrays.asList(mProduct.getUrlImage().split(",")));
                ImageUtils.loadImage(imgProduct, listImages.get(0));
            } catch (Exception e) {
            }
        }
        initView();
    }

    private void initView() {
        ProductCustomizeAdapter adapter = new ProductCustomizeAdapter();
        adapter.setmContext(getContext());
        // Each attribute pick is stored on mProduct, so the cart request carries the chosen
        // options.
        adapter.setOnClickChildCustomize((id, name) -> mProduct.setChooseAttribute(id, name));
        recyclerProductCustomize.setAdapter(adapter);
        // The customize list is hidden when the product has no customize entries, whether the list
        // is null or empty.
        if (mProduct.getCustomize() != null && !mProduct.getCustomize().isEmpty()) {
            recyclerProductCustomize.setVisibility(android.view.View.VISIBLE);
            adapter.setData(mProduct.getCustomize());
        } else {
            recyclerProductCustomize.setVisibility(android.view.View.GONE);
        }

        // Unit values arrive as one comma-separated string.
        List<String> listValues = new ArrayList<>(Arrays.asList(mProduct.getUnitValue().split(",")));
        if (listValues.size() > 0) {
            recyclerProductValue.setVisibility(android.view.View.VISIBLE);
            ProductValueAdapter adapterValue = new ProductValueAdapter();
            adapterValue.setmContext(getContext());
            // The total is recomputed from the product after each value pick, so the total line
            // follows the selected value.
            adapterValue.setOnClickChildCustomize(value -> {
                mProduct.setDefaultValue(value);
                updateTotalPrice();
            });
            recyclerProductValue.setAdapter(adapterValue);
            // The value adapter receives the product itself as its only row.
            List<ProductResponse> data = new ArrayList<>();
            data.add(mProduct);
            adapterValue.setData(data);
        } else {
            recyclerProductValue.setVisibility(android.view.View.GONE);
        }
        // Run after both adapters are set, so the first total shown matches the product's starting
        // values.
        showPrice();
        updateTotalPrice();
    }

    /**
     * With a promotion price, that price fills the main field, and when a regular price also
     * exists it is shown underlined with the discount percent; without a promotion, the
     * regular-price row is made invisible (keeping its space) and the regular price, if any, fills
     * the main field.
     */
    private void showPrice() {
        if (mProduct.getUnitName() != null) {
            productUnit.setText("/" + mProduct.getUnitName());
        }
        if (mProduct.getPromotionPrice() != null) {
            discountPrice.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPromotionPrice().longValue()));
            if (mProduct.getPrice() != null) {
                contentNormalPrice.setVisibility(android.view.View.VISIBLE);
                normalPrice.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
                normalPrice.setUnderLine(true);
                discountPercent.setText(mProduct.getDiscountPercent());
            } else {
                contentNormalPrice.setVisibility(android.view.View.INVISIBLE);
            }
        } else {
            contentNormalPrice.setVisibility(android.view.View.INVISIBLE);
            if (mProduct.getPrice() != null) {
                discountPrice.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
            }
        }
    }

    private void updateTotalPrice() {
        // The total comes from the product itself, so it reflects the current quantity and
        // selected value.
        totalPriceProductDetail.setText(StringFormat.getStringWithMoneyStyle(mProduct.getTotalPriceOfProduct()));
    }

    @Override
    protected void beginFlow(android.view.View view) {

    }

    @Override
    protected void setupNavigationTitle() {
        // Shows the sheet's header with the localized OPTIONAL title.
        headerBottomDialogHelper.enableHeader(getString(R.string.OPTIONAL));
    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse response) {
        // Ends the loading indicator started by the add button before the badge save begins.
        hideLoading();
        // Adds the product's quantity to the current badge, or 1 when it is null or not positive;
        // e.g. a badge of 4 with qty 2 saves 6, and with qty null saves 5.
        if (response.getQty() != null && response.getQty() > 0) {
            getPresenter().saveCartBadge(getShoppingCartBadge() + response.getQty());
        } else getPresenter().saveCartBadge(getShoppingCartBadge() + 1);
    }

    @Override
    public void onSaveCartBadgeSuccess(Integer response) {
        setShoppingCartBadge(response);
        // The callback is optional, so a sheet built without one, or restored after recreation,
        // only updates the badge and closes.
        if (mCallback != null) {
            mCallback.onUpdateCartBadge();
        }
        dismiss();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Only the product is saved; the callback and hot-deal types are not, so after a restore
        // mCallback is null and the types hold their defaults.
        bundle.putSerializable("BUNDLE_SHOPPING_PRODUCT_RESPONSE", mProduct);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // An in-memory product wins; the bundle is read only when mProduct is still null, as on a
        // freshly recreated instance.
        if (mProduct == null) {
            mProduct = (ProductResponse) data.getSerializable("BUNDLE_SHOPPING_PRODUCT_RESPONSE");
        }
    }
}
