/*
 * Hosts the main screen's bottom navigation. Four items swap one of four tab fragments into the
 * activity's main container. The earn-point item opens a separate screen without becoming
 * selected. On start the fragment asks the presenter for surveys (only while login is not done),
 * vendor categories, mall branches and bus notifications. Survey results show a dialog for one
 * random survey, and bus notification results set alarms. Sticky event-bus events, received
 * between onViewStart and onStop, switch tabs or hide and show the survey dialog.
 */
package com.bellavio.aeon.customer.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bellavio.aeon.customer.MyApplication;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.di.DeepLinkProvider;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.home.HomeFragment;
import com.bellavio.aeon.customer.ui.home.earnpoint.EarnPointFragment;
import com.bellavio.aeon.customer.ui.home.shopping.home.HomeShoppingFragment;
import com.bellavio.aeon.customer.ui.main.events.EventChangeTab;
import com.bellavio.aeon.customer.ui.other.OtherFragment;
import com.bellavio.aeon.customer.ui.other.survey.SurveyFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.voucher.VoucherFragment;
import com.bellavio.aeon.customer.ui.voucher.event.ShowTabGiftVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.IOnBackPressed;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.AppEvent;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.HideShowEventSurvey;
import com.bellavio.aeon.customer.utils.functions.SurveyUtils;
import com.bellavio.aeon.customer.utils.notification.AlarmUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment<MainContract.Presenter> implements MainContract.View, IOnBackPressed {

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavNew;

    /**
     * Null until a non-empty survey list arrives; hideShowSurvey does nothing while it is null.
     */
    SurveyDialog surVeyDialog;
    /**
     * Holds the id of the last tapped item. It is saved and restored with the fragment state and
     * read by onBackPressed. Tapping the earn-point item also sets it, even though that item is
     * not left selected.
     */
    int currentTabId = R.id.action_home;

    /**
     * The tab fragments are created once with this fragment, so switching back to a tab reuses the
     * same instance.
     */
    private BaseFragment navHomeFragment = HomeFragment.newInstance();
    private BaseFragment navShoppingFragment = HomeShoppingFragment.newInstance();
    private BaseFragment navVoucherFragment = VoucherFragment.newInstance();
    private BaseFragment navOtherFragment = OtherFragment.newInstance();

    /**
     * Set when the user acts on the survey dialog through either callback. After that,
     * hideShowSurvey never shows or hides the dialog again.
     */
    private boolean showSurvey = false;

    /**
     * The tab fragment currently in the container. refreshFragment and the earn-point screen read
     * it.
     */
    private BaseFragment goFragment = navHomeFragment;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected Class<MainContract.Presenter> providePresenter() {
        return MainContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        setupTabNavigation();
        DeepLinkProvider.getInstance().registerProvider(myActivity());
    }

    private void loadNavFragment(BaseFragment fragment) {
        // Replaces whatever the activity's mainPager view holds, using this fragment's child
        // fragment manager, so only one tab fragment is attached at a time.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(myActivity().findViewById(R.id.mainPager).getId(), fragment).commit();
    }

    private void setupTabNavigation() {
        bottomNavNew.setItemIconTintList(null);
        // Returning true marks the item as selected. The earn-point case returns false, so the bar
        // keeps its previous selection while the earn-point screen opens. Unknown ids also return
        // false.
        bottomNavNew.setOnNavigationItemSelectedListener(item -> {
            currentTabId = item.getItemId();
            switch (item.getItemId()) {
                case R.id.action_home:
                    loadNavFragment(goFragment = navHomeFragment);
                    return true;
                case R.id.action_code:
                    // The earn-point screen is given the status bar state of the tab on show. It
                    // is read before goFragment could change.
                    goToScreen(EarnPointFragment.newInstance(isCurrentStatusBarWhite(goFragment)));
                    AnalyticsHelper.trackScreen(myActivity(), "tichdiem");
                    return false;
                case R.id.action_shopping:
                    loadNavFragment(goFragment = navShoppingFragment);
                    AnalyticsHelper.trackScreen(myActivity(), "muasam");
                    return true;
                case R.id.action_voucher:
                    loadNavFragment(goFragment = navVoucherFragment);
                    return true;
                case R.id.action_other:
                    loadNavFragment(goFragment = navOtherFragment);
                    return true;
            }
            return false;
        });


        setBottomNavNew(bottomNavNew);
        // goFragment is the home fragment when the fragment is created, so home loads first.
        loadNavFragment(goFragment);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Only the home tab is refreshed; other tabs ignore refreshFragment here.
        if (goFragment == navHomeFragment)
            goFragment.refreshFragment();
    }

    @Override
    protected void beginFlow(View view) {
        myActivity().getNotReadNews();
        myActivity().startBeaconDetector();
        // The survey list is only requested while ContainerActivity.isLoginDone is false.
        if(!ContainerActivity.isLoginDone)
            getPresenter().getSurveyList();
        getPresenter().getCategoryVendorList();
        getPresenter().getMallBranchList("Main");
        getPresenter().getAllBusNotification();
    }

    @Override
    public void onGetSurveyListSuccess(final List<SurveyResponse> response) {
        if (response != null && response.size() > 0) {
            // The bounds 0 and size - 1 cover the list's indexes, so with 3 surveys pos falls
            // among 0, 1 and 2. The dialog text is that survey's description, or its name when the
            // description is empty.
            int pos = SurveyUtils.getRandomIntInRange(0, response.size() - 1);
            // Both dialog callbacks set showSurvey, so later HideShowEventSurvey events leave the
            // dialog alone. Only the first callback also opens the survey link.
            surVeyDialog = SurveyDialog.Companion.newInstance(requireActivity(),
                    TextUtils.isEmpty(response.get(pos).description) ? response.get(pos).name
                            : response.get(pos).description,
                    () -> {
                        showSurvey = true;
                        goToScreen(SurveyFragment.newInstance(response.get(pos).link));
                        AnalyticsHelper.trackScreen(myActivity(), "khaosat");
                    },
                    () -> showSurvey = true
            );
            surVeyDialog.show();
        }
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_TAB", currentTabId);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle saveData) {
        super.onLoadSaveData(saveData);
        if (saveData == null) {
            return;
        }
        // With no saved data, currentTabId keeps its default of the home item.
        currentTabId = saveData.getInt("CURRENT_TAB");
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof HideShowEventSurvey) {
                try {
                    hideShowSurvey(((HideShowEventSurvey) event).getShow());
                } catch (Exception e) {
                    showMessage(e.getMessage());
                }
            }
            if (event instanceof EventChangeTab && ((EventChangeTab) event).tab == 3) {
                // setSelectedItemId runs the navigation listener, which loads the voucher
                // fragment. ShowTabGiftVoucher is then posted as a sticky event 250 ms after the
                // switch.
                bottomNavNew.setSelectedItemId(R.id.action_voucher);
                new Handler().postDelayed(() -> postStickyEvent(new ShowTabGiftVoucher()), 250);
                this.removeEvent(event);
            }else if(event instanceof EventChangeTab && ((EventChangeTab) event).tab == 1) {
                bottomNavNew.setSelectedItemId(R.id.action_home);
                this.removeEvent(event);
            }
        } catch (Exception e) {
            logError(e);
        }
    }


    @Override
    public boolean onBackPressed() {

        // Back from any other tab first returns to home. The listener loads the home fragment, and
        // true tells the caller the press was consumed. Only back on home goes to the parent.
        if (currentTabId != R.id.action_home) {
            try {
                currentTabId = R.id.action_home;
                bottomNavNew.setSelectedItemId(R.id.action_home);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else return super.onBackPressed();
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setStatusBarColor() {
        setStatusBarContentBlack();
    }

    @Override
    protected void setMainBackground() {
        myActivity().getWindow().setBackgroundDrawableResource(R.color.colorBackground);
    }

    @Override
    public void onGetAllBusNotificationError(String message, int code) {
        hideLoading();
        AppLogger.error("onGetAllBusNotificationError");
        // The popup shows the server message and code with a close button.
        showDialog(PopupErrorFragment.newInstance(message, getString(R.string.close_dialog), code, null));
    }

    @Override
    public void onGetAllBusNotificationSuccess(List<CheckBusNotificationResponse> response) {
        hideLoading();
        // A null or empty list unregisters the application's time-tick receiver and sets no
        // alarms. Otherwise alarms are set for the whole list.
        if (response == null || response.size() == 0) {
            MyApplication.self().unRegisterTimeTickReceive();
            return;
        }
        AlarmUtils.setAlarm(myActivity().getContext(), response);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_main_new;
    }

    /**
     * The first checks stop everything: a dialog the user already acted on, the close-survey flag,
     * or a missing dialog. Showing is also blocked while the event popup or the CMND event is
     * active, but hiding is not. Any exception from show or hide is shown as a message.
     */
    private void hideShowSurvey(boolean isLoadSurvey) {
        if(showSurvey) return;
        if(AppEvent.INSTANCE.isCloseSurvey()) return;

        if (surVeyDialog != null) {
            try {

                if (isLoadSurvey) {
                    //If POPUP is active so do not show Suvey
                    if (AppEvent.INSTANCE.isActiveEventPopUP())
                        return;

                    //If CMND is active so do not show Suvey
                    if (AppEvent.INSTANCE.isActiveEventCMND())
                        return;

                    surVeyDialog.show();
                } else {
                    surVeyDialog.hide();
                }

            } catch (Exception ex) {
                showMessage(ex.getMessage());
            }
        }
    }


}
