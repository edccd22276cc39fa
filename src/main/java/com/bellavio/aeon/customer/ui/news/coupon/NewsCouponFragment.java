/*
 * Shows the detail of a coupon notification. newInstance stores the notification Data, and
 * setupViews fills the title and date from it. beginFlow asks the presenter for the coupon, using
 * data.extra as its id, and onGetCouponDetailSuccess fills the survey name, dates, id, coupon code
 * and summary from the reply. The Data is saved to and restored from the state bundle under the
 * key DATA, so a rebuilt fragment can repeat the flow.
 */
package com.bellavio.aeon.customer.ui.news.coupon;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.CouponResponse;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.notification.NotificationHelper.Data;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.functions.WebUtils;

public class NewsCouponFragment extends BaseFragment<NewsCouponContract.Presenter> implements NewsCouponContract.View {

    /**
     * Data must be set here before the view is set up, since setupViews and beginFlow read its
     * fields directly.
     */
    public static NewsCouponFragment newInstance(Data data) {

        return new NewsCouponFragment().setData(data);
    }

    @BindView(R.id.textHead)
    TextView textHead;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textCouponCode)
    TextView textCouponCode;
    @BindView(R.id.textTimeApply)
    TextView textTimeApply;
    @BindView(R.id.textNameSurvey)
    TextView textNameSurvey;
    @BindView(R.id.textTimeSurvey)
    TextView textTimeSurvey;
    @BindView(R.id.textDetail)
    TextView textDetail;
    @BindView(R.id.textSurveyID)
    TextView textSurveyID;
    private Data data;

    @Override
    protected Class<NewsCouponContract.Presenter> providePresenter() {
        return NewsCouponContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View v) {
        AnalyticsHelper.trackScreen(myActivity(), "COUPON_NOTIFICATION_DETAIL");
        headerHelper.enableHeader(getString(R.string.header_notification_coupon));
        // Message and date are each optional; a missing one leaves the layout's text in place.
        if (data.message != null) {
            textHead.setText(data.message);
        }
        if (data.date != null) {
            textDate.setText(String.format("%s %s", DateUtils.formatDate(getContext(), data.date),
                                           DateUtils.formatTime(data.date)));
        }
    }

    @Override
    protected void setupNavigationTitle() {}

    @Override
    protected int provideLayout() {
        return R.layout.fragment_news_coupon;
    }

    @Override
    protected void beginFlow(android.view.View v) {
        getPresenter().getCouponDetail(data.extra);
    }

    private NewsCouponFragment setData(Data data) {
        this.data = data;
        return this;
    }

    @Override
    public void onGetCouponDetailSuccess(CouponResponse data) {
        // The reply, its survey and its detail must all be present; otherwise every coupon field
        // keeps its previous text.
        if (data != null && data.survey != null && data.detail != null) {
            textNameSurvey.setText(data.survey.name);
            // The apply period is the formatted start date and end date joined by " - ", while the
            // survey time is the creation date followed by its time.
            textTimeApply.setText(String.format("%s - %s", DateUtils.formatDate(getContext(), data.survey.startDate),
                                                DateUtils.formatDate(getContext(), data.survey.endDate)));
            textTimeSurvey.setText(String.format("%s %s", DateUtils.formatDate(getContext(), data.detail.createdAt),
                                                 DateUtils.formatTime(data.detail.createdAt)));
            textSurveyID.setText(String.valueOf(data.survey.id));
            textCouponCode.setText(data.detail.code);
            // The summary is HTML and is converted to display text before being shown.
            textDetail.setText(WebUtils.getTextFromHtml(data.detail.summary));
        }
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Data must be Serializable to go into the bundle, and the key must match the one read in
        // onLoadSaveData.
        bundle.putSerializable("DATA", data);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        // Replaces whatever newInstance stored with the saved Data, so the restored fragment
        // requests the same coupon id.
        data = (Data)savedInstanceState.getSerializable("DATA");
    }
}
