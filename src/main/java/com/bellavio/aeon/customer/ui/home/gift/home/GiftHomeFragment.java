/*
 * Shows the gift home screen: a four-column grid of gift categories, a list of gifts grouped by
 * category, and a header button to the user's own gifts with a badge for their total. Loading runs
 * as a chain. beginFlow asks the presenter for the profile, the category icons and the total. The
 * profile callback builds selectedRegion from the profile's area code and requests regions. The
 * region callback then either resolves that region and loads category gifts, or shows a region
 * popup whose dismissal calls doRefresh. Pull-to-refresh and the title popup also restart
 * everything through doRefresh.
 */
package com.bellavio.aeon.customer.ui.home.gift.home;

import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.Strings;
import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftIncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.TotalMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.gift.adapter.GiftCategoryAdapter;
import com.bellavio.aeon.customer.ui.home.gift.adapter.GiftIncentiveAdapter;
import com.bellavio.aeon.customer.ui.home.gift.detail.GiftDetailFragment;
import com.bellavio.aeon.customer.ui.home.gift.giftbycategory.ListGiftByCategoryFragment;
import com.bellavio.aeon.customer.ui.home.gift.my.MyGiftFragment;
import com.bellavio.aeon.customer.ui.home.popup.region.PopupRegionFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.util.List;

public class GiftHomeFragment extends BaseFragment<GiftHomeContract.Presenter> implements GiftHomeContract.View {

    /**
     * These fields are filled by the generated binding class and set back to null when it unbinds,
     * so they are usable only between those two points.
     */
    @BindView(R.id.layoutContainer)
    ViewGroup layoutContainer;
    @BindView(R.id.scrollView)
    LockScrollView scrollView;
    @BindView(R.id.scrollContent)
    LinearLayout scrollContent;
    @BindView(R.id.recyclerIncentive)
    LoadMoreGirdRecyclerView recyclerIncentive;
    @BindView(R.id.recyclerGiftCategory)
    LoadMoreRecyclerView recyclerGiftCategory;

    private GiftIncentiveAdapter incentiveAdapter;
    private GiftCategoryAdapter categoryAdapter;

    /**
     * Built from the profile's area code in onGetProfileSuccess, then replaced by the matching
     * entry from the loaded region list; it stays null until a profile has arrived.
     */
    private RegionResponse selectedRegion = null;

    public static GiftHomeFragment newInstance() {
        return new GiftHomeFragment();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_gift_home;
    }

    @Override
    protected Class<GiftHomeContract.Presenter> providePresenter() {
        return GiftHomeContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.shopping_gift_header));
        headerHelper.showHeaderBottomLine();
        // The right header button opens the user's gift list; its badge is set in
        // onGetTotalMyGiftSuccess.
        headerHelper.setHeaderRightButton(R.drawable.ic_gift, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View view) {
                goToScreen(MyGiftFragment.newInstance());
            }
        });
        headerHelper.getHeaderView().findViewById(R.id.title_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The title opens the region picker only when the popup flag is on. It passes the
                // current region code (null before any profile) and the presenter's cached region
                // list, which is null until regions have loaded. Closing the popup in any way
                // reloads the whole screen.
                if (AppConfigs.IS_SHOW_HIGHLIGHT_POPUP) {
                    String selectedRegionCode = selectedRegion != null ? selectedRegion.getRegionCode() : null;
                    showDialog(PopupRegionFragment.newInstance(selectedRegionCode, getPresenter().getListRegion(), (dismissType, data) -> doRefresh()));
                }
            }
        });
    }

    @Override
    protected void setupViews(android.view.View view) {

        AnalyticsHelper.trackScreen(myActivity(), "quatang");
        initView();
    }

    /**
     * Swipe-to-refresh helper. It is attached in onViewStart and released in onViewStop, so it is
     * bound only while the view is started.
     */
    private Refresher refresher = new AppRefresher();

    private void setupRefresh() {
        // Looks up the swipe layout inside the fragment's root view, so this must run after the
        // view has been created.
        refresher.setup(getView(), R.id.swiperefresh, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {
            }
        });
    }

    private void initView() {
        setupIncentive();
        setupCategory();
    }

    /**
     * The view-all action and the incentive grid both open the same by-category screen and run the
     * same analytics check. An item click opens gift detail by gift code, with 0 as the first
     * argument.
     */
    private void setupCategory() {
        categoryAdapter = new GiftCategoryAdapter();
        categoryAdapter.setmContext(getContext());
        categoryAdapter.setItemListener(new GiftCategoryAdapter.ItemListener() {
            @Override
            public void viewAllClick(int position, GiftCategoryResponse categoryResponse) {
                checkScreenToTracking(categoryResponse.getCode());
                goToScreen(ListGiftByCategoryFragment.newInstance(categoryResponse));
            }

            @Override
            public void itemClick(int position, GiftResponse giftResponse) {
                AppLogger.debug("giftResponse", giftResponse.getGiftCode() + " - " + giftResponse.getId());
                goToScreen(GiftDetailFragment.newInstance(0, giftResponse.getGiftCode()));
            }

            @Override
            public void onRetryClick() {
            }
        });
        // Starts with loading turned off; doRefresh turns it back on before each reload.
        categoryAdapter.loadingOff(false);
        this.recyclerGiftCategory.loadingOff();
        this.recyclerGiftCategory.setAdapter(categoryAdapter);

    }

    private void setupIncentive() {
        // Lays items out in four equal columns, filling rows from top to bottom.
        GridLayoutManager gridColumn = new GridLayoutManager(recyclerIncentive.getContext(), 4, RecyclerView.VERTICAL, false);
        recyclerIncentive.setLayoutManager(gridColumn);
        incentiveAdapter = new GiftIncentiveAdapter();

        incentiveAdapter.setItemListener(new GiftIncentiveAdapter.ItemListener() {
            @Override
            public void onClick(int position, GiftCategoryResponse response) {
                checkScreenToTracking(response.getCode());
                goToScreen(ListGiftByCategoryFragment.newInstance(response));
            }

            @Override
            public void onRetryClick() {
            }
        });
        recyclerIncentive.setAdapter(incentiveAdapter);
    }

    /**
     * Records an extra analytics screen only when the code equals "1001"; every other category
     * code records nothing here.
     */
    private void checkScreenToTracking(String code) {
        if (code.equals("1001")) {
            AnalyticsHelper.trackScreen(myActivity(), "sinhnhat");
        }
    }

    @Override
    protected void onViewStart() {
        // The refresher is set up again on every start, to pair with the release in onViewStop.
        super.onViewStart();
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
        setStatusBarContentWhite();
    }

    @Override
    protected void beginFlow(android.view.View view) {
        // Hides any loading overlay and makes the next layout change inside the container slide in
        // from the bottom.
        hideLoading();
        TransitionManager.beginDelayedTransition(layoutContainer, new Slide(Gravity.BOTTOM));


        // Starts three independent requests. Category gifts are not requested here; they are
        // requested later from onGetRegionListSuccess, once a region is known.
        getPresenter().refreshProfile();
        getPresenter().getIconCategory();
        getPresenter().getTotalMyGift();
    }


    @Override
    public void onGetGiftsFollowCategorySuccess(GiftIncentiveResponse giftFollowCategory) {
        // Replaces the category list with the param entries of the response.
        categoryAdapter.setData(giftFollowCategory.getParam());
    }

    @Override
    public void onGetGiftsFollowCategoryError(String messageError) {
        // On failure only the loading state is turned off, and the list keeps what it had, which
        // is empty after doRefresh.
        recyclerGiftCategory.loadingOff();
        categoryAdapter.loadingOff(false);
    }

    @Override
    public void onGetTotalMyGiftSuccess(TotalMyGiftResponse my_gift) {
        // The badge is skipped when the response is null or the header helper is gone.
        if (my_gift != null && headerHelper != null) {
            headerHelper.setBadge(my_gift.getTotal());
        }
    }

    @Override
    public void onGetRegionListSuccess(List<RegionResponse> listRegion) {
        // A non-blank code means the profile carried an area. The loop finds the first region
        // whose code matches, ignoring case; for example, a profile code "ab" matches a region
        // coded "AB". It then swaps selectedRegion for that full entry and stops. If nothing
        // matches, selectedRegion keeps only the code taken from the profile.
        if (!Strings.isEmptyOrWhitespace(selectedRegion.getRegionCode())) {
            for (RegionResponse response : (List<RegionResponse>) getPresenter().getListRegion()) {
                if (response.getRegionCode().equalsIgnoreCase(selectedRegion.getRegionCode())) {
                    selectedRegion = response;
                    setGiftSelectedArea(response);
                    break;
                }
            }
            // Shows the chosen region as the header subtitle, then requests category gifts. The
            // presenter takes the area code from its cached profile, not from this region object.
            headerHelper.setHeaderSubTitle(selectedRegion.getRegionName());
            getPresenter().getGiftsFollowCategory();
        } else {
            // With a blank code, the picker opens with no preselection when the flag is on.
            // Otherwise nothing more is loaded and the category list stays as it is.
            if (AppConfigs.IS_SHOW_HIGHLIGHT_POPUP) {
                showDialog(PopupRegionFragment.newInstance(null, listRegion, new BaseDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss(int dismissType, Object data) {
                        doRefresh();
                    }
                }));
            }
        }

    }

    @Override
    public void onGetRegionListError(String messageError) {
    }

    @Override
    public void onGetProfileSuccess(ProfileResponse profileResponse) {
        // A null profile ends the chain here, so neither regions nor category gifts are requested.
        if (profileResponse == null) return;
        selectedRegion = new RegionResponse();
        // An empty or whitespace-only area code is stored as null, which sends
        // onGetRegionListSuccess down its popup branch.
        if (!Strings.isEmptyOrWhitespace(profileResponse.getAreaCode())) {
            selectedRegion.setRegionCode(profileResponse.getAreaCode());
        } else {
            selectedRegion.setRegionCode(null);
        }

        getPresenter().getRegionList();
    }

    @Override
    public void onGetProfileError(String messageError) {

    }

    @Override
    public void onGetIncentivesSuccess(GiftIncentiveResponse incentive) {
        // Ignored when null; otherwise the grid shows the response's param list.
        if (incentive == null) return;
        incentiveAdapter.setData(incentive.getParam());
    }

    @Override
    public void onGetIncentivesError(String messageError) {
        recyclerIncentive.loadingOff();
        incentiveAdapter.loadingOff(false);
    }

    /**
     * Empties both lists and switches both recyclers and adapters into loading before asking the
     * presenter to reload, so old items are not shown while new data is fetched.
     */
    private void doRefresh() {
        recyclerIncentive.loadingOn();
        recyclerGiftCategory.loadingOn();
        incentiveAdapter.clearData();
        categoryAdapter.clearData();
        incentiveAdapter.loadingOn(0);
        categoryAdapter.loadingOn(0);
        getPresenter().refresh();
    }
}
