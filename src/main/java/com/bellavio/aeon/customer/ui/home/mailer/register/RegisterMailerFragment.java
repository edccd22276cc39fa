/*
 * Shows a screen for choosing mailer subscriptions. It loads a list of mailer types and turns each
 * MAILERTYPE entry into a checkbox; for two particular values it also inflates an address editor
 * or an email editor. Once that list arrives, the profile is requested, and its data fills the
 * address, the email and the checked boxes. Saving sends the checked tags, the email and the
 * address codes in one profile update. The editor fields stay null until their section is
 * inflated, so code outside their own click handlers checks them for null first.
 */
package com.bellavio.aeon.customer.ui.home.mailer.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.address.district.DistrictFragment;
import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.address.model.Ward;
import com.bellavio.aeon.customer.ui.address.province.ProvinceFragment;
import com.bellavio.aeon.customer.ui.address.ward.WardFragment;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.popup.model.ErrorModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.CommonUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * danh sach ca muc, thay doi dia chi, email
 */
public class RegisterMailerFragment extends BaseFragment<RegisterMailerContract.Presenter> implements RegisterMailerContract.View, View.OnClickListener {
    //UI
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.btnUpdateMailer)
    AeonButton btnUpdateMailer;
    @BindView(R.id.scrollContainer)
    View scrollContainer;
    @BindView(R.id.llLoadError)
    LinearLayout llLoadError;
    @BindView(R.id.ll_register_mailer)
    LinearLayout llRegisterMailer;
    //address
    ImageView imgEditAddressMailer;
    /**
     * Filled only by initUIAddressComponent, so they stay null when the list has no address entry.
     */
    LinearLayout llShowAddressMailer, llAddressEditMailer;
    AeonTextView edtCityMailer, edtDistrictMailer, edtWardMailer, tvAddressAccountMailer;
    AeonEditText edtInputAddressNumMailer;
    //email
    AeonEditText edtEmailMailer;
    ImageView imgEditEmailMailer;
    @BindView(R.id.layoutContainer)
    ViewGroup layoutContainer;    //container de doi transition
    @BindView(R.id.layout_loading)
    ViewGroup layoutLoading;
    @BindView(R.id.buttonRetry)
    Button buttonRetry;
    /**
     * Each edit icon doubles as a save button, and these flags choose which action a tap on that
     * icon performs.
     */
    boolean isEdittingAddress = false, isEdittingEmail = false;
    /**
     * The province, district and ward currently chosen, shared by the pickers, the dismiss
     * listener, setUserInfo and doUpdateMailer; it is replaced as a whole, never edited in place.
     */
    ChooseAddressModel adddressInforModel;
    /**
     * Id of the checkbox whose value is 0000, which excludes every other box; it keeps its default
     * 0 if no entry has that value.
     */
    private int IdCheckBoxNoNeed;
    //list question
    private ArrayList<CheckBox> listCheckBox = new ArrayList<>();

    public static RegisterMailerFragment newInstance() {
        return new RegisterMailerFragment();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_register_mailer;
    }

    @Override
    protected Class<RegisterMailerContract.Presenter> providePresenter() {
        return RegisterMailerContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    /**
     * Registers the dismiss listener once, so that every picker dialog opened from onClick reports
     * back through it.
     */
    @Override
    protected void setupViews(View view) {
        //header
        headerHelper.enableHeader(getString(R.string.header_register_mailer));
        //scroll
        scrollContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the scroll view still handle the touch after the keyboard
                // is hidden.
                return false;
            }
        });
        // With isEmpty true and isError false, this shows the loading layout and hides the content
        // until the list arrives.
        showErrorOrEmpty(true, false);
        //dialog address
        setDismissDialogListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(int dismissType, Object data) {
                // Error results are ignored. A ChooseAddressModel result replaces the whole model
                // and rewrites the three picker fields, so a new province also clears the district
                // and ward names if the model leaves them null.
                if (dismissType == 1 && data != null) {
                    if (data instanceof ErrorModel) {
                        return;
                    }
                    if (data instanceof ChooseAddressModel) {
                        adddressInforModel = (ChooseAddressModel) data;
                        // set address back
                        if (edtCityMailer != null && edtDistrictMailer != null && edtWardMailer != null) {
                            edtCityMailer.setText(adddressInforModel.province == null ? "" : adddressInforModel.province.getName());
                            edtDistrictMailer.setText(adddressInforModel.district == null ? "" : adddressInforModel.district.getName());
                            edtWardMailer.setText(adddressInforModel.ward == null ? "" : adddressInforModel.ward.getName());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void beginFlow(View view) {
        // Only the mailer list is requested here; the profile is requested after it succeeds, so
        // the checkboxes exist before they are marked.
        getPresenter().getMailerList();
    }

    @OnClick(R.id.btnUpdateMailer)
    protected void onClickUpdate() {
        // The address fields are checked only when the address section was inflated; without it,
        // the update goes straight through.
        if (edtCityMailer != null) {
            String strCity = edtCityMailer.getText().toString();
            String strDistrict = edtDistrictMailer.getText().toString();
            String strWard = edtWardMailer.getText().toString();
            String strAddressNumber = edtInputAddressNumMailer.getText().toString();
            if (!isValidateEmpty(strCity, strDistrict, strWard, strAddressNumber))
                return;
        }
        doUpdateMailer();
    }

    /**
     * Missing sections send null for the email and house-number text. Missing model parts send ""
     * as their codes. Only these values and the checked tags are filled; the other updateProfile
     * arguments are null or -1.
     */
    private void doUpdateMailer() {
        String strEmail = edtEmailMailer == null ? null : edtEmailMailer.getText().toString().trim();
        String strAddressNumber = edtInputAddressNumMailer == null ? null : edtInputAddressNumMailer.getText().toString().trim();
        String wardCode = adddressInforModel == null || adddressInforModel.ward == null ? "" : adddressInforModel.ward.getCode();
        String districtCode = adddressInforModel == null || adddressInforModel.district == null ? "" : adddressInforModel.district.getCode();
        String provinceCode = adddressInforModel == null || adddressInforModel.province == null ? "" : adddressInforModel.province.getCode();
        List<String> listCheckbox = getCheckedCheckbox(listCheckBox);
        getPresenter().updateProfile(null, null, -1, null, null, null, strEmail, strAddressNumber, null, wardCode, districtCode, provinceCode, listCheckbox);
    }

    //trigger
    @Override
    public void onGetMailerTypeListSuccess(List<StaticPageResponse> listRegisterQuestion) {
        // An empty or null list leaves the loading layout showing and never requests the profile.
        if (listRegisterQuestion == null || listRegisterQuestion.isEmpty()) {
            showErrorOrEmpty(true, false);
            return;
        }
        showErrorOrEmpty(false, false);
        btnUpdateMailer.setVisibility(View.VISIBLE);
        //add check box register mailer
        if (listCheckBox != null && listCheckBox.isEmpty()) {
            for (StaticPageResponse question : listRegisterQuestion) {
                if (question.getCode().equalsIgnoreCase("MAILERTYPE")) { //add check box
                    this.addCheckBox(question);
                    // Each editor is added right after its own checkbox, so it sits directly under
                    // that option in the container.
                    if (question.getValue().equalsIgnoreCase("0004")) {//address
                        this.addAddressView();
                    } else if (question.getValue().equalsIgnoreCase("0003")) {//email
                        this.addEmailView();
                    }
                }
            }
        }

        //get profile
        getPresenter().getProfile();
    }

    @Override
    public void onGetProfileSuccess(ProfileResponse profile) {
        setUserInfo(profile);

    }

    /**
     * Both editors are put back into view mode before rebinding, and only for the sections that
     * exist. The response then refreshes the fields, the summary and the checkboxes.
     */
    @Override
    public void onUpdateProfileSuccess(ProfileResponse response) {
        showSuccessPopup(getString(R.string.messageupdate_successful));
        if (llAddressEditMailer != null)
            showEditAddress(false);
        if (edtEmailMailer != null)
            showEditEmail(false);
        setUserInfo(response);
    }

    @Override
    public void onGetDataError(int code, String message) {
        // Connection failures show the retry layout and hide the content. Any other error shows a
        // popup, with "" used when the message is null.
        if (code == MessageUtils.ERROR_CONNECTION_CODE || code == MessageUtils.NO_INTERNET_CODE) {
            showErrorOrEmpty(false, true);
            return;
        }
        showErrorPopup(message == null ? "" : message);
    }

    @Override
    public void onUpdateProfileError(int code) {
        // Only server codes 14 and 18 map to popups; any other code is silently ignored.
        switch (code) {
            case 14: // wrong email format
                showErrorPopup(getString(R.string.message_register_email_wrongformat));
                break;
            case 18: // empty email
                showErrorPopup(getString(R.string.message_resetpassword_email_blank));
                break;
            default:
                break;
        }
    }

    /**
     * Province, district and ward are looked up from the profile's codes. Each lookup takes its
     * parent codes, so the model can hold null parts that later show as empty text.
     */
    private void setUserInfo(ProfileResponse user) {
        if (user == null)
            return;
        //get address of province, district, ward
        adddressInforModel = new ChooseAddressModel(AddressUtils.getProvinceByCode(user.city), AddressUtils.getDistrictByCode(user.city, user.district), AddressUtils.getWardByCode(user.city, user.district, user.ward));
        if (tvAddressAccountMailer != null && edtCityMailer != null && edtDistrictMailer != null && edtInputAddressNumMailer != null) {
            //do transition && binding data
            TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
            tvAddressAccountMailer.setSelected(true);
            // The summary joins house number, ward, district and province with ", ". For example,
            // the house text "12 Main" with no ward found gives "12 Main, , District X, City Y".
            tvAddressAccountMailer.setText(
                    StringUtil.get(user.address) + ", " +
                            StringUtil.get(adddressInforModel != null && adddressInforModel.ward != null ? adddressInforModel.ward.getName(getContext()) : "") + ", " +
                            StringUtil.get(adddressInforModel != null && adddressInforModel.district != null ? adddressInforModel.district.getName(getContext()) : "") + ", " +
                            StringUtil.get(adddressInforModel != null && adddressInforModel.province != null ? adddressInforModel.province.getName() : "")
            );

            edtCityMailer.setText(StringUtil.get(adddressInforModel.province == null ? "" : adddressInforModel.province.getName()));
            edtDistrictMailer.setText(StringUtil.get(adddressInforModel.district == null ? "" : adddressInforModel.district.getName()));
            edtWardMailer.setText(StringUtil.get(adddressInforModel.ward == null ? "" : adddressInforModel.ward.getName()));

            edtInputAddressNumMailer.setText(StringUtil.get(user.address));
        }
        if (edtEmailMailer != null)
            edtEmailMailer.setText(StringUtil.get(user.email));
        // Boxes are only ever switched on here, so a box already checked stays checked even if the
        // profile no longer lists it.
        setCheckedCheckBox(user.mailers);
    }

    //method
    private void setCheckedCheckBox(List<String> listMailer) {
        // Each profile value checks the first box whose tag matches it, ignoring case; values with
        // no box are skipped.
        if (listCheckBox == null)
            return;
        if (listCheckBox.size() <= 0)
            return;
        if (listMailer == null || listMailer.size() <= 0)
            return;
        for (String mailer : listMailer) {
            for (CheckBox checkBox : listCheckBox) {
                if (((String) checkBox.getTag()).equalsIgnoreCase(mailer)) {
                    checkBox.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Returns the tags of the checked boxes in list order; with no boxes, it returns an empty
     * list, never null.
     */
    private List<String> getCheckedCheckbox(List<CheckBox> listCheckBox) {
        List<String> listCheckedCheckBox = new ArrayList<>();
        if (listCheckBox == null || listCheckBox.isEmpty())
            return listCheckedCheckBox;
        for (CheckBox checkBox : listCheckBox) {
            if (checkBox.isChecked()) {
                listCheckedCheckBox.add((String) checkBox.getTag());
            }
        }
        return listCheckedCheckBox;
    }

    private void addCheckBox(StaticPageResponse question) {
        // The box is inflated without a parent, so its layout params are built here: full width,
        // with a small top margin.
        CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.checkbox_register_mailer, null);
        int spacesSmall = getResources().getDimensionPixelSize(R.dimen.spaces_small);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, spacesSmall, 0, 0);
        checkBox.setLayoutParams(params);
        int idCheckBox = View.generateViewId();
        checkBox.setId(idCheckBox);
        // The tag is the entry value, which setCheckedCheckBox and getCheckedCheckbox compare
        // against.
        checkBox.setTag(question.getValue());
        checkBox.setText(question.getName());
        handleCheckBoxNoNeed(question, checkBox);
        // The box joins listCheckBox even when the container is null, so its value can still be
        // sent in updates.
        listCheckBox.add(checkBox);
        if (llRegisterMailer != null) {
            llRegisterMailer.addView(checkBox);
        }
    }

    /**
     * Calls to setChecked inside this listener fire it again for the changed box. The branches are
     * arranged so that these nested calls settle: a box that is already in the requested state
     * triggers no further change.
     */
    private void handleCheckBoxNoNeed(StaticPageResponse question, CheckBox checkBox) {
        if (question.getValue().equalsIgnoreCase("0000")) { //linh tinh
            IdCheckBoxNoNeed = checkBox.getId();
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listCheckBox == null || listCheckBox.size() <= 0)
                    return;
                // Checking the exclusive box unchecks every other box. Each of those uncheck
                // callbacks then sees the exclusive box checked and does nothing more.
                if (buttonView.getId() == IdCheckBoxNoNeed && isChecked) {  // chon check box linh tinh
                    for (CheckBox checkBox : listCheckBox) {
                        if (checkBox.getId() == IdCheckBoxNoNeed) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                    }
                } else if (buttonView.getId() != IdCheckBoxNoNeed && isChecked) { // other mailer
                    for (CheckBox checkBox : listCheckBox) {
                        if (checkBox.getId() == IdCheckBoxNoNeed) { //uncheck "khong can nhan thong tin"
                            checkBox.setChecked(false);
                            break;
                        }
                    }
                } else if (buttonView.getId() != IdCheckBoxNoNeed && !isChecked) {//other mailer not check
                    boolean hasChecked = false;
                    for (CheckBox checkBox : listCheckBox) {
                        if (checkBox.isChecked()) //if have other mailer check the "khong can nhan thong tin" not check
                            hasChecked = true;
                    }
                    for (CheckBox checkBox : listCheckBox) {
                        if (hasChecked)
                            break;
                        if (checkBox.getId() == IdCheckBoxNoNeed) { //khong can nhan thong tin
                            checkBox.setChecked(true);
                            break;
                        }
                    }
                } else if (buttonView.getId() == IdCheckBoxNoNeed && !isChecked) { //khong can nhan thong tin not check
                    for (CheckBox checkBox : listCheckBox) {
                        if (checkBox.getId() == IdCheckBoxNoNeed) {
                            checkBox.setChecked(false);
                            break;
                        }
                    }
                }
            }
        });
    }


    private void addEmailView() {
        // Inflated without a parent, like the checkboxes, so margins are set by hand: small top
        // and bottom.
        LinearLayout contentEmail = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.content_email_register_mailer, null);
        int spacesSmall = getResources().getDimensionPixelSize(R.dimen.spaces_small);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, spacesSmall, 0, spacesSmall);
        contentEmail.setLayoutParams(params);
        initUIEmailComponent(contentEmail);
        if (llRegisterMailer != null) {
            llRegisterMailer.addView(contentEmail);
        }
    }

    /**
     * The edit icon is wired to onClick, where it toggles between entering edit mode and saving.
     */
    private void initUIEmailComponent(LinearLayout contentEmail) {
        edtEmailMailer = contentEmail.findViewById(R.id.edtInputEmailProfileMailer);
        imgEditEmailMailer = contentEmail.findViewById(R.id.imgEditEmailMailer);
        imgEditEmailMailer.setOnClickListener(this);
    }


    private void addAddressView() {
        // Same pattern as the email section, but with only a top margin.
        LinearLayout contentAddress = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.content_address_register_mailer, null);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.spaces_small);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, marginTop, 0, 0);
        contentAddress.setLayoutParams(params);
        initUIAddressComponent(contentAddress);
        if (llRegisterMailer != null) {
            llRegisterMailer.addView(contentAddress);
        }
    }

    /**
     * The three picker fields get click handlers because they open dialogs rather than taking
     * typed input.
     */
    private void initUIAddressComponent(LinearLayout contentAddress) {
        tvAddressAccountMailer = contentAddress.findViewById(R.id.tvAddressAccountMailer);
        imgEditAddressMailer = contentAddress.findViewById(R.id.imgEditAddressMailer);
        llShowAddressMailer = contentAddress.findViewById(R.id.llShowAddressMailer);
        edtCityMailer = contentAddress.findViewById(R.id.edtCityMailer);
        edtDistrictMailer = contentAddress.findViewById(R.id.edtDistrictMailer);
        edtWardMailer = contentAddress.findViewById(R.id.edtWardMailer);
        edtInputAddressNumMailer = contentAddress.findViewById(R.id.edtInputAddressNumMailer);
        llAddressEditMailer = contentAddress.findViewById(R.id.llAddressEditMailer);
        imgEditAddressMailer.setOnClickListener(this);
        edtCityMailer.setOnClickListener(this);
        edtDistrictMailer.setOnClickListener(this);
        edtWardMailer.setOnClickListener(this);
    }

    /**
     * The icon switches to the checked drawable while editing, which marks it as the save action,
     * and the edit block is shown or hidden with a transition.
     */
    private void showEditAddress(boolean isEditable) {
        if (isEditable) {
            isEdittingAddress = true;
            //visible
            ImageUtils.loadImageNoError(imgEditAddressMailer, R.drawable.ic_other_profile_checked);
            TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
            llAddressEditMailer.setVisibility(View.VISIBLE);
        } else {
            isEdittingAddress = false;
            //gone
            ImageUtils.loadImageNoError(imgEditAddressMailer, R.drawable.ic_other_profile_edit);
            TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
            llAddressEditMailer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgEditAddressMailer:
                // In edit mode the icon saves, after the same empty-field checks as the update
                // button; the editor stays open until onUpdateProfileSuccess closes it.
                if (isEdittingAddress) {
                    String strCity = edtCityMailer.getText().toString();
                    String strDistrict = edtDistrictMailer.getText().toString();
                    String strWard = edtWardMailer.getText().toString();
                    String strAddressNumber = edtInputAddressNumMailer.getText().toString();
                    if (!isValidateEmpty(strCity, strDistrict, strWard, strAddressNumber))
                        return;
                    //do update profile
                    doUpdateMailer();
                } else {                              //edit address
                    showEditAddress(true);
                }
                break;
            case R.id.edtCityMailer:
                showDialog(ProvinceFragment.newInstance(adddressInforModel == null ? null : adddressInforModel.province, getDismissDialogListener()));
                break;
            // The pickers cascade. District needs a city first; otherwise the province picker
            // opens.
            case R.id.edtDistrictMailer:
                if (!TextUtils.isEmpty(edtCityMailer.getText().toString())) {
                    Province province = adddressInforModel == null ? null : adddressInforModel.province;
                    District district = adddressInforModel == null ? null : adddressInforModel.district;
                    showDialog(DistrictFragment.newInstance(province, district, getDismissDialogListener()));
                } else {
                    showDialog(ProvinceFragment.newInstance(adddressInforModel == null ? null : adddressInforModel.province, getDismissDialogListener()));
                }
                break;
            // Ward needs both a city and a district. Without the district the district picker
            // opens, and without the city the province picker opens.
            case R.id.edtWardMailer:
                if (!TextUtils.isEmpty(edtCityMailer.getText().toString())) {
                    if (!TextUtils.isEmpty(edtDistrictMailer.getText().toString())) {
                        Province province = adddressInforModel == null ? null : adddressInforModel.province;
                        District district = adddressInforModel == null ? null : adddressInforModel.district;
                        Ward ward = adddressInforModel == null ? null : adddressInforModel.ward;
                        showDialog(WardFragment.newInstance(province, district, ward, getDismissDialogListener()));
                    } else {
                        Province province = adddressInforModel == null ? null : adddressInforModel.province;
                        District district = adddressInforModel == null ? null : adddressInforModel.district;
                        showDialog(DistrictFragment.newInstance(province, district, getDismissDialogListener()));
                    }
                } else {
                    Province province = adddressInforModel == null ? null : adddressInforModel.province;
                    showDialog(ProvinceFragment.newInstance(province, getDismissDialogListener()));
                }
                break;
            case R.id.imgEditEmailMailer:
                if (isEdittingEmail) {   // save email
                    // The check runs on the trimmed, lower-cased text, while doUpdateMailer reads
                    // and sends the field trimmed but with its case as typed.
                    String strEmail = edtEmailMailer.getText().toString().trim().toLowerCase();
                    if (!CommonUtils.isEmailValid(strEmail)) {
                        showErrorPopup(getResources().getString(R.string.message_register_email_wrongformat));
                        return;
                    }
                    doUpdateMailer();
                } else    //edit email
                    showEditEmail(true);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the flag and the views in step, so the next icon tap either saves or starts editing.
     */
    private void showEditEmail(boolean isEditable) {
        isEdittingEmail = isEditable;
        handleUIEditEmail(isEditable);
    }

    /**
     * The field can be edited and focused only in edit mode. Entering edit mode focuses it and
     * opens the keyboard, and leaving edit mode clears focus and hides the keyboard.
     */
    private void handleUIEditEmail(boolean isEditable) {
        edtEmailMailer.setEnabled(isEditable);
        edtEmailMailer.setFocusableInTouchMode(isEditable);
        if (isEditable) {
            ImageUtils.loadImageNoError(imgEditEmailMailer, R.drawable.ic_other_profile_checked);
            edtEmailMailer.requestFocus();
            //show keyboard to edit email
            showKeyboard(edtEmailMailer);
        } else {
            ImageUtils.loadImageNoError(imgEditEmailMailer, R.drawable.ic_other_profile_edit);
            edtEmailMailer.clearFocus();
            //hide keyboard
            hideKeyboard();
        }
    }

    /**
     * Reloads from the mailer list; the profile follows again on success.
     */
    @OnClick(R.id.buttonRetry)
    public void onClickRetry() {
        getPresenter().getMailerList();
    }

    /**
     * The content is visible only when exactly one flag is false. For example, (true, false) shows
     * only loading, (false, true) shows only the error layout, and (false, false) shows the
     * content.
     */
    private void showErrorOrEmpty(boolean isEmpty, boolean isError) {
        layoutLoading.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        llLoadError.setVisibility(isError ? View.VISIBLE : View.GONE);
        layoutContent.setVisibility(isEmpty ^ isError ? View.GONE : View.VISIBLE);
    }

    /**
     * @return true when value is validate
     */
    private boolean isValidateEmpty(String strCity, String strDistrict, String strWard, String strAddressNumber) {

        if (TextUtils.isEmpty(strAddressNumber)) {
            showErrorPopup(getString(R.string.message_register_address_blank));
            return false;
        }
        if (TextUtils.isEmpty(strCity)) {//city
            showErrorPopup(getString(R.string.message_register_city_blank));
            return false;
        }
        if (TextUtils.isEmpty(strDistrict)) { //district
            showErrorPopup(getString(R.string.message_register_district_blank));
            return false;
        }
        if (TextUtils.isEmpty(strWard)) {   //ward
            showErrorPopup(getString(R.string.message_register_ward_blank));
            return false;
        }
        return true;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        if (adddressInforModel != null) {
            bundle.putSerializable("ADDRESS", adddressInforModel);
        }
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        if (savedInstanceState == null)
            return;
        // A model that was already set is never overwritten by the saved one.
        if (adddressInforModel == null)
            adddressInforModel = (ChooseAddressModel) savedInstanceState.getSerializable("ADDRESS");

    }

    @Override
    protected void onViewStop() {
        // Switches the status bar to white content when this view stops.
        super.onViewStop();
        setStatusBarContentWhite();
    }
}
