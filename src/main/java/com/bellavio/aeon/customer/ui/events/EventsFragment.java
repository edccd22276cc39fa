/*
 * Hosts two tabs that swap child fragments into one container: the first shows AllEventsFragment
 * and the second MyEventsFragment. currentTab records the chosen tab and is saved to and restored
 * from a bundle. It decides which child is shown whenever the view starts. After each switch the
 * tabs swallow touches for 500 ms, so a second tap in that window has no effect.
 */
package com.bellavio.aeon.customer.ui.events;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.events.all.AllEventsFragment;
import com.bellavio.aeon.customer.ui.events.my.MyEventsFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.lang.ref.SoftReference;

public class EventsFragment extends BaseFragment<EventsContract.Presenter> implements EventsContract.View {

    @BindView(R.id.tabLayoutPromotion)
    TabLayout tabLayout;

    /**
     * Soft references let the system reclaim a hidden child fragment under memory pressure.
     * goToTab makes a new one when the reference has been cleared.
     */
    SoftReference<AllEventsFragment> allPromotion;
    SoftReference<MyEventsFragment> myPromotion;

    /**
     * 0 for the first tab and 1 for the second; goToTab treats every value other than 0 as the
     * second tab.
     */
    private int currentTab = 0;

    public static EventsFragment newInstance() {
        return new EventsFragment();
    }

    @Override
    protected Class<EventsContract.Presenter> providePresenter() {
        return EventsContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        AnalyticsHelper.trackScreen(myActivity(), "khuyenmaisukien");
        headerHelper
                .enableHeader(getString(R.string.promotion_title_promotion));
        headerHelper.setHeaderLeftButton(R.drawable.ic_back_pink, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                moveBack();
            }
        });
        setupTabs();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Calling select on the already selected tab would only reach the empty onTabReselected,
        // so in that case the child is added directly. For example, after a restore with
        // currentTab 1 while tab 0 is selected, select on tab 1 fires onTabSelected, which calls
        // goToTab(1).
        if (tabLayout.getSelectedTabPosition() != currentTab) {
            TabLayout.Tab tab = tabLayout.getTabAt(currentTab);
            if (tab != null) {
                tab.select();
            }
        } else {
            goToTab(currentTab);
        }
        disableTabLayout();
        new Handler().postDelayed(this::enableTabLayout, 500);
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        setStatusBarContentWhite();
    }

    @Override
    protected void beginFlow(View view) {
        setStatusBarContentBlack();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_TAB", currentTab);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        if (bundle == null) {
            return;
        }
        // getInt returns 0 when the key is absent, so such a bundle falls back to the first tab.
        currentTab = bundle.getInt("CURRENT_TAB");
    }

    private void setupTabs() {
        // Adding the first tab to an empty TabLayout selects it. The listener is attached
        // afterwards, so this initial selection does not call goToTab.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.notification_title_promotions)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.notification_title_events)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                disableTabLayout();
                currentTab = tab.getPosition();
                goToTab(tab.getPosition());
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> enableTabLayout()
                        , 500);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void goToTab(int position) {
        if (position == 0) {
            // get returns null once the collector clears the reference, so both cases build a
            // fresh fragment.
            if (allPromotion == null || allPromotion.get() == null) {
                allPromotion = new SoftReference<>(AllEventsFragment.newInstance());
            }
            addContent(R.id.viewPagerPromotion, allPromotion.get());
        } else {
            if (myPromotion == null || myPromotion.get() == null) {
                myPromotion = new SoftReference<>(MyEventsFragment.newInstance());
            }
            addContent(R.id.viewPagerPromotion, myPromotion.get());
        }
    }

    private void enableTabLayout() {
        try {
            // Assumes the TabLayout's first child is the strip holding one view per tab. If the
            // cast or lookup fails, the exception is swallowed and touch handling stays unchanged.
            LinearLayout tabs = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // Returning false lets each touch continue to the tab's normal click handling.
                tabs.getChildAt(i).setOnTouchListener((view, motionEvent) -> false);
            }
        } catch (Exception ignored) {

        }
    }

    private void disableTabLayout() {
        try {
            LinearLayout tabs = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // Returning true consumes every touch, so tab taps never reach selection.
                tabs.getChildAt(i).setOnTouchListener((view, motionEvent) -> true);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_promotion;
    }

    @Override
    protected void setupNavigationTitle() {

    }
}
