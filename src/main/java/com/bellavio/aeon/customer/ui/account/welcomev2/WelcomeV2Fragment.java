/*
 * Welcome screen offering login, two registration paths and a language switch. All five clickable
 * views share one listener, which picks the action by view id. The three buttons open their
 * screens, and either language view opens a language dialog. A language chosen in that dialog is
 * saved through the presenter and then applied with changeLanguage, unless it equals the stored
 * language. When the flow begins, the background and footer images are loaded and the activity's
 * beacon detector is stopped.
 */
package com.bellavio.aeon.customer.ui.account.welcomev2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone.RegisterAeonMemberPhoneFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone.RegisterNewPhoneFragment;
import com.bellavio.aeon.customer.ui.other.language.LanguageFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.lang.ref.SoftReference;

public class WelcomeV2Fragment extends BaseFragment<WelcomeV2Contract.Presenter> implements WelcomeV2Contract.View {

    @BindView(R.id.btn_login)
    AeonButton btnLogin;

    @BindView(R.id.btn_register_new)
    AeonButton btnRegisterNew;

    @BindView(R.id.btn_register_aeon_member)
    AeonButton btnRegisterAeonMember;

    @BindView(R.id.layout_Container)
    LinearLayout layoutContainer;

    @BindView(R.id.img_footerLogin)
    ImageView imgFooterLogin;

    @BindView(R.id.rlLanuage_login)
    RelativeLayout btnChangeLanuage;

    @BindView(R.id.tvLanguage_login)
    AeonTextView tvLanguage;

    /**
     * Only a soft reference is held, so the dialog fragment can be collected once nothing else
     * holds it. A new one replaces it each time the dialog opens.
     */
    private SoftReference<LanguageFragment> languageFragment;

    public static WelcomeV2Fragment newInstance() {
        return new WelcomeV2Fragment();
    }

    @Override
    protected Class<WelcomeV2Contract.Presenter> providePresenter() {
        return WelcomeV2Contract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_welcome_v2;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onDelayedClick(View v) {
            // Ids not listed here match no case and are ignored.
            switch (v.getId()) {
                case R.id.btn_login:
                    goToScreen(LoginVer2Fragment.newInstance());
                    break;

                case R.id.btn_register_new:
                    // An empty number leaves the phone field blank and its continue button
                    // disabled.
                    goToScreen(RegisterNewPhoneFragment.newInstance(""));
                    break;

                case R.id.btn_register_aeon_member:
                    goToScreen(RegisterAeonMemberPhoneFragment.newInstance(""));
                    break;
                // The language row and its text view both open the same dialog.
                case R.id.rlLanuage_login:
                case R.id.tvLanguage_login:
                    openChangeLanguageDialog();
                    break;
            }
        }
    };
    @Override
    protected void setupViews(View view) {
        btnLogin.setOnClickListener(onClickListener);
        btnRegisterNew.setOnClickListener(onClickListener);
        btnRegisterAeonMember.setOnClickListener(onClickListener);
        btnChangeLanuage.setOnClickListener(onClickListener);
        tvLanguage.setOnClickListener(onClickListener);
    }

    @Override
    protected void beginFlow(View view) {
        // Image loading is skipped when there is no activity.
        if (myActivity() != null) {
            ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_login);
            ImageUtils.loadImageDrawable(myActivity(), imgFooterLogin, R.drawable.footer_login);
        }
        // Stop beacon detector
        myActivity().stopBeaconDetector();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void setMainBackground() {

    }

    private void openChangeLanguageDialog() {
        hideKeyboard();

        // Clearing the old reference drops this screen's hold on a previously opened dialog before
        // a new one is built.
        if (languageFragment != null) languageFragment.clear();
        languageFragment = new SoftReference<>(LanguageFragment.newInstance((code, value) -> {
            // Only callback code 1 applies a language, with the value cast to a String. Other
            // codes do nothing.
            if (code == 1) {
                doChangeLanguage((String)value);
            }
        }));
        showDialog(languageFragment.get());

    }

    private void doChangeLanguage(String lang) {
        // Picking the language already stored in prefs returns without saving or reloading.
        if (lang.equals(DataProvider.providePrefs().getLanguage())) return;

        getPresenter().saveLanguage(lang);
        changeLanguage();
    }

}
