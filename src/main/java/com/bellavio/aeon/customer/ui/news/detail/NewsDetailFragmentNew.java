/*
 * Shows one notification's body as web content. The factories store the item plus gift and voucher
 * flags, and an optional callback. beginFlowWeb requests the body from the presenter and
 * configures the button from those flags. On success, the body is wrapped in HTML with the title
 * and time and handed to the web base class; on failure, the error state is shown. Retry either
 * refetches the body or defers to the base class, depending on whether the body already arrived.
 * Only the notification item is saved to the bundle, so the flags and callback keep their default
 * values after recreation.
 */
package com.bellavio.aeon.customer.ui.news.detail;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.ui.home.gift.my.MyGiftFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;
import com.bellavio.aeon.customer.utils.AppUtils;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.functions.WebUtils;

public class NewsDetailFragmentNew extends BaseWebFragment<NewsDetailContract.Presenter> implements NewsDetailContract.View {
    @BindView(R.id.btnMyGift)
    AeonButton btnMyGift;
    private NotificationHelper.Data notificationData;
    /**
     * Set once a body arrives and never cleared, so later retries go to the base class instead of
     * refetching.
     */
    private boolean isGetDetailSuccess = false;
    private boolean isNotificationGift = false;
    private boolean isNotificationVoucher = false;
    /**
     * When present, a tap on the button calls this instead of opening the gift list.
     */
    private CallBackNotification callback;

    public static NewsDetailFragmentNew newInstance(NotificationHelper.Data data, boolean isNotificationGift) {
        return new NewsDetailFragmentNew().setData(data, isNotificationGift);
    }

    public static NewsDetailFragmentNew newInstance(NotificationHelper.Data data, boolean isNotificationVoucher, CallBackNotification callback) {
        return new NewsDetailFragmentNew().setData(data, isNotificationVoucher, callback);
    }

    public static NewsDetailFragmentNew newInstance(NotificationHelper.Data data, boolean isNotificationVoucher, boolean isNotificationGift, CallBackNotification callback) {
        return new NewsDetailFragmentNew().setData(data, isNotificationVoucher, isNotificationGift, callback);
    }

    private NewsDetailFragmentNew setData(NotificationHelper.Data data, boolean isNotificationGift) {
        notificationData = data;
        this.isNotificationGift = isNotificationGift;
        return this;
    }
    private NewsDetailFragmentNew setData(NotificationHelper.Data data, boolean isNotificationVoucher, CallBackNotification callback) {
        notificationData = data;
        this.isNotificationVoucher = isNotificationVoucher;
        this.callback = callback;
        return this;
    }
    private NewsDetailFragmentNew setData(NotificationHelper.Data data, boolean isNotificationVoucher, boolean isNotificationGift, CallBackNotification callback) {
        notificationData = data;
        this.isNotificationVoucher = isNotificationVoucher;
        this.isNotificationGift = isNotificationGift;
        this.callback = callback;
        return this;
    }

    @Override
    protected Class<NewsDetailContract.Presenter> providePresenter() {
        return NewsDetailContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(View view) {
        // Uses the system-notification title only when the item is neither a gift nor a voucher.
        headerHelper.enableHeader(getString(!isNotificationGift && !isNotificationVoucher ? R.string.notification_title_systems : R.string.gift_notification_screen_title));
    }

    @Override
    protected void moreSetting(MyWebView webContent) {
        WebUtils.enableZoomForWeb(webContent);
    }


    @Override
    protected void beginFlowWeb(View view) {
        // The request starts before the button is configured, and the result arrives through the
        // callbacks below.
        getPresenter().getBody(notificationData.extra);
        // The voucher case always shows the button with voucher text, and it ignores the gift flag
        // and the Data string. Without a callback, the listener set here does nothing on tap.
        if (isNotificationVoucher){
            btnMyGift.setVisibility(View.VISIBLE);
            btnMyGift.setText(getResources().getString(R.string.gift_notification_voucher_button));
            btnMyGift.setOnClickListener(view1 -> {
                if (callback != null){
                    callback.callBack();
                }
            });
        }else {
            // A View keeps a single click listener, so the one set here replaces the listener
            // installed by the @OnClick binding. If Data is null, nothing is set here and the
            // bound listener still opens the gift list.
            btnMyGift.setVisibility(isNotificationGift ? View.VISIBLE : View.GONE);
            if (notificationData.Data != null) {
                btnMyGift.setOnClickListener(view1 -> {
                    if (callback != null){
                        callback.callBack();
                    } else {
                        goToScreenMyGift();
                    }
                });
                // Any type other than these two keeps the button's current label.
                switch (notificationData.type) {
                    case "28":
                        btnMyGift.setText(R.string.CHANGE_GIFT_NOW_TITLE);
                        break;

                    case "29":
                        btnMyGift.setText(R.string.watch_now_title);
                        break;
                }
            }
        }
    }

    @Override
    public void onGetBodySuccess(String response) {
        isGetDetailSuccess = true;
        // getWebData returns null for an empty body, and that null is passed on unchanged.
        setWebData(getWebData(response));
        loadContent(getContext());
    }

    @Override
    public void onGetBodyError() {
        showErrorLoad();
    }

    @Override
    protected void onRetryCLick() {
        // Once the body has loaded, a retry concerns the web content, so the base class handles
        // it. Before that, a retry refetches the body when there is a reference to fetch by.
        if (isGetDetailSuccess) {
            super.onRetryCLick();
            return;
        }
        if (notificationData.extra != null) {
            getPresenter().getBody(notificationData.extra);
            return;
        }
        super.onRetryCLick();
    }

    @Override
    protected void onNavigateTo(String url) {
        // Links tapped inside the content open in an external browser rather than in this web
        // view.
        openWebBrowser(url);
    }

    private String getWebData(String response) {
        // This string is computed but not used.
        String countPublishDate = String.format("%s %s", DateUtils.formatDate(getContext(), notificationData.date), DateUtils.formatTime(notificationData.date));
        // Builds two paragraphs: the title, after user-name replacement, and below it the 12-hour
        // time in small grey text above a divider.
        String time = String.format("<p style=\"padding-bottom: 10px;margin: 0;margin-top: 16px;\">%s</p>" + "<p style=\"border-bottom: 1px solid #ddd;padding-bottom: 10px;margin: 0;margin-bottom: 15px;\">" + "<span style=\"font-size:13px;padding-bottom: 5px;display:block;color:#ADADAD;\">" + "%s" + "</span>" + "</p>", AppUtils.replaceUserName(notificationData.title), DateUtils.parseTime12H(notificationData.date));
        StringBuilder builder = new StringBuilder();
        SpannableString replaceUserName = new SpannableString(AppUtils.replaceUserName(response));

        // Order of the page: image and iframe width rules, then the header block, then the body
        // text. The styles force embedded media to fit the screen width.
        String webData = builder.append("<style>img{width:100% !important;height:auto !important}</style>")
                .append("<style>iframe{width:100% !important;position:relative;}</style>")
                .append(time)
                .append(replaceUserName)
                .toString();
        // An empty response produces null rather than a page that holds only the header.
        return response.isEmpty() ? null : webData;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Only the item is saved. The gift and voucher flags and the callback are not in the
        // bundle.
        bundle.putSerializable("DATA", notificationData);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        notificationData = (NotificationHelper.Data) data.getSerializable("DATA");
    }

    @OnClick(R.id.btnMyGift)
    void goToScreenMyGift() {
        // Bound to the button by the view binding. It is also called directly by the gift-branch
        // listener when there is no callback.
        goToScreen(MyGiftFragment.newInstance());
    }
    public interface CallBackNotification {
        void callBack();
    }
}
