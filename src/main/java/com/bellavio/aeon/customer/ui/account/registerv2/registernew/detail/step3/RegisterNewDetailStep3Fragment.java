/*
 * Final registration screen: collects email, invite code, one career option and mailer
 * preferences, then registers and logs in. setupViews requests the question list, and
 * onGetQuestionsListSuccess builds one radio button per CAREERTYPE entry and one check box per
 * MAILERTYPE entry, then setData restores earlier input from mBundle. The complete button opens a
 * confirm dialog, and confirming runs checkInputData. On success the fragment saves the inputs
 * into mBundle and calls register, and after registration succeeds it calls login with credentials
 * already in the bundle. mBundle is the shared state: it carries earlier steps' data, is written
 * in onStop and is kept across state saving.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.RegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.account.register.detail.confirm.RegisterConfirmFragment;
import com.bellavio.aeon.customer.ui.account.register.success.RegisterSuccessFragment;
import com.bellavio.aeon.customer.ui.account.welcomev2.WelcomeV2Fragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RegisterNewDetailStep3Fragment extends BaseFragment<RegisterNewDetailStep3Contract.Presenter>
        implements RegisterNewDetailStep3Contract.View {

    @BindView(R.id.btn_complete_register)
    AeonButton btnCompleteRegister;

    @BindView(R.id.edt_input_email)
    AeonEditText edtInputEmail;

    @BindView(R.id.edt_input_invite_code)
    AeonEditText edtInviteCode;

    @BindView(R.id.rdg_jobs)
    RadioGroup groupRadioJobs;

    @BindView(R.id.title_jobs)
    AeonTextView titleJobs;

    @BindView(R.id.title_promotion)
    AeonTextView titlePromotion;

    @BindView(R.id.ll_promotion_register)
    LinearLayout llPromotionRegister;

    /**
     * getSelectedCareer looks up the group's checked id only among these buttons.
     */
    private ArrayList<RadioButton> listRadioButton = new ArrayList<>();

    /**
     * Mailer boxes in the order the questions arrived. The exclusivity listener and
     * getSelectedMailers both walk this list.
     */
    private ArrayList<CheckBox> listCheckBox = new ArrayList<>();
    /**
     * Tracks check events only after a box's listener is attached. Boxes that handleCheckBoxNoNeed
     * pre-checks before attaching the listener are therefore not recorded here. The list is saved
     * as MAILERS_SELECTED.
     */
    private ArrayList<String> listCheckBoxSelected = new ArrayList<>();

    /**
     * Id of the box whose value is 0000 or 0003. If both exist, the later one wins. It stays 0
     * until such a box is built.
     */
    private int IdCheckBoxNoNeed;

    /**
     * Tag of the career button most recently checked, set by each button's listener. It is saved
     * as JOB_SELECTED, and setData uses it to re-check that button.
     */
    private String jobSelected;
    /**
     * Carries earlier steps' inputs, including the BUNDLE_PHONE and BUNDLE_PASSWORD that doLogin
     * reads, plus this screen's saved fields. The same object is passed to register.
     */
    private Bundle mBundle;

    /**
     * Most recent instance created by newInstance.
     */
    public static RegisterNewDetailStep3Fragment fragment;
    /**
     * A value of 1 selects the gift message after login. It is set from the register response.
     */
    private int mHasGift = 0;

    /**
     * Stores the new instance in the static field before returning it. onDestroy clears that field
     * only if it still points at this instance.
     */
    public static RegisterNewDetailStep3Fragment newInstance(Bundle data) {
        try {
            fragment = new RegisterNewDetailStep3Fragment().setData(data);
            return fragment;
        } catch (Exception ex) {
            return new RegisterNewDetailStep3Fragment().setData(data);
        }
    }

    private RegisterNewDetailStep3Fragment setData(Bundle data) {
        this.mBundle = data;
        return this;
    }

    @Override
    protected Class<RegisterNewDetailStep3Contract.Presenter> providePresenter() {
        return RegisterNewDetailStep3Contract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_new_detail_step3;
    }

    @Override
    protected void beginFlow(final View view) {

    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(View view) {
        // Clearing drops views from an earlier setup, so lookups see only the views the next
        // question callback adds.
        headerHelper.enableHeader(getResources().getString(R.string.register_new_member_title));
        listRadioButton.clear();
        listCheckBox.clear();
        getPresenter().getListQuestions();
        setupCLick();
    }

    private void setupCLick() {
        btnCompleteRegister.setOnClickListener(onClick);
    }

    private OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(final View v) {
            int id = v.getId();
            if (id == R.id.btn_complete_register) {
                // Only dialog id 1 goes on to validation. Any other result leaves the screen
                // unchanged.
                showDialog(RegisterConfirmFragment.newInstance((dialogId, data) -> {
                    if (dialogId == 1) {
                        doCheckInputData();
                    }
                }));
            }
        }
    };

    private void doCheckInputData() {
        // The trimmed email is used for validation and is also what saveDataRegister stores.
        getPresenter().checkInputData(Objects.requireNonNull(edtInputEmail.getText()).toString().trim()
                , getSelectedCareer(groupRadioJobs), getSelectedMailers(listCheckBox));
    }

    private void doRegister() {
        getPresenter().register(mBundle);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onInputDataError(final int errorFlag) {
        // Only flags 14 and 18 show a popup. Any other flag is ignored here.
        switch (errorFlag) {
            case 14:
                showErrorPopup(getString(R.string.message_register_email_wrongformat));
                break;
            case 18:
                showErrorPopup(getString(R.string.message_resetpassword_email_blank));
                break;
        }
    }

    @Override
    public void onInputDataSuccess() {
        // Saving first puts the latest email, code and choices into mBundle, which register then
        // sends.
        saveDataRegister();
        doRegister();
    }

    @Override
    public void onRegisterSuccess(RegisterResponse response) {
        // A null response keeps mHasGift at its current value and still goes on to log in.
        if (response != null) {
            mHasGift = response.getHasGift();
        }
        doLogin();
    }

    @Override
    public void onRegisterError(final int errorFlag) {
        // Only flag 19 is shown to the user. Other registration errors produce no message here.
        if(errorFlag == 19){
            showErrorPopup(getString(R.string.registrationstore_error_message));
        }
    }

    private void doLogin() {
        // Both credentials are read from keys written before this screen. This fragment never sets
        // them.
        getPresenter().login(mBundle.getString("BUNDLE_PHONE")
                , mBundle.getString("BUNDLE_PASSWORD"));
    }

    @Override
    public void onLoginSuccess() {
        ContainerActivity.isLoginDone = true;
        AppLogger.error("has_gift = " + mHasGift);
        String mesGiftDefault = getString(R.string.message_signupsuccess);
        // Example: mHasGift 1 picks gift_for_new_user, while 0 or any other value picks
        // message_signupsuccess.
        String mesWelcome = mHasGift == 1 ? getString(R.string.gift_for_new_user) : mesGiftDefault;
       makeNewScreenFlow(RegisterSuccessFragment.newInstance(mHasGift, mesWelcome));
    }

    @Override
    public void onLoginError() {
        // If login fails after registration succeeded, the user goes to the welcome screen instead
        // of the success screen.
        makeNewScreenFlow(WelcomeV2Fragment.newInstance());
    }

    @Override
    public void onGetQuestionsListSuccess(List<StaticPageResponse> listQuestions) {
        // A null list skips both building the choices and calling setData, so earlier input is not
        // restored.
        if (listQuestions != null) {
            for (StaticPageResponse question : listQuestions) {
                // Codes are compared ignoring case, and entries with any other code are skipped.
                if (question.getCode().equalsIgnoreCase("CAREERTYPE")) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext())
                            .inflate(R.layout.radio_button_register_detail, null);
                    // Fresh ids let the RadioGroup track the checked button and let
                    // getSelectedCareer match by id.
                    radioButton.setId(View.generateViewId());
                    radioButton.setText(question.getName());
                    // The tag holds the option value that gets submitted, while the shown text is
                    // the name.
                    radioButton.setTag(question.getValue());
                    radioButton.setOnCheckedChangeListener((button, isChecked) -> {
                        if (isChecked) {
                            jobSelected = radioButton.getTag().toString();
                        }
                    });
                    listRadioButton.add(radioButton);
                    // This runs after the listener is attached, so checking the default 9999
                    // option also sets jobSelected to "9999".
                    handleRadioButtonCareerOther(question, radioButton);
                    if (groupRadioJobs != null) {
                        groupRadioJobs.addView(radioButton);
                    }
                }
                if (question.getCode().equalsIgnoreCase("MAILERTYPE")) {
                    CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext())
                            .inflate(R.layout.checkbox_register_detail, null);
                    checkBox.setId(View.generateViewId());
                    checkBox.setText(question.getName());
                    checkBox.setTag(question.getValue());
                    listCheckBox.add(checkBox);
                    handleCheckBoxNoNeed(question, checkBox);
                    if (llPromotionRegister != null) {
                        llPromotionRegister.addView(checkBox);
                    }
                }
            }
            // Runs after every view exists, so restored values can find their buttons and boxes.
            setData();
        }
    }

    /**
     * Returns the tags of checked boxes in list order, and ["0000"] when none is checked. For
     * example, 0001 checked and 0002 unchecked gives ["0001"], and nothing checked gives ["0000"].
     */
    private ArrayList<String> getSelectedMailers(List<CheckBox> listCheckBox) {
        ArrayList<String> listSelected = new ArrayList<>();
        if (listCheckBox == null || listCheckBox.isEmpty()) {
            return listSelected;
        }
        for (CheckBox checkBox : listCheckBox) {
            if (checkBox.isChecked()) {
                listSelected.add((String) checkBox.getTag());
            }
        }
        if (listSelected.isEmpty()) {
            listSelected.add("0000");
        }
        return listSelected;
    }

    /**
     * Returns the tag of the button whose id matches the group's checked id, or "" when nothing is
     * checked or no button matches.
     */
    private String getSelectedCareer(RadioGroup radioGroup) {
        if (radioGroup == null) {
            return "";
        }
        int idSelected = radioGroup.getCheckedRadioButtonId();
        if (idSelected == -1) {
            return "";
        }
        if (listRadioButton == null || listRadioButton.isEmpty()) {
            return "";
        }
        for (RadioButton radioButton : listRadioButton) {
            if (radioButton.getId() == idSelected) {
                return (String) radioButton.getTag();
            }
        }
        return "";
    }

    private void handleRadioButtonCareerOther(StaticPageResponse question, RadioButton radioButton) {
        // The option whose value is 9999 starts checked, so a career is selected by default.
        if (question.getValue().equalsIgnoreCase("9999")) {
            radioButton.setChecked(true);
        }
    }

    private void handleCheckBoxNoNeed(StaticPageResponse item, CheckBox checkBox) {
        // The 0000 or 0003 box starts unchecked and is remembered as the no-need box, and every
        // other box starts checked. These calls run before the listener below is attached, so they
        // fire nothing.
        if (item.getValue().equalsIgnoreCase("0000") || item.getValue().equalsIgnoreCase("0003")) {
            IdCheckBoxNoNeed = checkBox.getId();
        } else {
            checkBox.setChecked(true);
        }
        // Keeps the no-need box exclusive: checking it unchecks all others, and checking any other
        // box unchecks it. Unchecking the last checked other box re-checks it. Example: 0001 is
        // checked and 0003 is not, and the user unchecks 0001. The loop then finds no checked box
        // and checks 0003, which re-enters this listener and clears the rest. Each nested
        // setChecked re-enters the listener only for a box whose state changes.
        checkBox.setOnCheckedChangeListener((view, isChecked) -> {
            if (listCheckBox != null && listCheckBox.size() > 0) {
                if (view.getId() == IdCheckBoxNoNeed && isChecked) {
                    for (CheckBox checkBox1 : listCheckBox) {
                        if (checkBox1.getId() == IdCheckBoxNoNeed) {
                            checkBox1.setChecked(true);
                        } else {
                            checkBox1.setChecked(false);
                        }
                    }
                } else {
                    if (view.getId() != IdCheckBoxNoNeed && !isChecked) {
                        // Falls back to the "no need" box when no other box is left checked
                        CheckBox checkBoxNoNeed = null;
                        boolean anyChecked = false;
                        for (CheckBox checkBox1 : listCheckBox) {
                            if (checkBox1.isChecked()) {
                                anyChecked = true;
                                break;
                            } else if (checkBox1.getId() == IdCheckBoxNoNeed) {
                                checkBoxNoNeed = checkBox1;
                            }
                        }
                        if (!anyChecked && checkBoxNoNeed != null) {
                            checkBoxNoNeed.setChecked(true);
                        }
                    } else {
                        for (CheckBox checkBox1 : listCheckBox) {
                            if (checkBox1.getId() == IdCheckBoxNoNeed) {
                                checkBox1.setChecked(false);
                                break;
                            }
                        }
                    }
                }
            }

            // Records the box that raised this event. Nested calls from the loops above record
            // their own boxes.
            if (isChecked) {
                listCheckBoxSelected.add(checkBox.getTag().toString());
            } else {
                listCheckBoxSelected.remove(checkBox.getTag().toString());
            }
        });
    }


    /**
     * Writes both the computed selections (BUNDLE_JOB, BUNDLE_MAILERS) and the listener-tracked
     * ones (JOB_SELECTED, MAILERS_SELECTED). setData restores from JOB_SELECTED and
     * BUNDLE_MAILERS.
     */
    private void saveDataRegister() {
        mBundle.putString("BUNDLE_EMAIL", Objects.requireNonNull(edtInputEmail.getText()).toString().trim());
        mBundle.putString("BUNDLE_REFERRAL_CODE", Objects.requireNonNull(edtInviteCode.getText()).toString());
        mBundle.putString("BUNDLE_JOB", getSelectedCareer(groupRadioJobs));
        mBundle.putStringArrayList("BUNDLE_MAILERS", getSelectedMailers(listCheckBox));
        mBundle.putString("JOB_SELECTED", jobSelected);
        mBundle.putStringArrayList("MAILERS_SELECTED", listCheckBoxSelected);
    }

    @Override
    protected Bundle setSaveData() {
        Bundle data = new Bundle();
        // mBundle is nested under BUNDLE_EXTRA, the key onLoadSaveData reads back.
        data.putBundle("BUNDLE_EXTRA", mBundle);
        return data;
    }

    @Override
    protected void onLoadSaveData(final Bundle data) {
        super.onLoadSaveData(data);
        // A bundle already set through newInstance takes precedence over the saved one.
        if (this.mBundle == null) {
            this.mBundle = data.getBundle("BUNDLE_EXTRA");
        }
    }

    /**
     * Must run after the question views are built. Restoring sets each box to its saved state.
     */
    private void setData() {
        edtInputEmail.setText(mBundle.getString("BUNDLE_EMAIL"));
        edtInviteCode.setText(mBundle.getString("BUNDLE_REFERRAL_CODE"));

        for (int i = 0; i < groupRadioJobs.getChildCount(); i++) {
            // The career is matched by tag against JOB_SELECTED, and a match is checked through
            // the group, which fires that button's listener.
            if (groupRadioJobs.getChildAt(i).getTag().toString().equals(mBundle.getString("JOB_SELECTED"))) {
                groupRadioJobs.check(groupRadioJobs.getChildAt(i).getId());
            }
        }

        ArrayList<String> mMailer = mBundle.getStringArrayList("BUNDLE_MAILERS");
        // With no saved mailers, the default checks set in handleCheckBoxNoNeed stay as built.
        if (mMailer == null || mMailer.isEmpty()) return;

        for (int i = 0; i < llPromotionRegister.getChildCount(); i++) {
            // Only AppCompatCheckBox children are restored. Each state change fires the
            // exclusivity listener, so the no-need rules run again during restoring.
            if (llPromotionRegister.getChildAt(i) instanceof AppCompatCheckBox) {
                ((AppCompatCheckBox) llPromotionRegister.getChildAt(i)).setChecked(
                        mMailer.contains(llPromotionRegister.getChildAt(i).getTag().toString()));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on stop keeps the current inputs in mBundle, so setData can restore them the next
        // time the questions load.
        saveDataRegister();
    }
}
