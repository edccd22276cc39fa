/*
 * Builds the home screen and fills it with data: the banner slider, the promotion strip, the
 * incentive grid, the loyalty stamp card, the brand list, the floating review icon, the profile
 * header and the news badge. setupViews creates every adapter and click handler once. beginFlow
 * then asks the presenter for data, and the presenter's onGet… callbacks fill each section or hide
 * it when its data is empty. Pull-to-refresh and the EventBus subscription both start in
 * onViewStart and are released in onViewStop, and either one can trigger new presenter loads. The
 * profile callback sets the static store and the isNeedToUpdate flag, and the popup-event callback
 * reads that flag in delayed tasks to decide whether to show the update-ID dialog.
 */
package com.bellavio.aeon.customer.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.PopupEvent;
import com.bellavio.aeon.customer.customview.UpdateIDDialog;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper;
import com.bellavio.aeon.customer.data.helpers.network.response.ReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.BannerData;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.NewBannersResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.LoyaltyStampResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.StampResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.ProgramType;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.brand.BrandFragment;
import com.bellavio.aeon.customer.ui.brand.detail.BrandDetailFragment;
import com.bellavio.aeon.customer.ui.events.EventsFragment;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailFragment;
import com.bellavio.aeon.customer.ui.home.adapter.HomeBrandAdapter;
import com.bellavio.aeon.customer.ui.home.adapter.HomeIncentiveAdapter;
import com.bellavio.aeon.customer.ui.home.adapter.HomeLoyaltyAdapter;
import com.bellavio.aeon.customer.ui.home.adapter.HomePromotionAdapter;
import com.bellavio.aeon.customer.ui.home.bus.home.BusHomeFragment;
import com.bellavio.aeon.customer.ui.home.events.ChangeAvatarEvent;
import com.bellavio.aeon.customer.ui.home.events.HomeRefreshPointEvent;
import com.bellavio.aeon.customer.ui.home.gift.home.GiftHomeFragment;
import com.bellavio.aeon.customer.ui.home.kidclub.KidClubFragment;
import com.bellavio.aeon.customer.ui.home.loyalty.DetailLoyaltyFragment;
import com.bellavio.aeon.customer.ui.home.mailer.register.RegisterMailerFragment;
import com.bellavio.aeon.customer.ui.home.partner.PartnerFragment;
import com.bellavio.aeon.customer.ui.home.popup.PopupEventFragment;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventFragment;
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab;
import com.bellavio.aeon.customer.ui.main.events.EventDelayChangeTab;
import com.bellavio.aeon.customer.ui.main.events.EventUpdateCountNotReadNews;
import com.bellavio.aeon.customer.ui.news.NewsFragment;
import com.bellavio.aeon.customer.ui.other.channel.ChannelFragment;
import com.bellavio.aeon.customer.ui.other.izhelp.TicketTypeFragment;
import com.bellavio.aeon.customer.ui.other.map.MapFragment;
import com.bellavio.aeon.customer.ui.other.profile.ProfileFragment;
import com.bellavio.aeon.customer.ui.review.ReviewFragment;
import com.bellavio.aeon.customer.ui.webcontent.WebContentFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventAddNewPoint;
import com.bellavio.aeon.customer.utils.AppUtils;
import com.bellavio.aeon.customer.utils.HideShowEventSurvey;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.extension.Validation;
import com.bellavio.aeon.customer.utils.functions.BadgeUtils;
import com.bellavio.aeon.customer.utils.functions.LanguageUtils;
import com.bellavio.aeon.customer.utils.functions.SearchUtils;
import com.bellavio.aeon.customer.utils.views.DraggableImageReview;
import com.bellavio.aeon.customer.utils.views.DraggableListener;
import com.bellavio.aeon.customer.utils.views.ImageUtils;
import com.bellavio.aeon.customer.utils.views.ScreenUtils;

import java.util.List;
import java.util.Objects;

import kotlin.ranges.IntRange;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeContract.Presenter>
    implements HomeContract.View {

  /**
   * Upper bound on the promotions passed to the adapter: with 8 promotions only the first 5 are
   * shown, and with 3 all 3 are shown.
   */
  private static final int MAX_PROMOTION_ITEM = 5;

  @BindView(R.id.layoutContainer) ViewGroup layoutContainer;

  @BindView(R.id.scrollContent) LinearLayout scrollContent;

  @BindView(R.id.scrollView) LockScrollView scrollView;

  @BindView(R.id.layoutIconReview) DraggableImageReview layoutIconReview;

  @BindView(R.id.ic_notification) ImageView icNotification;

  @BindView(R.id.imgFooterHome) ImageView imgFooterHome;

  @BindView(R.id.sliderHome) SliderLayout sliderHome;

  @BindView(R.id.ivCycle) ImageView ivCycle;

  @BindView(R.id.recyclerHomePromotion) LoadMoreRecyclerView recyclerHomePromotion;

  @BindView(R.id.imageHomeAvatar) RoundedImageView imageHomeAvatar;

  @BindView(R.id.textHomeUserName) TextView textHomeUserName;

  @BindView(R.id.textHomePoint) TextView textHomePoint;

  @BindView(R.id.recyclerIncentive) LoadMoreGirdRecyclerView recyclerIncentive;

  @BindView(R.id.rvLoyaltyStamp) LoadMoreGirdRecyclerView rvLoyaltyStamp;

  @BindView(R.id.pbStamp) ProgressBar pbStamp;

  @BindView(R.id.tvCurrentStamp) TextView tvCurrentStamp;

  @BindView(R.id.llPromotion) View llPromotion;

  @BindView(R.id.llBrands) View llBrands;

  @BindView(R.id.buttonHomePromotion) LinearLayout buttonHomePromotion;

  @BindView(R.id.buttonHomeChannel) LinearLayout buttonHomeChannel;

  @BindView(R.id.buttonHomeEShop) LinearLayout buttonHomeEShop;

  @BindView(R.id.buttonHomeKidClub) LinearLayout buttonHomeKidClub;

  @BindView(R.id.buttonHomeBrands) LinearLayout buttonHomeBrands;

  @BindView(R.id.recyclerHomeBrands) RecyclerView recyclerHomeBrands;

  @BindView(R.id.headerHomeView) CardView headerHomeView;

  @BindView(R.id.llMore) LinearLayout llMore;

  @BindView(R.id.ivLoyaltyBanner) ImageView ivLoyaltyBanner;

  @BindView(R.id.imgCloseIconReView) ImageView imgCloseIconReView;

  @BindView(R.id.ivCurrentStamp) ImageView ivCurrentStamp;

  @BindView(R.id.ivBamboo) ImageView ivBamboo;

  @BindView(R.id.tvDateLoyalty) TextView tvDateLoyalty;

  @BindView(R.id.textViewNow) TextView textViewNow;

  @BindView(R.id.clBannerLoyalty) ConstraintLayout clBannerLoyalty;

  @BindView(R.id.clLoyaltyView) ConstraintLayout clLoyaltyView;

  @BindView(R.id.viewStatus) View viewStatus;

  @BindView(R.id.rlButtonNext) RelativeLayout rlButtonNext;

  @BindView(R.id.textBadge) MaterialBadgeTextView textBadge;

  Dialog UpdateDialog;

  /**
   * Swipe-to-refresh helper. It is bound to the view in setupRefresh on every onViewStart and
   * released in onViewStop, so it is set up again each time the view starts.
   */
  private final Refresher refresher = new AppRefresher();
  private HomeIncentiveAdapter incentiveAdapter;
  private HomePromotionAdapter promotionAdapter;
  /**
   * The banner list most recently rendered. onGetBannerSuccess compares each new response against
   * it to avoid rebuilding identical slides.
   */
  private NewBannersResponse banners;
  private HomeBrandAdapter brandAdapter;
  /**
   * The highlight popup dialog currently built. showEvent replaces it and hideEventMain dismisses
   * it.
   */
  PopupEvent event;

  /**
   * Screen position of the review icon, captured after its first layout in onGetReviewSuccess. The
   * icon is moved back here whenever it is closed or dropped on the close target. A value of 0
   * means the position has not been captured yet.
   */
  float iconReviewX = 0;
  float iconReviewY = 0;
  /**
   * Centre of the close target for drag-to-dismiss. onPositionChanged checks whether the dragged
   * icon lies within 100 px of it on both axes.
   */
  int iconCloseX = 0;
  int iconCloseY = 0;
  private String urlReview;
  private HomeLoyaltyAdapter loyaltyAdapter;
  /**
   * Set by each slide's image-load callback, so it holds the result of whichever slide finished
   * loading last. When it is false, an identical banner list is rebuilt instead of reused.
   */
  private boolean isLoadBannerImageSuccess = true;
  /**
   * Set by the ID checks in onGetProfileSuccess and read when the delayed update-ID tasks fire.
   * Once a typed check sets it true it stays true, because only the branch for a profile with no
   * type can assign false.
   */
  private boolean isNeedToUpdate = false;
  /**
   * Once true, refreshFragment and onGetEventInPopupSucess stop showing the highlight popup and
   * only schedule the update-ID check.
   */
  private boolean isShowPopupSuccess = false;
  /**
   * Set by the first pull-to-refresh. From then on the delayed update-ID tasks no longer show the
   * dialog.
   */
  private boolean isRefresh = false;

  /**
   * One click handler shared by the header views, the shortcut buttons and the review icon. It
   * dispatches on the id of the clicked view.
   */
  private final OnClickListener onClick = new OnClickListener() {
    @Override public void onDelayedClick(View view) {
      switch (view.getId()) {
        case R.id.buttonHomePromotion:
          // Go to Important Event Tab;
          goToScreen(EventsFragment.newInstance());
          AnalyticsHelper.trackScreen(myActivity(), "khuyenmaisukien");
          break;

        case R.id.buttonHomeChannel:
          // Go to AEON Channel;
          goToScreen(ChannelFragment.newInstance(1));
          AnalyticsHelper.trackScreen(myActivity(), "aeonchannel");
          break;

        case R.id.buttonHomeKidClub:
          goToScreen(KidClubFragment.newInstance());
          AnalyticsHelper.trackScreen(myActivity(), "kidsclub");
          break;

        case R.id.buttonHomeEShop:
          AnalyticsHelper.trackScreen(myActivity(), "eshop");
          AnalyticsHelper.trackScreen(myActivity(), "tienich");
          // Hands off to a separate installed app identified by this package name, through
          // AppUtils.
          AppUtils.openOtherApp(myActivity(), "com.aeoneshop.mobile");
          break;

        case R.id.imageHomeAvatar:
        case R.id.textHomePoint:
        case R.id.textHomeUserName:
          goToProfileTab();
          break;

        case R.id.ic_notification:
          goToScreen(NewsFragment.newInstance());
          AnalyticsHelper.trackScreen(myActivity(), "noti");
          break;

        case R.id.layoutIconReview:
          goToScreen(new ReviewFragment(urlReview));
          break;

        case R.id.ivClose:
          layoutIconReview.setVisibility(View.GONE);
          break;

        case R.id.buttonHomeBrands:
          goToScreen(BrandFragment.newInstance());
          break;
      }
    }
  };
  /**
   * First stamp program from the last loyalty response. The click on the last cell of the stamp
   * grid reads it, and it stays null until a non-empty response arrives.
   */
  private StampResponse stampMain;
  /**
   * Highlight-event response kept so refreshFragment can still show its popup if the popup has not
   * appeared yet.
   */
  private ListEventResponse dataHighLightDialog;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  /**
   * Tells BaseFragment which presenter contract this view works with.
   */
  @Override protected Class<HomeContract.Presenter> providePresenter() {
    return HomeContract.Presenter.class;
  }

  @Override public void refreshFragment() {
    super.refreshFragment();
    // Shows the stored highlight popup at most once: only when data arrived earlier, no popup has
    // been shown and the config flag allows it. The popup's item callback does nothing.
    if (dataHighLightDialog != null && !isShowPopupSuccess && AppConfigs.IS_SHOW_HIGHLIGHT_POPUP) {
      showDialog(PopupEventFragment.newInstance(dataHighLightDialog, (integer, productResponse) -> {
      }));
      isShowPopupSuccess = true;
    }
  }

  @Override protected int provideLayout() {
    return R.layout.fragment_home;
  }

  @Override protected void setMainBackground() {
  }

  /**
   * Runs the one-time setup of each section. beginFlow and every presenter callback use the
   * adapters created here, so this must finish before any data is delivered.
   */
  @Override protected void setupViews(View view) {
    AnalyticsHelper.trackScreen(myActivity(), "trangchu");
    if (AppConfigs.IS_HIDE_VOUCHER) {
      // INVISIBLE keeps the point text's space in the layout, so the header does not shift when
      // vouchers are hidden.
      textHomePoint.setVisibility(View.INVISIBLE);
    }
    if (myActivity() != null) {
      ImageUtils.loadImageDrawable(myActivity(), imgFooterHome, R.drawable.footer_ribbon);
    }

    //Status bar spacer height
    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        ScreenUtils.getStatusBarHeight(myActivity()));
    // Sizes the spacer to the status bar height so the header content starts below the status bar.
    viewStatus.setLayoutParams(param);

    //Draw layout
    setupBanner();
    setupPromotion();
    setupIncentive();
    setupLoyalty();
    setupBrand();
    setupClick();
  }

  @Override protected void setupNavigationTitle() {
  }

  /**
   * Called from onViewStart. Any exception thrown while refreshing is swallowed so the swipe
   * gesture cannot crash the screen.
   */
  private void setupRefresh() {
    refresher.setup(getView(), R.id.swipe, true);
    refresher.onBeginRefresh(() -> {
      try {
        isRefresh = true;
        doRefresh();
      } catch (Exception e) {
        //
      }
    });
  }

  /**
   * Puts the promotion and incentive lists into their loading state, empties the promotion,
   * incentive and loyalty adapters, and asks the presenter to reload for the current shopping
   * store code. The activity is asked for a fresh unread-news count.
   */
  private void doRefresh() {
    postEvent(new EventDelayChangeTab());

    recyclerHomePromotion.loadingOn();
    recyclerIncentive.loadingOn();

    promotionAdapter.clearData();
    incentiveAdapter.clearData();
    loyaltyAdapter.clearData();

    promotionAdapter.loadingOn(0);
    incentiveAdapter.loadingOn(0);
    loyaltyAdapter.loadingOn(0);

    getPresenter().refresh(getShoppingStoreCode());
    myActivity().getNotReadNews();
  }

  private void setupClick() {
    buttonHomePromotion.setOnClickListener(onClick);
    buttonHomeChannel.setOnClickListener(onClick);
    buttonHomeKidClub.setOnClickListener(onClick);
    imageHomeAvatar.setOnClickListener(onClick);
    textHomePoint.setOnClickListener(onClick);
    textHomeUserName.setOnClickListener(onClick);
    icNotification.setOnClickListener(onClick);
    buttonHomeEShop.setOnClickListener(onClick);
    layoutIconReview.setOnClickListener(onClick);
    // The close button hides the review icon and moves it back to its captured start position, so
    // it reappears at its original spot the next time it is shown.
    layoutIconReview.setOnClickClose(() -> {
      layoutIconReview.setVisibility(View.GONE);
      layoutIconReview.setX(iconReviewX);
      layoutIconReview.setY(iconReviewY);
      return null;
    });
    buttonHomeBrands.setOnClickListener(onClick);
  }

  /**
   * Installs the drag listener on the review icon. The close image is hidden while the icon's x
   * lies in 0–100 or 750–850 (both IntRange bounds are inclusive) and is visible elsewhere. For
   * example, x=780 hides it and x=400 shows it. If the icon lands within ±100 px of the close
   * target on both axes, it is hidden and moved back to its start position.
   */
  private void initIconReview() {
    layoutIconReview.setListener(new DraggableListener() {
      @Override public void xAxisChanged(boolean inRightSide) {
      }

      @Override public void onPositionChanged(View view) {
        IntRange intRangeDefault = new IntRange(0, 100);
        IntRange intRangeDefaultRight = new IntRange(750, 850);
        if (intRangeDefault.contains((int) view.getX()) || intRangeDefaultRight.contains(
            (int) view.getX())) {
          imgCloseIconReView.setVisibility(View.INVISIBLE);
        } else {
          imgCloseIconReView.setVisibility(View.VISIBLE);
        }
        IntRange intRangeX = new IntRange(iconCloseX - 100, iconCloseX + 100);
        IntRange intRangeY = new IntRange(iconCloseY - 100, iconCloseY + 100);
        if (intRangeX.contains((int) view.getX()) && intRangeY.contains(
            (int) view.getY())) {
          logDebug("Icon Review X and Y Point: " + view.getX() + " " + view.getY());
          logDebug("Icon Close X and Y Point: " + iconCloseX + " " + iconCloseY);

          layoutIconReview.setVisibility(View.GONE);
          layoutIconReview.setX(iconReviewX);
          layoutIconReview.setY(iconReviewY);
        }
      }
    });
  }

  /**
   * Lays out the incentives in a vertical grid of 4 columns, so 6 incentives fill two rows of 4
   * and 2. Each click is routed to onIncentiveClick.
   */
  private void setupIncentive() {
    // Setup recycler view of Key Points;
    GridLayoutManager mLayoutManager = new GridLayoutManager(recyclerIncentive.getContext(), 4, RecyclerView.VERTICAL, false);
    recyclerIncentive.setLayoutManager(mLayoutManager);

    // Setup Incentive Adapter;
    incentiveAdapter = new HomeIncentiveAdapter();
    incentiveAdapter.setItemListener(new HomeIncentiveAdapter.ItemListener() {
      @Override public void onClick(int position, int type, String data, String navigateLink) {
        onIncentiveClick(type, data, navigateLink);
      }

      @Override public void onRetryClick() {
      }
    });

    // While a finger moves on the list, the outer scroll view is locked so the list receives the
    // gesture, and ACTION_UP unlocks it. Returning false leaves the event for the RecyclerView's
    // own handling.
    recyclerIncentive.setOnTouchListener((v, event) -> {
      switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
          scrollView.setScrollingEnabled(false);
          break;
        case MotionEvent.ACTION_UP:
          scrollView.setScrollingEnabled(true);
          break;

        default:
          break;
      }
      return false;
    });

    recyclerIncentive.setAdapter(incentiveAdapter);
    recyclerIncentive.setOnTouchListener((v, event) -> {
      switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
          scrollView.setScrollingEnabled(false);
          break;
        case MotionEvent.ACTION_UP:
          scrollView.setScrollingEnabled(true);
          break;

        default:
          break;
      }
      return false;
    });
  }

  /**
   * Only the adapter and touch handling are set here. The layout manager is assigned in
   * onGetLoyaltyStampSuccess, because the column count depends on the total number of stamps.
   */
  private void setupLoyalty() {
    loyaltyAdapter = new HomeLoyaltyAdapter();

    rvLoyaltyStamp.setOnTouchListener((v, event) -> {
      switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
          scrollView.setScrollingEnabled(false);
          break;
        case MotionEvent.ACTION_UP:
          scrollView.setScrollingEnabled(true);
          break;

        default:
          break;
      }
      return false;
    });

    rvLoyaltyStamp.setAdapter(loyaltyAdapter);

    loyaltyAdapter.setItemListener(new HomeLoyaltyAdapter.ItemListener() {
      @Override public void onClick(int position, String data) {
        // Only the last cell responds, and only when every stamp is collected. With 10 of 10
        // collected it opens the detail screen; with 9 of 10 it does nothing. It also does nothing
        // before any stamp data has loaded.
        if (position == loyaltyAdapter.getItemCount() - 1) {
          if (stampMain == null) return;
          if (stampMain.getCurrent_stamp() == stampMain.getTotal_stamp()) {
            isTemFromHome = true;
            // The static store is passed as text, so a store of 0 becomes "0".
            goToScreen(new DetailLoyaltyFragment(String.valueOf(store), stampMain.getRef_id(), false));
          }
        }
      }

      @Override public void onRetryClick() {
      }
    });
  }

  /**
   * Maps an incentive type to a destination, and types matching none of the branches are ignored.
   * Tab indexes depend on the voucher flag: the "other" tab is 4 normally and 3 when vouchers are
   * hidden, and the voucher type does nothing while vouchers are hidden.
   */
  private void onIncentiveClick(int type, String data, String navigateLink) {
    if (type == IncentiveResponse.TYPE_WEBVIEW) {
      goToScreen(WebContentFragment.newInstance(navigateLink, data));
      AnalyticsHelper.trackScreen(myActivity(), "ngayhoithanhvien");
    } else if (type == IncentiveResponse.TYPE_TAB_USER) {
      goToProfileTab();
      AnalyticsHelper.trackScreen(myActivity(), "profile");
    } else if (type == IncentiveResponse.TYPE_TAB_VOUCHER) {
      if (!AppConfigs.IS_HIDE_VOUCHER) goToTab(3);
    } else if (type == IncentiveResponse.TYPE_TAB_OTHER) {
      goToTab(!AppConfigs.IS_HIDE_VOUCHER ? 4 : 3);
    } else if (type == IncentiveResponse.TYPE_TAB_PROMOTION) {
      goToScreen(EventsFragment.newInstance());
      AnalyticsHelper.trackScreen(myActivity(), "khuyenmaisukien");
    } else if (type == IncentiveResponse.TYPE_TAB_PARTNER) {
      goToScreen(PartnerFragment.newInstance());
      AnalyticsHelper.trackScreen(myActivity(), "doitac");
    } else if (type == IncentiveResponse.TYPE_TAB_MAILER) {
      goToScreen(RegisterMailerFragment.newInstance());
      AnalyticsHelper.trackScreen(myActivity(), "camnang");
    } else if (type == IncentiveResponse.TYPE_TAB_BUS_TO_AEON) {
      goToScreen(BusHomeFragment.newInstance());
      AnalyticsHelper.trackScreen(myActivity(), "duongtoiaeon");
    } else if (type == IncentiveResponse.TYPE_TAB_ROUTE_TO_AEON) {
      goToScreen(MapFragment.newInstance(1));
      AnalyticsHelper.trackScreen(myActivity(), "duongtoiaeon");
    } else if (type == IncentiveResponse.TYPE_TAB_SHOPPING_PAGE) {
      selectBottomNavigationTab(GlobalData.BOTTOM_NAVIGATION_SHOPPING);
      AnalyticsHelper.trackScreen(myActivity(), "muasam");
    } else if (type == IncentiveResponse.TYPE_TAB_GIFT) {
      goToScreen(GiftHomeFragment.newInstance());
      AnalyticsHelper.trackScreen(myActivity(), "quatang");
    } else if (type == IncentiveResponse.TYPE_TAB_USER_MANUAL) {
      goToScreen(TicketTypeFragment.Companion.getInstance());
    }
  }

  /**
   * Insurance programs open a two-button dialog, and the presenter is asked for the insurance code
   * only when the user agrees. Every other program opens its event detail screen.
   */
  private void setupPromotion() {
    // Setup Click Layout
    promotionAdapter = new HomePromotionAdapter();
    promotionAdapter.setItemListener(new HomePromotionAdapter.ItemListener() {
      @Override public void onClick(int position, NewPromotion data) {
        if (ProgramType.find(data.getProgramtype()) == ProgramType.INSURANCE) {
          showDialog(
              DialogTwoButtonFragment.newInstance(getString(R.string.insurance_alert_message),
                  "", getString(R.string.insurance_alert_cancel_button),
                  getString(R.string.insurance_alert_agree_button),
                  () -> getPresenter().getInsuranceCode(data.getUuid())));
        } else {
          goToScreen(EventDetailFragment.newInstance(data, null, isStatusBarLight()));
        }
      }

      @Override public void onRetryClick() {
      }
    });

    recyclerHomePromotion.setOnTouchListener((v, event) -> {
      switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
          scrollView.setScrollingEnabled(false);
          break;
        case MotionEvent.ACTION_UP:
          scrollView.setScrollingEnabled(true);
          break;

        default:
          break;
      }
      return false;
    });

    recyclerHomePromotion.setAdapter(promotionAdapter);
    // Horizontal promotion list
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(recyclerHomePromotion.getContext(), RecyclerView.HORIZONTAL, false);
    // Shows the promotion list as a single horizontal row.
    recyclerHomePromotion.setLayoutManager(mLayoutManager);
  }

  /**
   * Brands with an empty or null URL (TextUtils.isEmpty covers both) open the in-app detail
   * screen, and all others open their link through AppUtils.
   */
  private void setupBrand() {
    brandAdapter = new HomeBrandAdapter();
    brandAdapter.setItemListener(new HomeBrandAdapter.ItemListener() {
      @Override public void onClick(int position, Brand data) {
        if (TextUtils.isEmpty(data.getUrl())) {
          goToScreen(BrandDetailFragment.newInstance(data));
        } else {
          AppUtils.openHttpLink(requireContext(), data.getUrl());
        }
      }

      @Override public void onRetryClick() {
      }
    });

    recyclerHomeBrands.setOnTouchListener((v, event) -> {
      switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
          scrollView.setScrollingEnabled(false);
          break;
        case MotionEvent.ACTION_UP:
          scrollView.setScrollingEnabled(true);
          break;

        default:
          break;
      }
      return false;
    });
    recyclerHomeBrands.setAdapter(brandAdapter);
  }

  /**
   * Configures the banner slider with the default transformer, a bottom-centre indicator,
   * description animation and a duration of 5000 ms. The slides themselves are added later in
   * onGetBannerSuccess.
   */
  private void setupBanner() {
    sliderHome.setPresetTransformer(SliderLayout.Transformer.Default);
    sliderHome.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
    sliderHome.setCustomAnimation(new DescriptionAnimation());
    sliderHome.setDuration(5000);
  }

  @Override protected void beginFlow(View view) {
    hideLoading();
    // Empties the loyalty adapter before loading, so stamps from an earlier session are not shown
    // while the new request runs.
    loyaltyAdapter.clearData();
    TransitionManager.beginDelayedTransition(layoutContainer, new Slide(Gravity.BOTTOM));
    scrollView.setVisibility(View.VISIBLE);
    //Call loadData()
    getPresenter().loadData(getShoppingStoreCode());
    getPresenter().getProfile();
    getPresenter().registerNotificationForDevice();

    // The observer is tied to this fragment's lifecycle. Whenever the flag changes to true and a
    // stored event response exists, the popup is shown from that stored response.
    PreferencesHelper.isChange.observe(this, aBoolean -> {
      if (aBoolean && PreferencesHelper.responseEvent != null) {
        showEvent(PreferencesHelper.responseEvent);
      }
    });
  }

  /**
   * Objects.requireNonNull throws NullPointerException when the ID is null, so callers must pass a
   * non-null string.
   */
  private Boolean checkShowUpdateNoneMbrIcType(String maIdCard) {
    // Return TRUE when the ID matches none of the known formats
    if (Validation.INSTANCE.checkCMNDValidation(Objects.requireNonNull(maIdCard))) {
      return false;
    } else if (Validation.INSTANCE.checkCCCDValidation(maIdCard)) {
      return false;
    } else {
      return !Validation.INSTANCE.checkPassportValidation(maIdCard);
    }
  }

  @Override public void onGetProfileSuccess(ProfileResponse profile) {
    // Hides the loyalty section first. It becomes visible again only if the stamp request started
    // below succeeds with data.
    unShowEvent();

    // The profile is stored globally before the null check, so a null result also replaces any
    // previously stored profile.
    PreferencesHelper.responseProfile = profile;

    if (profile == null) return;

    store = profile.store;

    if (imageHomeAvatar != null) {
      ImageUtils.loadImageCircle(imageHomeAvatar, profile.avatar, R.drawable.ic_avatar_default_dark,
          R.drawable.ic_avatar_default_dark);
    }

    // In Vietnamese the full name is shown unchanged. In any other language its accents are
    // removed through SearchUtils.
    textHomeUserName.setText(
        LanguageUtils.getLanguageCode(myActivity()).equals("vi")
            ? profile.fullName
            : SearchUtils.removeAccent(profile.fullName));

    textHomeUserName.setTextColor(getResources().getColor(android.R.color.white));

    // With no point value, a placeholder text is shown at 13 sp (setTextSize(float) uses SP
    // units). Otherwise the formatted point total is shown together with the voucher amount.
    if (profile.point == null) {
      textHomePoint.setText(getString(R.string.point_update_5_minutes));
      textHomePoint.setTextSize(13);
    } else {
      textHomePoint.setText(getString(R.string.home_text_points,
          StringUtil.getNumberText(profile.point), profile.voucherAmount));
    }

    textHomePoint.setTextColor(getResources().getColor(android.R.color.white));

    if (profile.store != null) {
      loyaltyAdapter.clearData();
      // The result of this request arrives in onGetLoyaltyStampSuccess or onGetLoyaltyStampError.
      getPresenter().getLoyaltyStamp(profile.store);
    }

    // Get Event in Popup
    if (profile.getStoreShopping() != null) {
      // The shopping store code is saved before the popup request, so later refreshes and loads
      // use the same store.
      setShoppingStoreCode(profile.getStoreShopping());
      getPresenter().getEventHighLightInPopup(profile.getStoreShopping(), false);
    }

    //  Validate There is not mbrIcType

    if (profile.getMbrIcType() != null) {
      // The type picks which validator must accept the stored ID: "0" uses the CMND check, "1" the
      // CCCD check and "2" the passport check. A failed check sets isNeedToUpdate, and any other
      // type leaves it unchanged. For example, type "1" with an ID rejected by the CCCD check sets
      // the flag.
      switch (profile.getMbrIcType()) {
        case "0":
          if (!Validation.INSTANCE.checkCMNDValidation(StringUtil.get(profile.passport))) {
            isNeedToUpdate = true;
          }
          break;
        case "1":
          if (!Validation.INSTANCE.checkCCCDValidation(StringUtil.get(profile.passport))) {

            isNeedToUpdate = true;
          }
          break;
        case "2":
          if (!Validation.INSTANCE.checkPassportValidation(StringUtil.get(profile.passport))) {
            isNeedToUpdate = true;
          }
          break;
        default:

          break;
      }
    } else {
      // Without a type, an update is needed only when the ID matches none of the three formats.
      isNeedToUpdate = checkShowUpdateNoneMbrIcType(StringUtil.get(profile.passport));
    }
  }

  @Override public void onGetIncentiveSuccess(List<IncentiveResponse> incentives) {
    // A null list leaves the current incentives in place.
    if (incentives == null) return;
    incentiveAdapter.setData(incentives);
  }

  @Override public void onGetPromotionSuccess(NewPromotionsResponse promotions) {
    List<NewPromotion> data;
    // An empty or null response hides the whole promotion block. The list is capped by subList, so
    // 7 items become the first 5, while 5 items stay 5.
    if (promotions != null && !promotions.getData().isEmpty()) {
      data = promotions.getData();
      llPromotion.setVisibility(View.VISIBLE);
    } else {
      llPromotion.setVisibility(View.GONE);
      return;
    }
    promotionAdapter.setData(
        data.size() >= MAX_PROMOTION_ITEM ? data.subList(0, MAX_PROMOTION_ITEM) : data);
  }

  @Override public void onGetBannerSuccess(final NewBannersResponse banners) {

    // A list equal to the previous one, with the last image load successful, only restarts
    // cycling. Any change, or a failed load, rebuilds every slide from scratch.
    if (banners != null && !banners.isEmpty()) {
      sliderHome.setVisibility(View.VISIBLE);
      ivCycle.setVisibility(View.VISIBLE);
      if (BannerData.isTheSameListBanner(this.banners, banners) && isLoadBannerImageSuccess) {
        sliderHome.startAutoCycle();
        return;
      }

      this.banners = banners;
      sliderHome.removeAllSliders();

      // Each slide stores its index under "POS" in a bundle, so the click handler can map a slide
      // back to its entry in banners.
      for (int index = 0; index < this.banners.size(); index++) {
        final DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());

        String link = "";
        // If resolving the image link throws, the slide is still added, with the empty link it
        // started with.
        try {
          link = ImageUtils.getLink(this.banners.get(index).getUrl_image());
        } catch (Exception e) {
          //
        }

        defaultSliderView.image(link);
        Bundle bundle = new Bundle();
        bundle.putInt("POS", index);
        defaultSliderView.bundle(bundle);
        // Glide caches the decoded resource on disk, and one placeholder colour serves as the
        // loading, error and fallback image.
        defaultSliderView.setRequestOption(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                .placeholder(R.color.colorPlaceHole)
                .error(R.color.colorPlaceHole)
                .fallback(R.color.colorPlaceHole));

        defaultSliderView.setOnImageLoadListener(new BaseSliderView.ImageLoadListener() {
          @Override public void onStart(BaseSliderView target) {
          }

          @Override public void onEnd(boolean result, BaseSliderView target) {
            isLoadBannerImageSuccess = result;
          }
        });

        defaultSliderView.setOnSliderClickListener(slider -> {
          // Ignores clicks for 700 ms after a handled click. The reset is posted first and the
          // flag set right after, both on the main thread.
          if (isSlideClick) return;
          delaySlideClick();
          isSlideClick = true;

          AnalyticsHelper.logClick("view banner");

          int currentPos = slider.getBundle().getInt("POS");

          NewPromotion banner = this.banners.get(currentPos);
          if (ProgramType.find(banner.getProgramtype()) == ProgramType.INSURANCE) {
            showDialog(DialogTwoButtonFragment.newInstance(
                getString(R.string.insurance_alert_message), "",
                getString(R.string.insurance_alert_cancel_button),
                getString(R.string.insurance_alert_agree_button),
                () -> getPresenter().getInsuranceCode(banner.getUuid())));
          } else {
            goToScreen(EventDetailFragment.newInstance(banner, null, isStatusBarLight()));
          }
          // Auto-cycling is restarted after every handled click, whichever screen or dialog the
          // click opened.
          sliderHome.startAutoCycle();
        });

        sliderHome.addSlider(defaultSliderView);
      }
      sliderHome.startAutoCycle();
    } else {
      // With no banners the slider is cleared, the empty or null response is kept for the next
      // comparison, and the slider and cycle icon are hidden.
      sliderHome.removeAllSliders();
      this.banners = banners;
      sliderHome.setVisibility(View.GONE);
      ivCycle.setVisibility(View.GONE);
    }
  }

  @Override public void onGetBrandSuccess(BrandsResponse brands) {
    // Brands are shown only when the response has at least one entry. Otherwise the brand block is
    // hidden and the adapter keeps its old data.
    if (brands != null && !brands.getData().isEmpty()) {
      llBrands.setVisibility(View.VISIBLE);
      brandAdapter.setData(brands.getData());
    } else {
      llBrands.setVisibility(View.GONE);
    }
  }

  /**
   * Every path that ends here schedules the update-ID dialog 1000 ms later. The flag check runs
   * when the delayed task fires, not when it is posted, so isNeedToUpdate and isRefresh are read
   * with the values they hold at that moment. The dialog is never shown after a pull-to-refresh
   * has set isRefresh, nor once the fragment has left its screen.
   */
  @Override public void onGetEventInPopupSucess(ListEventResponse response) {
    // Stored globally even when null, so the isChange observer in beginFlow always reads the
    // latest response.
    PreferencesHelper.responseEvent = response;
    // Check Handle Update
    if (response == null) {
      new Handler().postDelayed(() -> {
        if (isNeedToUpdate && !isRefresh && isAdded()) {
          showUpdateIdDialog();
        }
      }, 1000);
      return;
    }
    // A response without any parameters has no event to show, so only the update-ID check is
    // scheduled.
    if (response.getParam() == null || response.getParam().size() < 1) {
      // Check Handle Update
      new Handler().postDelayed(() -> {
        if (isNeedToUpdate && !isRefresh && isAdded()) {
          showUpdateIdDialog();
        }
      }, 1000);
      return;
    }

    // Kept so refreshFragment can show the popup later.
    dataHighLightDialog = response;
    if (isShowPopupSuccess) {
      // Check Handle Update
      new Handler().postDelayed(() -> {
        if (isNeedToUpdate && !isRefresh && isAdded()) {
          showUpdateIdDialog();
        }
      }, 1000);
    } else {
      // With the config flag off and no popup shown yet, this path schedules no update-ID check.
      if (AppConfigs.IS_SHOW_HIGHLIGHT_POPUP) {
        try {
          // Exceptions from building or showing the popup are swallowed. The flag below is still
          // set, so a failed popup is not retried.
          showEvent(response);
        } catch (Exception e) {

        }
        isShowPopupSuccess = true;
        // Check Handle Update
        new Handler().postDelayed(() -> {
          if (isNeedToUpdate && !isRefresh && isAdded()) {
            showUpdateIdDialog();
          }
        }, 1000);
      }
    }
  }

  @Override public void onGetEventInPopupEror() {

  }

  @Override public void onGetReviewSuccess(ReviewResponse response) {
    // The image is replaced only when one is provided. The icon is shown only when the status is
    // true and the URL is non-empty.
    if (response.getImage() != null && !response.getImage().isEmpty()) {
      layoutIconReview.setImageReview(response.getImage());
    }
    if (response.getStatus() && !response.getUrl_address().isEmpty()) {
      layoutIconReview.setVisibility(View.VISIBLE);
      this.urlReview = response.getUrl_address();
      // On the first show, the position is read after the next layout pass. The listener removes
      // itself, so the position is recorded only once.
      if (iconReviewX == 0 || iconReviewY == 0) {
        layoutIconReview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            layoutIconReview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int[] location = new int[2];

            layoutIconReview.getLocationOnScreen(location);
            iconReviewX = location[0];
            iconReviewY = location[1];
          }
        });
      }
    } else {
      layoutIconReview.setVisibility(View.GONE);
    }
  }

  @Override public void onGetInsuranceDetailSuccessfull(String url) {
    // Opens the URL through AppUtils.openHttpLink with the fragment's context.
    AppUtils.openHttpLink(requireContext(), url);
  }

  @Override public void onGetLoyaltyStampSuccess(LoyaltyStampResponse response) {
    Log.d("ERROR_TICHTEM", new Gson().toJson(response));
    // A null or empty response hides the loyalty section and stops here.
    if (response == null || response.size() < 1) {
      unShowEvent();
      return;
    }

    clBannerLoyalty.setVisibility(View.VISIBLE);

    clLoyaltyView.setVisibility(View.VISIBLE);
    rvLoyaltyStamp.setVisibility(View.VISIBLE);
    ivBamboo.setVisibility(View.VISIBLE);
    ivLoyaltyBanner.setVisibility(View.VISIBLE);

    // Only the first program in the response is shown on the home screen.
    final StampResponse stamp = response.get(0);
    stampMain = stamp;

    // A program without an enabled line keeps only its banner. The card, stamp grid and decoration
    // are hidden, and the button text changes.
    if (stamp.getEnableLine()) {
      textViewNow.setText(getString(R.string.TITLE_BUTTON_REGISTERED));
    } else {
      clLoyaltyView.setVisibility(View.GONE);
      rvLoyaltyStamp.setVisibility(View.GONE);
      ivBamboo.setVisibility(View.GONE);
      textViewNow.setText(getString(R.string.watch_now_title));
    }

    // Status 2 shows the message in white at 8 sp and status 1 in a fixed colour at 8 sp. Any
    // other status sets the button text by whether the program has a store. A program with an
    // empty banner image skips this block.
    if (!stamp.getImage_banner().isEmpty()) {
      clBannerLoyalty.setVisibility(View.VISIBLE);
      ImageUtils.loadImageIconUrl(ivLoyaltyBanner, stamp.getImage_banner(),
              R.drawable.defaut_empty_picker_ic, 0);
      tvDateLoyalty.setText(stamp.getMsg());
      if (stamp.getStatus() == 2) {
        tvDateLoyalty.setTextColor(Color.WHITE);
        tvDateLoyalty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
      } else if (stamp.getStatus() == 1) {
        tvDateLoyalty.setTextColor(Color.parseColor("#B41E8E"));
        tvDateLoyalty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
      } else {
        if (stamp.getStore() == null) {
          textViewNow.setText(getString(R.string.EXPIRED_REGISTER_STAMP_PROGRAM));
        } else {
          textViewNow.setText(getString(R.string.TITLE_BUTTON_REGISTERED));
        }
      }
    }
    //Stamp grid, at most 5 columns
    pbStamp.setMax(stamp.getTotal_stamp());
    final int totalStamp = stamp.getTotal_stamp();
    GridLayoutManager mLayoutManager = totalStamp <= 5 ?
            new GridLayoutManager(recyclerIncentive.getContext(), totalStamp, RecyclerView.VERTICAL, false) :
            new GridLayoutManager(recyclerIncentive.getContext(), 5, RecyclerView.VERTICAL, false);
    rvLoyaltyStamp.setLayoutManager(mLayoutManager);
    pbStamp.setProgress(stamp.getCurrent_stamp());

    // Shows the count as current/total, for example "7/10". The progress bar uses the same two
    // values.
    tvCurrentStamp.setText(stamp.getCurrent_stamp() + "/" + stamp.getTotal_stamp());
    ImageUtils.loadImageIconUrl(ivCurrentStamp, stamp.getIcon_stamps(), R.drawable.ic_current_stamp, 0);

    loyaltyAdapter.setData(stamp.getImage_stamps());

    // These listeners are set again on each response, so both buttons open the detail screen with
    // the latest program's ref id.
    llMore.setOnClickListener(new OnClickListener() {
      @Override
      public void onDelayedClick(View view) {
        isTemFromHome = true;
        goToScreen(new DetailLoyaltyFragment(String.valueOf(store), stamp.getRef_id(), false));
      }
    });

    rlButtonNext.setOnClickListener(new OnClickListener() {
      @Override public void onDelayedClick(View view) {
        isTemFromHome = true;
        goToScreen(new DetailLoyaltyFragment(String.valueOf(store), stamp.getRef_id(), false));
      }
    });
  }

  @Override public void onGetLoyaltyStampError(String error) {
    // Any loyalty error hides the whole section.
    unShowEvent();
  }

  /**
   * Hides all five loyalty views. Only onGetLoyaltyStampSuccess makes them visible again.
   */
  public void unShowEvent() {
    clBannerLoyalty.setVisibility(View.GONE);
    clLoyaltyView.setVisibility(View.GONE);
    rvLoyaltyStamp.setVisibility(View.GONE);
    ivBamboo.setVisibility(View.GONE);
    ivLoyaltyBanner.setVisibility(View.GONE);
  }

  private boolean isSlideClick = false;

  /**
   * new Handler() binds to the looper of the calling thread, which is the main thread here because
   * the call comes from a click.
   */
  private void delaySlideClick() {
    new Handler().postDelayed(() -> isSlideClick = false, 700);
  }

  /**
   * Pairs with onViewStop: the refresher, auto-cycling and EventBus registration start on each
   * start and are released on each stop.
   */
  @Override protected void onViewStart() {
    super.onViewStart();
    setupRefresh();
    sliderHome.startAutoCycle();

    registerEventBus();
  }

  @Override protected void onViewStop() {
    super.onViewStop();
    refresher.release();
    sliderHome.stopAutoCycle();

    unregisterEventBus();
  }

  private void goToTab(int tab) {
    // Switching tabs is done by posting an event with the tab index, not by a direct call.
    postEvent(new EventChangeTab(tab));
  }

  private void goToProfileTab() {
    goToScreen(ProfileFragment.newInstance(1));
  }

  @Override protected void setStatusBarColor() {
    setStatusBarContentWhite();
  }

  /**
   * Static, so every instance shares it and its value outlives this fragment. It holds 0 until
   * onGetProfileSuccess assigns the profile's store.
   */
  public static int store = 0;
  /**
   * Set true right before each navigation to DetailLoyaltyFragment from this screen. Being static,
   * it keeps its value after this fragment is gone.
   */
  public static boolean isTemFromHome = false;

  /**
   * A sticky subscription on the main thread: an event posted while this fragment was unregistered
   * is delivered when onViewStart registers it again. Any exception thrown by a handler is logged,
   * not rethrown.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onEvent(Object event) {
    try {
      //Change Avatar
      if (event instanceof ChangeAvatarEvent) {
        // An avatar change reloads the profile. This event is the only handled type that
        // removeEvent is not called on.
        getPresenter().getProfile();
      }

      //Refresh point
      else if (event instanceof HomeRefreshPointEvent) {
        getPresenter().getProfile();
        removeEvent(event);
      }

      else if (event instanceof EventAddNewPoint.Home) {
        getPresenter().getProfile();
        removeEvent(event);
      } else if (event instanceof EventUpdateCountNotReadNews) {
        int count = ((EventUpdateCountNotReadNews) event).count;
        // A count of -1 asks the activity for a fresh count and leaves the event in place. Any
        // other count is cached by the presenter, written to the app badge and shown on the news
        // badge.
        if (count == -1) {
          myActivity().getNotReadNews();
        } else {
          getPresenter().setCachedBadge(count);
          BadgeUtils.setBadge(getContext(), count);

          setBadgeNews(count);
          removeEvent(event);
        }
      }
    } catch (Exception ex) {
      logError(ex);
    }
  }

  private void setBadgeNews(int count) {
    // Sets the badge background colour before the count.
    textBadge.setBackgroundColor(getResources().getColor(R.color.colorBadge));

    textBadge.setBadgeCount(count);
  }

  public void showUpdateIdDialog() {
    // When the dialog's action is confirmed, it marks PreferencesHelper.isHome, closes any
    // highlight popup, opens the profile screen and posts a sticky HideShowEventSurvey(false).
    UpdateIDDialog dialog = new UpdateIDDialog(getContext(), () -> {
      PreferencesHelper.isHome = true;
      hideEventMain();
      goToProfileTab();
      postStickyEvent(new HideShowEventSurvey(false));
    });

    // requestWindowFeature must run before the dialog is shown. The transparent window background
    // leaves only the dialog's own layout visible.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.colorTransparent);
    dialog.show();
  }

  private void showEvent(ListEventResponse response) {
    // The flag is set before the dialog is built, so later callbacks treat the popup as shown even
    // if building it fails.
    isShowPopupSuccess = true;

    event = new PopupEvent(getContext(), response, new PopupEvent.CallBackMain() {
      @Override public void dismiss() {
        event.dismiss();
      }

      @Override public void next() {
        event.dismiss();
        postStickyEvent(new HideShowEventSurvey(false));
        // Next closes the popup and opens the detail screen for the first parameter of the
        // response, with callbacks that do nothing.
        goToScreen(DetailEventFragment.newInstance(response.getParam().get(0), new ProductCallback() {
          @Override public void onUpdateCartBadge() {
          }

          @Override public void onUpdateFavorite(int position, ProductResponse productOld) {
          }
        }, () -> {

        }));
      }
    });

    event.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Objects.requireNonNull(event.getWindow()).setBackgroundDrawableResource(R.color.colorTransparent);
    event.show();
  }

  private void hideEventMain() {
    // Does nothing when no popup has been built yet.
    if (event != null) {
      event.dismiss();
    }
  }
}
