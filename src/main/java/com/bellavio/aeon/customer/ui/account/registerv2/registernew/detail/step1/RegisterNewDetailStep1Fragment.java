/*
 * Collects the first page of a new-member registration: ID type and number, name, gender, region
 * and birth date, with the phone number prefilled. Pressing continue shows a loading state and
 * hands the fields to the presenter. The presenter answers through onInputDataError, onError or
 * onInputDataSuccess, and each of these paths hides the loading state. On success the fields are
 * written into the Bundle passed in at creation, and that Bundle is forwarded to step 2. The phone
 * and that Bundle are also saved and restored across recreation, so the Bundle accumulates data
 * from screen to screen.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonDatePicker;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.HintSpinner;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.CountryUtils;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step2.RegisterNewDetailStep2Fragment;
import com.bellavio.aeon.customer.ui.address.country.CountryFragment;
import com.bellavio.aeon.customer.ui.address.model.Country;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.Times;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

/**
 * Register new

 *
 */

public class RegisterNewDetailStep1Fragment extends BaseFragment<RegisterNewDetailStep1Contract.Presenter> implements RegisterNewDetailStep1Contract.View {

    @BindView(R.id.edt_input_name)
    AeonEditText edtInputName;

    @BindView(R.id.edt_input_IDnumber_new)
    AeonEditText edtInputIDNumberNew;

    @BindView(R.id.edt_input_phonenumber)
    AeonEditText edtInputPhonenumber;

    @BindView(R.id.edt_input_region)
    AeonTextView edtInputRegion;

    @BindView(R.id.edt_input_birthday)
    AeonTextView edtInputBirthday;

    @BindView(R.id.btn_continue_register)
    AeonButton btnContinueRegister;

    @BindView(R.id.scrollView_registerDetail)
    ScrollView scrollViewRegisterDetail;

    @BindView(R.id.rdg_gender)
    RadioGroup groupRadioGender;


    @BindView(R.id.spTypeId)
    HintSpinner spTypeId;
    @BindView(R.id.tvTypeId)
    AeonTextView tvTypeId;

    /**
     * Set only by the country dialog's dismiss callback; while null, region values fall back to
     * the defaults below.
     */
    Country chosenCountry;
    /**
     * Sent as the region code whenever no country was picked or the picked one has no register ISO
     * code.
     */
    private String defaultCountryIsoCode = "VN";
    private String defaultCountryName = "Việt Nam";

    /**
     * Zero-based position of the selected ID type in the spinner, 0 until the user picks one; it
     * drives the ID field's length and input type and picks the format error message.
     */
    private int validation = 0;
    /**
     * Carries registration data between steps; saveDataRegister adds this step's keys to it before
     * it goes to step 2.
     */
    private Bundle mBundle;
    private String phone;

    /**
     * The phone and Bundle are kept in fields and not in fragment arguments, so setSaveData and
     * onLoadSaveData must carry them across recreation.
     */
    public static RegisterNewDetailStep1Fragment newInstance(String phone, Bundle bundle) {
        return new RegisterNewDetailStep1Fragment().setData(phone, bundle);
    }

    private RegisterNewDetailStep1Fragment setData(String phone, Bundle bundle) {
        this.phone = phone;
        this.mBundle = bundle;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected Class<RegisterNewDetailStep1Contract.Presenter> providePresenter() {
        return RegisterNewDetailStep1Contract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_new_detail_step1;
    }

    @Override
    protected void setupViews(View rootView) {
        headerHelper.enableHeader(getResources().getString(R.string.register_new_member_title));
        headerHelper.hideHeaderLeftButton();
        handleKeyboardTouchView(scrollViewRegisterDetail);

        // Any edit to the name or ID number re-enables continue, as do gender and country changes
        // below.
        TextChangedListener textChangedListener = new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                btnContinueRegister.setEnabled(true);
            }
        };

        edtInputName.addTextChangedListener(textChangedListener);
        // The phone field only gets the formatted phone number and no change listener, so editing
        // it alone does not re-enable continue.
        edtInputPhonenumber.setText(PhoneUtils.getPhoneNumber(phone));
        edtInputIDNumberNew.addTextChangedListener(textChangedListener);

        groupRadioGender.setOnCheckedChangeListener((group, checkedId) -> btnContinueRegister.setEnabled(true));


        // A dismiss with result code 1 and a Country payload counts as a selection; the region
        // text shows the name looked up from its ISO code, while the register ISO code is what
        // gets submitted.
        setDismissDialogListener((resultCode, data) -> {
            if (resultCode == 1 && data instanceof Country) {
                Country country = (Country) data;
                chosenCountry = country;
                edtInputRegion.setText(CountryUtils.getCountryNameByCode(country.getIsoCode()));
                btnContinueRegister.setEnabled(true);
            }
        });

        setupCLick();

        // Shows the default country name when nothing has been picked, which matches the default
        // ISO code used in checkData and saveDataRegister.
        if (chosenCountry == null) {
            edtInputRegion.setText(defaultCountryName);
        }

        setUpSpinner();

    }

    private OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(View view) {
            int id = view.getId();
            switch (id) {
                // Loading is shown before validation starts and is hidden by whichever presenter
                // callback answers.
                case R.id.btn_continue_register:
                    showLoading();
                    checkData();
                    break;
                case R.id.edt_input_birthday:
                    showDatePickerDialog();
                    break;
                case R.id.edt_input_region:
                    // The country dialog reports back through the same dismiss listener registered
                    // in setupViews.
                    showDialog(CountryFragment.newInstance(getDismissDialogListener()));
                    break;

            }
        }
    };

    private void setupCLick() {
        btnContinueRegister.setOnClickListener(onClick);

        edtInputBirthday.setOnClickListener(onClick);
        edtInputRegion.setOnClickListener(onClick);
    }

    private void checkData() {
        // RadioGroup returns -1 when nothing is checked.
        int gender = groupRadioGender.getCheckedRadioButtonId();

        // Arguments follow the contract's order: ID number, name, gender, phone, region code,
        // birth date, ID type index. The phone is the only text value that is not trimmed.
        getPresenter().checkInputData(
                Objects.requireNonNull(edtInputIDNumberNew.getText()).toString().trim(),
                Objects.requireNonNull(edtInputName.getText()).toString().trim(),
                gender == R.id.rdb_female ? 2 : gender == R.id.rdb_male ? 1 : gender,
                Objects.requireNonNull(edtInputPhonenumber.getText()).toString(),
                chosenCountry != null && chosenCountry.getRegisterIsoCode() != null ? chosenCountry.getRegisterIsoCode() : defaultCountryIsoCode,
                edtInputBirthday.getText().toString().trim(),
                validation
        );
    }

    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // Opens on the birth date already entered, or on today when the field is empty.
        if (!edtInputBirthday.getText().toString().isEmpty()) {
            calendar.setTime(DateUtils.formatStringToDate(myActivity().getContext(), edtInputBirthday.getText().toString()));
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        // The minimum age comes from a string resource and is negated so it can be added as years.
        // For example, "16" becomes -16, and if parsing fails the default of -16 stays.
        String minYearOld = getString(R.string.MIN_YEAR_OLD);
        Integer minAge = -16;
        try {
            minAge = -Integer.parseInt(minYearOld);
        } catch (Exception e) {
            // Keep the default minimum age
        }

        AeonDatePicker dialog = new AeonDatePicker(myActivity().getContext(), android.R.style.Theme_Holo_Light_Dialog, (view, mYear, monthOfYear, dayOfMonth) -> edtInputBirthday.setText(DateUtils.intToDateString(edtInputBirthday.getContext(),
                mYear,
                monthOfYear,
                dayOfMonth)), year, month, day);

        // Today shifted back by the minimum age; with 16 the latest selectable birth date is
        // exactly 16 years before now.
        Calendar times =
                Times.newInstance(
                        Times.addYear(
                                Calendar.getInstance().getTimeInMillis(),
                                minAge
                        )
                );
        dialog.getDatePicker().setMaxDate(times.getTime().getTime());
        dialog.setPermanentTitle(getString(R.string.text_hint_birthday_title));
        // The dialog window background is made transparent.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    protected void beginFlow(View rootView) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onInputDataError(int errorCode) {
        // Each code picks a localized popup; codes without a case show nothing and leave loading
        // as it is.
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

            // The format error text depends on the ID type index: 0 and 1 have their own messages,
            // and every other position uses the passport message.
            case 10:
                switch (validation) {
                    case 0:
                        showErrorPopup(getString(R.string.error_format_cmnd_message));
                        break;
                    case 1:
                        showErrorPopup(getString(R.string.error_format_cccd_message));
                        break;
                    default:
                        showErrorPopup(getString(R.string.error_format_passport_message));
                        break;
                }
                break;

            // The presenter reports both of its age-range failures as code 12.
            case 12:
                showErrorPopup(getString(R.string.message_register_dateofbirth_lessthan18yearsold));
                break;

        }
    }

    @Override
    public void onError(String mess) {
        showErrorPopup(mess);
        hideLoading();
    }

    @Override
    public void onInputDataSuccess() {
        hideLoading();
        // The step-2 screen receives the same Bundle instance after this step's fields are added
        // to it.
        goToScreen(RegisterNewDetailStep2Fragment.newInstance(saveDataRegister()));
    }

    private Bundle saveDataRegister() {

        // Writes into the Bundle received from the previous step, overwriting these keys if the
        // user returns and continues again. Gender and country use the same mapping and fallback
        // as checkData, so step 2 sees what was validated.
        this.mBundle.putString("BUNDLE_NAME", Objects.requireNonNull(edtInputName.getText()).toString().trim());
        int gender = groupRadioGender.getCheckedRadioButtonId();
        this.mBundle.putInt("BUNDLE_GENDER", gender == R.id.rdb_female ? 2 : gender == R.id.rdb_male ? 1 : gender);
        this.mBundle.putString("BUNDLE_ID_CARD", Objects.requireNonNull(edtInputIDNumberNew.getText()).toString().trim());
        // The ID type index is stored as a string, e.g. position 1 becomes "1".
        this.mBundle.putString("BUNDLE_TYPE_ID", Objects.requireNonNull(validation).toString().trim());
        this.mBundle.putString("BUNDLE_DATE_OF_BIRTH", Objects.requireNonNull(edtInputBirthday.getText()).toString().trim());


        if (chosenCountry != null && chosenCountry.getRegisterIsoCode() != null) {
            this.mBundle.putString("BUNDLE_COUNTRY", chosenCountry.getRegisterIsoCode());
        } else {
            this.mBundle.putString("BUNDLE_COUNTRY", defaultCountryIsoCode);
        }
        return mBundle;
    }


    private void setUpSpinner() {
        // The placeholder text view opens the spinner, because the spinner itself stays hidden
        // until a type is chosen.
        tvTypeId.setOnClickListener(view -> spTypeId.performClick());
        String[] arrayType = getResources().getStringArray(R.array.register_new_member_type_id);
        SpinnerIdAdapter spinnerIdAdapter = new SpinnerIdAdapter(getContext(), true);
        spTypeId.setAdapter(spinnerIdAdapter);
        spinnerIdAdapter.setData(Arrays.asList(arrayType));
        // The selected position indexes the same resource array that fills the adapter, so the
        // label passed along matches the row tapped.
        spTypeId.setItemSelectListener(position -> onItemSelectedHandler(position, arrayType[position]));
    }

    /**
     * Swaps the placeholder for the spinner, shows the ID field with a hint built from the type
     * label, and records the position as the validation index. setFilters replaces any earlier
     * filter, so switching types also drops the previous length cap.
     */
    private void onItemSelectedHandler(int position, String type) {
        tvTypeId.setVisibility(View.GONE);
        spTypeId.setVisibility(View.VISIBLE);
        edtInputIDNumberNew.setVisibility(View.VISIBLE);
        edtInputIDNumberNew.setHint(getResources().getString(R.string.register_new_member_enter) + " " + type);
        validation = position;
        switch (position) {
            case 0:
                // Position 0 allows at most 9 digits.
                edtInputIDNumberNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                edtInputIDNumberNew.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                // Position 1 allows at most 12 digits.
                edtInputIDNumberNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                edtInputIDNumberNew.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                // Any other position takes free text, capped at 10000 characters.
                edtInputIDNumberNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10000)});
                edtInputIDNumberNew.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }


    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected Bundle setSaveData() {
        Bundle saveData = new Bundle();
        saveData.putString("BUNDLE_PHONE", phone);
        saveData.putBundle("BUNDLE_EXTRA", mBundle);
        return saveData;
    }

    @Override
    protected void onLoadSaveData(Bundle savedBundle) {
        super.onLoadSaveData(savedBundle);
        // Values set through newInstance take precedence; saved ones are used only when the fields
        // are still null after recreation.
        if (phone == null) this.phone = savedBundle.getString("BUNDLE_PHONE");
        if (mBundle == null) this.mBundle = savedBundle.getBundle("BUNDLE_EXTRA");
    }
}
