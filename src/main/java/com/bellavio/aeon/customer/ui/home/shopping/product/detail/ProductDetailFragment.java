/*
 * Shows one shop product in detail: an image slider, price and discount, promotion dates,
 * selectable attributes and unit values, a gift note, linked events and a horizontal list of
 * similar products. A product is handed in through one of the newInstance/setData overloads;
 * beginFlow then either asks the presenter for fresh details first or fills the screen at once
 * from that object. Results come back through the ProductDetailContract.View callbacks (cart,
 * favorite, similar products, detail), which update views and pass cart-badge and favorite changes
 * on to the ProductCallback given by the caller. mProduct is the shared state. Attribute and unit
 * choices write into it, and the add-to-cart and favorite actions send it to the presenter.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.glide.slider.library.Transformers.BaseTransformer;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AttributeMaping;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.TypeEvent;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal;
import com.bellavio.aeon.customer.ui.home.hot_deal.HotDealWithConditionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.ShoppingBestSellerAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter.ProductCustomizeAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter.ProductEventAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter.ProductValueAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.data.Times;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the product and its caller's callback in plain fields set before the fragment is shown;
 * setSaveData and onLoadSaveData carry the product, position and seconds across a saved-state
 * bundle.
 */
public class ProductDetailFragment extends BaseFragment<ProductDetailContract.Presenter> implements ProductDetailContract.View {

    @BindView(R.id.sliderProductDetails)
    SliderLayout sliderProductDetails;
    @BindView(R.id.imgProductFavorite)
    ImageView imgProductFavorite;
    @BindView(R.id.recyclerProductCustomize)
    LoadMoreRecyclerView recyclerProductCustomize;
    @BindView(R.id.recyclerProductValue)
    LoadMoreRecyclerView recyclerProductValue;

    @BindView(R.id.discountPriceProductDetail)
    AeonTextView discountPriceProductDetail;
    @BindView(R.id.percentDiscountProductDetail)
    AeonTextView percentDiscountProductDetail;
    @BindView(R.id.promotionTimeProductDetail)
    AeonTextView promotionTimeProductDetail;
    @BindView(R.id.normalPriceProductDetail)
    AeonTextView normalPriceProductDetail;
    @BindView(R.id.unitProductDetail)
    AeonTextView unitProductDetail;
    @BindView(R.id.titleProductDetail)
    AeonTextView titleProductDetail;
    @BindView(R.id.brandProductDetail)
    AeonTextView brandProductDetail;
    @BindView(R.id.madeinProductDetail)
    AeonTextView madeinProductDetail;
    @BindView(R.id.contentDiscountPrice)
    LinearLayout contentDiscountPrice;
    @BindView(R.id.contentDiscountTime)
    LinearLayout contentDiscountTime;
    @BindView(R.id.itemFavorite)
    LinearLayout itemFavorite;
    @BindView(R.id.totalPriceProductDetail)
    AeonTextView totalPriceProductDetail;
    @BindView(R.id.descriptionProductDetail)
    AeonTextView descriptionProductDetail;
    @BindView(R.id.contentSimilarProduct)
    LinearLayout contentSimilarProduct;
    @BindView(R.id.recyclerSimilarProduct)
    LoadMoreRecyclerView recyclerSimilarProduct;

    @BindView(R.id.contentProductGift)
    LinearLayout contentProductGift;

    @BindView(R.id.textProductGift)
    AeonTextView textProductGift;
    /**
     * Its enabled state and label are decided only in checkStatus; clicks go to
     * onButtonAppProductToCartClick.
     */
    @BindView(R.id.btn_addProductToCart)
    AeonButton addProductToCart;
    @BindView(R.id.rvEvent)
    LoadMoreRecyclerView rvEvent;
    /**
     * Created only when the product has events, so it stays null otherwise.
     */
    private ProductEventAdapter eventAdapter;

    /**
     * Sent with every add-to-cart check; only the six-argument setData overload changes these two
     * from their SALE and NONE defaults.
     */
    private int typeProduct = TypeProductHotDeal.SALE.getValue();
    private int typeHotDeal = TypeHotDeal.NONE.getType();


    /**
     * Only the six-argument setData overload sets this. When false, checkStatus leaves the add
     * button disabled whatever the product flags say.
     */
    private boolean isNotExpired = true;
    /**
     * When true and the product is not a SALE resource, beginFlow fetches fresh details before
     * building the views.
     */
    private boolean isGetDetail = false;

    //region ------------ DATA ----------------
    private ProductResponse mProduct;
    /**
     * Forced to 0 by every setData overload when no total is given; any positive value makes
     * checkStatus disable the add button.
     */
    private Long totalSeconds;
    /**
     * Receives cart-badge and favorite updates so the screen that opened this one can refresh
     * itself.
     */
    private ProductCallback mProductCallback;
    /**
     * Index of the product in the caller's list, reported back with favorite updates; the
     * two-argument setData overload never sets it, so it can stay null.
     */
    private Integer productPosition;
    //endregion

    //region ------------ ADAPTER ----------------
    private ProductValueAdapter mValueAdapter;
    /**
     * Lists the product's customizable attributes; a child click stores the chosen key and value
     * on mProduct.
     */
    private ProductCustomizeAdapter mCustomizeAdapter;
    /**
     * Fed by onGetSimilarProductSuccess, so it must exist before that callback arrives.
     */
    private ShoppingBestSellerAdapter similarProductAdapter;
    //endregion

    @OnClick(R.id.btn_addProductToCart)
    public void onButtonAppProductToCartClick() {
        // The loading indicator is cleared by onAddProductToCartSuccess or onAddProductToCartError
        // once the presenter replies.
        showLoading();
        // Passes the hot-deal and product types so the check uses this screen's sale context, not
        // just the product.
        getPresenter().checkProductInCart(mProduct, typeHotDeal, typeProduct);
    }

    @OnClick(R.id.itemFavorite)
    public void onFavoriteButonClicked() {
        // A null favorite flag makes the click do nothing. 0 flips to 1 and 1 flips to 0; any
        // other value is left as it is but still sent to the presenter.
        if (mProduct.getFavorited() != null) {
            switch (mProduct.getFavorited()) {
                case 0:
                    mProduct.setFavorited(1);
                    break;
                case 1:
                    mProduct.setFavorited(0);
                    break;
            }
            // The flag is changed locally before the request, so the icon switches at once instead
            // of waiting; onUpdateFavoriteSuccess then reports the product to the caller.
            getPresenter().updateFavorite(mProduct, mProduct.getTypeFavoriteResource());
            setupFavoriteIcon(mProduct);
        }
    }

    /**
     * Each overload stores the product and callback and calls updateChooseData on the product
     * before returning this, so newInstance can chain it; a null response would throw on that
     * call.
     */
    public ProductDetailFragment setData(int position, ProductResponse response, Long total, ProductCallback callback) {
        mProduct = response;
        productPosition = position;
        // The null check keeps totalSeconds non-null, so checkStatus can compare it with 0 without
        // unboxing a null.
        totalSeconds = 0L;
        if (total != null) {
            totalSeconds = total;
        }
        mProductCallback = callback;
        mProduct.updateChooseData();
        return this;
    }

    /**
     * Same as the four-argument overload, plus the isGetDetail flag that makes beginFlow fetch
     * details from the presenter.
     */
    public ProductDetailFragment setData(int position, boolean isGetDetail, ProductResponse response, Long total, ProductCallback callback) {
        mProduct = response;
        productPosition = position;
        totalSeconds = 0L;
        if (total != null) {
            totalSeconds = total;
        }
        mProductCallback = callback;
        this.isGetDetail = isGetDetail;
        mProduct.updateChooseData();
        return this;
    }

    /**
     * Leaves productPosition null, so favorite updates are reported with a null position;
     * onLoadSaveData may later fill it from a bundle.
     */
    public ProductDetailFragment setData(ProductResponse response, ProductCallback callback) {
        mProduct = response;
        totalSeconds = 0L;
        mProductCallback = callback;
        mProduct.updateChooseData();
        return this;
    }

    /**
     * The only overload that sets the hot-deal type, product type and expiry flag used by
     * checkStatus and the add-to-cart request.
     */
    public ProductDetailFragment setData(ProductResponse response, int typeHotDeal, int typeProduct, int position, boolean isNotExpired, ProductCallback callback) {
        mProduct = response;
        totalSeconds = 0L;
        mProductCallback = callback;
        mProduct.updateChooseData();
        this.typeProduct = typeProduct;
        this.typeHotDeal = typeHotDeal;
        this.isNotExpired = isNotExpired;
        this.productPosition = position;
        return this;
    }

    /**
     * Each newInstance builds an empty fragment and delegates to the matching setData overload, so
     * the data lives in fields rather than in fragment arguments.
     */
    public static ProductDetailFragment newInstance(int position, ProductResponse response, Long total, ProductCallback callback) {
        return new ProductDetailFragment().setData(position, response, total, callback);
    }

    public static ProductDetailFragment newInstance(int position, boolean isGetDetail, ProductResponse response, Long total, ProductCallback callback) {
        return new ProductDetailFragment().setData(position, isGetDetail, response, total, callback);
    }

    public static ProductDetailFragment newInstance(ProductResponse response, ProductCallback callback) {
        return new ProductDetailFragment().setData(response, callback);
    }

    public static ProductDetailFragment newInstance(ProductResponse response, int typeHotDeal, int typeProduct, int position, boolean isNotExpired, ProductCallback callback) {
        return new ProductDetailFragment().setData(response, typeHotDeal, typeProduct, position, isNotExpired, callback);
    }

    @Override
    protected Class<ProductDetailContract.Presenter> providePresenter() {
        return ProductDetailContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        // The header's cart button opens the cart and forwards its badge updates to this screen's
        // caller; favorite updates from the cart are ignored.
        headerHelper.enableHeader(getString(R.string.product_details_title));
        headerHelper.showHeaderBottomLine();

        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {

                    }
                }));
            }
        });
        // Shows the badge count stored for the shopping cart, which onSaveCartBadgeSuccess keeps
        // current.
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(View view) {
        // The favorite icon is set here from the product handed in; the rest of the product views
        // wait for beginFlow.
        setupFavoriteIcon(mProduct);
        setupSimilarProduct();
    }

    private void setupSimilarProduct() {
        // Similar products scroll sideways in a single row.
        recyclerSimilarProduct.setLayoutManager(new LinearLayoutManager(recyclerSimilarProduct.getContext(), RecyclerView.HORIZONTAL, false));

        similarProductAdapter = new ShoppingBestSellerAdapter();
        similarProductAdapter.setmContext(getContext());
        similarProductAdapter.setItemListener(new ShoppingBestSellerAdapter.ItemListener() {
            @Override
            public void onItemClicked(int position, ProductResponse item) {
                // Opening a similar product stacks another detail screen with zero seconds. Its
                // favorite callback replaces the item in this list only when the index is within
                // the list, so a stale or -1 position is ignored.
                goToScreen(ProductDetailFragment.newInstance(position, item, 0L, new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {
                        if (position > -1 && position < similarProductAdapter.getData().size()) {
                            similarProductAdapter.getData().set(position, product);
                            similarProductAdapter.notifyDataSetChanged();
                        }
                    }
                }));
            }

            @Override
            public void onFavoriteClicked(int position, ProductResponse item) {
                // The favorite toggle on a similar item goes to the same presenter call as the
                // main product's heart, with the item's own resource type.
                getPresenter().updateFavorite(item, item.getTypeFavoriteResource());
            }

            @Override
            public void addProductToCard(ProductResponse product) {
                // Products that can go straight into the cart use the one-argument check; others
                // first open a bottom sheet where options are chosen.
                if (product.isCanAddToCartNow()) {
                    showLoading();
                    getPresenter().checkProductInCart(product);
                } else {
                    showBottomDialog(AddProductOptionFragment.newInstance(product, new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int position, ProductResponse product) {

                        }
                    }));
                }
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerSimilarProduct.setAdapter(similarProductAdapter);
    }

    private void checkProductGift() {
        // The start and end strings are built before the gift check, but the label is shown only
        // when the gift text is neither null nor empty.
        String timeStart = Times.convertTimeGiftProduct(Times.convertStringToLong(mProduct.getGiftStartDate()), getContext());
        String timeEnd = Times.convertTimeGiftProduct(Times.convertStringToLong(mProduct.getGiftEndDate()), getContext());
        // The gift text is followed by its validity period in parentheses, using the formatted
        // start and end times.
        String textViewGift = mProduct.getProductGift() + " ( " + requireActivity().getString(R.string.shoping_gift_detail_cell_apply, timeStart, timeEnd) + " )";
        if (!(mProduct.getProductGift() == null || mProduct.getProductGift().equals(""))) {
            contentProductGift.setVisibility(View.VISIBLE);
            textProductGift.setText(textViewGift);
        } else {
            contentProductGift.setVisibility(View.GONE);
        }
    }

    /**
     * Branches are checked in order and the first match wins. Example: totalSeconds 0, expired
     * null, outStock 1 gives a disabled button labelled as out of stock, and needRemove is never
     * looked at. A positive totalSeconds disables the button but keeps the normal add-to-cart
     * label.
     */
    private void checkStatus() {
        if (totalSeconds > 0) {
            addProductToCart.setEnabled(false);
            addProductToCart.setClickable(false);
            addProductToCart.setText(getString(R.string.product_details_add_to_cart));
        } else if (mProduct.getExpired() != null && mProduct.getExpired() == 1) {
            addProductToCart.setEnabled(false);
            addProductToCart.setClickable(false);
            addProductToCart.setText(getString(R.string.product_detail_status_event_expired));
        } else if (mProduct.getOutStock() != null && mProduct.getOutStock() == 1) {
            addProductToCart.setEnabled(false);
            addProductToCart.setClickable(false);
            addProductToCart.setText(getString(R.string.product_out_of_stock));
        } else if (mProduct.getNeedRemove() != null && mProduct.getNeedRemove() == 1) {
            addProductToCart.setEnabled(false);
            addProductToCart.setClickable(false);
            addProductToCart.setText(getString(R.string.EXPIRED));
        } else {
            addProductToCart.setEnabled(true);
            addProductToCart.setClickable(true);
            addProductToCart.setText(getString(R.string.product_details_add_to_cart));
        }
        // This last call can only disable the button: it stays enabled when a branch above enabled
        // it and isNotExpired is true. The branches still decide the clickable flag and the label.
        addProductToCart.setEnabled(addProductToCart.isEnabled() && isNotExpired);
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Auto-cycling restarts only when the comma-separated image list has more than one entry,
        // the same rule setupSlideProductImage uses; "a.jpg,b.jpg" splits into 2 and cycles, while
        // "a.jpg" does not.
        if (sliderProductDetails != null && mProduct != null && mProduct.getUrlImage() != null
                && mProduct.getUrlImage().split(",").length > 1) {
            sliderProductDetails.startAutoCycle();
        }

    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // The status bar content is switched back to white when this screen stops, and the slider
        // stops cycling so it does not keep animating in the background.
        setStatusBarContentWhite();
        if (sliderProductDetails != null) {
            sliderProductDetails.stopAutoCycle();
        }

    }

    @Override
    protected void beginFlow(View view) {
        // Detail fetch path: the views are built later in onGetDetailProductSuccess with the same
        // steps as the else branch below.
        if (isGetDetail && mProduct.getResourceType() != TypeProductHotDeal.SALE.getValue()) {
            getPresenter().getDetailProduct(mProduct.getUuid());
        } else {
            // Immediate path: every section is drawn from the product passed to setData, then
            // similar products for the current store are requested.
            initView();
            checkStatus();
            checkProductGift();
            setupSlideProductImage();
            initRecyclerViewEvent();
            getPresenter().getSimilarProduct(String.valueOf(getShoppingStoreCode()), mProduct);
        }

    }

    private void initView() {
        mCustomizeAdapter = new ProductCustomizeAdapter();
        mCustomizeAdapter.setmContext(getContext());
        // A tapped attribute value is stored on the product, so the later add-to-cart request
        // carries the choice.
        mCustomizeAdapter.setOnClickChildCustomize((key, value) -> {
            mProduct.setChooseAttribute(key, value);
        });
        recyclerProductCustomize.setAdapter(mCustomizeAdapter);

        if (mProduct.getCustomize() != null) {
            List<AttributeMaping> list = new ArrayList<>();
            // Attributes with a null or empty value are dropped; if none remain, the adapter is
            // given no data at all.
            for (AttributeMaping attr : mProduct.getCustomize()) {
                if (attr.getProductAttrValue() != null && !attr.getProductAttrValue().equals("")) {
                    list.add(attr);
                }
            }
            if (list.size() > 0) {
                mCustomizeAdapter.setData(list);
            }
        }

        // The split test fails only for a string made of commas alone, since split drops trailing
        // empty parts: "," splits into zero elements and hides the value list.
        if (mProduct.getUnitValue() != null && !mProduct.getUnitValue().isEmpty()
                && new ArrayList<String>(Arrays.asList(mProduct.getUnitValue().split(","))).size() > 0) {
            recyclerProductValue.setVisibility(View.VISIBLE);
            mValueAdapter = new ProductValueAdapter();
            mValueAdapter.setmContext(getContext());
            // Picking a unit value changes the product's default value and recomputes the total,
            // because getTotalPriceOfProduct depends on it.
            mValueAdapter.setOnClickChildCustomize(name -> {
                mProduct.setDefaultValue(name);
                updateTotalPrice();
            });
            recyclerProductValue.setAdapter(mValueAdapter);

            // The value list gets the product as its single row.
            List<ProductResponse> list = new ArrayList<>();
            list.add(mProduct);
            mValueAdapter.setData(list);
        } else {
            recyclerProductValue.setVisibility(View.GONE);
        }

        titleProductDetail.setText(mProduct.getName());
        // The normal price is first written without changing its underline; the branches below
        // then turn the underline on or off.
        if (mProduct.getPrice() != null) {
            normalPriceProductDetail.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
            normalPriceProductDetail.setUnderLine(true);
        }
        // With a promotion price, the discount block is shown, the normal price is underlined and
        // the discount percent is filled in only when a normal price exists too.
        if (mProduct.getPromotionPrice() != null) {
            contentDiscountPrice.setVisibility(View.VISIBLE);
            discountPriceProductDetail.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPromotionPrice().longValue()));

            if (mProduct.getPrice() != null) {
                normalPriceProductDetail.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
                normalPriceProductDetail.setUnderLine(true);
                percentDiscountProductDetail.setText(mProduct.getDiscountPercentWithoutMinus());

            }
            if (mProduct.getUnitName() != null) {
                unitProductDetail.setText("/" + mProduct.getUnitName());
            }
        } else {
            if (mProduct.getPrice() != null) {
                normalPriceProductDetail.setText(StringFormat.getStringWithMoneyStyle(mProduct.getPrice().longValue()));
                normalPriceProductDetail.setUnderLine(false);
            }
            if (mProduct.getUnitName() != null) {
                unitProductDetail.setText("/" + mProduct.getUnitName());
            }
            contentDiscountPrice.setVisibility(View.GONE);
        }


        String startTime = mProduct.getStartDate();
        String endTime = mProduct.getEndDate();
        String promotionTimeString = "";
        // The promotion row appears only when both dates are non-empty. Equal start and end show
        // the single date; different ones go through the range string resource.
        if (!startTime.equals("") && !endTime.equals("")) {

            if (!(startTime).equals((endTime))) {
                promotionTimeString = getString(R.string.product_details_promotion_time_value, startTime, endTime);
            } else {
                promotionTimeString = startTime;
            }

            contentDiscountTime.setVisibility(View.VISIBLE);
            promotionTimeProductDetail.setText(promotionTimeString);
        } else {
            contentDiscountTime.setVisibility(View.GONE);

        }
        if (mProduct.getBrand() != null) {
            brandProductDetail.setText(mProduct.getBrand());
        }
        if (mProduct.getMadeIn() != null) {
            madeinProductDetail.setText(mProduct.getMadeIn());
        }
        if (mProduct.getDescription() != null) {
            // The description is parsed as HTML, so its tags are rendered as formatting instead of
            // shown as text.
            descriptionProductDetail.setText(Html.fromHtml(mProduct.getDescription()));
        }

        // Called last so the total reflects the default value the product had when the views were
        // built.
        updateTotalPrice();
    }

    private void updateTotalPrice() {
        // Called from initView and from every unit-value click, so the total follows the current
        // choice.
        totalPriceProductDetail.setText(StringFormat.getStringWithMoneyStyle(mProduct.getTotalPriceOfProduct()));
    }

    private void setupFavoriteIcon(ProductResponse product) {
        // Only a flag of exactly 1 shows the filled heart; null, 0 or any other value shows the
        // empty one.
        if (product.getFavorited() != null && product.getFavorited() == 1) {
            imgProductFavorite.setImageResource(R.drawable.ic_favorite_red_v2);
        } else {
            imgProductFavorite.setImageResource(R.drawable.ic_favorite_none_v2);

        }
    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse response) {
        hideLoading();
        // The success sheet can open the cart screen, whose badge updates are forwarded to this
        // screen's caller.
        showBottomDialog(AddProductSuccessFragment.newInstance(response, () -> {
            reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                @Override
                public void onUpdateCartBadge() {
                    callUpdateCartBadge(mProductCallback);
                }

                @Override
                public void onUpdateFavorite(int position, ProductResponse product) {

                }
            }));
        }));
        // The stored badge grows by the returned quantity when it is positive, otherwise by 1.
        // Example: badge 3 and qty 2 saves 5; badge 3 and qty null saves 4.
        if (response.getQty() != null && response.getQty() > 0) {
            getPresenter().saveCartBadge(getShoppingCartBadge() + response.getQty());

        } else {
            getPresenter().saveCartBadge(getShoppingCartBadge() + 1);

        }
    }

    @Override
    public void onAddProductToCartError() {
        hideLoading();
    }

    @Override
    public void onSaveCartBadgeSuccess(int cartBadge) {
        // The saved count is stored locally first and then pushed to the caller, so both screens
        // show the same number.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);

    }

    @Override
    public void onUpdateFavoriteSuccess() {
        // Reports the product under its original position so the caller can replace that row.
        callUpdateProductFavorite(productPosition, mProduct, mProductCallback);
    }

    @Override
    public void onGetSimilarProductSuccess(ListProductResponse response) {
        // The similar-products section is shown only for a non-null response with a non-empty
        // list; otherwise it is hidden.
        if (response != null && response.getParam() != null && !response.getParam().isEmpty()) {
            similarProductAdapter.setData(response.getParam());
            contentSimilarProduct.setVisibility(View.VISIBLE);
        } else {
            contentSimilarProduct.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSimilarProductError(String messageError) {
        // On error a popup appears and the section is hidden, so no empty row is left on screen.
        showErrorPopup(messageError);
        contentSimilarProduct.setVisibility(View.GONE);
    }

    @Override
    public void onGetDetailProductSuccess(ProductResponse response) {
        // The fetched product replaces the one passed in, and the screen is then built with the
        // same steps beginFlow uses on its immediate path.
        mProduct = response;
        initView();
        checkStatus();
        checkProductGift();
        setupSlideProductImage();
        initRecyclerViewEvent();
        getPresenter().getSimilarProduct(String.valueOf(getShoppingStoreCode()), mProduct);
    }

    @Override
    public void onGetDetailProductError() {
        // On failure only the similar-products request is made, using the product that was passed
        // in; the other sections are not filled.
        getPresenter().getSimilarProduct(String.valueOf(getShoppingStoreCode()), mProduct);
    }

    private void setupSlideProductImage() {
        // Transformer, indicator position, description animation and the 5000 ms duration are set
        // whether or not there are images.
        sliderProductDetails.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderProductDetails.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderProductDetails.setCustomAnimation(new DescriptionAnimation());
        sliderProductDetails.setDuration(5000);
        if (mProduct.getUrlImage() != null && !mProduct.getUrlImage().equals("")) {
            try {
                // The comma-separated URL string becomes one slide per entry, after clearing the
                // old slides and redrawing the indicator so a repeated call does not add
                // duplicates.
                List<String> listUrl = new ArrayList<String>(Arrays.asList(mProduct.getUrlImage().split(",")));
                sliderProductDetails.removeAllSliders();
                sliderProductDetails.getPagerIndicator().redraw();
                for (int i = 0; i < listUrl.size(); i++) {
                    DefaultSliderView sliderView = new DefaultSliderView(getContext());
                    sliderView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    String url = "";
                    try {
                        // If converting an entry fails, the url stays as initialized and the slide
                        // is still added, so the slide count still matches the list.
                        url = ImageUtils.getLink(listUrl.get(i));
                    } catch (Exception e) {

                    }
                    sliderView.image(url);
                    Bundle b = new Bundle();
                    // Each slide carries its index under "POS" in its bundle.
                    b.putInt("POS", i);
                    sliderView.bundle(b);
                    // Glide caches the decoded resource on disk and shows the placeholder color
                    // while loading, on error and when the URL is null.
                    sliderView.setRequestOption(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).placeholder(R.color.colorPlaceHole).error(R.color.colorPlaceHole).fallback(R.color.colorPlaceHole));
                    sliderView.setOnImageLoadListener(new BaseSliderView.ImageLoadListener() {
                        @Override
                        public void onStart(BaseSliderView target) {
                        }

                        @Override
                        public void onEnd(boolean result, BaseSliderView target) {
                        }
                    });
                    sliderProductDetails.addSlider(sliderView);
                }


                // With one image the slider stops cycling, gets a transformer that does nothing
                // and has its indicator visibility set to null.
                if (listUrl.size() > 1) {
                    sliderProductDetails.startAutoCycle();
                } else {
                    sliderProductDetails.stopAutoCycle();
                    sliderProductDetails.setPagerTransformer(false, new BaseTransformer() {

                        @Override
                        protected void onTransform(View view, float v) {

                        }
                    });
                    sliderProductDetails.setIndicatorVisibility(null);
                }

            } catch (Exception e) {
            }


        }
    }


    private void initRecyclerViewEvent() {
        // The event row is shown only when the product has at least one event type; otherwise it
        // is hidden and eventAdapter is not created.
        if (mProduct.getTypeEventList() != null && !mProduct.getTypeEventList().isEmpty()) {

            rvEvent.setVisibility(View.VISIBLE);
            // PagerSnapHelper makes the horizontal row settle on one event card per swipe.
            SnapHelper snapHelper = new PagerSnapHelper();
            rvEvent.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            snapHelper.attachToRecyclerView(rvEvent);

            eventAdapter = new ProductEventAdapter();
            eventAdapter.setItemListener(new ProductEventAdapter.ItemListener() {
                @Override
                public void onItemClicked(TypeEvent item, int position) {
                    // The event's type and id go to the hot-deal screen in a bundle under these
                    // keys; its cart-badge updates are forwarded to this screen's caller.
                    Bundle b = new Bundle();
                    b.putInt("BUNDLE_EVENT_TYPE_HOT_DEAL", item.getType());
                    b.putInt("BUNDLE_EVENT_ID_EVENT", item.getIdEvent());
                    reloadFragment(new HotDealWithConditionFragment(b, new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int position, ProductResponse product) {

                        }
                    }));
                }

                @Override
                public void onRetryClick() {

                }
            });
            rvEvent.setAdapter(eventAdapter);
            eventAdapter.addData(mProduct.getTypeEventList());
        } else {
            rvEvent.setVisibility(View.GONE);
        }
    }

    @Override
    protected Bundle setSaveData() {
        // Saves the product, its position when known, and the remaining seconds under fixed keys
        // that onLoadSaveData reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_SHOPPING_PRODUCT_RESPONSE", mProduct);
        if (productPosition != null) {
            bundle.putInt("BUNDLE_SHOPPING_PRODUCT_POSITION", productPosition);
        }
        bundle.putLong("BUNDLE_SHOPPING_PRODUCT_TOTAL_SECOND", totalSeconds);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        // Each field is restored only while still null, so values already set through setData win
        // over the saved bundle.
        if (mProduct == null) {
            mProduct = (ProductResponse) bundle.getSerializable("BUNDLE_SHOPPING_PRODUCT_RESPONSE");
        }
        if (totalSeconds == null) {
            totalSeconds = bundle.getLong("BUNDLE_SHOPPING_PRODUCT_TOTAL_SECOND", 0L);
        }
        if (productPosition == null) {
            // With no saved position, Bundle.getInt returns 0, so productPosition becomes 0 rather
            // than staying null.
            productPosition = bundle.getInt("BUNDLE_SHOPPING_PRODUCT_POSITION");
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_product_details;
    }
}
