/*
 * Hosts the voucher screen: a header with a history button, and three tabs backed by
 * PagerVoucherAdapter. setupViews builds the header and tabs first. beginFlow then switches to the
 * gift tab when there is no network and asks the presenter for voucher prices; the result is
 * stored in static fields that other screens read. While the view is started, it listens on the
 * event bus for sticky events that open the gift tab or set the badge counts on tabs 1 and 2.
 * currentTab is saved and restored through the base class's bundle hooks.
 */
package com.bellavio.aeon.customer.ui.voucher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.event.ShowTabGiftVoucher;
import com.bellavio.aeon.customer.ui.voucher.history.HistoryVoucherFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherFragment extends BaseFragment<VoucherContract.Presenter> implements
        VoucherContract.View {

    public static VoucherFragment newInstance() {
        return new VoucherFragment();
    }

    @BindView(R.id.viewContainer)
    ViewGroup viewContainer;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewLineDivide)
    View viewLineDivide;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void setMainBackground() {

    }

    @Override
    protected Class<VoucherContract.Presenter> providePresenter() {
        return VoucherContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    private int currentTab = 0;

    @Override
    protected void setupViews(View view) {
        AnalyticsHelper.trackScreen(myActivity(),"voucher");
        headerHelper.enableHeader(getString(R.string.tab_voucher));
        headerHelper.hideHeaderLeftButton();
        headerHelper.setHeaderRightButton(R.drawable.ic_history_voucher, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                AnalyticsHelper.logClick("view history_order");
                goToScreen(HistoryVoucherFragment.newInstance());
            }
        });

        // Any exception thrown while building the tabs is swallowed, so the header stays set up
        // and the divider below is still hidden.
        try {
            setupTabs();
        } catch (Exception e) {

        }

        viewLineDivide.setVisibility(View.INVISIBLE);
    }

    private void setupTabs() {
        PagerVoucherAdapter voucherAdapter = new PagerVoucherAdapter(
                myActivity().getSupportFragmentManager(),
                1);
        // Must be set before setupWithViewPager below, which reads every page title through this
        // context.
        voucherAdapter.setmContext(myActivity().getContext());
        viewPager.setAdapter(voucherAdapter);
        // With N tabs already in the layout, this keeps N−1 neighbouring pages alive, so 3 tabs
        // give 2 and every page stays in memory. ViewPager raises any value below 1 to 1.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount() - 1);
        // Registered before setupWithViewPager. Selecting a tab moves the pager, and only index 2
        // logs the gift click.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 2){
                    AnalyticsHelper.logClick("voucher_gift");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Rebuilds the tabs to match the adapter's pages, one per page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        try {
            // Each tab gets the custom layout holding the tvCount badge and tvTitle label that
            // initTabNotification fills in. If a tab is missing, getTabAt returns null and the
            // catch below handles it.
            tabLayout.getTabAt(0).setCustomView(R.layout.tab_item_custom);
            tabLayout.getTabAt(1).setCustomView(R.layout.tab_item_custom);
            tabLayout.getTabAt(2).setCustomView(R.layout.tab_item_custom);

            // Setting every tab to count 0 applies the title text and badge styling before any
            // count event arrives.
            initTabNotification(0, 0);
            initTabNotification(1, 0);
            initTabNotification(2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void beginFlow(View view) {
        // When offline, the pager opens on the gift tab (index 2). The price request is sent
        // either way.
        if (!isNetworkConnected()) {
            viewPager.setCurrentItem(2);
        }
        getPresenter().getScorePerVoucher();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Registration is tied to start and stop, so sticky events posted while the view is
        // stopped are delivered on the next start.
        registerEventBus();

    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle outState = new Bundle();
        // The key must match the one read in onLoadSaveData.
        outState.putInt("CURRENT_TAB", currentTab);
        return outState;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // A null bundle keeps the default of 0. A bundle without the key also gives 0 from getInt.
        if (data == null) return;
        currentTab = data.getInt("CURRENT_TAB");
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void setStatusBarColor() {
        setStatusBarContentBlack();
    }
    /**
     * Typed as Object, so it receives every event posted on the bus, but it acts on only three
     * types. Each handled sticky event is removed, so it is not delivered again on the next
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        try {
            if (event instanceof ShowTabGiftVoucher) {
                viewPager.setCurrentItem(2);
                removeEvent(event);
            }
            if (event instanceof MyVoucherCount) {
                initTabNotification(1, ((MyVoucherCount) event).getCount());
                removeEvent(event);
            }
            if (event instanceof GiftVoucherCount) {
                initTabNotification(2, ((GiftVoucherCount) event).getCount());
                removeEvent(event);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    @Override
    public void onGetScorePerVoucherSuccess(List<PriceVoucherResponse> types) {
        // Publishes the list through a static field for AddVoucherContainerFragment, before any
        // check that the list is non-empty.
        AddVoucherContainerFragment.types = types;
        try {
            // On an empty or null list, get(0) throws, and the empty catch then leaves
            // GlobalData.SCORE_PER_VOUCHER at its previous value.
            GlobalData.SCORE_PER_VOUCHER = types.get(0).score;
        }catch (Exception e){

        }
    }

    /**
     * categoryId is the tab index 0 to 2, and it also chooses the title. Any value other than 1 or
     * 2 gets the redeem title.
     */
    private void initTabNotification(int categoryId, int countNotification) {

        try {
            View customView = tabLayout.getTabAt(categoryId).getCustomView();
            MaterialBadgeTextView tvCount = customView.findViewById(R.id.tvCount);
            TextView textLabel = customView.findViewById(R.id.tvTitle);
            tvCount.setBackgroundColor(getResources().getColor(R.color.colorBadge));

            tvCount.setBadgeCount(countNotification);
            // Visibility is only ever switched on here, for a positive count; no branch in this
            // method hides the badge.
            if (countNotification > 0) {
                tvCount.setVisibility(View.VISIBLE);
            }
            String title;
            switch (categoryId) {
                case 1:
                    // The newline is passed as a format argument. It becomes a line break where
                    // the string has a placeholder, and it is ignored otherwise.
                    title = getResources().getString(R.string.voucher_title_yourvoucher, "\n");
                    break;
                case 2:
                    title = getResources().getString(R.string.voucher_title_voucher_gift, "\n");
                    break;
                default:
                    title = getResources().getString(R.string.voucher_title_redeemvoucher, "\n");
                    break;
            }

            textLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextSecondary));
            textLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textLabel.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
