/*
 * Shows a form to add a delivery address or edit one, checks it through the presenter and returns
 * to the previous screen after a successful save. Edit mode is chosen when an existing
 * DeliveryAddressResponse is passed in; otherwise the name and phone are prefilled from the
 * profile. Province, district and ward are chosen in a cascade of picker dialogs whose result
 * comes back as a ChooseAddressModel. Typing a street starts a Places autocomplete search whose
 * suggestions fill the street and full-address fields. The Add button is enabled only while every
 * required field is non-blank, and a spacer view is resized to follow the on-screen keyboard.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GoogleAddressResponse;
import com.bellavio.aeon.customer.ui.address.district.DistrictFragment;
import com.bellavio.aeon.customer.ui.address.province.ProvinceFragment;
import com.bellavio.aeon.customer.ui.address.ward.WardFragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button.DialogOneButtonFragment;
import com.bellavio.aeon.customer.ui.other.profile.adapter.AddressAdapter;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.StringUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form state flows from the text fields and the shared adddressInforModel into presenter calls,
 * and the presenter's view callbacks below finish each step by showing errors, saving or
 * navigating back.
 */
public class AddDeliveryAddressFragment extends BaseFragment<AddDeliveryAddressContract.Presenter> implements AddDeliveryAddressContract.View {

    /**
     * Besides the header text, this decides the mode: setupNavigationTitle compares it with the
     * edit-address string.
     */
    private String mTitle;
    /**
     * Non-null only in edit mode; the edit path writes the form back into this same object and
     * sends it to updateDeliveryAddress.
     */
    private DeliveryAddressResponse mAddressResponse;
    /**
     * Current province, district and ward selection, filled by beginFlow, the picker dismiss
     * listener or a sticky event, and read for both names and codes.
     */
    private ChooseAddressModel adddressInforModel;
    /**
     * Called with true after a successful add or update so the caller can reload its list.
     */
    private AddDeliveryAddressFragment.ReloadCallback mCallback;

    @BindView(R.id.btnAddDeliveryAddress)
    AeonButton btnAddDeliveryAddress;
    @BindView(R.id.edtRecipientName)
    AeonEditText edtRecipientName;
    @BindView(R.id.edtRecipientPhone)
    AeonEditText edtRecipientPhone;
    @BindView(R.id.edtProvince)
    AeonTextView edtProvince;
    @BindView(R.id.edtDistrict)
    AeonTextView edtDistrict;
    @BindView(R.id.edtWard)
    AeonTextView edtWard;
    @BindView(R.id.edtAddress)
    AeonEditText edtAddress;
    @BindView(R.id.etNoteAddress)
    AeonEditText etNoteAddress;
    @BindView(R.id.llProvince)
    LinearLayout llProvince;
    @BindView(R.id.llDistrict)
    LinearLayout llDistrict;
    @BindView(R.id.llWard)
    LinearLayout llWard;
    @BindView(R.id.checkSetDefaultDeliveryAddress)
    MaterialCheckBox checkSetDefaultDeliveryAddress;
    @BindView(R.id.llFullAddress)
    LinearLayout llFullAddress;
    @BindView(R.id.tvFullAddress)
    EditText tvFullAddress;
    @BindView(R.id.rvListAddress)
    RecyclerView rvListAddress;
    @BindView(R.id.viewKey)
    View viewKey;

    private PlacesClient placesClient;
    private GoogleAddressAdapter googleAddressAdapter;
    private GoogleAddressResponse googleAddressResponse;

    /**
     * One session token is created per fragment and reused for every autocomplete search it makes.
     */
    private AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

    /**
     * True while the street text comes from a picked suggestion; any other edit of the street
     * clears it, and the value is passed to checkInputData.
     */
    private Boolean isSelectByG = true;
    /**
     * Primary text of the last picked suggestion, used by the street listener to ignore the text
     * change its own setText causes.
     */
    private String oldAddress = "";
    /**
     * What the user had typed before a suggestion replaced the street text; getFullAddress starts
     * from it.
     */
    private String userInputAddress = "";
    /**
     * While still true, pressing the button goes straight back without checking or saving; any
     * edit to a watched field clears it.
     */
    private boolean isSetDefault;


    /**
     * The fragment calls onRefreshData(true) after a successful add or update, just before
     * moveBack.
     */
    public interface ReloadCallback {
        void onRefreshData(boolean isRefresh);
    }

    /**
     * The title, item, default flag and callback are held in fields. Callers go through
     * newInstance because both constructors that take them are private.
     */
    private AddDeliveryAddressFragment(String title, DeliveryAddressResponse item, boolean isSetDefault, AddDeliveryAddressFragment.ReloadCallback getCallback) {
        mTitle = title;
        mAddressResponse = item;
        mCallback = getCallback;
        this.isSetDefault = isSetDefault;
    }

    private AddDeliveryAddressFragment(String title, boolean isSetDefault, AddDeliveryAddressFragment.ReloadCallback getCallback) {
        mTitle = title;
        this.isSetDefault = isSetDefault;
        mCallback = getCallback;
    }

    /** Used by the system to rebuild the fragment after a rotation or process restore. */
    public AddDeliveryAddressFragment() {
    }

    /**
     * Add mode: no existing address, so beginFlow asks the presenter for the profile to prefill
     * name and phone.
     */
    public static AddDeliveryAddressFragment newInstance(String title, boolean isSetDefault, AddDeliveryAddressFragment.ReloadCallback getCallback) {
        return new AddDeliveryAddressFragment(title, isSetDefault, getCallback);
    }

    /**
     * Edit mode: the item prefills the form and is the object later updated in place.
     */
    public static AddDeliveryAddressFragment newInstance(String title, DeliveryAddressResponse item, boolean isSetDefault, AddDeliveryAddressFragment.ReloadCallback getCallback) {
        return new AddDeliveryAddressFragment(title, item, isSetDefault, getCallback);
    }

    @Override
    protected Class<AddDeliveryAddressContract.Presenter> providePresenter() {
        return AddDeliveryAddressContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_delivery_address_details;
    }

    /**
     * Edit mode starts with the button enabled because the fields are prefilled; add mode starts
     * disabled until validateInputEmpty finds all required fields filled. With a null title no
     * header is set up and the button keeps its layout state.
     */
    @Override
    protected void setupNavigationTitle() {
        if(mTitle != null) {
            headerHelper.enableHeader(mTitle);
            //  chỉnh lại khi sửa địa chỉ
            if(mTitle.equals(getString(R.string.delivery_edit_address))) {
                etNoteAddress.setHint(R.string.delivery_address_address_note_placeholder_text_edit);
                btnAddDeliveryAddress.setText(getString(R.string.update));
                btnAddDeliveryAddress.setEnabled(true);
            } else {
                btnAddDeliveryAddress.setText(getString(R.string.delivery_address_add));
                btnAddDeliveryAddress.setEnabled(false);
            }
        }
    }

    @Override
    protected void setupViews(View view) {
        setUpKeyBoardListener();
        // Receives the picker dialogs' result; only code 1 with a ChooseAddressModel updates the
        // selection, and each missing level shows as empty text.
        setDismissDialogListener((code, obj) -> {
            if (code == 1 && obj != null) {
                if (obj instanceof ChooseAddressModel) {
                    adddressInforModel = (ChooseAddressModel) obj;
                    edtProvince.setText(adddressInforModel.province == null ? "" : adddressInforModel.province.getName());
                    edtDistrict.setText(adddressInforModel.district == null ? "" : adddressInforModel.district.getName());
                    edtWard.setText(adddressInforModel.ward == null ? "" : adddressInforModel.ward.getName());
                    // A new area choice counts as a change, so the button will run the full check
                    // and save instead of just going back.
                    isSetDefault = false;
                }
            }
        });
        // The Places client is built from the activity here and handed to every searchAddress
        // call.
        placesClient = Places.createClient(requireActivity());

        tvFullAddress.setMovementMethod(new ScrollingMovementMethod());

        setupRecyclerViewAddressGoogle();
        setupClick();
        // Uses the flag as passed in, so the lock on the checkbox does not lift when later edits
        // clear isSetDefault.
        setupCheckDefaultDeliveryAddress(isSetDefault);
    }

    /**
     * When true, the box is checked and every change re-checks it, so the user cannot untick it;
     * when false, nothing is set and the box works normally.
     */
    private void setupCheckDefaultDeliveryAddress(boolean isSetDefault) {
        if (isSetDefault) {
            checkSetDefaultDeliveryAddress.setChecked(true);
            checkSetDefaultDeliveryAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {
                checkSetDefaultDeliveryAddress.setChecked(true);
            });
        }
    }

    /**
     * The suggestion list starts with no items; getAddressSuccess fills it and picking an item
     * hides it again.
     */
    private void setupRecyclerViewAddressGoogle() {
        googleAddressAdapter = new GoogleAddressAdapter();
        rvListAddress.setAdapter(googleAddressAdapter);
        rvListAddress.setNestedScrollingEnabled(false);
        googleAddressAdapter.loadingOff(false);
        // Orientation 1 is DividerItemDecoration.VERTICAL, giving a line between rows.
        rvListAddress.addItemDecoration(new DividerItemDecoration(requireActivity(), 1));

        googleAddressAdapter.setItemListener(new AddressAdapter.ItemListener() {
            @Override
            public void onItemClick(Bundle bundle) {
                // The picked suggestion arrives as a Serializable under the "ADDRESS_DATA" key and
                // is kept to be sent with the save.
                googleAddressResponse = (GoogleAddressResponse) bundle.getSerializable("ADDRESS_DATA");

                getPresenter().remindAddress();

                isSelectByG = true;
                // The typed text is captured before setText replaces it with the suggestion.
                userInputAddress = edtAddress.getText().toString();
                // Set before setText so the street listener sees equal text and neither starts a
                // new search nor hides the full-address panel.
                oldAddress = googleAddressResponse.getPrimaryText();
                edtAddress.setText(googleAddressResponse.getPrimaryText());
                tvFullAddress.setText(googleAddressResponse.getFullText());

                // Shows the chosen full address and hides the list until the next search returns
                // results.
                llFullAddress.setVisibility(View.VISIBLE);
                rvListAddress.setVisibility(View.GONE);
            }

            @Override
            public void onRetryClick() {

            }
        });
    }

    /**
     * The field listeners are attached only after the edit-mode prefill, so filling the form here
     * does not clear isSetDefault or search Places.
     */
    @Override
    protected void beginFlow(View view) {
        hideLoading();

        if (mAddressResponse != null) {
            // Codes are looked up as a cascade: the district by city and district code, the ward
            // by all three, so the names shown match the stored codes.
            adddressInforModel = new ChooseAddressModel(
                    AddressUtils.getProvinceByCode(mAddressResponse.getCity()),
                    AddressUtils.getDistrictByCode(mAddressResponse.getCity(),mAddressResponse.getDistrict()),
                    AddressUtils.getWardByCode(mAddressResponse.getCity(),mAddressResponse.getDistrict(),mAddressResponse.getWard())
            );

            if (mAddressResponse.getRecipientName() != null) {
                edtRecipientName.setText(mAddressResponse.getRecipientName());
            }
            if (mAddressResponse.getPhoneNumber() != null) {
                edtRecipientPhone.setText(mAddressResponse.getPhoneNumber());
            }
            if (mAddressResponse.getAddress() != null) {
                edtAddress.setText(mAddressResponse.getAddress());
            }
            if(mAddressResponse.getCity() != null) {
                edtProvince.setText(StringUtil.get(adddressInforModel!=null&&adddressInforModel.province!=null?adddressInforModel.province.getName():""));
            }
            if (mAddressResponse.getDistrict() != null) {
                edtDistrict.setText(StringUtil.get(adddressInforModel!=null&&adddressInforModel.district!=null?adddressInforModel.district.getNameS():""));
            }
            if (mAddressResponse.getWard() != null) {
                edtWard.setText(StringUtil.get(adddressInforModel.ward==null?"":adddressInforModel.ward.getName()));
            }
            if (mAddressResponse.getNoteAddress() != null) {
                etNoteAddress.setText(StringUtil.get(mAddressResponse.getNoteAddress() != null?mAddressResponse.getNoteAddress():""));
            }

            // A stored suggestion is restored only when its full text is non-empty, which also
            // keeps it as the value sent on update.
            if(mAddressResponse.getGoogleAddressResponse() != null && !mAddressResponse.getGoogleAddressResponse().getFullText().isEmpty()) {
                googleAddressResponse = mAddressResponse.getGoogleAddressResponse();
                tvFullAddress.setText(mAddressResponse.getGoogleAddressResponse().getFullText());
                llFullAddress.setVisibility(View.VISIBLE);
            }
        }
        else {
            // Add mode only; the result arrives in onGetProfileSuccess.
            getPresenter().getProfileInCatch();
        }

        edtAddress.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String target) {
                // Example: after picking "12 Main St", oldAddress is "12 Main St", so the echo
                // from setText is ignored; typing "12 Main St," differs, starting a new search and
                // marking the street as no longer chosen from Places.
                if (!oldAddress.equals(target)) {
                    // Clears both flags at once, so the save path runs and isSelectByG reports
                    // hand-typed text.
                    isSelectByG = isSetDefault = false;
                    llFullAddress.setVisibility(View.GONE);
                    getPresenter().searchAddress(placesClient, token, edtAddress.getText().toString().trim());
                }
                validateInputEmpty();
            }
        });

        // The note is optional, so it clears the skip flag but does not re-run validation.
        etNoteAddress.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String target) {
                isSetDefault = false;
            }
        });

        edtRecipientName.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String target) {
                isSetDefault = false;
                validateInputEmpty();
            }
        });

        edtRecipientPhone.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String target) {
                isSetDefault = false;
                validateInputEmpty();
            }
        });

        edtProvince.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String target) {
                isSetDefault = false;
                validateInputEmpty();
            }
        });

        edtDistrict.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String target) {
                isSetDefault = false;
                validateInputEmpty();
            }
        });

        edtWard.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String target) {
                isSetDefault = false;
                validateInputEmpty();
            }
        });
    }

    /**
     * Enables the button only when the street, name, phone, province, district and ward all have
     * text after trimming; a street of only spaces counts as empty. The note is not checked.
     */
    private void validateInputEmpty() {
        if (edtAddress.getText().toString().trim().isEmpty()
                || edtRecipientName.getText().toString().trim().isEmpty()
                || edtRecipientPhone.getText().toString().trim().isEmpty()
                || edtProvince.getText().toString().trim().isEmpty()
                || edtDistrict.getText().toString().trim().isEmpty()
                || edtWard.getText().toString().trim().isEmpty()) {

            btnAddDeliveryAddress.setEnabled(false);
        }
        else {
            btnAddDeliveryAddress.setEnabled(true);
        }
    }

    @OnClick(R.id.edtRecipientName)
    public void focusEdtName() {
        showKeyboard(edtRecipientName);
    }

    @OnClick(R.id.edtRecipientPhone)
    public void focusEdtPhone() {
        showKeyboard(edtRecipientPhone);
    }

    @OnClick(R.id.edtAddress)
    public void focusEdtAddress() {
        showKeyboard(edtAddress);
    }

    /**
     * Shared by the button and the three area rows; each picker gets the current selection and
     * reports back through the dismiss listener set in setupViews.
     */
    private OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(View v) {
            switch (v.getId()) {
                case R.id.btnAddDeliveryAddress:
                    doCheckInputData();
                    break;
                case R.id.llProvince:
                    showDialog(ProvinceFragment.newInstance(adddressInforModel!=null?adddressInforModel.province:null, getDismissDialogListener()));
                    break;
                case R.id.llDistrict:
                    // No district can be picked before a province, so an empty province opens the
                    // province picker instead.
                    if(TextUtils.isEmpty(edtProvince.getText().toString())) {
                        showDialog(ProvinceFragment.newInstance(adddressInforModel!=null?adddressInforModel.province:null, getDismissDialogListener()));
                    }
                    else {
                        showDialog(DistrictFragment.newInstance(adddressInforModel==null?null:adddressInforModel.province,adddressInforModel!=null?adddressInforModel.district:null, getDismissDialogListener()));
                    }
                    break;
                // Same cascade for the ward: the first empty level, province then district, is
                // opened before the ward picker.
                case R.id.llWard:
                    if(TextUtils.isEmpty(edtProvince.getText().toString())) {
                        showDialog(ProvinceFragment.newInstance(adddressInforModel!=null?adddressInforModel.province:null, getDismissDialogListener()));
                    }
                    else if(TextUtils.isEmpty(edtDistrict.getText().toString())) {
                        showDialog(DistrictFragment.newInstance(adddressInforModel==null?null:adddressInforModel.province,adddressInforModel!=null?adddressInforModel.district:null, getDismissDialogListener()));
                    }
                    else {
                        showDialog(WardFragment.newInstance(
                                adddressInforModel==null?null:adddressInforModel.province,
                                adddressInforModel==null?null:adddressInforModel.district,
                                adddressInforModel!=null?adddressInforModel.ward:null,
                                getDismissDialogListener()));
                    }
                    break;
            }
        }
    };

    private void setupClick() {
        btnAddDeliveryAddress.setOnClickListener(onClick);
        llProvince.setOnClickListener(onClick);
        llDistrict.setOnClickListener(onClick);
        llWard.setOnClickListener(onClick);
    }

    /**
     * Exceptions thrown while reading the fields or calling the presenter are swallowed here.
     */
    private void doCheckInputData() {
        try {
            // Nothing has changed since a preset default address was loaded, so the screen just
            // closes.
            if (isSetDefault) {
                moveBack();
            }
            else {
                // Missing levels are sent as empty codes; the order here is ward, district,
                // province, which differs from the save call.
                getPresenter().checkInputData(
                        Objects.requireNonNull(edtRecipientName.getText()).toString().trim(),
                        Objects.requireNonNull(edtRecipientPhone.getText()).toString().trim(),
                        Objects.requireNonNull(edtAddress.getText()).toString().trim(),
                        adddressInforModel!=null&&adddressInforModel.ward!=null?adddressInforModel.ward.getCode():"",
                        adddressInforModel!=null&&adddressInforModel.district!=null?adddressInforModel.district.getCode():"",
                        adddressInforModel!=null&&adddressInforModel.province!=null?adddressInforModel.province.getCode():"",
                        isSelectByG
                );
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only fills name and phone when the profile has them; the phone is shown without its country
     * code. If the field listeners are already attached, these setText calls run them, which
     * clears isSetDefault and re-validates.
     */
    @Override
    public void onGetProfileSuccess(ProfileResponse itemProfile) {
        hideLoading();
        if (itemProfile != null) {
            if (itemProfile.getPhoneNumber() != null) {
                edtRecipientPhone.setText(itemProfile.getPhoneWithoutCountryCode());
            }
            if (itemProfile.getFullName() != null) {
                edtRecipientName.setText(itemProfile.getFullName());
            }
        }
    }

    /**
     * Each listed code shows one error message string; any other code only hides the loading
     * indicator.
     */
    @Override
    public void onInputDataError(int errorCode) {
        hideLoading();
        switch (errorCode) {
            case 1:
                showErrorPopup(getString(R.string.message_register_fullname_blank));
                break;
            case 20:
                showErrorPopup(getString(R.string.message_register_phonenumber_blank));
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
            case 19:
                showErrorPopup(getString(R.string.registrationstore_error_message));
                break;
            case 21:
                showErrorPopup(getResources().getString(R.string.delivery_address_popup_alert_message));
                break;
        }
    }


    /**
     * Performs the actual save after the presenter accepts the input: add mode creates a new
     * address, edit mode updates the passed one.
     */
    @Override
    public void onInputDataSuccess() {
        showLoading();
        if (mAddressResponse == null) {

            // The country code is fixed to "VN", and the address is saved as default when the
            // preset flag still holds or the box is checked.
            getPresenter().addDeliveryAddress(
                    Objects.requireNonNull(edtRecipientName.getText()).toString().trim(),
                    Objects.requireNonNull(edtRecipientPhone.getText()).toString().trim(),
                    "VN",
                    adddressInforModel!=null&&adddressInforModel.province!=null?adddressInforModel.province.getCode():"",
                    adddressInforModel!=null&&adddressInforModel.district!=null?adddressInforModel.district.getCode():"",
                    adddressInforModel!=null&&adddressInforModel.ward!=null?adddressInforModel.ward.getCode():"",
                    Objects.requireNonNull(edtAddress.getText()).toString().trim(),
                    isSetDefault || checkSetDefaultDeliveryAddress.isChecked() ? 1 : 0,
                    Objects.requireNonNull(etNoteAddress.getText()).toString().trim(),
                    googleAddressResponse
            );
        } else {
            // Edit mode writes the form straight into the passed response object before sending
            // it.
            mAddressResponse.setRecipientName(Objects.requireNonNull(edtRecipientName.getText()).toString().trim());
            mAddressResponse.setPhoneNumber(Objects.requireNonNull(edtRecipientPhone.getText()).toString().trim());
            mAddressResponse.setAddress(Objects.requireNonNull(edtAddress.getText()).toString().trim());
            mAddressResponse.setCity(adddressInforModel!=null&&adddressInforModel.province!=null?adddressInforModel.province.getCode():"");
            mAddressResponse.setDistrict(adddressInforModel!=null&&adddressInforModel.district!=null?adddressInforModel.district.getCode():"");
            mAddressResponse.setWard(adddressInforModel!=null&&adddressInforModel.ward!=null?adddressInforModel.ward.getCode():"");
            mAddressResponse.setNoteAddress(Objects.requireNonNull(etNoteAddress.getText()).toString());
            mAddressResponse.setGoogleAddressResponse(googleAddressResponse);
            // The default flag only changes when it is currently 0: an address that is already
            // default stays default whatever the box shows, and a null flag is left unset.
            if(mAddressResponse.getIsdefault() != null && mAddressResponse.getIsdefault() == 0) {
                mAddressResponse.setIsdefault(checkSetDefaultDeliveryAddress.isChecked() ? 1 : 0);
            }
            getPresenter().updateDeliveryAddress(mAddressResponse);
        }
    }

    /**
     * Shows the message in a one-button notification dialog whose button does nothing more than
     * close it.
     */
    @Override
    public void onAddressFail(String mess) {
        hideLoading();
        showDialog(DialogOneButtonFragment.newInstance(getString(R.string.header_notification), mess, getString(R.string.shopping_popup_cancel), () -> {
        }));
    }

    @Override
    public void onAddressTrue() {

    }

    /**
     * Refreshes the caller and leaves the screen; the update success path does the same.
     */
    @Override
    public void onAddDeliveryAddressSuccess() {
        hideLoading();
        mCallback.onRefreshData(true);
        moveBack();
    }

    @Override
    public void onAddDeliveryAddressError(String mess) {
        hideLoading();
        showErrorPopup(mess);
    }

    @Override
    public void onUpdateDeliveryAddressSuccess() {
        hideLoading();
        mCallback.onRefreshData(true);
        moveBack();
    }

    @Override
    public void onUpdateDeliveryAddressError(String mess) {
        hideLoading();
        showErrorPopup(mess);
    }

    /**
     * A sticky event can arrive as soon as the subscriber registers; it replaces the selection and
     * fills the three fields in order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseAddressModel event) {
        try {
            // If district or ward is null, the exception stops the remaining field updates and is
            // logged, but the model has already been replaced.
            adddressInforModel = event;
            edtProvince.setText(StringUtil.get(event.province.getName()));
            edtDistrict.setText(StringUtil.get(adddressInforModel.district.getName(getContext())));
            edtWard.setText(StringUtil.get(adddressInforModel.ward.getName(getContext())));
        } catch (Exception e) {
            logError(e);
        }
        // Runs whether or not filling the fields succeeded.
        removeEvent(event);
    }

    /**
     * Only a non-empty result replaces the list and shows it; a null or empty result leaves the
     * list as it was.
     */
    @Override
    public void getAddressSuccess(List<GoogleAddressResponse> googleAddresses) {

        try {

            if (googleAddresses != null && !googleAddresses.isEmpty()) {
                rvListAddress.setVisibility(View.VISIBLE);
                googleAddressAdapter.clearData();
                googleAddressAdapter.addData(googleAddresses);
            }

        } catch (Exception e) {
        }

    }

    /**
     * A failed search hides the suggestion list.
     */
    @Override
    public void getAddressFail() {
        rvListAddress.setVisibility(View.GONE);
    }

    /**
     * Shows an information dialog whose button only closes it.
     */
    @Override
    public void remind() {
        showDialog(DialogOneButtonFragment.newInstance(getString(R.string.address_compare_note_filter_alert_title), getString(R.string.address_compare_note_filter), getString(R.string.address_compare_note_filter_alert_ok), () -> {
        }));
    }

    /**
     * Keeps the spacer viewKey as tall as the keyboard so the form can scroll above it, hiding it
     * when the keyboard closes.
     */
    private void setUpKeyBoardListener() {
        // From API 30, the keyboard state is read once each insets animation ends, from the
        // fragment's own view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getView().setWindowInsetsAnimationCallback(
                    new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                        @Override
                        public void onEnd(WindowInsetsAnimation animation) {
                            super.onEnd(animation);
                            // Reads the root window insets after the animation has finished, so
                            // the height is the final one and not a mid-animation value.
                            boolean isKeyboardVisible = getView().getRootWindowInsets().isVisible(WindowInsets.Type.ime());
                            if (isKeyboardVisible) {
                                int keyboardHeight = getView().getRootWindowInsets().getInsets(WindowInsets.Type.ime()).bottom;
                                updateHeight(keyboardHeight);
                            }
                            else {
                                viewKey.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
                            return insets;
                        }
                    });
        }
        else {
            // Before API 30, the listener goes on the activity's decor view and infers the
            // keyboard from the bottom inset.
            requireActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener((view, insets) -> {
                // Any bottom inset other than the navigation bar height is taken to mean the
                // keyboard is open.
                boolean isKeyboardVisible = getNavigationBarHeight() != insets.getSystemWindowInsetBottom();
                if (isKeyboardVisible) {
                    // Example: a bottom inset of 900 px with a 126 px navigation bar gives a 774
                    // px spacer.
                    int keyboardHeight = insets.getSystemWindowInsetBottom() - getNavigationBarHeight();
                    updateHeight(keyboardHeight);
                }
                else {
                    viewKey.setVisibility(View.GONE);
                }
                // The insets are still passed on to the decor view's normal handling.
                return view.onApplyWindowInsets(insets);
            });
        }
    }

    /**
     * The older-API listener lives on the activity's decor view, which outlives this view, so it
     * is removed here; the API 30 callback sits on the fragment's own view.
     */
    @Override
    public void onDestroyView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && getActivity() != null) {
            getActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Sets a fixed pixel height on the existing layout params; requestLayout makes the new height
     * take effect.
     */
    public void updateHeight(int heightKeyboard) {
        viewKey.setVisibility(View.VISIBLE);
        viewKey.getLayoutParams().height = heightKeyboard;
        viewKey.requestLayout();
    }

    /**
     * Joins the typed street, ward, district and province with ", ". Example: "12 Main St", "Ward
     * 1", "District 3", "City A" gives "12 Main St, Ward 1, District 3, City A". Missing levels
     * leave empty slots between commas.
     */
    private String getFullAddress() {
        String fullAddress = userInputAddress + ", ";

        fullAddress += StringUtil.get(adddressInforModel!=null&&adddressInforModel.ward!=null?adddressInforModel.ward.getName(getContext()):"")
                + ", ";

        fullAddress += StringUtil.get(adddressInforModel!=null&&adddressInforModel.district!=null?adddressInforModel.district.getName(getContext()):"")
                + ", ";

        fullAddress += StringUtil.get(adddressInforModel!=null&&adddressInforModel.province!=null?adddressInforModel.province.getName():"");

        return fullAddress;
    }

    /**
     * Reads the system "navigation_bar_height" dimension in pixels.
     */
    public int getNavigationBarHeight() {
        try {
            boolean hasMenuKey = ViewConfiguration.get(requireContext()).hasPermanentMenuKey();
            int id = this.getResources()
                    .getIdentifier("navigation_bar_height", "dimen", "android");
            // Returns 0 when the device has a permanent menu key, when the dimension is not found
            // or when the lookup throws.
            if (id > 0 && !hasMenuKey) {
                return this.getResources().getDimensionPixelSize(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
