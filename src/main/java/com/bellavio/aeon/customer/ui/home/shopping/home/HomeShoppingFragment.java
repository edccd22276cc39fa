/*
 * Builds the shopping home screen from presenter data. It fills a banner slider and lists of
 * promotions, dishes, highlighted events, shopping guides, best sellers and hot deals. It also
 * shows the chosen store, the delivery address and a cart badge, and routes taps to detail, list
 * and cart screens. setupViews creates every adapter before beginFlow calls refresh, which empties
 * each list, marks it loading and asks the presenter for new data; results return through the View
 * callbacks, each of which fills its adapter and shows or hides its section. The cart count lives
 * in the base class and is copied to textBadge whenever a child screen reports a cart change
 * through a ProductCallback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponseItem;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponseItem;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListShoppingGuideResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ShoppingGuideResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeStatusHotDeal;
import com.bellavio.aeon.customer.data.model.SelectShoppingStore;
import com.bellavio.aeon.customer.data.model.ShoppingStore;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.gift.detail_v2.GiftDetailV2Fragment;
import com.bellavio.aeon.customer.ui.home.hot_deal.HotDealWithConditionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.ShoppingBestSellerAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.ShoppingDeliciousAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.ShoppingEventHighLightAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.ShoppingGuideAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.ShoppingPromotionAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.adapter.hot_deal.ShoppingHotDealAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.banner.DetailBannerFragment;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list.ListDeliveryFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.detail.CartDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.category_v2.CategoryV2Fragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess.AddProductSuccessFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.clearcart.DialogClearCartFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct.AddProductOptionFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.detail.DishDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes.ListMainDishFragment;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.event.listevent.ListEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.favorite.FavoriteShoppingFragment;
import com.bellavio.aeon.customer.ui.home.shopping.order.history.OrderHistoryFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.bestseller.BestSellerProductFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.search.SearchShoppingFragment;
import com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault.SelectMallDefaultFragment;
import com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.MailerDetailFragment;
import com.bellavio.aeon.customer.ui.main.events.EventDelayChangeTab;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also implements ListDeliveryFragment.DeliveryToCallback, so the delivery list opened from
 * changeDeliveryAddressBtn can hand the picked address back through onSelectDeliveryClicked.
 */
public class HomeShoppingFragment extends BaseFragment<HomeShoppingContract.Presenter> implements HomeShoppingContract.View, ListDeliveryFragment.DeliveryToCallback {
	@BindView(R.id.layoutGuide)
	LinearLayout layoutGuide;
	@BindView(R.id.layoutBestSeller)
	LinearLayout layoutBestSeller;
	@BindView(R.id.layoutAeonFair)
	LinearLayout layoutAeonFair;
	@BindView(R.id.layoutDish)
	LinearLayout layoutDish;
	@BindView(R.id.layoutHotDeal)
	LinearLayout layoutHotDeal;
	@BindView(R.id.select_view_all_bestseller)
	AeonTextView showAllBestSeller;
	@BindView(R.id.select_view_all_aeonfair)
	AeonTextView selectAeonFair;
	@BindView(R.id.select_view_all_dilicious)
	AeonTextView selectDish;
	@BindView(R.id.recyclerShoppingDelicious)
	LoadMoreRecyclerView recyclerDelicious;
	@BindView(R.id.recyclerEventHighLight)
	LoadMoreRecyclerView recyclerHighLight;
	@BindView(R.id.recyclerMailer)
	LoadMoreRecyclerView recyclerMailer;
	@BindView(R.id.recyclerBestSeller)
	LoadMoreRecyclerView recyclerBestSeller;
	@BindView(R.id.recyclerAeonFair)
	LoadMoreRecyclerView recyclerAeonFair;
	@BindView(R.id.recyclerMall)
	LoadMoreRecyclerView recyclerMall;
	@BindView(R.id.rvHotDeal)
	LoadMoreRecyclerView rvHotDeal;
	@BindView(R.id.shoppingStoreName)
	AeonTextView shoppingStoreName;
	@BindView(R.id.onclickMall)
	RelativeLayout onclickMall;
	@BindView(R.id.buttonShopping)
	AeonButton buttonShopping;
	@BindView(R.id.ic_category)
	ImageView icCategory;
	@BindView(R.id.ic_favorite)
	ImageView icFavorite;
	@BindView(R.id.icCartView)
	RelativeLayout icCartView;
	@BindView(R.id.ic_bill)
	ImageView icBill;
	@BindView(R.id.ic_select_mall)
	ImageView icMallShopping;
	@BindView(R.id.ic_search)
	ImageView icSearch;
	@BindView(R.id.textAddressShopping)
	AeonTextView textAddressShopping;
	@BindView(R.id.textBadge)
	MaterialBadgeTextView textBadge;
	@BindView(R.id.ivLocation)
	ImageView ivLocation;
	@BindView(R.id.sliderShopping)
	SliderLayout sliderShopping;
	@BindView(R.id.cvBanner)
	CardView cvBanner;
	@BindView(R.id.tvInfoUser)
	AeonTextView tvInfoUser;

	/**
	 * Last banner list received; replaced on every onGetBannerSuccess and read by slider clicks,
	 * which map the "POS" index stored in each slide's bundle back to an item here.
	 */
	private List<TopBannerResponseItem> banners;

	/**
	 * Pull-to-refresh helper; bound to R.id.main_content in setupRefresh, whose gesture reruns
	 * refresh and reloads banners.
	 */
	private Refresher refresher = new AppRefresher();
	private ShoppingEventHighLightAdapter shoppingEventHighLightAdapter;
	private ShoppingGuideAdapter shoppingGuideAdapter;
	private ShoppingPromotionAdapter shoppingPromotionAdapter;
	private ShoppingBestSellerAdapter bestSellerAdapter;
	private ShoppingDeliciousAdapter shoppingDeliciousAdapter;
	private ShoppingHotDealAdapter shoppingHotDealAdapter;

	/**
	 * Store code read from the profile in getProfileCheckMall; onGetListShoppingStoreSuccess
	 * searches the store list for a branch with this code.
	 */
	private Integer currentShoppingStoreCode;
	/**
	 * Branch picked in the clear-cart path of the store dialog; it must be set before
	 * updateShoppingStore is called, because onUpdateShoppingStoreSuccess reads it to rename and
	 * reload the screen.
	 */
	private SelectShoppingStore selectedStore;

	/**
	 * Scratch list holding at most the first five best sellers; emptied in refresh and at the
	 * start of getBestSellerSuccess so items from an earlier load or store never linger.
	 */
	private List<ProductResponse> mProduct = new ArrayList<>();
	/**
	 * Address shown in the header; chosen in onGetListDeliveryAddressSuccess or replaced directly
	 * by onSelectDeliveryClicked.
	 */
	private DeliveryAddressResponse mDeliveryAddress;

	/**
	 * Written with the result of each banner image load by the slide's ImageLoadListener.
	 */
	private boolean isLoadBannerImageSuccess = true;
	/**
	 * Tap guard for banner slides: set true on a tap and reset to false 700 ms later by
	 * delaySlideClick, so a quick second tap is ignored.
	 */
	private boolean isSlideClick = false;

	public static HomeShoppingFragment newInstance() {
		return new HomeShoppingFragment();
	}

	@Override
	protected int provideLayout() {
		return R.layout.fragment_home_shopping;
	}

	@Override
	protected Class<HomeShoppingContract.Presenter> providePresenter() {
		return HomeShoppingContract.Presenter.class;
	}

	@Override
	protected void setupNavigationTitle() {

	}

	/**
	 * Order matters: every adapter is created here, before beginFlow runs refresh, which calls
	 * clearData and loadingOn on each of them. The slider is configured now so banners can be
	 * added as soon as they arrive.
	 */
	@Override
	protected void setupViews(View view) {
		shoppingStoreName.setTextColor(getResources().getColor(android.R.color.white));
		setupRefresh();
		setupAeonFair();
		setupDeliciousFood();
		setupEventHighLight();
		setupShoppingGuide();
		setupBestSeller();
		initRecyclerViewHotDeal();
		setupClick();
		setBadgeNews();

		setupBanner();
	}

	@Override
	protected void beginFlow(View view) {
		// refresh already asks for cart products and hot deals; the banner request with false
		// follows, and the badge first shows the count the base class already holds until
		// presenter results update it.
		refresh();
		getPresenter().getProductInCart();
		getPresenter().getBanners(getShoppingStoreCode(), false);
		textBadge.setBadgeCount(getShoppingCartBadge());
	}

	/**
	 * The pull gesture repeats the first load, but asks for banners with true and takes the code
	 * from getShoppingStore(); any exception from either call is caught and dropped.
	 */
	private void setupRefresh() {
		refresher.setup(getView(), R.id.main_content, true);
		refresher.onBeginRefresh(() -> {
			try {
				refresh();
				getPresenter().getBanners(getShoppingStore().getCode(), true);
			} catch (Exception ignored) { }
		});
	}

	/**
	 * Resets every section except the guide list before reloading it for the current store code.
	 * Each list gets its recycler loading state, then clearData, then the adapter's loadingOn(0);
	 * clearing first means the loading state starts on an empty list. The EventDelayChangeTab
	 * event is posted before any of this.
	 */
	private void refresh() {
		postEvent(new EventDelayChangeTab());
		recyclerAeonFair.loadingOn();
		recyclerDelicious.loadingOn();
		recyclerBestSeller.loadingOn();
		recyclerHighLight.loadingOn();
		rvHotDeal.loadingOn();

		bestSellerAdapter.clearData();
		shoppingEventHighLightAdapter.clearData();
		shoppingPromotionAdapter.clearData();
		shoppingDeliciousAdapter.clearData();
		shoppingHotDealAdapter.clearData();

		shoppingPromotionAdapter.loadingOn(0);
		shoppingEventHighLightAdapter.loadingOn(0);
		shoppingDeliciousAdapter.loadingOn(0);
		bestSellerAdapter.loadingOn(0);
		shoppingHotDealAdapter.loadingOn(0);

		// Best-seller results rebuild mProduct from scratch, so the old selection is dropped here
		// as well.
		mProduct.clear();
		// Presenter replies arrive through the section callbacks below (getAeonFairSuccess,
		// getDishSuccess, getBestSellerSuccess and the others), each deciding its section's
		// visibility.
		getPresenter().refresh(getShoppingStoreCode());
		getPresenter().getProductInCart();
		getPresenter().getHotDeals(getShoppingStoreCode());
	}

	/**
	 * Horizontal promotion list. A tap opens DetailEventFragment with a badge-updating callback,
	 * plus a reload action that asks the presenter for this list again with arguments 0 and 5 for
	 * the current store.
	 */
	private void setupAeonFair() {
		recyclerAeonFair.setLayoutManager(new LinearLayoutManager(recyclerAeonFair.getContext(), LinearLayoutManager.HORIZONTAL, false));
		shoppingPromotionAdapter = new ShoppingPromotionAdapter();
		shoppingPromotionAdapter.setItemListener(new ShoppingPromotionAdapter.ItemListener() {
			@Override
			public void onClick(int position, EventResponse eventResponse) {
				goToScreen(DetailEventFragment.newInstance(eventResponse, new ProductCallback() {
					@Override
					public void onUpdateFavorite(int position, ProductResponse productResponse) {

					}

					@Override
					public void onUpdateCartBadge() {
						updateCartBadgeInToolbar();
					}
				}, () -> getPresenter().getListAeonFair(getShoppingStoreCode(), 0, 5, false)));
			}

			@Override
			public void onRetryClick() {

			}
		});
		recyclerAeonFair.setAdapter(shoppingPromotionAdapter);
	}

	/**
	 * Horizontal dish list; a tap opens DishDetailFragment for the item's food uuid under the dish
	 * details title, and cart changes made there refresh the toolbar badge.
	 */
	private void setupDeliciousFood() {
		recyclerDelicious.setLayoutManager(new LinearLayoutManager(recyclerDelicious.getContext(), LinearLayoutManager.HORIZONTAL, false));

		shoppingDeliciousAdapter = new ShoppingDeliciousAdapter();
		shoppingDeliciousAdapter.setItemListener(new ShoppingDeliciousAdapter.ItemListener() {
			@Override
			public void onClick(int position, DishResponse item) {
				goToScreen(DishDetailFragment.newInstance(getString(R.string.dish_details_title), item.getFoodUuid(), new ProductCallback() {
					@Override
					public void onUpdateFavorite(int position, ProductResponse productResponse) {

					}

					@Override
					public void onUpdateCartBadge() {
						updateCartBadgeInToolbar();
					}
				}));
			}

			@Override
			public void onRetryClick() {

			}
		});
		recyclerDelicious.setAdapter(shoppingDeliciousAdapter);
	}

	/**
	 * Vertical highlighted-event list. Both the detail screen's reload action and an item's
	 * finished countdown ask the presenter for this list again with arguments 0 and 20.
	 */
	private void setupEventHighLight() {
		recyclerHighLight.setLayoutManager(new LinearLayoutManager(recyclerHighLight.getContext(), LinearLayoutManager.VERTICAL, false));

		shoppingEventHighLightAdapter = new ShoppingEventHighLightAdapter();
		shoppingEventHighLightAdapter.setItemListener(new ShoppingEventHighLightAdapter.ItemListener() {
			@Override
			public void onClick(int position, EventResponse item) {
				goToScreen(DetailEventFragment.newInstance(item, new ProductCallback() {
					@Override
					public void onUpdateFavorite(int position, ProductResponse productResponse) {

					}

					@Override
					public void onUpdateCartBadge() {
						updateCartBadgeInToolbar();
					}
				}, () -> {
					// The detail screen may call back after this fragment's view is gone; the
					// check stops a request whose results would reach views that no longer exist.
					if (getView() == null) return;
					getPresenter().getListEventHighlight(getShoppingStoreCode(), 0, 20, false);
				}));
			}

			@Override
			public void onCountdownFinished() {
				getPresenter().getListEventHighlight(getShoppingStoreCode(), 0, 20, false);
			}

			@Override
			public void onRetryClick() {

			}
		});
		recyclerHighLight.setAdapter(shoppingEventHighLightAdapter);
	}

	/**
	 * Vertical guide list; a tap first records the screen and click in analytics, then opens
	 * MailerDetailFragment for the tapped guide.
	 */
	private void setupShoppingGuide() {
		recyclerMailer.setLayoutManager(new LinearLayoutManager(recyclerMailer.getContext(), LinearLayoutManager.VERTICAL, false));

		shoppingGuideAdapter = new ShoppingGuideAdapter();
		shoppingGuideAdapter.setItemListener(new ShoppingGuideAdapter.ItemListener() {
			@Override
			public void onClick(int position, ShoppingGuideResponse shoppingGuidesItem) {
				AnalyticsHelper.trackScreen(myActivity(), "camnang");
				AnalyticsHelper.logClick("shopping_guide");
				goToScreen(MailerDetailFragment.newInstance(shoppingGuidesItem, new ProductCallback() {
					@Override
					public void onUpdateFavorite(int position, ProductResponse productResponse) {

					}

					@Override
					public void onUpdateCartBadge() {
						updateCartBadgeInToolbar();
					}
				}));
			}

			@Override
			public void onRetryClick() {

			}
		});
		recyclerMailer.setAdapter(shoppingGuideAdapter);
	}

	/**
	 * Horizontal best-seller list. The adapter gets a Context; a favourite tap sends the position,
	 * product and its current favourite resource type to the presenter, and add-to-cart goes
	 * through addToCart, which decides between adding at once and showing the option sheet.
	 */
	private void setupBestSeller() {
		recyclerBestSeller.setLayoutManager(new LinearLayoutManager(recyclerBestSeller.getContext(), LinearLayoutManager.HORIZONTAL, false));

		bestSellerAdapter = new ShoppingBestSellerAdapter();
		bestSellerAdapter.setmContext(getContext());
		bestSellerAdapter.setItemListener(new ShoppingBestSellerAdapter.ItemListener() {
			@Override
			public void onItemClicked(int position, ProductResponse productResponse) {
				comeToDetailProduct(position, productResponse);
			}

			@Override
			public void onFavoriteClicked(int position, ProductResponse productResponse) {
				getPresenter().updateFavorite(position, productResponse, productResponse.getTypeFavoriteResource());
			}

			@Override
			public void addProductToCard(ProductResponse productResponse) {
				HomeShoppingFragment.this.addToCart(productResponse);
			}

			@Override
			public void onRetryClick() {

			}
		});
		recyclerBestSeller.setAdapter(bestSellerAdapter);
	}

	/**
	 * Horizontal hot-deal list whose items can be products, gifts or vouchers. Product taps carry
	 * the item's isNotExpired flag into the detail screen, gift taps open GiftDetailV2Fragment by
	 * gift code, and cart adds share addToCart with the best sellers.
	 */
	private void initRecyclerViewHotDeal() {
		rvHotDeal.setLayoutManager(new LinearLayoutManager(rvHotDeal.getContext(), LinearLayoutManager.HORIZONTAL, false));

		shoppingHotDealAdapter = new ShoppingHotDealAdapter();
		shoppingHotDealAdapter.setmContext(getContext());
		shoppingHotDealAdapter.setItemListener(new ShoppingHotDealAdapter.ItemListener() {
			@Override
			public void productClick(int position, boolean isNotExpired, ProductResponse productResponse) {
				comeToDetailProductHotDeal(position, isNotExpired, productResponse);
			}

			@Override
			public void giftClick(int position, GiftResponse giftResponse) {
				goToScreen(new GiftDetailV2Fragment(giftResponse.getGiftCode(), 0, false, null));
			}

			@Override
			public void voucherClick(int position, GetVoucherResponse getVoucherResponse) {

			}

			@Override
			public void addCart(ProductResponse response) {
				HomeShoppingFragment.this.addToCart(response);
			}

			@Override
			public void actionMore(int position, HotDealResponseItem response) {
				// The more screen opens only when isNotExpired equals TypeStatusHotDeal.NONE; for
				// any other status the tap does nothing. The deal type and event id travel in the
				// bundle under the two keys below.
				if (response.isNotExpired() == TypeStatusHotDeal.NONE.getType()) {
					Bundle bundle = new Bundle();
					bundle.putInt("BUNDLE_EVENT_TYPE_HOT_DEAL", response.getTypeHotDeal());
					bundle.putInt("BUNDLE_EVENT_ID_EVENT", response.getIdEvent());
					reloadFragment(new HotDealWithConditionFragment(bundle, new ProductCallback() {
						@Override
						public void onUpdateFavorite(int position, ProductResponse productResponse) {

						}

						@Override
						public void onUpdateCartBadge() {
							updateCartBadgeInToolbar();
						}
					}));
				}
			}

			@Override
			public void onRetryClick() {

			}
		});
		rvHotDeal.setAdapter(shoppingHotDealAdapter);
	}

	/**
	 * Gives the cart badge its background colour once at setup; the count itself is set elsewhere.
	 */
	private void setBadgeNews() {
		textBadge.setBackgroundColor(getResources().getColor(R.color.colorBadge));
	}

	@Override
	public void getAeonFairSuccess(ListEventResponse data) {
		hideLoading();

		if (data.getTotal() != 0) {
			layoutAeonFair.setVisibility(View.VISIBLE);
			shoppingPromotionAdapter.setData(data.getParam());
		} else {
			layoutAeonFair.setVisibility(View.GONE);
		}
	}

	@Override
	public void getAeonFairListError() {
		layoutAeonFair.setVisibility(View.GONE);
	}

	/**
	 * Same rule as the promotion list: total 0 hides layoutGuide, anything else shows it and hands
	 * getParam() to shoppingGuideAdapter.
	 */
	@Override
	public void onGetListShoppingGuideSuccess(ListShoppingGuideResponse data) {
		hideLoading();

		if (data.getTotal() != 0) {
			layoutGuide.setVisibility(View.VISIBLE);
			shoppingGuideAdapter.setData(data.getParam());
		} else {
			layoutGuide.setVisibility(View.GONE);
		}
	}

	@Override
	public void getDishSuccess(ListDishResponse dish) {
		hideLoading();

		if (dish.getTotal() != 0) {
			layoutDish.setVisibility(View.VISIBLE);
			shoppingDeliciousAdapter.setData(dish.getParam());
		} else {
			layoutDish.setVisibility(View.GONE);
		}
	}

	@Override
	public void getHighlightSuccess(ListEventResponse listEventResponse) {
		hideLoading();

		if (listEventResponse.getTotal() != 0)
			shoppingEventHighLightAdapter.setData(listEventResponse.getParam());
	}

	@Override
	public void getHighlightListError() {

	}

	@Override
	public void getDishListError() {
		layoutDish.setVisibility(View.GONE);
	}

	@Override
	public void getBestSellerSuccess(ListProductResponse data) {
		hideLoading();
		mProduct.clear();

		if (data.getTotal() != 0) {
			layoutBestSeller.setVisibility(View.VISIBLE);
			bestSellerAdapter.clearData();

			if (data.getTotal() < 5) {
				bestSellerAdapter.setData(data.getParam());
			} else {
				for (int i = 0; i < 5; i++)
					mProduct.add(data.getParam().get(i));
				bestSellerAdapter.setData(mProduct);
			}

			showAllBestSeller.setOnClickListener(new OnClickListener() {
				@Override
				public void onDelayedClick(View view) {
					AnalyticsHelper.logClick("topproduct");
					goToScreen(BestSellerProductFragment.newInstance(new ProductCallback() {
						@Override
						public void onUpdateFavorite(int position, ProductResponse productResponse) {
							// The list screen may report a position beyond the five shown here;
							// only positions inside the home list are replaced and redrawn.
							if (position < bestSellerAdapter.getData().size()) {
								bestSellerAdapter.getData().set(position, productResponse);
								bestSellerAdapter.notifyDataSetChanged();
							}
						}

						@Override
						public void onUpdateCartBadge() {
							updateCartBadgeInToolbar();
						}
					}));
				}
			});

		} else {
			layoutBestSeller.setVisibility(View.GONE);
		}
	}

	@Override
	public void getBestSellerListError() {
		layoutBestSeller.setVisibility(View.GONE);
	}

	@Override
	public void getProfileCheckMall(ProfileResponse data) {
		if (data != null) {
			try {
				this.currentShoppingStoreCode = data.getStoreShopping();

				int currentIdStore = data.store;

				if (currentShoppingStoreCode != null && currentIdStore != 9000) {
					setShoppingStoreCode(currentShoppingStoreCode);
					getPresenter().getListShoppingStore("6");
				} else {
					showDialog(SelectMallDefaultFragment.newInstance(getShoppingStoreCode(), branch -> {
						setShoppingStore(new ShoppingStore(branch));
						shoppingStoreName.setText(branch.getName());
						refresh();
						getPresenter().getBanners(getShoppingStore().getCode(), true);
					}));
				}
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public void onGetListShoppingStoreSuccess(List<Branch> response) {
		if (response != null) {
			for (int i = 0; i < response.size(); i++) {
				if (response.get(i).getCode() == currentShoppingStoreCode) {
					shoppingStoreName.setText(response.get(i).getName());
					icMallShopping.setImageResource(R.drawable.ic_arrow_down_white);
					icMallShopping.setVisibility(View.VISIBLE);
					setShoppingStore(new ShoppingStore(response.get(i)));
					return;
				}

			}

			// The first callback switches store and reloads directly. The second goes through a
			// clear-cart confirmation, which deletes the cart, remembers the branch in
			// selectedStore and asks the presenter to save it; onUpdateShoppingStoreSuccess then
			// applies that branch.
			showDialog(SelectMallDefaultFragment.newInstance(-1, getShoppingCartBadge(), branch -> {
				setShoppingStore(new ShoppingStore(branch));
				shoppingStoreName.setText(branch.getName());
				refresh();
				getPresenter().getBanners(getShoppingStore().getCode(), true);
			}, branch -> {
				showDialog(DialogClearCartFragment.newInstance(getString(R.string.cart_change), getString(R.string.shop_message_changestore), () -> {
					showLoading();
					getPresenter().deleteAllProductInCart();
					selectedStore = branch;
					getPresenter().updateShoppingStore(branch.getCode());
					refresh();
				}));
			}));
		}
	}

	@Override
	public void onGetCartBadgeSuccess(int cartBadge) {
		setShoppingCartBadge(cartBadge);
	}

	@Override
	public void doOnGetMailerListError() {
		layoutGuide.setVisibility(View.GONE);
	}

	@Override
	public void onGetListDeliveryAddressSuccess(ListDeliveryAddressResponse response) {
		if (response != null) {
			if (response.getParam() != null && !response.getParam().isEmpty()) {
				mDeliveryAddress = response.getParam().get(0);
				for (DeliveryAddressResponse deliveryAddress : response.getParam()) {
					if (getIdDelivery() != -1 && getIdDelivery() == deliveryAddress.getId()) {
						mDeliveryAddress = deliveryAddress;
						break;
					}
					if (deliveryAddress.getIsdefault() != null && deliveryAddress.getIsdefault() == 1) {
						mDeliveryAddress = deliveryAddress;
						if (getIdDelivery() == -1)
							setIdDelivery(deliveryAddress.getId());
					}
				}
			}
		}
		onShowDeliveryAddress(mDeliveryAddress);
	}

	@OnClick(R.id.changeDeliveryAddressBtn)
	void onChangeDeliveryAddressClicked() {
		goToScreen(ListDeliveryFragment.newInstance(this));
	}

	/**
	 * Turns the address's city, district and ward codes into names with AddressUtils, then builds
	 * the full address text and a "ship to" line with name and phone. With no address, a prompt to
	 * add one is shown and the location icon is hidden, while tvInfoUser keeps whatever it last
	 * showed.
	 */
	private void onShowDeliveryAddress(DeliveryAddressResponse response) {
		if (response != null) {
			ChooseAddressModel chooseAddressModel = new ChooseAddressModel(AddressUtils.getProvinceByCode(response.getCity()),
					AddressUtils.getDistrictByCode(response.getCity(), response.getDistrict()),
					AddressUtils.getWardByCode(response.getCity(), response.getDistrict(), response.getWard()));
			textAddressShopping.setVisibility(View.VISIBLE);
			textAddressShopping.setText(response.getFullDeliveryAddress(chooseAddressModel, getContext()));
			tvInfoUser.setText(getResources().getString(R.string.shopping_ship_to) + ": \n" + response.getNameAndPhone());
			tvInfoUser.setVisibility(View.VISIBLE);
			ivLocation.setVisibility(View.VISIBLE);
		} else {
			textAddressShopping.setVisibility(View.VISIBLE);
			textAddressShopping.setText(getString(R.string.update_address_shopping));
			ivLocation.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.btnBack)
	void onClickLeftIcon() {
	}

	@Override
	public void onUpdateFavoriteSuccess(int position, ProductResponse productResponse) {

	}

	@Override
	public void onAddProductToCartSuccess(final ProductResponse productResponse) {
		hideLoading();
		showBottomDialog(AddProductSuccessFragment.newInstance(productResponse,
				() -> reloadFragment(CartDetailFragment.newInstance(new ProductCallback() {
					@Override
					public void onUpdateFavorite(int position, ProductResponse productResponse) {

					}

					@Override
					public void onUpdateCartBadge() {
						updateCartBadgeInToolbar();
					}
				}, HomeShoppingFragment.this::onShowDeliveryAddress))));

		if (productResponse.getQty() != null && productResponse.getQty() > 0) {
			getPresenter().saveCartBadge(getShoppingCartBadge() + productResponse.getQty());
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
		setShoppingCartBadge(cartBadge);
		textBadge.setBadgeCount(getShoppingCartBadge());
	}

	@Override
	public void setCartBadge(Integer cartBadge) {
		setShoppingCartBadge(cartBadge);
		textBadge.setBadgeCount(getShoppingCartBadge());
	}

	@Override
	public int onGetShoppingStoreCode() {
		return getShoppingStoreCode();
	}

	@Override
	public void onUpdateShoppingStoreSuccess() {
		hideLoading();
		setShoppingStore(new ShoppingStore(selectedStore));
		shoppingStoreName.setText(selectedStore.getName());
		refresh();
		getPresenter().getBanners(getShoppingStore().getCode(), true);
	}

	@Override
	public void onUpdateShoppingStoreError(String message) {
		hideLoading();
	}

	@Override
	public void onGetProductSuccess() {
		AppLogger.debug("AAAAA onGetProductSuccess");
	}

	/**
	 * One listener serves every header and link view wired in setupClick and picks the action by
	 * view id; child screens that change the cart report back through onUpdateCartBadge so the
	 * toolbar badge follows.
	 */
	private OnClickListener onClick = new OnClickListener() {
		@Override
		public void onDelayedClick(View v) {
			switch (v.getId()) {
				case R.id.icCartView: {
					goToScreen(CartDetailFragment.newInstance(new ProductCallback() {
						@Override
						public void onUpdateFavorite(int position, ProductResponse productResponse) {

						}

						@Override
						public void onUpdateCartBadge() {
							updateCartBadgeInToolbar();
						}
					}, HomeShoppingFragment.this::onShowDeliveryAddress));
					break;
				}

				// No break here: buttonShopping falls through and runs exactly what ic_category
				// does.
				case R.id.buttonShopping:
					// mở danh mục sản phẩm
				case R.id.ic_category: {
					AnalyticsHelper.logClick("category");
					goToScreen(new CategoryV2Fragment(new ProductCallback() {
						@Override
						public void onUpdateFavorite(int position, ProductResponse productResponse) {
						}

						@Override
						public void onUpdateCartBadge() {
							updateCartBadgeInToolbar();
						}
					}));
					break;
				}
				case R.id.ic_bill:
					goToScreen(OrderHistoryFragment.newInstance());
					break;
				// The store dialog gets the current code and cart count. The first callback
				// switches store and reloads at once; the second asks to clear the cart first and
				// leaves the switch and reload to onUpdateShoppingStoreSuccess.
				case R.id.onclickMall: {
					showDialog(SelectMallDefaultFragment.newInstance(getShoppingStoreCode(), getShoppingCartBadge(),
							branch -> {
								setShoppingStore(new ShoppingStore(branch));
								shoppingStoreName.setText(branch.getName());
								refresh();
								getPresenter().getBanners(getShoppingStore().getCode(), true);
							}, branch -> {
								showDialog(DialogClearCartFragment.newInstance(getString(R.string.cart_change), getString(R.string.shop_message_changestore), () -> {
									showLoading();
									getPresenter().deleteAllProductInCart();
									selectedStore = branch;
									getPresenter().updateShoppingStore(branch.getCode());
								}));
							}));
					break;
				}
				case R.id.select_view_all_aeonfair: {
					goToScreen(ListEventFragment.newInstance(new ProductCallback() {
						@Override
						public void onUpdateFavorite(int position, ProductResponse productResponse) {

						}

						@Override
						public void onUpdateCartBadge() {
							updateCartBadgeInToolbar();
						}
					}));
					break;
				}

				case R.id.select_view_all_dilicious:
					goToScreen(ListMainDishFragment.newInstance(new ProductCallback() {
						@Override
						public void onUpdateFavorite(int position, ProductResponse productResponse) {

						}

						@Override
						public void onUpdateCartBadge() {
							updateCartBadgeInToolbar();
						}
					}));
					break;
				case R.id.ic_search:
					AnalyticsHelper.logClick("search");
					goToScreen(SearchShoppingFragment.newInstance(new ProductCallback() {
						@Override
						public void onUpdateFavorite(int position, ProductResponse productResponse) {

						}

						@Override
						public void onUpdateCartBadge() {
							updateCartBadgeInToolbar();
						}
					}));
					break;
				case R.id.ic_favorite:
					goToScreen(FavoriteShoppingFragment.newInstance(new ProductCallback() {
						@Override
						public void onUpdateFavorite(int position, ProductResponse productResponse) {
						}

						@Override
						public void onUpdateCartBadge() {
							updateCartBadgeInToolbar();
						}
					}));
					break;
			}
		}
	};

	/**
	 * showAllBestSeller is left out here; getBestSellerSuccess sets its listener once best sellers
	 * have loaded.
	 */
	private void setupClick() {
		selectAeonFair.setOnClickListener(onClick);
		selectDish.setOnClickListener(onClick);
		onclickMall.setOnClickListener(onClick);
		icSearch.setOnClickListener(onClick);
		icCategory.setOnClickListener(onClick);
		icFavorite.setOnClickListener(onClick);
		icCartView.setOnClickListener(onClick);
		icBill.setOnClickListener(onClick);
		buttonShopping.setOnClickListener(onClick);
	}

	@Override
	public void onSelectDeliveryClicked(DeliveryAddressResponse deliveryAddressResponse) {
		mDeliveryAddress = deliveryAddressResponse;
		onShowDeliveryAddress(deliveryAddressResponse);
	}

	/**
	 * Reads the count held by the base class; child screens call this through
	 * ProductCallback.onUpdateCartBadge after they change the cart.
	 */
	private void updateCartBadgeInToolbar() {
		textBadge.setBadgeCount(getShoppingCartBadge());
	}

	private void setupBanner() {
		// init params for banner
		sliderShopping.setPresetTransformer(SliderLayout.Transformer.Default);
		sliderShopping.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		sliderShopping.setCustomAnimation(new DescriptionAnimation());
		// Time in milliseconds between automatic slide changes; cycling starts and stops with
		// onViewStart and onViewStop and after each banner load.
		sliderShopping.setDuration(5000);
	}

	private void delaySlideClick() {
		// The no-argument Handler posts to the calling thread's looper; slide clicks run on the
		// main thread, so the flag is reset there 700 ms later.
		new Handler().postDelayed(() -> isSlideClick = false, 700);
	}

	/**
	 * Products that can be added at once go to the presenter's cart check behind a loading
	 * indicator, which onAddProductToCartSuccess or onAddProductToCartError hides. Other products
	 * first open AddProductOptionFragment as a product of their own resource type.
	 */
	private void addToCart(ProductResponse response) {
		if (response.isCanAddToCartNow()) {
			showLoading();
			getPresenter().checkProductInCart(response);
		} else {
			showBottomDialog(AddProductOptionFragment.newInstance(response, TypeHotDeal.PRODUCT.getType(), response.getResourceType(), new ProductCallback() {
				@Override
				public void onUpdateFavorite(int position, ProductResponse productResponse) {

				}

				@Override
				public void onUpdateCartBadge() {
					updateCartBadgeInToolbar();
				}
			}));
		}
	}

	/**
	 * Opens the product detail for a best-seller item. Favourite changes made there write the
	 * product back into the adapter, but only when the position lies between 0 and the list size;
	 * the position -1 is excluded.
	 */
	private void comeToDetailProduct(int position, ProductResponse productResponse) {
		reloadFragment(ProductDetailFragment.newInstance(productResponse, TypeHotDeal.PRODUCT.getType(),
				productResponse.getResourceType(), position, true, new ProductCallback() {
					@Override
					public void onUpdateFavorite(int position, ProductResponse productResponse) {
						if (position > -1 && position < bestSellerAdapter.getData().size()) {
							bestSellerAdapter.getData().set(position, productResponse);
							bestSellerAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onUpdateCartBadge() {
						updateCartBadgeInToolbar();
					}
				}));
	}

	/**
	 * Opens a hot-deal product as a SALE product, passing the item's isNotExpired flag. A
	 * favourite change there empties the list and fetches every hot deal again instead of patching
	 * one item.
	 */
	private void comeToDetailProductHotDeal(int position, boolean isNotExpired, ProductResponse productResponse) {
		reloadFragment(ProductDetailFragment.newInstance(productResponse, TypeHotDeal.PRODUCT.getType(),
				TypeProductHotDeal.SALE.getValue(), position, isNotExpired, new ProductCallback() {
					@Override
					public void onUpdateFavorite(int position, ProductResponse productResponse) {
						shoppingHotDealAdapter.clearData();
						shoppingHotDealAdapter.loadingOn(0);
						getPresenter().getHotDeals(getShoppingStoreCode());
					}

					@Override
					public void onUpdateCartBadge() {
						updateCartBadgeInToolbar();
					}
				}));
	}

	@Override
	protected void onViewStart() {
		super.onViewStart();
		sliderShopping.startAutoCycle();
	}

	@Override
	protected void onViewStop() {
		super.onViewStop();
		sliderShopping.stopAutoCycle();
	}

	@Override
	public void onGetBannerSuccess(final TopBannerResponse bannerResponse) {
		if (bannerResponse == null) return;

		postStickyEvent(bannerResponse);
		this.banners = bannerResponse;

		if (banners.isEmpty()) {
			cvBanner.setVisibility(View.GONE);
			return;
		}
		sliderShopping.removeAllSliders();
		cvBanner.setVisibility(View.VISIBLE);
		for (int i = 0; i < banners.size(); i++) {
			DefaultSliderView sliderView = new DefaultSliderView(getContext());

			// A link that can't be built leaves an empty string; the request options below then
			// show the placeholder colour for that slide.
			String imageUrl = "";
			try {
				imageUrl = ImageUtils.getLink(banners.get(i).getImage());
			} catch (Exception e) {
			}

			sliderView.image(imageUrl);
			Bundle bundle = new Bundle();
			// The slide's index goes into its bundle, and the click handler reads it back to find
			// the banner item in the banners field.
			int position = i;
			bundle.putInt("POS", position);

			sliderView.bundle(bundle);
			sliderView.setRequestOption(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
					.placeholder(R.color.colorPlaceHole)
					.error(R.color.colorPlaceHole)
					.fallback(R.color.colorPlaceHole));

			sliderView.setOnImageLoadListener(new BaseSliderView.ImageLoadListener() {
				@Override
				public void onStart(BaseSliderView target) {
				}

				@Override
				public void onEnd(boolean result, BaseSliderView target) {
					isLoadBannerImageSuccess = result;
				}
			});

			sliderView.setOnSliderClickListener(slider -> {
				// A tap during the 700 ms guard is dropped; otherwise the reset is scheduled, the
				// guard set, and the banner detail opened with the current status-bar style before
				// cycling restarts.
				if (isSlideClick) return;
				delaySlideClick();
				isSlideClick = true;

				int position1 = slider.getBundle().getInt("POS");
				TopBannerResponseItem item = banners.get(position1);
				goToScreen(new DetailBannerFragment(item, isStatusBarLight()));

				sliderShopping.startAutoCycle();
			});

			sliderShopping.addSlider(sliderView);
		}
		sliderShopping.startAutoCycle();
	}

	@Override
	public void onGetHotDealSuccess(HotDealResponse response) {
		hideLoading();

		if (response.size() > 0) {
			layoutHotDeal.setVisibility(View.VISIBLE);
			shoppingHotDealAdapter.setData(response);
		} else {
			layoutHotDeal.setVisibility(View.GONE);
		}
	}

	@Override
	public void onGetHotDealError() {
		hideLoading();
		layoutHotDeal.setVisibility(View.GONE);
	}

	@Override
	protected void setStatusBarColor() {
		setStatusBarContentWhite();
	}
}
