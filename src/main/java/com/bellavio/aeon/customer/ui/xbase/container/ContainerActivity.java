/*
 * Hosts every screen of the app as fragments inside a single activity and routes incoming deep
 * links, push notifications, beacon hits and bus events to the matching screen. Startup runs a
 * resource screen first. A sticky ResourceEvent then triggers startScreens, which picks the
 * welcome or main flow from the presenter's login state. Notification data travels through static
 * fields of NotificationHelper: checkNotification reads aeonNotiData, copies it to
 * aeonNotiDataForeGround and clears the source. It then either shows an in-app banner or opens the
 * target screen through doOnClickInAppNotification. The activity receives EventBus events only
 * between onStart and onStop.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.apoint.model.SalesTransactions;
import com.bellavio.aeon.customer.apoint.presentation.common.AppResource;
import com.bellavio.aeon.customer.apoint.presentation.ui.shoppingpointhistory.SalesTransactionsHistoryFragment;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.BaseDataManager;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.model.ShoppingStore;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.deeplink.DeepLinkHelper;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.di.DeepLinkProvider;
import com.bellavio.aeon.customer.lib.beacon.BeaconEvent;
import com.bellavio.aeon.customer.mqtt.MQTTServices;
import com.bellavio.aeon.customer.notification.NotificationEvent;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.notification.NotificationMan;
import com.bellavio.aeon.customer.ui.account.password.forget.reset.ForgetResetPasswordFragment;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.events.detail.EventDetailFragment;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.BusRouterDetailsFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.review.details.BusReviewDetailsFragment;
import com.bellavio.aeon.customer.ui.home.gift.my.MyGiftFragment;
import com.bellavio.aeon.customer.ui.home.loyalty.DetailLoyaltyFragment;
import com.bellavio.aeon.customer.ui.home.partner.store.PartnerStoresFragment;
import com.bellavio.aeon.customer.ui.home.partner.store.detail.PartnerStoreDetailFragment;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.RequestPermissionDialog;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.OrderDetailsFragment;
import com.bellavio.aeon.customer.ui.home.shopping.product.detail.ProductDetailFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab;
import com.bellavio.aeon.customer.ui.news.EventNewsDoRefresh;
import com.bellavio.aeon.customer.ui.news.EventNewsRefresh;
import com.bellavio.aeon.customer.ui.news.coupon.NewsCouponFragment;
import com.bellavio.aeon.customer.ui.news.detail.NewsDetailFragment;
import com.bellavio.aeon.customer.ui.news.detail.NewsDetailFragmentNew;
import com.bellavio.aeon.customer.ui.resource.ResourceEvent;
import com.bellavio.aeon.customer.ui.resource.ResourceFragment;
import com.bellavio.aeon.customer.ui.voucher.history.HistoryVoucherFragment;
import com.bellavio.aeon.customer.ui.webcontent.WebContentFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.AppUtils;
import com.bellavio.aeon.customer.utils.data.JSON;
import com.bellavio.aeon.customer.utils.functions.BadgeUtils;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.notification.AlarmUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Single container activity; screens are swapped with makeNewScreenFlow, goToScreen,
 * reloadFragment and similar helpers from the superclass chain, and the presenter supplies login
 * state, unread news and cart contents.
 */
public class ContainerActivity
        extends ContainerBeaconActivity<ContainerContract.Presenter>
        implements ContainerContract.View, DeepLinkProvider.ReceiverDeepLinkListener {

    @BindView(android.R.id.content)
    FrameLayout container;
    /**
     * Stays true until the first onStart, so the start right after onCreate skips the deep-link
     * and notification checks that later starts perform.
     */
    private boolean isCreate = true;

    public static boolean isLoginDone = false;

    @Override
    protected int provideLayout() {
        return R.layout.activity_container;
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected Class<ContainerContract.Presenter> providePresenter() {
        return ContainerContract.Presenter.class;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window colours are set before super.onCreate, so they are in place before the superclass
        // sets up its content.
        setStatusBarContentBlack();
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.black));

        super.onCreate(savedInstanceState);
        // A failure in AppResource initialisation is swallowed, so startup continues without it.
        try {
            AppResource.INSTANCE.init(this);
        } catch (Exception ignored) {

        }
        // On API 26 exactly, the screen is locked to whatever orientation it currently has; on
        // every other level it is forced to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The resource screen is shown first; handleResourceEvent later replaces it with the
        // welcome or main flow.
        makeNewScreenFlow(ResourceFragment.newInstance());

        // The MQTT singleton is handed this activity as its context, and getmMqttServices exposes
        // the same instance to callers.
        mMqttServices = MQTTServices.getInstance();
        mMqttServices.setmContext(this);

        AlarmUtils.enableBootReceiver(getApplicationContext());
    }

    @Override
    protected void reload() {
        // Unlike restart, reload keeps the current badge and skips the resource screen, going
        // straight to the login-dependent flow after the cache is cleared.
        WebUtils.clearCache(getBaseContext());
        startScreens();
    }

    @Override
    public void restart() {
        // Posts EventRestartApp first so listeners can react before caches and the badge are
        // cleared and the resource screen is shown again.
        postEvent(new EventRestartApp());
        WebUtils.clearCache(getBaseContext());
        BadgeUtils.clearBadge(this.getBaseContext());
        startRestart();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregisterEventBus in onStop, and sticky events posted
        // while stopped are delivered on registration.
        registerEventBus();
        NotificationMan.clearNotifications(getApplicationContext());
        AppLogger.debug("onStart");
        if (getPresenter().needLogin()) {
            remindTurnOnNotificationIfNeed();
        }
        // needRestart takes priority and re-runs the deep-link listener instead of the usual
        // checks; the first start after creation does nothing further, and later starts look for a
        // pending password-reset link and pending notification data.
        if (needRestart) {
            needRestart = false;
            beginFlow();
        } else if (isCreate) {
            isCreate = false;
        } else {
            checkDeepLink();
            checkNotification();
        }
    }

    /**
     * isRemind records whether the last check found seven or more days; isShowing becomes true
     * once the permission dialog has been shown.
     */
    private boolean isRemind = false;
    private boolean isShowing = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tracks how long notifications have stayed disabled and shows the request dialog after a
     * week. When they are enabled, the stored date is cleared and nothing else happens. When they
     * are disabled and no date is stored, today is saved, but the local value stays null, so the
     * first check only records the date. Example: a stored date 8.4 days old gives days = 8, so
     * the dialog shows unless isShowing is already true; in that case days > 7 resets the stored
     * date to now and any dialog is dismissed.
     */
    public void remindTurnOnNotificationIfNeed() {
        PreferencesHelper prefs = DataProvider.providePrefs();

        Calendar lastDayUsingApp = prefs.getLastDayUsingApp();

        if (AppUtils.isNotificationEnabled(this)) {
            if (lastDayUsingApp != null) {
                prefs.saveLastDayUsingApp(null);
                lastDayUsingApp = null;
            }
        } else {
            if (lastDayUsingApp == null) {
                prefs.saveLastDayUsingApp(Calendar.getInstance());
            }
        }

        if (lastDayUsingApp != null) {
            long time = Calendar.getInstance().getTime().getTime() - lastDayUsingApp.getTime().getTime();
            // Integer division by the milliseconds in a day truncates, so 6.9 days counts as 6 and
            // no reminder is shown yet.
            long days = time / (24 * 60 * 60 * 1000);
            isRemind = days >= 7;
            if (isRemind && !isShowing) {
                showRequestPermissionDialog();
            } else {
                if (days > 7) {
                    prefs.saveLastDayUsingApp(Calendar.getInstance());
                }
                dismissRequestPermissionDialogIfNeed();
            }
        }
    }

    private RequestPermissionDialog requestPermissionDialog;

    private void showRequestPermissionDialog() {
        // Avoids stacking a second dialog on top of one that is still visible.
        if (requestPermissionDialog != null && requestPermissionDialog.isShowing()) {
            return;
        }
        requestPermissionDialog = new RequestPermissionDialog.Builder(getContext())
                .setDialogTitle(getString(R.string.request_permission_message_title))
                .setDialogContent(getString(R.string.request_permission_message_content))
                .setPositiveText(getString(R.string.request_permission_allow_button))
                .setNegativeText(getString(R.string.request_permission_deny_button))
                .setCancelable(false)
                .setOnButtonClickListener(new RequestPermissionDialog.OnNotifyCallback() {
                    @Override
                    public void onPositiveClick() {
                        super.onPositiveClick();

                        Intent intent = new Intent();
                        // Opens the system notification settings page for this package; NEW_TASK
                        // is added because the launch goes through the dialog's context.
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        getContext().startActivity(intent);
                        dismissRequestPermissionDialogIfNeed();
                    }

                    @Override
                    public void onNegativeClick() {
                        super.onNegativeClick();
                        PreferencesHelper helper = DataProvider.providePrefs();
                        // Denying restarts the seven-day count from today, so the reminder returns
                        // only after another week.
                        helper.saveLastDayUsingApp(Calendar.getInstance());
                        dismissRequestPermissionDialogIfNeed();
                    }
                }).create();
        requestPermissionDialog.show();
        isShowing = true;
    }

    private void dismissRequestPermissionDialogIfNeed() {
        // Dismissal failures are printed and ignored, since this is called from button handlers
        // and from the reminder check, whatever the dialog's state.
        try {
            if (requestPermissionDialog != null) {
                requestPermissionDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }


    @Override
    protected void beginFlow() {
        // Handing the launch intent to DeepLinkProvider leads to onLinkValid when the link carries
        // data.
        DeepLinkProvider.getInstance().initListener(this, getIntent());
    }

    @Override
    protected Bundle setSaveData() {
        Bundle outState = new Bundle();
        // These keys must match the ones read back in onLoadSaveData.
        outState.putSerializable("BUNDLE_SHOPPING_STORE", getShoppingStore());
        outState.putSerializable("BUNDLE_SHOPPING_STORE_CODE", getShoppingStoreCode());

        return outState;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved values are restored only when the current state is unset: a null store or a
            // negative store code. A missing code key restores 0.
            if (getShoppingStore() == null) {
                setShoppingStore((ShoppingStore) savedInstanceState.getSerializable("BUNDLE_SHOPPING_STORE"));
            }
            if (getShoppingStoreCode() < 0) {
                setShoppingStoreCode(savedInstanceState.getInt("BUNDLE_SHOPPING_STORE_CODE", 0));
            }
        }
    }


    private void startScreens() {
        // After a 500 ms delay, the login check chooses the welcome screen or the main screen, and
        // any pending notification is handled on top of it.
        new Handler().postDelayed(() -> {
            if (getPresenter().needLogin()) {
                makeNewScreenFlow(WelcomeV2Fragment.newInstance());
            } else {
                makeNewScreenFlow(MainFragment.newInstance());
            }
            checkNotification();
        }, 500L);
    }

    private void startRestart() {
        makeNewScreenFlow(ResourceFragment.newInstance());
        checkNotification();
    }

    private boolean checkDeepLink() {
        // A pending password-reset link is used once: its email and token open the reset screen
        // and DATA is cleared so later starts do not reopen it.
        if (DeepLinkHelper.DATA != null) {
            goToScreen(ForgetResetPasswordFragment.newInstance(DeepLinkHelper.DATA.email, DeepLinkHelper.DATA.token));
            DeepLinkHelper.DATA = null;
            return true;
        }
        return false;
    }

    //-----Notification Callback----//
    private boolean checkNotification() {
        // Returns false on every path. Foreground data, such as beacon hits, is shown as an in-app
        // banner whose tap opens the screen; other data opens its screen at once. In both branches
        // aeonNotiData is cleared so the same notification is not handled twice.
        logError(NotificationHelper.aeonNotiData);
        if (NotificationHelper.aeonNotiData != null) {
            AppLogger.debug("checkNotification:", NotificationHelper.aeonNotiData.toString());
            AppConfigs.IS_SHOW_HIGHLIGHT_POPUP = false;
            if (NotificationHelper.isForeGround) {
                NotificationHelper.isForeGround = false;
                NotificationHelper.aeonNotiDataForeGround = NotificationHelper.aeonNotiData;
                NotificationHelper.aeonNotiData = null;
                pushNotificationInsideApp();
                // Beacon notifications stop here and skip both the news refresh and
                // changeDataOfUser.
                if (updateNewsAndBadge()) return false;
            } else {
                NotificationHelper.aeonNotiDataForeGround = NotificationHelper.aeonNotiData;
                doOnClickInAppNotification(NotificationHelper.aeonNotiDataForeGround, false);
                NotificationHelper.aeonNotiData = null;
            }
            changeDataOfUser();
        }

        return false;
    }

    private boolean updateNewsAndBadge() {
        // Returns true only for beacon data. For other data it fetches unread news when the count
        // is still unknown (-1) and posts a sticky news-refresh event.
        if (NotificationHelper.aeonNotiDataForeGround.isBeacon) {
            return true;
        }
        if (NotificationHelper.countNotReadNews == -1) {
            getNotReadNews();
        }

        postStickyEvent(new EventNewsRefresh());

        return false;
    }

    private void pushNotificationInsideApp() {
        try {
            MessageUtils.createNotification(this, NotificationHelper.aeonNotiDataForeGround.message, NotificationHelper.aeonNotiDataForeGround.title, new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // The banner reads aeonNotiDataForeGround when tapped, not when created, so a
                    // newer notification arriving in between changes what the tap opens.
                    doOnClickInAppNotification(NotificationHelper.aeonNotiDataForeGround, false);
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Types "7" and "10" post sticky events so the point, voucher, home and profile screens reload
     * their data. Data or type being null ends early, and any exception is swallowed.
     */
    private void changeDataOfUser() {
        try {
            if (NotificationHelper.aeonNotiDataForeGround == null) {
                return;
            }
            if (NotificationHelper.aeonNotiDataForeGround.type == null) {
                return;
            }
            if (NotificationHelper.aeonNotiDataForeGround != null && NotificationHelper.aeonNotiDataForeGround.type.equals("7")) {
                postStickyEvent(new EventAddNewPoint.VoucherPoint());
                postStickyEvent(new EventAddNewPoint.VoucherMy());
                postStickyEvent(new EventAddNewPoint.Home());
                postStickyEvent(new EventAddNewPoint.Profile());
            }
            if (NotificationHelper.aeonNotiDataForeGround != null && NotificationHelper.aeonNotiDataForeGround.type.equals("10")) {
                postStickyEvent(new EventActiveVoucher.Point());
                postStickyEvent(new EventActiveVoucher.My());
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Opens the screen that matches the notification type.
     *
     * @param data the notification data; ignored when it or its type is null
     */
    public void doOnClickInAppNotification(NotificationHelper.Data data, boolean isRead) {
        logError(data);
        if (data == null) return;
        if (data.type == null) return;
        // Each notification type string picks a destination; unknown types do nothing. Several
        // cases default a null title to "" before it reaches the detail screens.
        switch (data.type) {
            case "2":
                // Beacon data opens the partner store list with the notification title; other data
                // opens one store's promotions detail, keyed by extra.
                if (data.isBeacon)
                    goToScreen(PartnerStoresFragment.newInstance(data.title, data.extra, 1));
                else
                    goToScreen(PartnerStoreDetailFragment.newInstance(getString(R.string.notification_title_promotions), data.extra));
                break;
            case "29":
                if (data.title == null)
                    data.title = "";
                if (data.Data == null)
                    return;
                String url = data.Data.substring(data.Data.indexOf("|") + 1);
                Log.i("VOUCHER_MAIN", url);

                // The callback opens the loyalty detail for the current HomeFragment store with
                // that URL, then switches the main tabs to index 1.
                goToScreen(NewsDetailFragmentNew.newInstance(data, false, true, () -> {
                    goToScreen(new DetailLoyaltyFragment(String.valueOf(HomeFragment.store), url, true));
                    postStickyEvent(new EventChangeTab(1));
                }));
                break;
            case "1":
                if (data.title == null)
                    data.title = "";
                // A type "1" notification with an empty or null message opens nothing.
                if (data.message == null || data.message.equals(""))
                    break;
                goToScreen(NewsDetailFragmentNew.newInstance(data, false));
                break;
            case "28":
                if (data.title == null)
                    data.title = "";
                if (data.Data == null)
                    return;
                goToScreen(NewsDetailFragment.newInstance(data));
                break;
            case "3":
            case "4":
                if (!AppConfigs.IS_HIDE_VOUCHER)
                    goToScreen(HistoryVoucherFragment.newInstance());
                break;
            case "5":
                goToScreen(NewsCouponFragment.newInstance(data));
                break;
            case "6":
                goToScreen(WebContentFragment.newInstance(data.extra, data.title));
                break;
            case "7":
                postEvent(new SalesTransactions());
                // The transactions event is posted first, and the history screen opens 200 ms
                // later.
                new Handler().postDelayed(() -> {
                    goToScreen(new SalesTransactionsHistoryFragment());
                }, 200l);
                break;
            case "8":
                if (Strings.isNullOrEmpty(data.extra)) break;
                // extra must hold at least five comma-separated parts: route id, line code, start
                // name, end name and an integer type. Example: "12,L01,A,B,1" opens route 12 with
                // type 1.
                String[] tmp = data.extra.split(",");
                BusTripResponse bustrip = new BusTripResponse();
                bustrip.setBusLineCode(tmp[1]);
                bustrip.setStartName(tmp[2]);
                bustrip.setEndName(tmp[3]);
                bustrip.setCurrentType(Integer.parseInt(tmp[4]));
                reloadFragment(BusRouterDetailsFragment.newInstance(tmp[0],
                        bustrip));
                break;

            case "21":
            case "9":
                goToScreen(EventDetailFragment.newInstance(null, String.valueOf(data.extra), true));
                break;
            case "23":
                if (data.title == null) data.title = "";
                goToScreen(NewsDetailFragmentNew.newInstance(data, true));
                break;
            case "22":
                if (data.title == null) data.title = "";
                goToScreen(NewsDetailFragmentNew.newInstance(data, true, () -> {
                    // The callback returns to the main screen and selects tab index 3.
                    backToScreen(MainFragment.newInstance().getName());
                    postStickyEvent(new EventChangeTab(3));
                }));

                break;
            case "13":
                goToScreen(MyGiftFragment.newInstance());
                break;
            case "12":
            case "17":
            case "19":
            case "15":
            case "16":
            case "18":
            case "20":
                // For order status types, an order-details screen already showing the same order
                // id is refreshed in place; otherwise a new order-details screen is opened for
                // that id.
                if (data.extra == null || data.extra.equals("")) break;
                if (isStayOrderDetails() != null) {
                    if (data.extra.equals(isStayOrderDetails().extra)) {
                        isStayOrderDetails().refreshFragment();
                    } else {
                        goToNewFragmentFromNotification(OrderDetailsFragment.newInstance(data.extra, false), true);
                    }
                } else {
                    goToNewFragmentFromNotification(OrderDetailsFragment.newInstance(data.extra, false), true);
                }

                break;
            case "14":
                if (Strings.isNullOrEmpty(data.extra)) break;
                // If the top screen is a bus review detail for the same review id it is refreshed;
                // otherwise a new one is forced on top. extra must parse as an integer.
                BaseFragment check = getTopFragment();
                if (check != null && BaseFragment.getName(check.getClass()).equals(BusReviewDetailsFragment.class.getName())) {
                    BusReviewDetailsFragment reviewDetailsFg = (BusReviewDetailsFragment) check;
                    if (data.extra.equals(String.valueOf(reviewDetailsFg.getReviewId())))
                        reviewDetailsFg.refreshFragment();
                    else
                        forceGotoScreen(BusReviewDetailsFragment.newInstance(Integer.parseInt(data.extra)));
                } else
                    forceGotoScreen(BusReviewDetailsFragment.newInstance(Integer.parseInt(data.extra)));
                break;
        }
    }


    public void getNotReadNews() {
        getPresenter().getNotReadNews();
    }


    //-----Event Callback----//
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final Object event) {
        if (event == null) return;
        this.handleBeaconEvent(event);
        this.handleNotificationEvent(event);
        this.handleResourceEvent(event);
        this.handleNewsRefreshEvent(event);
    }

    private void handleBeaconEvent(Object event) {
        if (event instanceof BeaconEvent) {
            try {
                // Beacon data is marked foreground, so checkNotification shows it as an in-app
                // banner rather than opening a screen.
                NotificationHelper.aeonNotiData = ((BeaconEvent) event).notificationData;
                NotificationHelper.isForeGround = true;
                checkNotification();
            } catch (Exception e) {
                logError(e);
            }
        }
    }

    private void handleNewsRefreshEvent(Object event) {
        if (event instanceof EventNewsDoRefresh) {
            try {
                getNotReadNews();
            } catch (Exception e) {
                logError(e);
            }
        }
    }


    private void handleResourceEvent(Object event) {
        if (event instanceof ResourceEvent) {
            try {
                startScreens();
            } catch (Exception e) {
                logError(e);
            }
            // Removing the sticky event stops the screen flow from starting again each time
            // onStart re-registers the bus.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    private void handleNotificationEvent(Object event) {
        if (event instanceof NotificationEvent) {
            AppLogger.debug("handleNotificationEvent:", NotificationHelper.isForeGround);
            try {
                checkNotification();
            } catch (Exception e) {
                logError(e);
            }
            try {
                // The notification event is cleared for the same reason; removal errors are
                // ignored.
                EventBus.getDefault().removeStickyEvent(event);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand to the fragment currently in container_god.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.container_god);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private MQTTServices mMqttServices;

    public MQTTServices getmMqttServices() {
        return mMqttServices;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link that arrives while the activity already exists goes through the same listener as
        // the launch intent.
        DeepLinkProvider.getInstance().initListener(this, intent);
    }

    @Override
    public void onLinkValid(Uri data) {
        // Only links with a referenceId query parameter are acted on. After a one-second delay on
        // the main looper, the product is fetched with the login token and the response is decoded
        // as a list. Only the first product is passed on for a local cart lookup, and an empty
        // list does nothing.
        if (data != null && data.getQueryParameter("referenceId") != null) {

            new Handler(Looper.getMainLooper()).postDelayed(() -> DataProvider.provideApi().getDetailProduct(BaseDataManager.getLoginToken(),
                    data.getQueryParameter("referenceId"), new DataCallBack<JsonElement>() {
                        @Override
                        public void onSuccess(JsonElement response, String message) {
                            List<ProductResponse> products = JSON.decodeToList(Objects.toString(response), ProductResponse[].class);
                            if (products.size() > 0) {
                                getPresenter().getProductsInCartLocal(products.get(0));
                            }
                        }
                    }), 1000);

        }
    }

    @Override
    public void calculatingCartBadge(List<ProductInCart> listProduct) {
        // The badge is the total quantity, not the number of lines: items with qty 3 and 1 give 4,
        // and an empty list gives 0.
        int badge = 0;

        for (ProductInCart i : listProduct) {
            badge += i.getQty();
        }
        setShoppingCartBadge(badge);
    }

    @Override
    public void openDetailProduct(ProductResponse product) {
        dismissDialog();
        // Clearing the intent data stops beginFlow, which passes getIntent() to the deep-link
        // listener, from opening this product link again.
        getIntent().setData(null);
        reloadFragment(ProductDetailFragment.newInstance(product, new ProductCallback() {
            @Override
            public void onUpdateCartBadge() {

            }

            @Override
            public void onUpdateFavorite(int position, ProductResponse productResponse) {

            }

        }));

    }
}
