/*
 * Collects the details for a new member account and submits them through the presenter, starting
 * from the phone and password handed to newInstance. A card number and an older ID number can
 * first be looked up, and the returned member data fills the form; editing either of those two
 * fields wipes the form again. Province, district, ward and country pickers open as dialogs and
 * report back through the dismiss listener set in setupViews, which writes into the shared
 * adddressInforModel and chosenCountry fields. Career radio buttons and mailer checkboxes are
 * built at runtime from the question list. A successful registration triggers a login, and the
 * login result decides which screen follows. Whether the store spinner shows its hint depends on
 * both GPS availability and the fine-location permission.
 */
package com.bellavio.aeon.customer.ui.account.register.detail;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonDatePicker;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.HintSpinner;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.local.assets.CountryUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.MemberInforResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.account.login.LoginFragment;
import com.bellavio.aeon.customer.ui.account.register.detail.adapter.SpinnerStoreAdapter;
import com.bellavio.aeon.customer.ui.account.register.detail.confirm.RegisterConfirmFragment;
import com.bellavio.aeon.customer.ui.account.register.success.RegisterSuccessFragment;
import com.bellavio.aeon.customer.ui.address.country.CountryFragment;
import com.bellavio.aeon.customer.ui.address.district.DistrictFragment;
import com.bellavio.aeon.customer.ui.address.model.Country;
import com.bellavio.aeon.customer.ui.address.province.ProvinceFragment;
import com.bellavio.aeon.customer.ui.address.ward.WardFragment;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter results arrive through the onXxx callbacks below, and each callback drives the next
 * step of the flow.
 */
public class RegisterDetailFragment extends BaseFragment<RegisterDetailContract.Presenter> implements RegisterDetailContract.View {

    /**
     * Both values are set only through newInstance and, after recreation, through onLoadSaveData.
     * The password is never shown on screen and is passed unchanged to both register and login.
     */
    private String password, phone;
    /**
     * Set either by the country picker result or by a member lookup, and reset to null by
     * clearInfo. Only its register ISO code is sent, and doRegister sends "" when the country or
     * that code is null.
     */
    Country chosenCountry;
    /**
     * Any of province, district and ward may be null, and doRegister sends "" for each null part.
     * Replaced as a whole by picker results, lookups and sticky events.
     */
    ChooseAddressModel adddressInforModel;
    /**
     * Created in initSpinner, which setupViews calls before requesting stores, so
     * onGetStoreSuccess can use it without a null check.
     */
    SpinnerStoreAdapter storeAdapter;
    private RxPermissions rxPermissions;


    @BindView(R.id.btn_complete_register)
    AeonButton btnCompleteRegister;

    @BindView(R.id.edt_input_name)
    AeonEditText edtInputName;

    @BindView(R.id.btn_check_infor_register)
    AeonButton btnCheckInforRegister;

    @BindView(R.id.edt_input_phonenumber)
    AeonEditText edtInputPhonenumber;

    @BindView(R.id.edt_input_cardnumber)
    AeonEditText edtInputCardnumber;

    @BindView(R.id.edt_input_IDnumber)
    AeonEditText edtInputIDnumber;

    @BindView(R.id.edt_input_IDnumber_new)
    AeonEditText edtInputIDnumberNew;

    @BindView(R.id.edt_city_new_member)
    AeonTextView edtInputCity;

    @BindView(R.id.edt_input_district_new_member)
    AeonTextView edtInputDistrict;

    @BindView(R.id.edt_input_ward_new_member)
    AeonTextView edtInputWard;

    @BindView(R.id.edt_input_address_num)
    AeonEditText edtInputAddressNum;

    @BindView(R.id.rdg_gender)
    RadioGroup groupRadioGender;

    @BindView(R.id.edt_input_region)
    AeonTextView edtInputRegion;

    @BindView(R.id.edt_input_email)
    AeonEditText edtInputEmail;

    @BindView(R.id.edt_input_birthday)
    AeonTextView edtInputBirthday;

    @BindView(R.id.rdg_jobs)
    RadioGroup groupRadioJobs;

    @BindView(R.id.title_jobs)
    AeonTextView titleJobs;
    @BindView(R.id.spinner_store)
    HintSpinner spinnerStore;

    /**
     * Filled in onGetQuestionsListSuccess so a checked view id, or a career code from a lookup,
     * can be matched back to a button and its tag value.
     */
    private ArrayList<RadioButton> listRadioButton = new ArrayList<>();

    @BindView(R.id.title_promotion)
    AeonTextView titlePromotion;
    @BindView(R.id.ll_promotion_register)
    LinearLayout llPromotionRegister;
    @BindView(R.id.scrollView_registerDetail)
    ScrollView scrollViewRegisterDetail;
    /**
     * Mirrors the mailer checkboxes in the order they were created. That order matters to the
     * re-check scan in handleCheckBoxNoNeed.
     */
    private ArrayList<CheckBox> listCheckBox = new ArrayList<>();

    /**
     * Holds the generated id of the box tagged "0000". It stays 0 when no such box exists, and
     * since View.generateViewId never returns 0, the id checks in the mailer listener then never
     * match.
     */
    private int IdCheckBoxNoNeed;

    /**
     * Set to true only in onCheckInfoSuccess and never reset afterwards. onLoginSuccess uses it to
     * choose the success message.
     */
    private boolean isHadMemberCard = false;
    /**
     * Stays null until the user picks a store, and is passed to register as is.
     */
    private Integer selectStoreCode = null;
    /**
     * Request code used when the system location settings screen is opened.
     */
    private static final int GPS_ENABLE_REQUEST = 10001;

    /**
     * The values are held only in fields, not in the fragment arguments. setSaveData writes them
     * out and onLoadSaveData reads them back.
     */
    public static RegisterDetailFragment newInstance(String password, String phone) {
        return new RegisterDetailFragment()
                .setPassword(password)
                .setPhone(phone);
    }

    private RegisterDetailFragment setPassword(String password) {
        this.password = password;
        return this;
    }

    private RegisterDetailFragment setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, but requestPermission only asks when fine location is not yet
        // granted, so a granted permission produces no prompt.
        requestPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected Class<RegisterDetailContract.Presenter> providePresenter() {
        return RegisterDetailContract.Presenter.class;
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_register_detail;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    //get tilte top toolbar
    @Override
    protected void setupViews(View view) {
        headerHelper.enableHeader(getString(R.string.text_register_detail_title));
        // The questions answer arrives later in onGetQuestionsListSuccess, which builds the career
        // and mailer controls.
        getPresenter().getListQuestions(myActivity());
        handleKeyboardTouchView(scrollViewRegisterDetail);
        // One shared listener re-enables the complete button whenever any of the attached fields
        // is edited.
        TextChangedListener textChangedListener = new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                btnCompleteRegister.setEnabled(true);
            }
        };

        edtInputName.addTextChangedListener(textChangedListener);
        // The phone is shown in the format PhoneUtils returns, and doLogin later reads this field
        // rather than the raw phone. No change listener is attached to this field.
        edtInputPhonenumber.setText(PhoneUtils.getPhoneNumber(phone));
        edtInputIDnumberNew.addTextChangedListener(textChangedListener);
        edtInputAddressNum.addTextChangedListener(textChangedListener);
        edtInputEmail.addTextChangedListener(textChangedListener);;
        groupRadioGender.setOnCheckedChangeListener((group, checkedId) -> {
            btnCompleteRegister.setEnabled(true);
        });

        // getDismissDialogListener() is handed to every picker dialog, so each picker's result
        // comes back here. Only results with resultCode 1 and a non-null value are applied.
        setDismissDialogListener(((resultCode, result) -> {
            if (resultCode == 1 && result != null) {
                if (result instanceof ChooseAddressModel) {
                    adddressInforModel = (ChooseAddressModel) result;
                    // Each address part that is null clears its field rather than keeping an older
                    // value.
                    edtInputCity.setText(adddressInforModel.province == null ? "" : adddressInforModel.province.getName());
                    edtInputDistrict.setText(adddressInforModel.district == null ? "" : adddressInforModel.district.getName());
                    edtInputWard.setText(adddressInforModel.ward == null ? "" : adddressInforModel.ward.getName());
                    btnCompleteRegister.setEnabled(true);
                }
                if (result instanceof Country) {
                    chosenCountry = (Country) result;
                    // The field shows the country name looked up from the ISO code, not the code
                    // itself.
                    edtInputRegion.setText(CountryUtils.getCountryNameByCode(chosenCountry.getIsoCode()));
                    btnCompleteRegister.setEnabled(true);
                }
            }
        }));
        setupCLick();
        // Any edit of the card number or the old ID number wipes the details filled so far. This
        // keeps lookup data from one card/ID pair from being sent with another.
        edtInputCardnumber.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                clearInfo();
            }
        });
        edtInputIDnumber.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                clearInfo();
            }
        });
        // The adapter has to exist before getListStore, because onGetStoreSuccess writes straight
        // into it.
        initSpinner();
        getPresenter().getListStore(" Register");
        // GPS is checked once per view setup. When it is unavailable, the user is offered the
        // location settings screen.
        if(!canGetLocation()){
            showDialogEnableGPS();
        }
    }

    public void initSpinner() {
        storeAdapter = new SpinnerStoreAdapter(getContext(), true);
        spinnerStore.setAdapter(storeAdapter);
        spinnerStore.setItemSelectListener(index -> {
            // The index must fall within the adapter data. The code of the branch at that index
            // becomes the store sent with register.
            selectStoreCode = storeAdapter.getData().get(index).code;
        });
    }

    /**
     * The hint is hidden only when GPS is available and the permission is granted. If either is
     * missing, the hint is shown. Both branches do nothing when the adapter is null.
     */
    public void canGetSpinner() {
        if (canGetLocation() && isPermissionLocationEnable()) {
            if (storeAdapter != null) {
                storeAdapter.setShowHint(false);
            }
        } else {
            if (storeAdapter != null) {
                storeAdapter.setShowHint(true);
            }
        }
    }

    /**
     * Card number, old ID number, career, mailers and store are left as they are. Both models are
     * nulled so that doRegister sends "" for address and nationality.
     */
    private void clearInfo() {
        logError("clearInfo");
        chosenCountry = null;
        adddressInforModel = null;
        edtInputName.setText("");
        edtInputCity.setText("");
        edtInputDistrict.setText("");
        edtInputWard.setText("");
        edtInputAddressNum.setText("");
        edtInputIDnumberNew.setText("");
        edtInputRegion.setText("");
        edtInputBirthday.setText("");
        edtInputEmail.setText("");
        groupRadioGender.clearCheck();
        // The check button is enabled only when both trimmed values are non-empty. For example,
        // card "123" with ID "  " leaves it disabled.
        btnCheckInforRegister.setEnabled(edtInputCardnumber.getText().toString().trim().length() != 0
                && edtInputIDnumber.getText().toString().trim().length() != 0);
    }

    /**
     * Every clickable view shares the single onClick handler, which branches on the view id.
     */
    private void setupCLick() {
        btnCompleteRegister.setOnClickListener(onClick);
        btnCheckInforRegister.setOnClickListener(onClick);
        edtInputBirthday.setOnClickListener(onClick);
        edtInputCity.setOnClickListener(onClick);
        edtInputDistrict.setOnClickListener(onClick);
        edtInputWard.setOnClickListener(onClick);
        edtInputRegion.setOnClickListener(onClick);
    }

    private void doRegister() {
        // Returns -1 when no gender is checked.
        int genderId = groupRadioGender.getCheckedRadioButtonId();
        RegisterDetailContract.Presenter presenter = getPresenter();
        String cardNumber = edtInputCardnumber.getText().toString().trim();
        // The ID number comes from the new ID field, not from the one used for the lookup.
        String IDnumber = edtInputIDnumberNew.getText().toString().trim();
        // Unlike card number, ID number, email and address, the name and phone are sent untrimmed.
        String fullName = edtInputName.getText().toString();
        // Female maps to 2 and male to 1. Any other value keeps the raw id, so an empty choice
        // sends -1.
        int genderNumber = genderId;
        if (genderId == R.id.rdb_female) {
            genderNumber = 2;
        } else if (genderId == R.id.rdb_male) {
            genderNumber = 1;
        }
        String phoneNumber = edtInputPhonenumber.getText().toString();
        String passWord = password;
        String nationality = chosenCountry == null || chosenCountry.getRegisterIsoCode() == null ? "" : chosenCountry.getRegisterIsoCode();
        String dateOfbirth = edtInputBirthday.getText().toString();
        String email = edtInputEmail.getText().toString().trim();
        String address = edtInputAddressNum.getText().toString().trim();
        String IDward = adddressInforModel == null || adddressInforModel.ward == null ? "" : adddressInforModel.ward.getCode();
        String IDdistrict = adddressInforModel == null || adddressInforModel.district == null ? "" : adddressInforModel.district.getCode();
        String IDcity = adddressInforModel == null || adddressInforModel.province == null ? "" : adddressInforModel.province.getCode();
        String carrer = getSelectedCareer(groupRadioJobs);
        List<String> listMailers = getSelectedMailers(listCheckBox);
        // The empty string argument is passed as a fixed value. Validation failures come back
        // through onRegisterError as numeric codes.
        presenter.register(cardNumber, IDnumber, fullName, genderNumber, phoneNumber, passWord, nationality, dateOfbirth, email,
                address, "", IDward, IDdistrict, IDcity, carrer, listMailers, selectStoreCode);
    }

    /**
     * Fills the form from a lookup result and does nothing for null. It disables the check button,
     * and only an edit of the card or ID field (through clearInfo) re-enables it.
     */
    private void inputMemberInfo(MemberInforResponse model) {
        logError("inputMemberInfo");
        if (model == null) return;
        btnCheckInforRegister.setEnabled(false);
        // The district and ward lookups are keyed by the city code, and the ward also by the
        // district code. A part that cannot be found comes back as whatever AddressUtils returns,
        // and the null checks below blank its field.
        adddressInforModel = new ChooseAddressModel(AddressUtils.getProvinceByCode(model.getCity()), AddressUtils.getDistrictByCode(model.getCity(), model.getDistrict()), AddressUtils.getWardByCode(model.getCity(), model.getDistrict(), model.getWard()));
        // The nationality string is used as the ISO code. The Country object is built with an
        // empty second argument.
        chosenCountry = new Country(model.getNationality(), "");
        edtInputName.setText(StringUtil.get(model.getFullname()));
        edtInputCity.setText(StringUtil.get(adddressInforModel.province == null ? "" : adddressInforModel.province.getName()));
        edtInputDistrict.setText(StringUtil.get(adddressInforModel.district == null ? "" : adddressInforModel.district.getName()));
        edtInputWard.setText(StringUtil.get(adddressInforModel.ward == null ? "" : adddressInforModel.ward.getName()));
        edtInputAddressNum.setText(StringUtil.get(model.getAddress()));
        edtInputIDnumberNew.setText(StringUtil.get(model.getIdcardno()));
        edtInputRegion.setText(CountryUtils.getCountryNameByCode(chosenCountry.getIsoCode()));
        // The birthday is converted from ISO form to the display format only when it is present
        // and non-empty. Otherwise the field keeps its current text.
        if (model.getDateOfBirth() != null && !model.getDateOfBirth().equals(""))
            edtInputBirthday.setText(DateUtils.getSimpleDateFromISO(edtInputBirthday.getContext(), StringUtil.get(model.getDateOfBirth())));
        edtInputEmail.setText(StringUtil.get(model.getEmail()));
        // This relies on onGetQuestionsListSuccess having already built the controls. If it has
        // not, the mailer and career values from the lookup find nothing to check.
        setCheckedCheckBox(model.getMailers());
        setCheckedRadio(model.getCareerCode());
        // Gender 1 checks male and 2 checks female. Any other value leaves the group unchanged.
        if (model.gender == 1) {
            groupRadioGender.check(R.id.rdb_male);
        } else if (model.gender == 2) {
            groupRadioGender.check(R.id.rdb_female);
        }

    }

    /**
     * Checks the first box whose tag matches each code, ignoring case. It never unchecks a box.
     * Checking a box other than "0000" fires its listener, which then unchecks the "0000" box.
     */
    private void setCheckedCheckBox(List<String> listCodeChekBox) {
        if (listCheckBox == null) return;
        if (listCheckBox.size() <= 0) return;
        if (listCodeChekBox == null || listCodeChekBox.size() <= 0) return;
        for (String code : listCodeChekBox) {
            for (CheckBox checkBox : listCheckBox) {
                String tag = (String) checkBox.getTag();
                if (tag.equalsIgnoreCase(code)) {
                    checkBox.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Checks the first button whose tag matches, ignoring case. Because the buttons sit in one
     * RadioGroup, checking one unchecks the previous choice there.
     */
    private void setCheckedRadio(String code) {
        if (code == null) return;
        for (RadioButton radioButton : listRadioButton) {
            String tag = (String) radioButton.getTag();
            if (tag.equalsIgnoreCase(code)) {
                radioButton.setChecked(true);
                break;
            }
        }
    }

    private void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        // The picker opens on the current birthday when one is set, and on today otherwise.
        if (!edtInputBirthday.getText().toString().isEmpty()) {
            c.setTime(DateUtils.formatStringToDate(getContext(), edtInputBirthday.getText().toString()));
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        AeonDatePicker datePickerDialog = new AeonDatePicker(getContext(), android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The month arrives zero-based, as Calendar.MONTH gives it, and is passed on that
                // way to intToDateString.
                edtInputBirthday.setText(DateUtils.intToDateString(edtInputBirthday.getContext(), year, month, day));
            }
        }, year, month, day);

        Calendar maxDateCalendar = Calendar.getInstance();
        // The maximum date is now, so future birthdays cannot be picked. Age limits are reported
        // later by the register error codes.
        datePickerDialog.getDatePicker().setMaxDate(maxDateCalendar.getTimeInMillis());
        datePickerDialog.setPermanentTitle(getString(R.string.text_hint_birthday_title));
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }

    private OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(View v) {
            switch (v.getId()) {
                case R.id.btn_complete_register:
                    // Registration runs only when the confirm dialog returns resultCode 1. Any
                    // other result leaves the form as it is.
                    showDialog(RegisterConfirmFragment.newInstance((resultCode, result) -> {
                        if (resultCode == 1) {
                            doRegister();
                        }
                    }));
                    break;

                case R.id.btn_check_infor_register:
                    // The loading indicator shown here is hidden in onCheckInfoSuccess.
                    showLoading();
                    hideKeyboard();
                    // The card number and ID number are sent untrimmed, unlike in clearInfo's
                    // enable check.
                    getPresenter().checkMemberInfo(edtInputCardnumber.getText().toString(), edtInputIDnumber.getText().toString());
                    break;
                case R.id.edt_input_birthday:
                    showDatePickerDialog();
                    break;
                case R.id.edt_city_new_member:
                    // The current province is passed so the picker can open with it selected.
                    showDialog(ProvinceFragment.newInstance(adddressInforModel != null ? adddressInforModel.province : null, getDismissDialogListener()));
                    break;
                case R.id.edt_input_district_new_member: {
                    // With no city chosen, tapping district opens the province picker first. For
                    // example, an empty city field opens ProvinceFragment instead of
                    // DistrictFragment.
                    if (TextUtils.isEmpty(edtInputCity.getText().toString())) {
                        showDialog(ProvinceFragment.newInstance(adddressInforModel != null ? adddressInforModel.province : null, getDismissDialogListener()));
                    } else {
                        showDialog(DistrictFragment.newInstance(adddressInforModel == null ? null : adddressInforModel.province, adddressInforModel != null ? adddressInforModel.district : null, getDismissDialogListener()));
                    }
                }
                break;
                case R.id.edt_input_ward_new_member: {
                    // Ward follows the same cascade. It opens the province picker if the city is
                    // empty, the district picker if the district is empty, and the ward picker
                    // only when both are filled.
                    if (TextUtils.isEmpty(edtInputCity.getText().toString())) {
                        showDialog(ProvinceFragment.newInstance(adddressInforModel != null ? adddressInforModel.province : null, getDismissDialogListener()));
                    } else {
                        if (TextUtils.isEmpty(edtInputDistrict.getText().toString())) {
                            showDialog(DistrictFragment.newInstance(adddressInforModel == null ? null : adddressInforModel.province, adddressInforModel != null ? adddressInforModel.district : null, getDismissDialogListener()));
                        } else {
                            showDialog(WardFragment.newInstance(adddressInforModel == null ? null : adddressInforModel.province, adddressInforModel == null ? null : adddressInforModel.district, adddressInforModel != null ? adddressInforModel.ward : null, getDismissDialogListener()));
                        }
                    }
                }
                break;
                case R.id.edt_input_region:
                    // The country picker gets no preselected value. Its result is applied as
                    // chosenCountry by the dismiss listener.
                    showDialog(CountryFragment.newInstance(getDismissDialogListener()));
                    break;
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseAddressModel event) {
        try {
            adddressInforModel = event;
            edtInputCity.setText(event.province.getName());
            edtInputDistrict.setText(adddressInforModel.district.getName());
            edtInputWard.setText(adddressInforModel.ward.getName());
        } catch (Exception e) {
            logError(e);
        }

        // The event is passed to removeEvent even when applying it failed.
        removeEvent(event);
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The subscription lasts only between view start and view stop, which matches the
        // unregister below.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    @Override
    protected Bundle setSaveData() {
        // Address and country are stored only when they are set, so restoring reads null for the
        // ones that were missing.
        Bundle outState = new Bundle();
        outState.putString("PHONE", this.phone);
        outState.putString("PASS", this.password);
        if (adddressInforModel != null) {
            outState.putSerializable("ADDRESS", adddressInforModel);
        }
        if (chosenCountry != null) {
            outState.putSerializable("COUNTRY", chosenCountry);
        }
        return outState;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        // Restores only fields that are still null, so values already set through newInstance take
        // precedence over saved ones.
        if (this.phone == null)
            this.phone = savedInstanceState.getString("PHONE");
        if (this.password == null)
            this.password = savedInstanceState.getString("PASS");
        if (this.adddressInforModel == null)
            this.adddressInforModel = (ChooseAddressModel) savedInstanceState.getSerializable("ADDRESS");
        if (this.chosenCountry == null) this.chosenCountry = (Country) savedInstanceState.getSerializable("COUNTRY");
    }

    @Override
    public void onCheckInfoSuccess(MemberInforResponse response) {
        // The flag is set before filling the form, so a later login success shows the login
        // message.
        isHadMemberCard = true;
        hideLoading();
        inputMemberInfo(response);
    }

    @Override
    public void onCheckInfoError(int errorCode) {
        // Codes other than 16 and 17 show no popup.
        switch (errorCode) {
            case 16:
                showErrorPopup(getString(R.string.message_register_identitycardoldcustomer_notexist));
                break;

            case 17:
                showErrorPopup(getString(R.string.error_format_cmnd_message));
                break;
        }
    }

    @Override
    public void onRegisterError(int errorCode) {
        // Each listed code shows its own message. Unlisted codes, such as 11 or 13, show nothing.
        switch (errorCode) {
            case 1:
                showErrorPopup(getString(R.string.message_register_fullname_blank));
                break;
            case 2:
                showErrorPopup(getString(R.string.message_register_gender_blank));
                break;
            case 3:
                showErrorPopup(getString(R.string.message_register_identitycard_blank));
                break;
            case 4:
                showErrorPopup(getString(R.string.message_register_nationality_blank));
                break;
            case 5:
                showErrorPopup(getString(R.string.message_register_dateofbirth_blank));
                break;
            case 6:
                showErrorPopup(getString(R.string.message_register_city_blank));
                break;
            case 7:
                showErrorPopup(getString(R.string.message_register_district_blank));
                break;
            case 8:
                showErrorPopup(getString(R.string.message_register_ward_blank));
                break;
            case 9:
                showErrorPopup(getString(R.string.message_register_address_blank));
                break;
            case 10:
                showErrorPopup(getString(R.string.error_format_cmnd_message));
                break;
            case 14:
                showErrorPopup(getString(R.string.message_register_email_wrongformat));
                break;
            case 12:
                showErrorPopup(getString(R.string.message_register_dateofbirth_lessthan18yearsold));
                break;

            case 18:
                showErrorPopup(getString(R.string.message_resetpassword_email_blank));
                break;
            case 19:
                showErrorPopup(getString(R.string.registrationstore_error_message));
                break;
        }
    }

    @Override
    public void onRegisterSuccess() {
        // A successful registration leads straight to a login with the same phone field text and
        // password.
        doLogin();

    }

    private void doLogin() {
        // The login uses the displayed, formatted phone text, not the raw phone value from
        // newInstance.
        getPresenter().login(edtInputPhonenumber.getText().toString(), password);
    }

    @Override
    public void onLoginSuccess() {


        // The success screen gets the same first argument either way. Only the message depends on
        // whether a member lookup succeeded.
        if (isHadMemberCard) {
            makeNewScreenFlow(RegisterSuccessFragment.newInstance(0, getString(R.string.message_loginsuccess)));
        } else {
            makeNewScreenFlow(RegisterSuccessFragment.newInstance(0, getString(R.string.message_signupsuccess)));
        }
    }

    @Override
    public void onLoginError() {
        // Any login failure replaces the flow with the login screen.
        makeNewScreenFlow(LoginFragment.newInstance());
    }

    /**
     * Items coded CAREERTYPE become radio buttons and items coded MAILERTYPE become checkboxes,
     * and any other code is skipped. Each call appends, so a second delivery would add the
     * controls again.
     */
    @Override
    public void onGetQuestionsListSuccess(List<StaticPageResponse> listQuestion) {
        if (listQuestion == null) return;
        for (StaticPageResponse staticPageResponse : listQuestion) {
            if (staticPageResponse.getCode().equalsIgnoreCase("CAREERTYPE")) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.radio_button_register_detail, null);
                // A generated id lets the RadioGroup track the checked button and lets
                // getSelectedCareer map that id back to the tag value.
                radioButton.setId(View.generateViewId());
                radioButton.setText(staticPageResponse.getName());
                radioButton.setTag(staticPageResponse.getValue());
                listRadioButton.add(radioButton);
                // The default choice is checked before the button joins the group.
                handleRadioButtonCareerOther(staticPageResponse, radioButton);
                // When the group is not bound, the button is still listed but never shown.
                if (groupRadioJobs != null) {
                    groupRadioJobs.addView(radioButton);
                }
            }

            if (staticPageResponse.getCode().equalsIgnoreCase("MAILERTYPE")) {
                CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.checkbox_register_detail, null);
                checkBox.setId(View.generateViewId());
                checkBox.setText(staticPageResponse.getName());
                checkBox.setTag(staticPageResponse.getValue());
                listCheckBox.add(checkBox);
                // The listener is attached after any pre-check, so the initial check of "0000"
                // does not run the exclusivity logic.
                handleCheckBoxNoNeed(staticPageResponse, checkBox);
                if (llPromotionRegister != null) {
                    llPromotionRegister.addView(checkBox);
                }
            }
        }
    }

    private List<String> getSelectedMailers(List<CheckBox> listCheckBox) {
        List<String> selectedMailers = new ArrayList<>();
        // With no boxes at all, an empty list is returned. The "0000" fallback below applies only
        // when boxes exist but none is checked.
        if (listCheckBox == null || listCheckBox.isEmpty()) return selectedMailers;

        for (CheckBox checkBox : listCheckBox) {
            if (checkBox.isChecked()) {
                selectedMailers.add((String) checkBox.getTag());
            }
        }

        // For example, with boxes tagged "0001" and "0002" both unchecked, the result is ["0000"].
        if (selectedMailers.isEmpty()) {
            selectedMailers.add("0000");
        }

        return selectedMailers;
    }

    private String getSelectedCareer(RadioGroup radioGroup) {
        if (radioGroup == null) return "";
        int radioButtonSelectId = radioGroup.getCheckedRadioButtonId();
        // -1 means nothing is checked, and "" is then sent as the career.
        if (radioButtonSelectId == -1 || listRadioButton == null || listRadioButton.isEmpty()) {
            return "";
        } else {
            for (RadioButton radioButton : listRadioButton) {
                if (radioButton.getId() == radioButtonSelectId) {
                    return (String) radioButton.getTag();
                }
            }
        }
        return "";
    }

    private void handleRadioButtonCareerOther(StaticPageResponse staticPageResponse, RadioButton radioButton) {
        // The option valued "9999" starts checked, so a career is selected even if the user never
        // taps one.
        if (staticPageResponse.getValue().equalsIgnoreCase("9999")) {
            radioButton.setChecked(true);
        }
    }

    /**
     * Makes the "0000" box exclusive. Checking it unchecks every other box, checking another box
     * unchecks it, and unchecking another box scans the list in order and re-checks it if no
     * earlier box is still checked.
     */
    private void handleCheckBoxNoNeed(StaticPageResponse staticPageResponse, CheckBox checkBox) {
        if (staticPageResponse.getValue().equalsIgnoreCase("0000")) {
            checkBox.setChecked(true);
            IdCheckBoxNoNeed = checkBox.getId();
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (listCheckBox != null && listCheckBox.size() > 0) {
                    // Unchecking the others here fires their own listeners. Those stop at the
                    // first checked box in the scan, so the cascade ends quickly.
                    if (compoundButton.getId() == IdCheckBoxNoNeed && isChecked == true) {
                        for (CheckBox item : listCheckBox) {
                            if (item.getId() == IdCheckBoxNoNeed) {
                                item.setChecked(true);
                            } else {
                                item.setChecked(false);
                            }
                        }
                    } else if (compoundButton.getId() != IdCheckBoxNoNeed && isChecked == false) {
                        // re-check the "no need" box unless a box before it is still checked
                        for (CheckBox box : listCheckBox) {
                            if (box.isChecked()) {
                                return;
                            }
                            if (box.getId() == IdCheckBoxNoNeed) {
                                box.setChecked(true);
                                return;
                            }
                        }
                    } else {
                        // This branch covers checking a box other than "0000" and also unchecking
                        // the "0000" box itself. Only "0000" is set unchecked here.
                        for (CheckBox box : listCheckBox) {
                            if (box.getId() == IdCheckBoxNoNeed) {
                                box.setChecked(false);
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onGetStoreSuccess(List<Branch> storeList) {
        // Setting the data first means canGetSpinner updates the hint on the populated adapter.
        storeAdapter.setData(storeList);
        canGetSpinner();
    }

    @Override
    public void onGetStoreError() {

    }

    private boolean canGetLocation() {
        try {
            // Any exception while querying the location state counts as GPS being unavailable.
            return SmartLocation.with(getContext()).location().state().isGpsAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    private void showDialogEnableGPS() {
        MessageUtils.Dialog.with(getActivity())
                .title(getString(R.string.map_dialog_title_turn_on_gps))
                .message(getString(R.string.map_dialog_message_turn_on_gps))
                .buttonYesText(getString(R.string.map_dialog_ok_turn_on_gps))
                .buttonYesOnClick(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent =
                                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Failures to launch the settings screen are silently ignored.
                            startActivityForResult(intent, GPS_ENABLE_REQUEST);
                        } catch (Exception e) {
                        }
                    }
                })
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 1 matches the one used in requestLocationPermission.
            case 1: {
                // Only the first result is checked, since exactly one permission is requested. An
                // empty result array counts as a denial and shows the hint.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPresenter().getLocation(getContext());
                    canGetSpinner();
                } else {
                    if (storeAdapter != null) {
                        storeAdapter.setShowHint(true);
                    }
                }
            }
        }
    }

    public boolean isPermissionLocationEnable() {
        // Only fine location is checked, and requireContext throws if the fragment is not
        // attached.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    public void requestPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            requestLocationPermission();
        }
    }

    private void requestLocationPermission() {
        // The result comes back to onRequestPermissionsResult with request code 1.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }
}
