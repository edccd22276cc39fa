/*
 * An older main screen that pairs a five-tab custom bottom bar with a ViewPager holding the tab
 * pages, and keeps the two in step both ways. Tapping a tab moves the pager, and swiping the pager
 * selects the tab. isScrollPager stops the tab listener from moving the pager back after a swipe.
 * The selected position is saved and restored, a sticky tab change event selects a tab by
 * position, and back from any tab but the first returns to it. The contract's view callbacks are
 * left empty.
 */
package com.bellavio.aeon.customer.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.bottombar.BottomTab;
import com.bellavio.aeon.customer.customview.bottombar.ItemTab;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.ui.main.adapter.MainPagerAdapter;
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragmentOld extends BaseFragment<MainContract.Presenter> implements MainContract.View {

    @BindView(R.id.mainTabNavigation)
    BottomTab mainTabNavigation;
    @BindView(R.id.mainPager)
    ViewPager mainPager;

    private MainPagerAdapter adapter;
    /**
     * Shared position of the tab bar and the pager, 0 to 4 for the five tabs added in
     * setupTabNavigation.
     */
    int currentTabPosition = 0;
    /**
     * The page listener sets this just before it selects the tab, so the tab listener knows the
     * change came from a swipe and skips setCurrentItem. The tab listener then clears it.
     */
    private boolean isScrollPager = false;

    public static MainFragmentOld newInstance() {
        return new MainFragmentOld();
    }

    @Override
    protected Class<MainContract.Presenter> providePresenter() {
        return MainContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        // A limit of four pages on each side keeps all five pages alive, whichever page is shown.
        mainPager.setOffscreenPageLimit(4);
        adapter = new MainPagerAdapter(getChildFragmentManager());
        mainPager.setAdapter(adapter);
        setupTabNavigation();
        mainPager.setOnPageChangeListener(pageChangeListener);
        // Tab 3 starts with a badge of 3, which clearBadgeNews clears once that tab is selected.
        mainTabNavigation.get(3).setBadge(3);
    }

    private void setupTabNavigation() {
        // The order of the addTab calls fixes the positions: home 0, promotion 1, voucher 2,
        // notification 3, other 4. clearBadgeNews relies on the notification tab being at 3.
        mainTabNavigation.addTab(new ItemTab(getContext())
                .icon(R.drawable.ic_main_home_select, R.drawable.ic_main_home)
                .color(R.color.colorMainSelect, R.color.colorMainUnSelect)
                .title(getString(R.string.tab_home))
                .build());

        mainTabNavigation.addTab(new ItemTab(getContext())
                .icon(R.drawable.ic_main_promotion_select, R.drawable.ic_main_promotion)
                .color(R.color.colorMainSelect, R.color.colorMainUnSelect)
                .title(getString(R.string.tab_promotion))
                .build());

        mainTabNavigation.addTab(new ItemTab(getContext())
                .icon(R.drawable.ic_main_voucher_select, R.drawable.ic_main_voucher)
                .color(R.color.colorMainSelect, R.color.colorMainUnSelect)
                .title(getString(R.string.tab_voucher))
                .build());

        mainTabNavigation.addTab(new ItemTab(getContext())
                .icon(R.drawable.ic_main_notification_select, R.drawable.ic_main_notification)
                .color(R.color.colorMainSelect, R.color.colorMainUnSelect)
                .title(getString(R.string.tab_notification))
                .build());

        mainTabNavigation.addTab(new ItemTab(getContext())
                .icon(R.drawable.ic_main_other_select, R.drawable.ic_main_other)
                .color(R.color.colorMainSelect, R.color.colorMainUnSelect)
                .title(getString(R.string.tab_other))
                .build());

        mainTabNavigation.build();
        mainTabNavigation.setTabSelectedListener(new BottomTab.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                currentTabPosition = position;
                if (isScrollPager) {
                    isScrollPager = false;
                } else {
                    // Passing false jumps straight to the page without a scroll animation.
                    mainPager.setCurrentItem(currentTabPosition, false);
                }
                clearBadgeNews();
            }
        });
    }

    private void clearBadgeNews() {
        //Activity news ==> 3
        if (currentTabPosition == 3) {
            mainTabNavigation.get(currentTabPosition).setBadge(0);
        }
    }

    @Override
    protected void beginFlow(View view) {
        // Selecting the saved position here also moves the pager through the tab listener.
        mainTabNavigation.selectTab(currentTabPosition);
        myActivity().startBeaconDetector();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_TAB", currentTabPosition);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle saveData) {
        super.onLoadSaveData(saveData);
        if (saveData == null) {
            return;
        }
        currentTabPosition = saveData.getInt("CURRENT_TAB");
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // When the pager has no adapter, the views are set up again.
        if (mainPager.getAdapter() == null) {
            setupViews(getView());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventChangeTab) {
                // The event's tab value is used directly as a position. The event is removed once
                // applied, so it is not reapplied on later registrations.
                EventBus.getDefault().removeStickyEvent(event);
                mainTabNavigation.selectTab(((EventChangeTab) event).tab);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * On a swipe, this sets isScrollPager before selecting the tab, so the tab listener updates
     * only the position and badge. Only onPageSelected does anything.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            isScrollPager = true;
            mainTabNavigation.selectTab(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onDestroy() {
        if (mainPager != null) {
            mainPager.removeOnPageChangeListener(pageChangeListener);
            mainPager.setAdapter(null);
        }
        if (mainTabNavigation != null) {
            mainTabNavigation.setTabSelectedListener(null);
        }
        pageChangeListener = null;

        super.onDestroy();
    }

    @Override
    protected boolean onBackPressed() {
        // From any tab but the first, back selects tab 0 and returns true to consume the press.
        if (currentTabPosition != 0) {
            try {
                currentTabPosition = 0;
                mainTabNavigation.selectTab(0);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else return super.onBackPressed();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_main;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    public void onGetAllBusNotificationSuccess(List<CheckBusNotificationResponse> response) {

    }

    @Override
    public void onGetAllBusNotificationError(String message, int code) {

    }

    @Override
    public void onGetSurveyListSuccess(List<SurveyResponse> response) {

    }

}
