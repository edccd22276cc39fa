/*
 * Builds the account and menu screen: a profile header, menu items, the app version and a logout
 * item. beginFlow fades the content in and asks the presenter for the profile. The reply fills in
 * the avatar and the name, and a ChangeAvatarEvent received while the screen is started asks
 * again. One shared click listener sends most items to other screens or to the survey, share and
 * logout actions. The language item has its own dialog, and a successful change ends in
 * changeLanguage. The logout and language dialogs are held by SoftReference, and opening one hides
 * the other.
 */
package com.bellavio.aeon.customer.ui.other;

import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulatePointsHistoryFragment;
import com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints.AccumulateRegisterFragment;
import com.bellavio.aeon.customer.apoint.presentation.ui.shoppingpointhistory.SalesTransactionsHistoryFragment;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.ItemOther;
import com.bellavio.aeon.customer.customview.ItemOtherLogout;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.home.events.ChangeAvatarEvent;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.main.SurveyDialog;
import com.bellavio.aeon.customer.ui.other.channel.ChannelFragment;
import com.bellavio.aeon.customer.ui.other.guide.GuideFragment;
import com.bellavio.aeon.customer.ui.other.language.LanguageFragment;
import com.bellavio.aeon.customer.ui.other.map.MapFragment;
import com.bellavio.aeon.customer.ui.other.profile.ProfileFragment;
import com.bellavio.aeon.customer.ui.other.service.CustomerServiceFragment;
import com.bellavio.aeon.customer.ui.other.support.SupportFragment;
import com.bellavio.aeon.customer.ui.other.survey.SurveyFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.AppUtils;
import com.bellavio.aeon.customer.utils.functions.LanguageUtils;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.functions.SearchUtils;
import com.bellavio.aeon.customer.utils.functions.ShareUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.lang.ref.SoftReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's view role. The presenter class comes from providePresenter and is
 * reached through getPresenter().
 */
public class OtherFragment extends BaseFragment<OtherContract.Presenter> implements OtherContract.View {
    @BindView(R.id.itemChangeLanguage)
    ItemOther itemChangeLanguage;
    @BindView(R.id.itemMapToAeon)
    ItemOther itemMapToAeon;
    @BindView(R.id.itemChannel)
    ItemOther itemChannel;
    @BindView(R.id.itemSupport)
    ItemOther itemSupport;
    @BindView(R.id.itemSurvey)
    ItemOther itemSurvey;
    @BindView(R.id.itemShareApp)
    ItemOther itemShareApp;
    @BindView(R.id.itemGuide)
    ItemOther itemGuide;
    @BindView(R.id.itemCustomerService)
    ItemOther itemCustomerService;
    @BindView(R.id.itemLogout)
    ItemOtherLogout itemLogout;
    @BindView(R.id.scrollContent)
    ScrollView scrollContent;
    @BindView(R.id.layoutContainer)
    ViewGroup layoutContainer;
    @BindView(R.id.textVersion)
    AeonTextView textVersion;
    @BindView(R.id.textDetailProfile)
    TextView textDetailProfile;
    @BindView(R.id.imageAvatar)
    RoundedImageView imageAvatar;
    @BindView(R.id.textUserName)
    TextView textUserName;
    @BindView(R.id.layoutUser)
    View layoutUser;
    @BindView(R.id.itemAccumulateHistory)
    ItemOther itemAccumulateHistory;
    @BindView(R.id.itemAccumulateRegister)
    ItemOther itemAccumulateRegister;

    /**
     * Soft references let the dialogs be collected, so every use checks get() for null before
     * touching the dialog.
     */
    private SoftReference<MessageUtils.Dialog> dialogLogout;
    private SoftReference<LanguageFragment> languageFragment;
    @BindView(R.id.itemSalesTransactionsHistory)
    ItemOther itemSalesTransactionsHistory;
    public static OtherFragment newInstance() {
        return new OtherFragment();
    }
    /**
     * Static, so the latest profile reply is shared by all instances and outlives this fragment.
     * It starts as an empty ProfileResponse, not null.
     */
    public static ProfileResponse profile=new ProfileResponse();
    /**
     * Static handle on the host activity's window, set in setupViews and cleared in onDestroy.
     */
    public static Window mWindow;
    /**
     * Overridden with an empty body, which replaces whatever the base class does at this step.
     */
    @Override
    protected void setMainBackground() {
        //do nothing
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_other;
    }

    @Override
    protected void setupNavigationTitle() {
        //do nothing
    }

    @Override
    protected Class<OtherContract.Presenter> providePresenter() {
        return OtherContract.Presenter.class;
    }

    @Override
    protected void setupViews(View rootView) {
        // Publishes the current window through the static field before the rest of the setup runs.
        mWindow=myActivity().getWindow();
        // Records this screen for analytics under a fixed screen name.
        AnalyticsHelper.trackScreen(myActivity(), "khac");
        headerHelper.enableHeader(getString(R.string.other_title_otherinfo));
        headerHelper.hideHeaderLeftButton();
        setupChangeLanguage();
        setupClick();
        setupVersion();
    }

    private void setupVersion() {
        textVersion.setText(getString(R.string.app_version, AppUtils.getAppVersion(myActivity())));
    }

    private void setupChangeLanguage() {
        // Shows the current language's name on the item before any click happens.
        itemChangeLanguage.setCurrentLanguage(LanguageUtils.getLanguageName(myActivity()));
        itemChangeLanguage.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                openChangeLanguageDialog();
            }
        });
    }

    /**
     * All items but the language item share onClickListener. The language item gets its own
     * listener in setupChangeLanguage.
     */
    private void setupClick() {
        itemMapToAeon.setOnClickListener(onClickListener);
        itemChannel.setOnClickListener(onClickListener);
        itemSupport.setOnClickListener(onClickListener);
        itemSurvey.setOnClickListener(onClickListener);
        itemShareApp.setOnClickListener(onClickListener);
        itemGuide.setOnClickListener(onClickListener);
        itemLogout.setOnClickListener(onClickListener);
        itemCustomerService.setOnClickListener(onClickListener);
        layoutUser.setOnClickListener(onClickListener);
        itemAccumulateHistory.setOnClickListener(onClickListener);
        itemAccumulateRegister.setOnClickListener(onClickListener);
        itemSalesTransactionsHistory.setOnClickListener(onClickListener);
    }
    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The EventBus subscription follows start and stop, so onEvent runs only between these two
        // calls. With sticky = true, a matching event posted earlier is delivered when the
        // fragment registers.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    @Override
    public void onDestroy() {
        // Clears the static window only while it still belongs to this fragment's activity. If
        // another instance has stored a different window since then, that value is kept.
        if (getActivity() != null && mWindow == getActivity().getWindow()) mWindow = null;
        super.onDestroy();
    }

    @Override
    protected void beginFlow(View rootView) {
        // The 150 ms fade is set up before the visibility change, so showing the scroll content
        // animates.
        TransitionManager.beginDelayedTransition(layoutContainer, new Fade().setDuration(150));
        scrollContent.setVisibility(View.VISIBLE);
        // The result comes back through onGetProfileSuccess.
        getPresenter().getProfile();
    }

    @Override
    public void onGetProfileSuccess(ProfileResponse result) {
        // The static profile is updated before the views are filled.
        profile=result;
        // The same default drawable is passed for both fallback image arguments.
        ImageUtils.loadImageCircle(imageAvatar, result.avatar, R.drawable.ic_avatar_default_dark, R.drawable.ic_avatar_default_dark);
        // The full name is shown as given only when the language code equals "vi"; for any other
        // code, the accents are stripped first.
        textUserName.setText(LanguageUtils.getLanguageCode(myActivity()).equals("vi") ? result.fullName : SearchUtils.removeAccent(result.fullName));
    }

    private void doShareApp() {
        String userName = "";
        try {
            // Any exception on this chain, such as a null profile or a null phone number, is
            // swallowed and leaves userName empty. Every "+84" becomes "0", so "+84912345678"
            // turns into "0912345678".
            userName = getPresenter().getProfileResponse().getPhoneNumber().replace("+84", "0");
        } catch (Exception ignore) {
        }
        // The shared text holds the displayed user name and the invite message, then the referral
        // code, then the two store links, with blank lines between the parts.
        ShareUtils.shareTextWithSystem(myActivity(), getString(R.string.other_share_box_title), textUserName.getText().toString() + " " + getString(R.string.message_invite_friend) + "\n\nMã giới thiệu: " + userName + "\n\nAndroid: https://play.google.com/store/apps/details?id=com.bellavio.aeon.customer\n\nIOS: https://itunes.apple.com/app/id1462404151");
    }

    private void openLogoutDialog() {
        // Hides any language dialog and drops both soft references before the confirm dialog is
        // built, so the two dialogs are never shown together.
        hideLanguageDialog();
        if (dialogLogout != null) dialogLogout.clear();
        if (languageFragment != null) languageFragment.clear();
        // The cancel label comes before the agree label. Only the agree action runs doLogOut,
        // through the method reference.
        DialogTwoButtonFragment confirmDialogFragment = DialogTwoButtonFragment.newInstance(
                getString(R.string.other_title_signout),
                getString(R.string.other_box_logout_message),
                getString(R.string.insurance_alert_cancel_button),
                getString(R.string.insurance_alert_agree_button),
                this::doLogOut, -1);
        showDialog(confirmDialogFragment);
    }

    private void openChangeLanguageDialog() {
        // Hides any logout dialog first, mirroring openLogoutDialog.
        hideLogoutDialog();

        if (languageFragment != null) languageFragment.clear();

        // The callback acts only on type 1: it casts the value to a String and passes it to
        // doChangeLanguage. Every other type is ignored.
        languageFragment = new SoftReference<>(LanguageFragment.newInstance((type, value) -> {
            if (type == 1) doChangeLanguage((String) value);
        }));
        // The new fragment is still strongly reachable through the lambda's caller here, so get()
        // returns it for showDialog.
        showDialog(languageFragment.get());
    }

    private void hideLogoutDialog() {
        if (dialogLogout != null && dialogLogout.get() != null) dialogLogout.get().hide();
    }

    private void hideLanguageDialog() {
        if (languageFragment != null && languageFragment.get() != null)
            languageFragment.get().hide(2);
    }

    private void doChangeLanguage(String language) {
        // The presenter is not called when the chosen language equals the one stored in prefs, so
        // picking the current language does nothing.
        if (!language.equals(DataProvider.providePrefs().getLanguage()))
            getPresenter().changeLanguage(language);
    }

    @Override
    public void onChangeLanguageSuccess() {
        // The static flag on ContainerActivity is set to true before changeLanguage runs.
        ContainerActivity.isLoginDone = true;
        changeLanguage();
    }

    private void doLogOut() {
        // The presenter handles logout; no view callback follows in this contract.
        getPresenter().logout();
    }

    /**
     * Shared by every menu item wired in setupClick. It dispatches on the clicked view's id, and
     * an id with no case does nothing. As an OnClickListener subclass, it does its work in
     * onDelayedClick.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onDelayedClick(View v) {
            switch (v.getId()) {
                case R.id.itemMapToAeon:
                    goToScreen(MapFragment.newInstance(0));
                    break;
                case R.id.itemChannel:
                    goToScreen(ChannelFragment.newInstance(0));
                    // This one item records two analytics screen names.
                    AnalyticsHelper.trackScreen(myActivity(), "aeonchannel");
                    AnalyticsHelper.trackScreen(myActivity(), "tienich");
                    break;
                case R.id.itemSupport:
                    goToScreen(SupportFragment.newInstance());
                    AnalyticsHelper.trackScreen(myActivity(), "trogiup");
                    break;
                case R.id.itemSurvey:
                    // Nothing opens here; the survey list arrives in onGetSurveyListSuccess.
                    getPresenter().getSurveyList();
                    break;
                case R.id.itemShareApp:
                    AnalyticsHelper.trackScreen(myActivity(), "moibanbe");
                    doShareApp();
                    break;
                case R.id.itemGuide:
                    goToScreen(GuideFragment.newInstance());
                    AnalyticsHelper.trackScreen(myActivity(), "thongtinphaply");
                    break;
                case R.id.itemLogout:
                    openLogoutDialog();
                    break;
                case R.id.itemCustomerService:
                    goToScreen(CustomerServiceFragment.newInstance());
                    AnalyticsHelper.trackScreen(myActivity(), "dichvu");
                    break;
                case R.id.layoutUser:
                    goToScreen(ProfileFragment.newInstance(0));
                    break;
                case R.id.itemAccumulateHistory:
                    goToScreen(new AccumulatePointsHistoryFragment());
                    break;
                case R.id.itemAccumulateRegister:
                    goToScreen(new AccumulateRegisterFragment());
                    break;
                case R.id.itemSalesTransactionsHistory:
                    goToScreen(new SalesTransactionsHistoryFragment());
                    break;
            }
        }
    };

    /**
     * Accepts any event type, but only ChangeAvatarEvent reloads the profile. Any exception from
     * that call is logged, not rethrown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof ChangeAvatarEvent) {
                getPresenter().getProfile();
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    @Override
    protected void setStatusBarColor() {
        // Switches the status bar content to black for this screen.
        setStatusBarContentBlack();
    }

    /**
     * Replaced each time a non-empty survey list arrives, and kept after show.
     */
    SurveyDialog surVeyDialog;
    @Override
    public void onGetSurveyListSuccess(final List<SurveyResponse> result) {
        // Only the first survey is used. A null or empty list shows a message instead of the
        // dialog.
        if (result!=null && result.size() > 0) {
            surVeyDialog = SurveyDialog.Companion.newInstance(requireActivity(),
                    TextUtils.isEmpty(result.get(0).description) ? result.get(0).name : result.get(0).description,
                            () -> {
                                // Opens the first survey's link; result is final so the lambda can
                                // capture it.
                                goToScreen(SurveyFragment.newInstance(result.get(0).link));
                                AnalyticsHelper.trackScreen(myActivity(), "khaosat");
                            },
                            () -> {
                            });
            surVeyDialog.show();
        } else {
            // Shown when there is no survey to offer.
            showMessage(getString(R.string.survey_message_title));
        }
    }
}
