/*
 * Shows one promotion as HTML in a web view, with a header of name, date range and locations above
 * the promotion description. beginFlowWeb chooses among three paths. A promotion passed in with
 * content type 0 renders at once. A given id triggers a presenter fetch, and
 * onGetPromotionDetailSuccess renders the result. Otherwise the description is opened in a browser
 * and the screen pops itself. The promotion, id and status-bar flag survive recreation through
 * setSaveData and onLoadSaveData, and when the screen stops the flag restores the status-bar
 * content colour given at creation.
 */
package com.bellavio.aeon.customer.ui.events.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.PromotionUtls;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;
import com.bellavio.aeon.customer.utils.data.Times;
import com.bellavio.aeon.customer.utils.functions.WebUtils;

public class EventDetailFragment extends BaseWebFragment<EventDetailContract.Presenter> implements EventDetailContract.View {

    /**
     * Either item or id may be null; beginFlowWeb picks its path from which of them is set.
     */
    public static EventDetailFragment newInstance(NewPromotion item, String id, boolean isWhiteStatusBar) {
        return new EventDetailFragment().setData(item, id, isWhiteStatusBar);
    }

    private NewPromotion data;
    private String id;
    /**
     * Set once a fetched promotion has arrived, so a later retry reloads the page instead of
     * fetching again.
     */
    private boolean isGetPromotionSuccess = false;
    private boolean isStatusBarWhite = false;

    private EventDetailFragment setData(NewPromotion item, String id, boolean isWhiteStatusBar) {
        data = item;
        this.id = id;
        isStatusBarWhite = isWhiteStatusBar;
        return this;
    }

    @Override
    protected Class<EventDetailContract.Presenter> providePresenter() {
        return EventDetailContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(android.view.View view) {
        AnalyticsHelper.trackScreen(myActivity(), "ORO_PROMOTION_DETAIL");
        headerHelper.enableHeader(getString(R.string.detailed_promotion_title_promotion));
        // Only inline content (type 0) is prepared here; fetched promotions get their HTML in
        // onGetPromotionDetailSuccess.
        if(data != null && data.getContenttype() == 0) {
            setWebData(getWebData());
        }
    }

    @Override
    protected void moreSetting(MyWebView webContent) {
        WebUtils.enableZoomForWeb(webContent);
    }

    @Override
    protected void beginFlowWeb(android.view.View view) {
        if(data != null && data.getContenttype() == 0) {
            loadContent(view.getContext());
        } else if(id != null) {
            getPresenter().getPromotionDetail(id);
        } else {
            // Reached when data is not inline content and no id was given. The description, or an
            // empty string when data is null, is opened externally, and then the screen pops
            // itself after 300 ms on the main looper.
            openWebBrowser(data != null ? data.getDescription() : "");
            new Handler(Looper.getMainLooper()).postDelayed(this::moveBack, 300);
        }
    }

    @Override
    public void onGetPromotionDetailSuccess(NewPromotion item) {
        data = item;
        // A null item still replaces data, but nothing is rendered and isGetPromotionSuccess stays
        // false, so retry fetches again by id.
        if(item != null) {
            isGetPromotionSuccess = true;
            setWebData(getWebData());
            loadContent(getContext());
        }
    }

    @Override
    public void onGetPromotionDetailError() {
        showErrorLoad();
    }

    @Override
    protected void onRetryCLick() {
        // Retry order: a page that was fetched successfully is reloaded by the base class;
        // otherwise an id is fetched again; otherwise passed-in data is reloaded; with neither,
        // nothing happens.
        if(isGetPromotionSuccess) {
            super.onRetryCLick();
        } else if(id != null) {
            getPresenter().getPromotionDetail(id);
        } else if(data != null) {
            super.onRetryCLick();
        }
    }

    @Override
    protected void onNavigateTo(String url) {
        openWebBrowser(url);
    }

    /**
     * Requires data to be non-null. It uses date_format when that is non-empty, and otherwise
     * formats applystart and applyend as "start - end".
     */
    private String getWebData() {
        String date = "";
        if(data.getDate_format() != null && !data.getDate_format().isEmpty()) {
            date = data.getDate_format();
        } else {
            date = Times.convertTime(Times.convertStringToLong(data.getApplystart())) + " - " + Times.convertTime(Times.convertStringToLong(data.getApplyend()));
        }
        String header = String.format("<p style=\"border-bottom: 1px solid #ddd;padding-bottom: 10px;margin: 0;margin-bottom: 10px;margin-top: 28px;\"><b>%s</b></p>" +
                        "<p style=\"border-bottom: 1px solid #ddd;padding-bottom: 10px;margin: 0;margin-bottom: 15px;\">" +
                        "<span style=\"font-size:13px;padding-bottom: 5px;display:block;color:#ADADAD;\">%s</span><span>%s</span></p>" +
                        "<p style=\"border-bottom: 1px solid #ddd;padding-bottom: 10px;margin: 0;margin-bottom: 15px;\">" +
                        "<span style=\"font-size:13px;padding-bottom: 5px;display:block;color:#ADADAD;\">%s</span><span>%s</span></p>",
                data.getName(),
                getString(R.string.event_detail_timeapplication),
                date,
                getString(R.string.event_detail_whereapplicable),
                PromotionUtls.getLocationsFromPromotion(data));

        StringBuilder stringBuilder = new StringBuilder();
        String description = data.getDescription() != null ? data.getDescription() : null;
        // A null description yields an empty string with no header either; otherwise the output is
        // the style rules that force images and iframes to full width, then the header, then the
        // raw description.
        if(description != null) {
            SpannableString spannableString = new SpannableString(description);
            stringBuilder.append("<style>img{width:100% !important;height:auto !important}</style><style>iframe{width:100% !important;position:relative;}</style>");
            stringBuilder.append(header);
            stringBuilder.append(spannableString);
        }

        return stringBuilder.toString();
    }

    @Override
    protected Bundle setSaveData() {
        // These keys must match the ones read back in onLoadSaveData.
        Bundle bundle = new Bundle();
        if (data != null)
            bundle.putSerializable("MYDATA", data);
        if(id != null) {
            bundle.putString("MMYID", id);
        }
        bundle.putBoolean("BUNDLE_STATUS_BAR_WHITE",isStatusBarWhite);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // With no saved bundle, the values from setData are kept.
        if (data == null) {
            return;
        }
        this.data = (NewPromotion) data.getSerializable("MYDATA");
        this.id = data.getString("MMYID");
        isStatusBarWhite = data.getBoolean("BUNDLE_STATUS_BAR_WHITE");
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        if (isStatusBarWhite) {
            setStatusBarContentWhite();
        } else {
            setStatusBarContentBlack();
        }
    }
}
