/*
 * Shows one notification as plain text. The title, message and date come straight from the
 * NotificationHelper.Data passed to newInstance, and beginFlow then asks the presenter for the
 * body using the item's extra value. The gift button opens the loyalty detail screen for an id
 * taken from the item's Data string. The item is written to and read back from the saved-state
 * bundle so it survives recreation.
 */
package com.bellavio.aeon.customer.ui.news.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.home.loyalty.DetailLoyaltyFragment;
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.DateUtils;

public class NewsDetailFragment extends BaseFragment<NewsDetailContract.Presenter> implements NewsDetailContract.View {
    /**
     * The only source for every bound view. It must be set by newInstance or restored by
     * onLoadSaveData before setupViews dereferences it.
     */
    private NotificationHelper.Data data;
    @BindView(R.id.textHead)
    TextView textHead;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textBody)
    TextView textBody;
    @BindView(R.id.layoutContainer)
    ViewGroup layoutContainer;
    @BindView(R.id.btnMyGift)
    AeonButton btnMyGift;

    public static NewsDetailFragment newInstance(NotificationHelper.Data data) {
        return new NewsDetailFragment().setData(data);
    }

    private NewsDetailFragment setData(NotificationHelper.Data data) {

        logError(data);
        this.data = data;
        return this;
    }

    @Override
    protected Class<NewsDetailContract.Presenter> providePresenter() {
        return NewsDetailContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.gift_notification_screen_title));
        textHead.setText(data.title);

        textBody.setText(data.message);

        // Date and time are formatted separately and joined with a single space.
        textDate.setText(String.format("%s %s", DateUtils.formatDate(getContext(), data.date), DateUtils.formatTime(data.date)));

        btnMyGift.setOnClickListener(view1 -> {
            // Without a Data string the tap is ignored. Otherwise only the text after the first
            // "|" is passed, so "a|15" yields "15". A value with no "|" is passed whole, because
            // indexOf returns -1 and the substring then starts at 0.
            if (data.Data == null) {
                return;
            }
            // the gift id follows the "|" separator
            goToScreen(new DetailLoyaltyFragment(String.valueOf(HomeFragment.store), data.Data.substring(data.Data.indexOf("|") + 1),false));
            // The tab-change event is posted right after the navigation call, asking for tab index
            // 1.
            postStickyEvent(new EventChangeTab(1));

        });
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void beginFlow(View view) {
        // The fetched body is returned through onGetBodySuccess or onGetBodyError.
        getPresenter().getBody(data.extra);
    }


    @Override
    public void onGetBodySuccess(String response) {

    }

    @Override
    public void onGetBodyError() {

    }


    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // The key "DATA" must match the one read in onLoadSaveData, and the item must be
        // Serializable to go into the bundle.
        bundle.putSerializable("DATA", data);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Replaces the field, so views set up after recreation show the restored item rather than
        // a null one.
        this.data = (NotificationHelper.Data) data.getSerializable("DATA");
    }
}
