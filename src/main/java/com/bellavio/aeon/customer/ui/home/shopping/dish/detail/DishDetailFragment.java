/*
 * Shows one dish: on start it shows the loading indicator and asks the presenter for the dish by
 * uuid and store code. A successful result fills the title, image slider, HTML description,
 * ingredient grid and up to five spices, then prices the add-all button. Tapping an item opens a
 * product detail screen, and every add action goes through the presenter's checkProductInCart.
 * Each successful add reposts a delayed cart reload on a Handler, and badge counts that come back
 * are stored and forwarded to the caller's ProductCallback. mDetail keeps the last loaded dish,
 * and isAddAllClick tells the add-success callback whether a bulk add is running.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.detail;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.glide.slider.library.Transformers.BaseTransformer;
import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.IngredientInDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.SpiceDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DishDetailResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.productoutstock.DialogProductOutStockFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.adapter.IngredientDishDetailAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.adapter.SpiceDishDetailAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.dish.listspice.ListSpiceDishFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * title, uuid and the caller's callback come only from the three-argument constructor or
 * newInstance; the no-argument constructor leaves all three null, so the header title and the
 * detail request then receive null.
 */
public class DishDetailFragment extends BaseFragment<DishDetailContract.Presenter> implements DishDetailContract.View {

    @BindView(R.id.contentSpice)
    LinearLayout contentSpice;
    @BindView(R.id.showAllSpiceInDish)
    AeonTextView showAllSpiceInDish;
    @BindView(R.id.sliderFoodDetails)
    SliderLayout sliderFoodDetails;
    @BindView(R.id.titleDishDetail)
    AeonTextView titleDishDetail;
    @BindView(R.id.descriptionDishDetail)
    AeonTextView descriptionDishDetail;
    @BindView(R.id.contentIngredient)
    LinearLayout contentIngredient;
    @BindView(R.id.recyclerSpiceInDish)
    LoadMoreRecyclerView recyclerSpiceInDish;
    @BindView(R.id.recyclerIngredientInDish)
    LoadMoreGirdRecyclerView recyclerIngredientInDish;
    @BindView(R.id.btn_addProductToCart)
    AeonButton addProductToCart;

    private String title;
    private ProductCallback mProductCallback;
    /**
     * Dish identifier sent with both the first load and every pull-to-refresh request.
     */
    private String Uuid;

    private SpiceDishDetailAdapter spiceAdapter;
    private IngredientDishDetailAdapter ingredientAdapter;
    /**
     * Sum in the money unit used by StringFormat; it sets both the add-all button label and
     * whether the button is enabled.
     */
    private long totalPrice = 0;
    /**
     * Last successful detail response; add-all returns early while it is null, and the show-all
     * spices screen is handed whatever it holds.
     */
    private DetailDishResponse mDetail;
    private Refresher refresher = new AppRefresher();
    /**
     * Tells onAddProductToCartSuccess whether the result belongs to a bulk add: the add-all button
     * sets it to true, and each single-item add from the spice or ingredient list sets it back to
     * false.
     */
    private boolean isAddAllClick = false;

    public DishDetailFragment(String title, String uuid, ProductCallback productCallback) {
        this.title = title;
        this.Uuid = uuid;
        this.mProductCallback = productCallback;
    }

    public DishDetailFragment() {
    }

    public static DishDetailFragment newInstance(String title, String uuid, ProductCallback productCallback) {
        return new DishDetailFragment(title, uuid, productCallback);
    }

    @Override
    protected Class<DishDetailContract.Presenter> providePresenter() {
        return DishDetailContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_dish_detail;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(title);
        headerHelper.showHeaderBottomLine();
        // The cart button opens the cart screen, and that screen's badge callback is forwarded to
        // mProductCallback so the screen that opened this one can update its badge.
        headerHelper.setHeaderRightButton(R.drawable.icon_cart, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View view) {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {

                    }
                }));
            }
        });
        // Starts from the stored shopping cart count; onSaveCartBadgeSuccess updates the stored
        // value later.
        headerHelper.setBadge(getShoppingCartBadge());
    }

    @Override
    protected void setupViews(android.view.View view) {
        // Creates both adapters; onGetDishDetailSuccess writes into them, so this must run before
        // any detail result arrives.
        initView();
        setupClick();
    }

    private void setupClick() {
        showAllSpiceInDish.setOnClickListener(onClick);
        addProductToCart.setOnClickListener(onClick);
    }

    private void setupRefresh() {
        // Pull-to-refresh is bound to the nestedScrollView; pulling repeats the detail request
        // through doRefresh.
        refresher.setup(getView(), R.id.nestedScrollView, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ex) {
            }
        });
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The refresher is set up on each start and released on each stop, so every visible period
        // gets exactly one setup and release pair.
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
        setStatusBarContentWhite();
        // The slider may not be bound yet, so it is null-checked before its automatic cycling is
        // stopped.
        if (sliderFoodDetails != null) {
            sliderFoodDetails.stopAutoCycle();
        }
    }

    @Override
    protected void beginFlow(android.view.View view) {
        // The loading indicator shown here is hidden only by onGetDishDetailSuccess with a
        // non-null response or by the cart callbacks.
        showLoading();
        getPresenter().getDishDetail(Uuid, getShoppingStoreCode(), false);
    }

    private void doRefresh() {
        // Sends the same request as beginFlow but does not call showLoading.
        try {
            getPresenter().getDishDetail(Uuid, getShoppingStoreCode(), false);
        } catch (Exception ex) {
        }
    }

    private void initView() {
        setupIngredient();
        setupSpice();
    }

    /**
     * The total counts only ingredients whose outStock, expired and needRemove flags are all 0,
     * the same ones the add-all button adds, a missing qty counting as 1 as there. It uses the
     * promotion price when present, otherwise the regular price. Items with neither price add nothing. For example,
     * items contributing 30000 and 15000 give 45000.
     */
    private void setupTotalPrice(DishDetailResponse mDistDetail) {
        // Reset first so that a refresh does not add to the total from an earlier load.
        this.totalPrice = 0;
        if (mDistDetail != null && mDistDetail.getIngredients() != null) {
            for (IngredientInDishResponse item : mDistDetail.getIngredients()) {
                if (item.getProduct() != null && item.getProduct().getOutStock() != null && item.getProduct().getOutStock() == 0
                        && item.getProduct().getExpired() != null && item.getProduct().getExpired() == 0
                        && item.getProduct().getNeedRemove() != null && item.getProduct().getNeedRemove() == 0) {
                    if (item.getProduct().getPromotionPrice() != null) {
                        this.totalPrice += item.getTotalMoneyWithTotalValue(item.getUnitValue(), item.getQty() != null ? item.getQty() : 1, item.getProduct().getPromotionPrice());
                    } else {
                        if (item.getProduct().getPrice() != null) {
                            this.totalPrice += item.getTotalMoneyWithTotalValue(item.getUnitValue(), item.getQty() != null ? item.getQty() : 1, item.getProduct().getPrice());
                        }
                    }
                }
            }
        }
        // Disabled when no ingredient qualifies or every qualifying item comes to zero or less;
        // for example, a total of 0 disables it and 45000 enables it.
        if (this.totalPrice <= 0) {
            addProductToCart.setEnabled(false);
        } else {
            addProductToCart.setEnabled(true);
        }

        // The label always shows the formatted total, even when the button is disabled.
        addProductToCart.setText(String.format("%s", getString(R.string.select_all_to_buy, StringFormat.getStringWithMoneyStyle(this.totalPrice))));
    }

    private void setupSpice() {
        spiceAdapter = new SpiceDishDetailAdapter();
        spiceAdapter.setmContext(getContext());
        spiceAdapter.setItemListener(new SpiceDishDetailAdapter.ItemListener() {

            @Override
            public void onItemClicked(int position, SpiceDishResponse spiceProduct) {
                // Spices open product detail with the list position and a zero long argument, and
                // badge changes from there are forwarded to mProductCallback.
                reloadFragment(ProductDetailFragment.newInstance(position, spiceProduct.getProduct(), Long.valueOf(0), new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);

                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {
                        // The position comes back from the product screen, and a refresh may have
                        // replaced the list meanwhile, so anything outside the current list is
                        // ignored.
                        if (position > -1 && position < spiceAdapter.getData().size()) {
                            // The clicked spice object is changed in place and put back at the
                            // same index, so the row keeps the same instance with the new product.
                            spiceProduct.setProduct(productResponse);
                            spiceAdapter.getData().set(position, spiceProduct);
                            spiceAdapter.notifyDataSetChanged();
                        }
                    }
                }));

            }

            @Override
            public void onFavoriteClicked(ProductResponse itemFavorite) {
                // The favorite type comes from the product itself and is passed to the presenter
                // unchanged.
                getPresenter().updateFavorite(itemFavorite, itemFavorite.getTypeFavoriteResource());
            }

            @Override
            public void onAddProductToCard(SpiceDishResponse itemProduct) {
                // Clearing the flag makes the add-success callback show the single-item dialog.
                isAddAllClick = false;
                // Products that can be added at once go through the presenter's cart check behind
                // the loading indicator; other products open AddProductOptionFragment as a bottom
                // sheet instead, and no request is sent from here.
                if (itemProduct.getProduct().isCanAddToCartNow()) {
                    showLoading();
                    getPresenter().checkProductInCart(itemProduct.getProduct());
                } else {
                    showBottomDialog(AddProductOptionFragment.newInstance(itemProduct.getProduct(), new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int position, ProductResponse productResponse) {

                        }
                    }));
                }
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerSpiceInDish.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerSpiceInDish.setAdapter(spiceAdapter);
    }

    private void setupIngredient() {
        // Footer rows span the whole grid width, and every other cell takes one span.
        // ingredientAdapter is read here safely because the grid has no positions to measure until
        // setAdapter runs at the end of this method.
        recyclerIngredientInDish.getGirdLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (ingredientAdapter.isPositionFooter(position))
                    return recyclerIngredientInDish.getGirdLayoutManager().getSpanCount();
                return 1;
            }
        });

        ingredientAdapter = new IngredientDishDetailAdapter();
        ingredientAdapter.setCallback(new IngredientDishDetailAdapter.Callbacks() {
            @Override
            public void onClickItem(int position, IngredientInDishResponse productResponse) {
                ///Go to details
                reloadFragment(ProductDetailFragment.newInstance(position,productResponse.getProduct(), Long.valueOf(0), new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);

                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse product) {
                        // Same bounds check as for spices: a position that is no longer in the
                        // adapter's list is ignored.
                        if (position > -1 && position < ingredientAdapter.getData().size()) {
                            productResponse.setProduct(product);
                            ingredientAdapter.getData().set(position, productResponse);
                            ingredientAdapter.notifyDataSetChanged();
                        }
                    }
                }));
            }

            @Override
            public void onAddtoCard(IngredientInDishResponse productResponse) {
                isAddAllClick = false;
                ProductResponse item = productResponse.getProduct();
                // Copies the ingredient's unit value and quantity onto its product before the cart
                // check, replacing the product's own values; unlike add-all, a null quantity is
                // passed through here rather than turned into 1.
                item.setDefaultValue(productResponse.getUnitValue());
                item.setQty(productResponse.getQty());
                showLoading();
                getPresenter().checkProductInCart(item);
            }
        });
        recyclerIngredientInDish.setAdapter(ingredientAdapter);
    }

    private void setupSlideFoodImage(String urlImage) {
        sliderFoodDetails.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderFoodDetails.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderFoodDetails.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays on screen for 5000 ms while cycling.
        sliderFoodDetails.setDuration(5000);
        // The slider starts fully transparent and fades in over 1000 ms once the slides are added,
        // at the end of the try block.
        sliderFoodDetails.setAlpha(0);
        if (!Strings.isNullOrEmpty(urlImage)) {
            try {
                // urlImage is a comma-separated list, and each piece becomes one slide; for
                // example "a.jpg,b.jpg" gives two slides.
                List<String> listImg = new ArrayList<>(Arrays.asList(urlImage.split(",")));
                // Old slides are removed first, so a refresh replaces the images rather than
                // adding to them.
                sliderFoodDetails.removeAllSliders();
                sliderFoodDetails.getPagerIndicator().redraw();
                for (int i = 0; i < listImg.size(); i++) {
                    DefaultSliderView sliderView = new DefaultSliderView(getContext());
                    // If ImageUtils.getLink throws, the slide is still added with an empty link
                    // rather than skipped, so the slide count still matches the split list.
                    String imageLink = "";
                    try {
                        imageLink = ImageUtils.getLink(listImg.get(i));
                    } catch (Exception ex) {
                    }
                    sliderView.image(imageLink);
                    Bundle bundle = new Bundle();
                    // POS holds the slide's index in the split list.
                    bundle.putInt("POS", i);
                    sliderView.bundle(bundle);
                    // The placeholder, error and fallback images all use the same color resource.
                    sliderView.setRequestOption(RequestOptions
                            .diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.color.colorPlaceHole)
                            .error(R.color.colorPlaceHole)
                            .fallback(R.color.colorPlaceHole));
                    sliderView.setOnImageLoadListener(new BaseSliderView.ImageLoadListener() {
                        @Override
                        public void onStart(BaseSliderView target) {
                        }

                        @Override
                        public void onEnd(boolean result, BaseSliderView target) {
                        }
                    });
                    sliderFoodDetails.addSlider(sliderView);
                }
                // Two or more images cycle automatically; a single image stops cycling and gets an
                // empty transformer and no page indicator.
                if (listImg.size() > 1) {
                    sliderFoodDetails.startAutoCycle();
                } else {
                    sliderFoodDetails.stopAutoCycle();
                    sliderFoodDetails.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        protected void onTransform(android.view.View view, float v) {
                        }
                    });
                    sliderFoodDetails.setIndicatorVisibility(null);
                }
                sliderFoodDetails.animate().alpha(1).setDuration(1000);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onGetDishDetailSuccess(DetailDishResponse detailDishResponse) {
        // A null response does nothing, so the loading indicator stays visible.
        if (detailDishResponse != null) {
            hideLoading();
            // Any exception in this block is caught and printed, and every step after the failing
            // one is skipped.
            try {
                if (detailDishResponse.getParam().getName() != null) {
                    titleDishDetail.setText(detailDishResponse.getParam().getName().trim());
                }
                if (!Strings.isNullOrEmpty(detailDishResponse.getParam().getUrlImage())) {
                    setupSlideFoodImage(detailDishResponse.getParam().getUrlImage());
                }
                descriptionDishDetail.setText(Html.fromHtml(Strings.nullToEmpty(detailDishResponse.getParam().getFullDescription())));
                // The response is stored only after the title, images and description have been
                // set.
                mDetail = detailDishResponse;
                if (detailDishResponse.getParam() != null) {
                    // A null ingredient list hides the whole ingredient section, and the adapter
                    // keeps whatever data it had before.
                    if (detailDishResponse.getParam().getIngredients() == null) {
                        contentIngredient.setVisibility(View.GONE);
                    } else {
                        contentIngredient.setVisibility(View.VISIBLE);
                        ingredientAdapter.setData(detailDishResponse.getParam().getIngredients());
                    }
                    if (detailDishResponse.getParam().getSpices() == null) {
                        contentSpice.setVisibility(View.GONE);
                    } else {
                        contentSpice.setVisibility(View.VISIBLE);
                        // Up to five spices are shown inline. For example, 4 spices are all shown
                        // and the show-all link becomes INVISIBLE, which keeps its layout space; 7
                        // spices show the first 5 and make the link visible.
                        if (detailDishResponse.getParam().getSpices().size() < 5) {
                            showAllSpiceInDish.setVisibility(View.INVISIBLE);
                            spiceAdapter.setData(detailDishResponse.getParam().getSpices());
                        } else {
                            showAllSpiceInDish.setVisibility(View.VISIBLE);
                            List<SpiceDishResponse> itemList = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                itemList.add(detailDishResponse.getParam().getSpices().get(i));
                            }
                            spiceAdapter.setData(itemList);
                        }
                    }
                    // Priced last, from the same param that filled the lists.
                    setupTotalPrice(detailDishResponse.getParam());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onGetDishDetailError(String error) {

    }

    @Override
    public void onAddProductToCartSuccess(ProductResponse productResponse) {
        // During add-all several cart checks may be in flight, so each success hides the loading
        // indicator, and the per-item dialog appears only for single adds.
        hideLoading();
        AppLogger.error("onAddProductToCartSuccess - add all?" + isAddAllClick);
        if (!isAddAllClick) {
            // The dialog's action opens the cart screen, and that screen's badge callback is
            // forwarded to mProductCallback.
            showBottomDialog(AddProductSuccessFragment.newInstance(productResponse, () -> {
                reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
                    @Override
                    public void onUpdateCartBadge() {
                        callUpdateCartBadge(mProductCallback);
                    }

                    @Override
                    public void onUpdateFavorite(int position, ProductResponse productResponse) {

                    }
                }));
            }));
        }

        // Debounces the cart reload: each success cancels the pending runnable and posts it again
        // 200 ms later, so a burst of successes from add-all leads to one getProductInCart call.
        updateCartBadgeHandler.removeCallbacks(updateCartBadgeRunnable);
        updateCartBadgeHandler.postDelayed(updateCartBadgeRunnable, 200);
    }


    @Override
    public void onAddProductToCartError() {
        // Hides the loading indicator and changes nothing else; isAddAllClick stays as it was.
        hideLoading();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, and the
     * delayed cart reload runs there.
     */
    private Handler updateCartBadgeHandler = new Handler();
    private Runnable updateCartBadgeRunnable = new Runnable() {
        @Override
        public void run() {
            getPresenter().getProductInCart();
        }
    };

    @Override
    public void onSaveCartBadgeSuccess(int cartBadge) {
        // Stores the new count, then tells the screen that opened this one to update its badge.
        setShoppingCartBadge(cartBadge);
        callUpdateCartBadge(mProductCallback);
    }

    private OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(android.view.View v) {
            switch (v.getId()) {
                case R.id.showAllSpiceInDish:
                    // Opens the full spice list with the whole stored dish, even while mDetail is
                    // still null.
                    goToScreen(ListSpiceDishFragment.newInstance(mDetail, new ProductCallback() {
                        @Override
                        public void onUpdateCartBadge() {
                            callUpdateCartBadge(mProductCallback);
                        }

                        @Override
                        public void onUpdateFavorite(int position, ProductResponse productResponse) {
                            // The position refers to the full spice list; only positions within
                            // the inline list are applied, and each one is replaced by a new
                            // SpiceDishResponse that holds just the returned product.
                            if (position < spiceAdapter.getData().size()) {
                                SpiceDishResponse item = new SpiceDishResponse();
                                item.setProduct(productResponse);
                                spiceAdapter.getData().set(position, item);
                                spiceAdapter.notifyDataSetChanged();
                            }
                        }
                    }));
                    break;
                case R.id.btn_addProductToCart:
                    // Set before the early return, so a later add-success still treats results as
                    // bulk until a single-item add clears it.
                    isAddAllClick = true;
                    if (mDetail == null || mDetail.getParam() == null || mDetail.getParam().getIngredients() == null)
                        return;
                    showLoading();
                    // First pass: an ingredient with a product whose outStock, needRemove or
                    // expired value is null or 1 triggers the warning dialog once, and the loop
                    // then stops; adding still continues below.
                    for (IngredientInDishResponse item : mDetail.getParam().getIngredients()) {
                        if (item.getProduct() != null && (item.getProduct().getOutStock() == null || item.getProduct().getOutStock() == 1
                                || item.getProduct().getNeedRemove() == null || item.getProduct().getNeedRemove() == 1
                                || item.getProduct().getExpired() == null || item.getProduct().getExpired() == 1)) {
                            showDialog(DialogProductOutStockFragment.newInstance(
                                    getString(R.string.dialog_product_change_title),
                                    getString(R.string.product_out_stock_in_food)));

                            break;
                        }
                    }

                    // Second pass: the quantity defaults to 1 and the unit value is copied only
                    // when present. Only products whose three values are all 0 go to the
                    // presenter, the same filter setupTotalPrice uses. For example, with A valid,
                    // B out of stock and C valid, the dialog is shown once and A and C are checked
                    // into the cart.
                    boolean anyAdded = false;
                    for (IngredientInDishResponse ingredients : mDetail.getParam().getIngredients()) {
                        ProductResponse item = ingredients.getProduct();
                        if (item == null)
                            continue;
                        if (ingredients.getQty() != null) {
                            item.setQty(ingredients.getQty());
                        } else {
                            item.setQty(1);
                        }
                        if (ingredients.getUnitValue() != null)
                            item.setDefaultValue(ingredients.getUnitValue());
                        if (item.getOutStock() != null && item.getOutStock() == 0 && item.getExpired() != null && item.getExpired() == 0
                                && item.getNeedRemove() != null && item.getNeedRemove() == 0) {
                            anyAdded = true;
                            getPresenter().checkProductInCart(item);
                        }
                    }
                    // No presenter call was made, so no cart callback will hide the loading
                    // indicator; it is hidden here.
                    if (!anyAdded)
                        hideLoading();
                    break;
            }
        }

    };

    @Override
    public void onUpdateFavoriteSuccess() {

    }
}
