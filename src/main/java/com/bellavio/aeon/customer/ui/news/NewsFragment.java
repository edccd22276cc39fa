/*
 * Shows notifications in four category tabs (system, promotion, event, shopping) backed by
 * PagerNewsAdapter, each tab carrying an unread badge read from NotificationHelper's static
 * counters. The header's more button opens a dialog whose two actions call the presenter's readAll
 * or deleteAll. On success the fragment zeroes the four counters, asks every cached page to
 * refresh and posts a sticky EventUpdateCountNotReadNews, which its own EventBus subscriber picks
 * up to redraw the badges.
 */
package com.bellavio.aeon.customer.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationCountResponse;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.ui.main.events.EventUpdateCountNotReadNews;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment<NewsContract.Presenter>
        implements NewsContract.View {

    @BindView(R.id.tlFilterNotifications)
    TabLayout tlFilterNotifications;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private PagerNewsAdapter adapterPage;

    /**
     * Saved under "CURRENT_TAB" and restored in onLoadSaveData.
     */
    private int currentTab = 0;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_news;
    }

    @Override
    protected Class<NewsContract.Presenter> providePresenter() {
        return NewsContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.header_notification));
        headerHelper.showHeaderBottomLine();
        headerHelper.setHeaderRightButton(R.drawable.ic_action_more, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Both lambdas return null because the dialog's callback type expects a return
                // value; the first action marks everything read and the second deletes everything.
                showDialog(new MoreActionNewsDialog(() -> {
                    getPresenter().readAll();
                    return null;
                }, () -> {
                    getPresenter().deleteAll();
                    return null;
                }));
            }
        });

        setupTabs();
    }

    private void setupTabs() {
        // Uses the activity's fragment manager, not the child fragment manager, so the page
        // fragments are added to the activity.
        adapterPage = new PagerNewsAdapter(myActivity().getSupportFragmentManager(), PagerNewsAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, 1);
        // Computed from the tabs the layout defines before setupWithViewPager rebuilds them;
        // ViewPager raises any value below 1 to 1.
        viewPager.setOffscreenPageLimit(tlFilterNotifications.getTabCount() - 1);
        viewPager.setAdapter(adapterPage);

        tlFilterNotifications.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // setupWithViewPager removes the existing tabs and creates one per adapter page, so the
        // custom views below must be set after this call.
        tlFilterNotifications.setupWithViewPager(viewPager);

        tlFilterNotifications.getTabAt(0).setCustomView(R.layout.tab_item_custom);
        tlFilterNotifications.getTabAt(1).setCustomView(R.layout.tab_item_custom);
        tlFilterNotifications.getTabAt(2).setCustomView(R.layout.tab_item_custom);
        tlFilterNotifications.getTabAt(3).setCustomView(R.layout.tab_item_custom);
        setUpTabItems();
    }

    private void setUpTabItems() {
        // The tab order system, promotion, event, shopping matches the page order in
        // PagerNewsAdapter.getItem.
        initTabNotification(0, NotificationHelper.countNotReadSystem);
        initTabNotification(1, NotificationHelper.countNotReadPromotion);
        initTabNotification(2, NotificationHelper.countNotReadEvent);
        initTabNotification(3, NotificationHelper.countNotReadShopping);

    }

    /**
     * The view lookups assume the tab already has the tab_item_custom layout that setupTabs sets.
     */
    private void initTabNotification(int position, int countTab) {
        View mView = tlFilterNotifications.getTabAt(position).getCustomView();
        MaterialBadgeTextView tvCount = mView.findViewById(R.id.tvCount);
        TextView textView = mView.findViewById(R.id.tvTitle);
        tvCount.setBackgroundColor(getResources().getColor(R.color.colorBadge));
        tvCount.setBadgeCount(countTab);
        // The badge is only ever switched to visible here; a count of 0 sets the number but leaves
        // the visibility as it was.
        if (countTab > 0)
            tvCount.setVisibility(View.VISIBLE);

        String strText = "";
        switch (position) {
            case 0:
                strText = getResources().getString(R.string.notification_title_systems);
                break;
            case 1:
                strText = getResources().getString(R.string.notification_title_promotions);
                break;
            case 2:
                strText = getResources().getString(R.string.notification_title_events);
                break;
            // Position 3 and any other value get this default title.
            default:
                strText = getResources().getString(R.string.earn_point_step_1_title);

                break;
        }
        textView.setText(strText);
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Registering in onViewStart lets the sticky subscriber below receive the most recently
        // posted count as soon as the view starts.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        setStatusBarContentWhite();
    }

    @Override
    protected void setupNavigationTitle() {

    }


    @Override
    public void onGetNotificationError() {


    }

    @Override
    public void onGetNotificationSuccess(NotificationCountResponse data) {


    }

    @Override
    public void onClearData() {


    }

    @Override
    public void onReadSuccess() {
        AppLogger.debug("AAAAA onReadSuccess");
        hideLoading();
        // All four category counters go to 0 before the pages refresh, so the badges redrawn from
        // the sticky event show no unread items.
        NotificationHelper.countNotReadSystem = 0;
        NotificationHelper.countNotReadPromotion = 0;
        NotificationHelper.countNotReadEvent = 0;
        NotificationHelper.countNotReadShopping = 0;
        adapterPage.notifyListNews();
        // Posted as sticky, so subscribers that register later still receive it; this fragment's
        // own onEvent handles it too.
        EventBus.getDefault().postSticky(new EventUpdateCountNotReadNews(0));
    }

    @Override
    public void onDeleteSuccess() {
        AppLogger.debug("AAAAA onDeleteSuccess");
        hideLoading();
        // Same reset as onReadSuccess: the counters go to 0, the pages refresh and a sticky zero
        // count is posted.
        NotificationHelper.countNotReadSystem = 0;
        NotificationHelper.countNotReadPromotion = 0;
        NotificationHelper.countNotReadEvent = 0;
        NotificationHelper.countNotReadShopping = 0;
        adapterPage.notifyListNews();
        EventBus.getDefault().postSticky(new EventUpdateCountNotReadNews(0));

    }

    @Override
    public void onReadFailed() {
        hideLoading();
    }

    @Override
    public void onDeleteFailed() {
        hideLoading();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle data = new Bundle();
        data.putInt("CURRENT_TAB", currentTab);
        return data;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        if (data == null)
            return;
        // getInt returns 0 when the key is absent, which selects the first tab value.
        currentTab = data.getInt("CURRENT_TAB");
    }

    /**
     * Receives every posted object type on the main thread, but only EventUpdateCountNotReadNews
     * redraws the badges from NotificationHelper before the event is passed to removeEvent.
     * Exceptions are logged so they do not propagate into event dispatch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        try {
            if (object instanceof EventUpdateCountNotReadNews) {
                setUpTabItems();
                removeEvent(object);
            }
        } catch (Exception ex) {
            logError(ex);
        }
    }
}
