/*
 * Shows one notification's title, message and date, taken from a NotificationHelper.Data passed to
 * newInstance. The data sits in a field, is written to the saved-state bundle under "DATA" and is
 * read back in onLoadSaveData, so setupViews can fill the views again after the fragment is
 * recreated. The add-voucher button closes the screen and posts a tab-change event. The button is
 * hidden when AppConfigs.IS_HIDE_VOUCHER is set.
 */
package com.bellavio.aeon.customer.ui.news.point;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.DateUtils;

public class NewsPointDetailFragment extends BaseFragment<NewsPointDetailContract.Presenter> implements NewsPointDetailContract.View {

    @BindView(R.id.textBody)
    TextView textBody;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textHead)
    TextView textHead;
    @BindView(R.id.buttonAddVoucher)
    Button buttonAddVoucher;

    /**
     * Set only by setData or onLoadSaveData. setupViews reads its fields with no null check, so
     * one of those two must run first.
     */
    private NotificationHelper.Data data;

    public static NewsPointDetailFragment newInstance(NotificationHelper.Data data) {
        return new NewsPointDetailFragment().setData(data);
    }

    private NewsPointDetailFragment setData(NotificationHelper.Data data) {
        // The incoming data is logged before it is stored.
        logError(data);
        this.data = data;
        return this;
    }

    @Override
    protected Class<NewsPointDetailContract.Presenter> providePresenter() {
        return NewsPointDetailContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_news_point_detail;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setupViews(View rootView) {
        if (AppConfigs.IS_HIDE_VOUCHER) buttonAddVoucher.setVisibility(android.view.View.GONE);
        headerHelper.enableHeader(getString(R.string.header_notification));
        textHead.setText(data.title);
        textBody.setText(data.message);
        // Date and time are formatted separately from the same value and joined with one space.
        textDate.setText(DateUtils.formatDate(getContext(), data.date) + " " + DateUtils.formatTime(data.date));
        buttonAddVoucher.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // The screen is left first, and only then is EventChangeTab(2) posted to its
                // subscribers.
                moveBack();
                postEvent(new EventChangeTab(2));
            }
        });
    }

    @Override
    protected void beginFlow(View rootView) {

    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // The key must match the one read in onLoadSaveData. The value goes in as a Serializable,
        // and onLoadSaveData casts it back.
        bundle.putSerializable("DATA", data);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle activityData) {
        super.onLoadSaveData(activityData);
        data = (NotificationHelper.Data) activityData.getSerializable("DATA");
    }
}
