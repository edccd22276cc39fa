/*
 * Shows and edits the signed-in member's profile: avatar, barcode, points and expiry notice,
 * personal details, address, email and identity number. beginFlow asks the presenter for the
 * profile, and both onGetProfileSuccess and onUpdateProfileSuccess pass the response to
 * setUserInfo, which fills every field and decides whether the ID number may be edited. One click
 * handler switches edit modes for email, address and ID, and confirming one sends updateProfile
 * with only that field set and null or -1 for the rest. Address parts arrive from the province,
 * district and ward dialogs or as a sticky event, and both paths write the shared
 * adddressInforModel. A new avatar goes from photo pick or capture through cropping to the
 * presenter's updateAvatar, with activity results passed to both helpers.
 */
package com.bellavio.aeon.customer.ui.other.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.local.assets.CountryUtils;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.error.NullActivityException;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.barcode.render.AppBarCodeRender;
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRender;
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRenderCallBack;
import com.bellavio.aeon.customer.lib.cropimage.AppCropImageMan;
import com.bellavio.aeon.customer.lib.cropimage.CropImageMan;
import com.bellavio.aeon.customer.lib.photo.AppPhotoMan;
import com.bellavio.aeon.customer.lib.photo.PhotoMan;
import com.bellavio.aeon.customer.ui.account.password.change.ChangePasswordFragment;
import com.bellavio.aeon.customer.ui.address.district.DistrictFragment;
import com.bellavio.aeon.customer.ui.address.province.ProvinceFragment;
import com.bellavio.aeon.customer.ui.address.ward.WardFragment;
import com.bellavio.aeon.customer.ui.home.events.ChangeAvatarEvent;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChooseFragment;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventAddNewPoint;
import com.bellavio.aeon.customer.utils.AppEvent;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.HideShowEventSurvey;
import com.bellavio.aeon.customer.utils.data.CommonUtils;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.extension.Validation;
import com.bellavio.aeon.customer.utils.functions.LanguageUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;
import com.bellavio.aeon.customer.utils.functions.SearchUtils;
import com.bellavio.aeon.customer.utils.views.FragmentUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;
import com.bellavio.aeon.customer.utils.views.ScreenUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment view for ProfileContract, with the presenter type supplied by providePresenter. The
 * presenter answers through the onGetProfile, onUpdateProfile and onUpdateAvatar callbacks below,
 * and all UI state lives in the fields of this class.
 */
public class ProfileFragment extends BaseFragment<ProfileContract.Presenter> implements ProfileContract.View {
    /**
     * Created with the instance, so these helpers already exist when onAttach registers their
     * listeners and when setupViews sets the barcode callback.
     */
    PhotoMan photoMan = new AppPhotoMan();
    CropImageMan cropImageMan = new AppCropImageMan();
    BarCodeRender barCodeRender = new AppBarCodeRender();

    /**
     * Province, district and ward currently chosen. Replaced by setUserInfo, by the dialog dismiss
     * listener and by a sticky ChooseAddressModel event. It is restored from saved state only when
     * it is still null.
     */
    ChooseAddressModel adddressInforModel;
    BaseDialogFragment.DismissListener dialogDismissListener;
    /**
     * Each edit flag is read by the click on its matching icon: false means the click enters edit
     * mode, true means it submits the edited value.
     */
    boolean isEdittingAddress = false;
    boolean isEdittingEmail = false;
    boolean isEdittingId = false;
    /**
     * Starts true and is cleared in onViewStart right after the event bus is registered. While it
     * is still true, an EventAddNewPoint.Profile event only clears it and does not reload the
     * profile.
     */
    private boolean isCreate = true;
    /**
     * Holds the result of checkShowUpdateNoneMbrIcType for profiles that come back without an ID
     * type.
     */
    private boolean isNeedToUpdate = false;
    private final boolean isChose = true;
    /**
     * Mirrors whether the ID field is in edit mode. onItemSelectedHandler clears the field when
     * this is true and restores inputID otherwise.
     */
    private boolean isEditNumID = false;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.imgBack_profile)
    ImageView imgBackProfile;
    @BindView(R.id.img_avatar_account)
    RoundedImageView imgAvatarAccount;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_user_name_profile)
    AeonTextView tvUserNameProfile;
    @BindView(R.id.tv_expire_date_profile)
    AeonTextView tvExpireDateProfile;
    @BindView(R.id.tv_total_points_profile)
    AeonTextView tvTotalPointsProfile;
    @BindView(R.id.tv_address_account)
    AeonTextView tvAddressAccount;
    @BindView(R.id.ll_address_edit)
    LinearLayout llAddressEdit;
    @BindView(R.id.edt_input_address_num)
    AeonEditText edtInputAddressNum;
    @BindView(R.id.edt_city)
    AeonTextView edtInputCity;
    @BindView(R.id.edt_input_district)
    AeonTextView edtInputDistrict;
    @BindView(R.id.edt_input_ward)
    AeonTextView edtInputWard;
    @BindView(R.id.imgEditAddress)
    ImageView imgEditAddress;
    @BindView(R.id.ll_your_address)
    LinearLayout llYourAddress;
    @BindView(R.id.edt_input_member_code)
    AeonEditText edtInputMemberCode;
    @BindView(R.id.edt_input_name_account)
    AeonEditText edtInputNameAccount;
    @BindView(R.id.edt_input_phonenumber)
    AeonEditText edtInputPhonenumber;
    @BindView(R.id.edt_input_IDnumber_new)
    AeonEditText edtInputIDNumberNew;
    @BindView(R.id.imgEditId)
    ImageView imgEditId;
    @BindView(R.id.edt_input_region)
    AeonEditText edtInputRegion;
    @BindView(R.id.edt_input_birthday)
    AeonEditText edtInputBirthday;
    @BindView(R.id.edt_input_email_profile)
    AeonEditText edtInputEmail;
    @BindView(R.id.edt_input_password_detail)
    AeonEditText edtInputPasswordDetail;
    @BindView(R.id.imgEditPassword)
    ImageView imgEditPassword;
    @BindView(R.id.scrollView_profile)
    ScrollView scrollViewProfile;
    @BindView(R.id.imgEditEmail)
    ImageView imgEditEmail;
    @BindView(R.id.layout_container)
    ViewGroup layoutContainer;
    @BindView(R.id.editGender)
    EditText editGender;
    @BindView(R.id.spTypeId)
    Spinner spTypeId;

    /**
     * Set through newInstance and kept across recreation under "STATUS_BAR". onViewStop switches
     * the status bar content to white only when it equals 1, which is also the default.
     */
    private int mStatusBar = 1;
    /**
     * Current ID type as a string: the spinner position "0", "1" or "2", or the type stored in the
     * profile. It picks the length limit, input type and validator, and it is sent as the type
     * with an ID update. Any other value, including the empty default, matches no switch case.
     */
    private String validation = "";
    /**
     * ID number last loaded from the profile, assigned straight from the response. It is put back
     * into the field when the spinner changes outside edit mode.
     */
    private String inputID = "";
    /**
     * Spacer whose height follows the on-screen keyboard. updateHeight sizes it and the keyboard
     * listeners hide it when the keyboard closes.
     */
    @BindView(R.id.viewKeyBoard)
    View viewKeyBoard;

    /**
     * Returns this so newInstance can chain it. The value is not put into fragment arguments, so
     * after recreation it comes back only through setSaveData and onLoadSaveData.
     */
    private ProfileFragment setData(int statusBar) {
        this.mStatusBar = statusBar;
        return this;
    }

    public static ProfileFragment newInstance(int statusBar) {
        return new ProfileFragment().setData(statusBar);
    }

    public ProfileFragment() {
    }

    @Override
    protected Class<ProfileContract.Presenter> providePresenter() {
        return ProfileContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_profile;
    }

    /**
     * Order matters: the barcode callback and the dismiss listener must exist before clicks or
     * profile data can use them. The keyboard listener needs getView(), which is already set when
     * this runs.
     */
    @Override
    protected void setupViews(View view) {
        AnalyticsHelper.trackScreen(myActivity(), "profile");
        // With vouchers hidden, the expiry line is removed and the points line keeps its space but
        // is not drawn. showTextExpired also respects this flag later.
        if (AppConfigs.IS_HIDE_VOUCHER) {
            tvExpireDateProfile.setVisibility(View.GONE);
            tvTotalPointsProfile.setVisibility(View.INVISIBLE);
        }

        tvAddressAccount.setSelected(true);
        initUIEditImage();

        // On success the rendered bitmap becomes the logo image. On error the image is cleared
        // with resource 0.
        barCodeRender.setCallBack(new BarCodeRenderCallBack() {
            @Override
            public void onSuccess(Bitmap barCodeBitmap) {
                ImageUtils.loadImage(imgLogo, barCodeBitmap);
            }

            @Override
            public void onError(String error) {
                imgLogo.setImageResource(0);
            }
        });

        // Passed to every province, district and ward dialog. Only result code 1 with a
        // ChooseAddressModel is applied, and each missing part is shown as an empty string.
        // Example: a province with no district gives city text set and district and ward cleared.
        this.dialogDismissListener = (code, o) -> {
            if (code == 1 && o != null && o instanceof ChooseAddressModel) {
                adddressInforModel = (ChooseAddressModel) o;

                edtInputCity.setText((adddressInforModel.province == null) ? "" : adddressInforModel.province.getName());
                edtInputDistrict.setText((adddressInforModel.district == null) ? "" : adddressInforModel.district.getName());
                edtInputWard.setText((adddressInforModel.ward == null) ? "" : adddressInforModel.ward.getName());

            }
        };
        setupClick();
        setUpSpinner();
        setUpKeyBoardListener();
        edtInputIDNumberNew.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String text) {
            }
        });
    }

    /**
     * Spinner positions follow the R.array.register_new_member_type_id order. That position
     * becomes the validation string, so the array order must match the "0", "1" and "2" cases used
     * elsewhere.
     */
    private void setUpSpinner() {
        // Spinner Drop down elements
        final String[] typeID = getResources().getStringArray(R.array.register_new_member_type_id);
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_mall_drop_down, R.id.textName, typeID);
        // attaching data adapter to spinner
        spTypeId.setAdapter(dataAdapter);
        spTypeId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onItemSelectedHandler(position, typeID[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Sets the hint to the enter text plus the chosen label, stores the position as validation,
     * and applies that type's limits. Example: position 1 gives validation "1" and a 12-character
     * limit, then the field is emptied while editing, or refilled with inputID when not.
     */
    private void onItemSelectedHandler(int position, String str) {
        edtInputIDNumberNew.setHint(getResources().getString(R.string.register_new_member_enter) + " " + str);
        validation = String.valueOf(position);

        validateChoseID();
        if (isEditNumID) {
            edtInputIDNumberNew.setText("");
        } else {
            edtInputIDNumberNew.setText(inputID);
        }

    }


    /**
     * Like validateChoseID, but for types "0" and "1" it first strips every non-digit from
     * inputID, so "12-34 5" becomes "12345". Type "2" keeps inputID as it is.
     */
    public void validateID() {
        switch (validation) {
            case "0":
                inputID = inputID.replaceAll("[\\D]", "");
                validateInputID(9, 524290);
                break;
            case "1":
                inputID = inputID.replaceAll("[\\D]", "");
                validateInputID(12, 524290);
                break;
            case "2":
                validateInputID(10000, 524384);
                break;
            default:
                break;
        }
    }


    /**
     * Maps the type to a maximum length: "0" to 9, "1" to 12 and "2" to 10000, each with the input
     * type value given beside it. Any other value leaves the field unchanged.
     */
    public void validateChoseID() {
        switch (validation) {
            case "0":
                validateInputID(9, 524290);
                break;
            case "1":
                validateInputID(12, 524290);
                break;
            case "2":
                validateInputID(10000, 524384);
                break;
            default:
                break;
        }
    }


    /**
     * Replaces all filters on the ID field with this single LengthFilter, so any filter set
     * earlier, such as from the layout, is dropped. The input type value is passed straight to
     * setInputType.
     */
    public void validateInputID(Integer length, Integer type) {
        edtInputIDNumberNew.setInputType(type);
        edtInputIDNumberNew.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        edtInputIDNumberNew.setFilters(filterArray);
    }

    /**
     * Only the email, address and password icons are set here. The ID icon is set by
     * handleUIEditId.
     */
    private void initUIEditImage() {
        ImageUtils.loadImageNoError(imgEditPassword, R.drawable.ic_other_profile_edit);
        ImageUtils.loadImageNoError(imgEditEmail, R.drawable.ic_other_profile_edit);
        ImageUtils.loadImageNoError(imgEditAddress, R.drawable.ic_other_profile_edit);
    }

    /**
     * Shared handler for every view wired in setupClick, chosen by view id.
     */
    private final OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(View view) {
            switch (view.getId()) {
                case R.id.imgEditEmail:
                    // The first click unlocks the field. The second click checks the trimmed,
                    // lowercased text, but doUpdateEmail sends the trimmed text without
                    // lowercasing. Edit mode ends only in onUpdateProfileSuccess, so a failed
                    // update leaves the field open.
                    if (!isEdittingEmail) {
                        showEditEmail(true);
                    } else {
                        if (CommonUtils.isEmailValid(edtInputEmail.getText().toString().trim().toLowerCase())) {
                            doUpdateEmail();
                        } else {
                            showErrorPopup(getResources().getString(R.string.message_register_email_wrongformat));
                        }
                    }
                    break;
                case R.id.edt_city:
                    // Opens the province picker with the current province, if any, preselected.
                    showDialog(ProvinceFragment.newInstance((adddressInforModel != null) ? adddressInforModel.province : null, dialogDismissListener));
                    break;
                case R.id.edt_input_district:
                    // District depends on province, so with no city text the province picker opens
                    // instead.
                    if (TextUtils.isEmpty(edtInputCity.getText().toString())) {
                        showDialog(ProvinceFragment.newInstance((adddressInforModel != null) ? adddressInforModel.province : null, dialogDismissListener));
                        return;
                    }
                    showDialog(DistrictFragment.newInstance((adddressInforModel == null) ? null : adddressInforModel.province, (adddressInforModel != null) ? adddressInforModel.district : null, dialogDismissListener));
                    break;
                case R.id.edt_input_ward:
                    // Ward depends on both province and district. The first missing level is asked
                    // for instead, in that order.
                    if (TextUtils.isEmpty(edtInputCity.getText().toString())) {
                        showDialog(ProvinceFragment.newInstance((adddressInforModel != null) ? adddressInforModel.province : null, dialogDismissListener));
                        return;
                    }

                    if (TextUtils.isEmpty(edtInputDistrict.getText().toString())) {
                        showDialog(DistrictFragment.newInstance((adddressInforModel == null) ? null : adddressInforModel.province, (adddressInforModel != null) ? adddressInforModel.district : null, dialogDismissListener));
                        return;
                    }
                    showDialog(WardFragment.newInstance((adddressInforModel == null) ? null : adddressInforModel.province, (adddressInforModel == null) ? null : adddressInforModel.district, (adddressInforModel != null) ? adddressInforModel.ward : null, dialogDismissListener));
                    break;
                case R.id.imgEditAddress:
                    // On confirm, all four parts must be non-empty. The first empty one shows its
                    // own error popup, and the panel stays open.
                    if (isEdittingAddress) {
                        boolean isValidAddress = isValidateEmpty(edtInputCity.getText().toString(), edtInputDistrict.getText().toString(),
                                edtInputWard.getText().toString(), edtInputAddressNum.getText().toString());
                        if (isValidAddress) {
                            doUpdateAddress();
                        }

                    } else {
                        showEditAddress(true);
                    }
                    break;
                case R.id.imgEditId:
                    // On confirm, doUpdateIDNumber checks the number against the current type
                    // before sending it.
                    if (isEdittingId) {
                        doUpdateIDNumber();
                    } else {
                        showEditId(true);
                    }
                    break;
                case R.id.imgBack_profile:
                    // Returns to MainFragment, then resets the event flag. When
                    // PreferencesHelper.isHome is set it posts isChange true and clears isHome.
                    // Otherwise it posts a sticky HideShowEventSurvey and isChange false.
                    backToScreen(FragmentUtils.getName(MainFragment.class));
                    AppEvent.INSTANCE.setActiveEventCMND(false);
                    if (PreferencesHelper.isHome) {
                        PreferencesHelper.isChange.postValue(true);
                        PreferencesHelper.isHome = false;
                    } else {
                        postStickyEvent(new HideShowEventSurvey(true));
                        PreferencesHelper.isChange.postValue(false);
                    }
                    break;
                case R.id.img_avatar_account:
                    doShowChooseUpdateAvatar();
                    break;
                case R.id.imgEditPassword:
                    // All three edit modes are closed before leaving, so their flags and icons are
                    // back to the edit state when this screen shows again.
                    showEditEmail(false);
                    showEditAddress(false);
                    showEditId(false);
                    goToScreen(ChangePasswordFragment.newInstance());
                    break;
            }
        }
    };

    /**
     * The ID field and the spinner are not wired here. The spinner reports through its own item
     * listener.
     */
    private void setupClick() {
        imgEditAddress.setOnClickListener(onClick);
        imgAvatarAccount.setOnClickListener(onClick);
        edtInputCity.setOnClickListener(onClick);
        edtInputDistrict.setOnClickListener(onClick);
        edtInputWard.setOnClickListener(onClick);
        imgEditEmail.setOnClickListener(onClick);
        imgEditPassword.setOnClickListener(onClick);
        imgBackProfile.setOnClickListener(onClick);
        imgEditId.setOnClickListener(onClick);
    }

    private void showEditEmail(boolean isShow) {
        isEdittingEmail = isShow;
        handleUIEditEmail(isShow);
    }

    /**
     * Enabled and touch-focusable only while editing. Entering edit mode shows the check icon and
     * the keyboard, and leaving it restores the pencil icon, drops focus and hides the keyboard.
     */
    private void handleUIEditEmail(boolean isEditting) {

        edtInputEmail.setEnabled(isEditting);
        edtInputEmail.setFocusableInTouchMode(isEditting);
        if (isEditting) {
            ImageUtils.loadImageNoError(imgEditEmail, R.drawable.ic_other_profile_checked);
            showKeyboard(edtInputEmail);
        } else {
            ImageUtils.loadImageNoError(imgEditEmail, R.drawable.ic_other_profile_edit);
            edtInputEmail.clearFocus();
            hideKeyboard();
        }

    }

    /**
     * The keyboard spacer is shown at once when editing starts. Hiding it is left to the keyboard
     * listeners once the keyboard closes.
     */
    private void showEditId(boolean isShow) {
        isEdittingId = isShow;
        handleUIEditId(isShow);
        if (isShow) {
            viewKeyBoard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also sets isEditNumID, which decides whether a later spinner change clears the field or
     * restores the stored ID.
     */
    private void handleUIEditId(boolean isEditting) {
        isEditNumID = isEditting;
        edtInputIDNumberNew.setEnabled(isEditting);
        edtInputIDNumberNew.setFocusableInTouchMode(isEditting);

        if (isEditting) {
            ImageUtils.loadImageNoError(imgEditId, R.drawable.ic_other_profile_checked);
            showKeyboard(edtInputIDNumberNew);
        } else {
            ImageUtils.loadImageNoError(imgEditId, R.drawable.ic_other_profile_edit);
            edtInputIDNumberNew.clearFocus();
            hideKeyboard();
        }

    }

    /**
     * Both result forms lead to the crop screen: a Uri is used as given, and an Image is turned
     * into a file Uri from its path. A null result is ignored and errors are only logged.
     */
    private void setupChangeAvatarAction() {
        photoMan.init(this, new PhotoMan.Listener() {
            @Override
            public void onGetPhotoDone(int requestCode, Uri photoUri) {
                if (photoUri != null) {
                    AppLogger.error("onGetPhotoDone photoUri: " + photoUri.getPath());
                    cropImageMan.open(ProfileFragment.this, getContext(), photoUri);
                }
            }

            @Override
            public void onGetPhotoDone(int requestCode, Image image) {
                if (image != null) {
                    cropImageMan.open(ProfileFragment.this, getContext(), Uri.fromFile(new File(image.getPath())));
                }
            }

            @Override
            public void onError(String message) {
                logError(message);
            }
        });
    }

    /**
     * The cropped image goes to the presenter with the application context. Any exception is
     * swallowed, so a failed upload leaves the old avatar and shows no message.
     */
    private void setupCropImageAction() {
        cropImageMan.init(new CropImageMan.Listener() {
            @Override
            public void onCropImageDone(Uri photoUri) {
                try {
                    getPresenter().updateAvatar(photoUri, myActivity().getApplicationContext());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(String message) {
                logError(message);
            }
        });
    }

    /**
     * Registers the event bus on every start, pairing with the unregister in onViewStop. This is
     * when sticky address and point events can arrive. The locale is applied again after other
     * screens may have changed it.
     */
    @Override
    protected void onViewStart() {
        super.onViewStart();
        setMarginToShowStatusBar();
        registerEventBus();
        photoMan.setContext(getContext());
        isCreate = false;
        LanguageUtils.setLocale(DataProvider.provideContext(), DataProvider.providePrefs().getLanguage());
    }

    /**
     * The spacer is set to the device status bar height at full width, so the content starts below
     * the status bar.
     */
    private void setMarginToShowStatusBar() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(myActivity()));
        statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    protected void setStatusBarColor() {
        super.setStatusBarColor();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
        // Only mode 1 switches the status bar content back to white when this screen stops.
        if (mStatusBar == 1) {
            setStatusBarContentWhite();
        }
    }

    /**
     * Helper listeners are set on attach, before the views exist, and released in onDetach, which
     * also drops the address dismiss listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupChangeAvatarAction();
        setupCropImageAction();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        photoMan.release();
        cropImageMan.release();
        dialogDismissListener = null;
    }

    @Override
    public void onDestroyView() {
        // Below Android R, setUpKeyBoardListener puts its listener on the activity's decor view,
        // which outlives this view, so it is removed here. On R and above the callback sits on the
        // fragment's own view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Every result goes to both helpers, so each one must ignore request codes that are not its
     * own. An exception from photoMan also skips cropImageMan, and both are swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.error("onActivityResult - requestCode: " + requestCode + " - resultCode: " + resultCode);
        try {
            photoMan.handleResult(requestCode, resultCode, data);
            cropImageMan.handleResult(requestCode, resultCode, data);
        } catch (Exception ignored) {
        }
    }

    /**
     * The address panel starts collapsed, then the profile load starts. Its result comes back in
     * onGetProfileSuccess or onGetProfileError.
     */
    @Override
    protected void beginFlow(View savedInstanceState) {
        showEditAddress(false);
        getPresenter().getProfile();
    }

    private void loadAvatar(String avatarPath) {
        ImageUtils.loadImageCircle(imgAvatarAccount, avatarPath, R.drawable.ic_avatar_default_dark, imgAvatarAccount.getDrawable());
    }

    /**
     * Sends only the trimmed house number and the ward, district and province codes, in that
     * order, with an empty string for any part missing from the model. The emptiness check before
     * this reads the text fields, not the model.
     */
    private void doUpdateAddress() {
        getPresenter().updateProfile(null,
                null,
                -1,
                null,
                null,
                null,
                null,
                edtInputAddressNum.getText().toString().trim(),
                null,
                (adddressInforModel != null && adddressInforModel.ward != null) ? adddressInforModel.ward.getCode() : "",
                (adddressInforModel != null && adddressInforModel.district != null) ? adddressInforModel.district.getCode() : "",
                (adddressInforModel != null && adddressInforModel.province != null) ? adddressInforModel.province.getCode() : "",
                null);

    }

    /**
     * The email is the seventh argument, and every other field is null or -1.
     */
    private void doUpdateEmail() {
        getPresenter().updateProfile(null, null, -1, null, null, null, edtInputEmail.getText().toString().trim(), null, null, null, null, null, null);
    }

    private void doUpdateIDNumber() {

        // Each known type has its own validator and error message, and a failure stops before any
        // request. A validation value other than "0", "1" or "2" skips the check and still
        // submits.
        switch (validation) {
            case "0":
                if (!Validation.INSTANCE.checkCMNDValidation(Objects.requireNonNull(edtInputIDNumberNew.getText()).toString())) {
                    showErrorPopup(getString(R.string.ERROR_FORMAT_CMND_MESSAGE));
                    return;
                }
                break;
            case "1":

                if (!Validation.INSTANCE.checkCCCDValidation(Objects.requireNonNull(edtInputIDNumberNew.getText()).toString())) {
                    showErrorPopup(getString(R.string.ERROR_FORMAT_CCCD_MESSAGE));
                    return;
                }
                break;
            case "2":
                if (!Validation.INSTANCE.checkPassportValidation(Objects.requireNonNull(edtInputIDNumberNew.getText()).toString())) {
                    showErrorPopup(getString(R.string.ERROR_FORMAT_PASSPORT_MESSAGE));
                    return;
                }
                break;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone_number", edtInputPhonenumber.getText().toString());
        map.put("passport", edtInputIDNumberNew.getText().toString());
        map.put("mbrIcType", validation);

        // The ID number is passed first and its type last, with nothing else set.
        getPresenter().updateProfile(edtInputIDNumberNew.getText().toString(), null, -1, null, null, null, null, null, null, null, null, null, String.valueOf(validation));

    }

    /**
     * Last profile passed to setUserInfo. It starts as an empty response before any load.
     */
    private ProfileResponse responseMain = new ProfileResponse();

    @Override
    public void onGetProfileSuccess(ProfileResponse accountInfoModel) {
        Log.i("ITEM_PROFILE", new Gson().toJson(accountInfoModel));
        loadAvatar(accountInfoModel.avatar);
        // The barcode text is the member code with "0000" appended. The size arguments evaluate to
        // 1200 and 300.
        barCodeRender.render(accountInfoModel.code + "0000", 0, (int) (300 * 4), 300);
        setUserInfo(accountInfoModel);
        // setUserInfo has just written the home_text_points text. On a point refresh it is
        // replaced here by the account_detail_points text, or by the update-pending message when
        // point is null.
        if (isUpdatePoint) {
            isUpdatePoint = false;
            if (accountInfoModel.point == null) {
                tvTotalPointsProfile.setText(getString(R.string.point_update_5_minutes));
            } else {
                tvTotalPointsProfile.setText(getString(R.string.account_detail_points, StringUtil.getNumberText(accountInfoModel.point)));
            }
        }
    }

    /**
     * Clears the refresh flag so a later ordinary load does not replace the points text.
     */
    @Override
    public void onGetProfileError() {
        isUpdatePoint = false;
    }


    /**
     * Returns at once on null. Otherwise it rebuilds the address model from the response codes and
     * fills every field. The ID edit button ends up enabled only when the stored number or type
     * needs fixing.
     */
    private void setUserInfo(ProfileResponse accountInfoModel) {

        if (accountInfoModel == null) {
            return;
        }
        responseMain = accountInfoModel;
        Log.i("ITEM_PROFILE", String.valueOf(accountInfoModel.passport));
        adddressInforModel = new ChooseAddressModel(AddressUtils.getProvinceByCode(accountInfoModel.city),
                AddressUtils.getDistrictByCode(accountInfoModel.city, accountInfoModel.district),
                AddressUtils.getWardByCode(accountInfoModel.city, accountInfoModel.district, accountInfoModel.ward));
        // Animates the layout changes caused by the text and visibility updates below.
        TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());

        // The full name is shown as stored when the app language is "vi", and with accents removed
        // for any other language.
        tvUserNameProfile.setText(LanguageUtils.getLanguageCode(myActivity()).equals("vi") ? accountInfoModel.fullName : SearchUtils.removeAccent(accountInfoModel.fullName));
        handleExpireDate(accountInfoModel.almostExpiredDate, accountInfoModel.almostExpiredPoint);
        // Without points, the pending message is shown and the expiry line is hidden, overriding
        // what handleExpireDate just set.
        if (accountInfoModel.point == null) {
            tvTotalPointsProfile.setText(getString(R.string.point_update_5_minutes));
            tvExpireDateProfile.setVisibility(View.GONE);

        } else {
            tvTotalPointsProfile.setText(getString(R.string.home_text_points, StringUtil.getNumberText(accountInfoModel.point), accountInfoModel.voucherAmount));
        }
        // A stored type becomes validation and selects that spinner position. It must be a numeric
        // string inside the spinner range for parseInt and setSelection to succeed.
        String value = (accountInfoModel.getMbrIcType() == null) ? "" : accountInfoModel.getMbrIcType();
        validation = value;

        if (!value.isEmpty()) {
            spTypeId.setSelection(Integer.parseInt(value));
        }

        edtInputMemberCode.setText(StringUtil.get((accountInfoModel.code)));
        edtInputNameAccount.setText(StringUtil.get((accountInfoModel.fullName)));
        edtInputEmail.setText(StringUtil.get(accountInfoModel.email));

        edtInputPhonenumber.setText(PhoneUtils.getPhoneNumber(StringUtil.get((accountInfoModel.phoneNumber))));

        inputID = accountInfoModel.passport;


        edtInputIDNumberNew.setText((accountInfoModel.passport == null) ? "" : accountInfoModel.passport);

        Log.i("ITEM_PROFILE", "EDIT" + String.valueOf(edtInputIDNumberNew.getText().toString()));

        // The edit button is disabled first. The branches below enable it again only when the
        // stored data fails its check.
        showEditID(false);
        String passport = (accountInfoModel.passport == null) ? "" : accountInfoModel.passport;

        if (accountInfoModel.getMbrIcType() != null) {
            switch (accountInfoModel.getMbrIcType()) {
                case "0":
                    // The same rule applies in every branch. The edit button is offered
                    // only when the stored ID fails the validator for its own type, and also for
                    // any type code other than "0", "1" or "2".
                    if (!Validation.INSTANCE.checkCMNDValidation(passport)) {
                        showEditID(true);
                    }
                    break;
                case "1":

                    if (!Validation.INSTANCE.checkCCCDValidation(passport)) {
                        showEditID(true);
                    }
                    break;
                case "2":

                    if (!Validation.INSTANCE.checkPassportValidation(passport)) {
                        showEditID(true);
                    }
                    break;
                default:
                    showEditID(true);
                    break;
            }
        } else {
            // With no stored type, the checks below run in order and a later match overrides an
            // earlier one. A value accepted by all three validators ends up on position 2.
            // A null passport is checked as an empty string.
            validation = "0";

            if (Validation.INSTANCE.checkCMNDValidation(passport)) {
                spTypeId.setSelection(0);
            }
            if (Validation.INSTANCE.checkCCCDValidation(passport)) {
                spTypeId.setSelection(1);
            }
            if (Validation.INSTANCE.checkPassportValidation(passport)) {
                spTypeId.setSelection(2);
            }
            isNeedToUpdate = checkShowUpdateNoneMbrIcType(passport);
            showEditID(isNeedToUpdate);
        }


        // The nationality code is turned into a country name and the ISO birth date into a short
        // date, each passed through StringUtil.get.
        edtInputRegion.setText(StringUtil.get(CountryUtils.getCountryNameByCode(accountInfoModel.nationality)));
        edtInputBirthday.setText(DateUtils.getSimpleDateFromISO(edtInputBirthday.getContext(), StringUtil.get(accountInfoModel.dateOfBirth)));
        // With no street address the line reads "Ward, District, Province". With one it reads
        // "Street, Ward, District, Province". Each part is added only when the model has it.
        if (accountInfoModel.address == null || accountInfoModel.address.equals("")) {
            tvAddressAccount.setText(StringUtil.get(adddressInforModel != null && adddressInforModel.ward != null ? adddressInforModel.ward.getName(getContext()) : "") + StringUtil.get(adddressInforModel != null && adddressInforModel.district != null ? ", " + adddressInforModel.district.getName(getContext()) : "") +
                    StringUtil.get(adddressInforModel != null && adddressInforModel.province != null ? ", " + adddressInforModel.province.getName() : ""));

        } else {
            tvAddressAccount.setText(StringUtil.get(accountInfoModel.address) + StringUtil.get(adddressInforModel != null && adddressInforModel.ward != null ? ", " + adddressInforModel.ward.getName(getContext()) : "") + StringUtil.get(adddressInforModel != null && adddressInforModel.district != null ? ", " + adddressInforModel.district.getName(getContext()) : "") +
                    StringUtil.get(adddressInforModel != null && adddressInforModel.province != null ? ", " + adddressInforModel.province.getName() : ""));
        }

        // adddressInforModel cannot be null here, because it was built a few lines above.
        edtInputCity.setText(StringUtil.get(adddressInforModel.province == null ? "" : adddressInforModel.province.getName()));
        edtInputDistrict.setText(StringUtil.get(adddressInforModel.district == null ? "" : adddressInforModel.district.getName()));
        edtInputWard.setText(StringUtil.get(adddressInforModel.ward == null ? "" : adddressInforModel.ward.getName()));

        edtInputAddressNum.setText(StringUtil.get(accountInfoModel.address));
        // Gender 1 shows the male label, and any other value shows the female label.
        if (accountInfoModel.gender == 1) {
            editGender.setText(getString(R.string.registerinfo_title_newcustomer_male));
        } else {
            editGender.setText(getString(R.string.registerinfo_title_newcustomer_female));

        }
    }

    /**
     * passport must be non-null, which setUserInfo ensures by passing an empty string. Worked
     * cases: a valid first-type number gives false, a valid passport alone gives false, and a
     * value failing all three validators gives true.
     */
    private Boolean checkShowUpdateNoneMbrIcType(String passport) {
        // A valid CMND or CCCD needs no update
        if (Validation.INSTANCE.checkCMNDValidation(Objects.requireNonNull(passport))) {
            return false;
        }
        if (Validation.INSTANCE.checkCCCDValidation(Objects.requireNonNull(passport))) {
            return false;
        }
        // Not a valid passport either: allow editing
        if (!Validation.INSTANCE.checkPassportValidation(Objects.requireNonNull(passport))) {
            return true;
        }

        return false;
    }


    /**
     * Controls whether the ID can be edited at all by showing the button and enabling the spinner.
     * showEditId, by contrast, switches the field into or out of edit mode.
     */
    public void showEditID(boolean isShow) {
        imgEditId.setEnabled(isShow);
        imgEditId.setVisibility(isShow ? View.VISIBLE : View.GONE);
        spTypeId.setEnabled(isShow);
    }


    /**
     * With no date or zero points, a default notice is built from the current year Y and a text
     * ending in Y + 1. Otherwise the formatted date and point count are shown. If formatting
     * throws, the same default notice is used.
     */
    private void handleExpireDate(String expireDate, int expirePoint) {
        if (expireDate == null || expirePoint == 0) {
            int currentYear = DateUtils.getCurrentYear();
            String nextYearExpire = getString(R.string.accountinfo_title_notice_expire_date) + (currentYear + 1);
            showTextExpired();

            tvExpireDateProfile.setText(getString(R.string.accountinfo_title_notice, String.valueOf(currentYear), nextYearExpire));
        } else {
            try {
                String expireDateStr = DateUtils.formatDate(getContext(), expireDate);
                showTextExpired();
                tvExpireDateProfile.setText(getString(R.string.voucher_point_expired_2, String.valueOf(expirePoint), expireDateStr));
            } catch (Exception ignored) {
                int currentYear = DateUtils.getCurrentYear();
                String nextYearExpire = getString(R.string.accountinfo_title_notice_expire_date) + (currentYear + 1);
                showTextExpired();
                tvExpireDateProfile.setText(getString(R.string.accountinfo_title_notice, String.valueOf(currentYear), nextYearExpire));
            }
        }
    }

    /**
     * Shows the expiry line unless vouchers are hidden, so the line stays gone in that setup.
     */
    private void showTextExpired() {
        if (AppConfigs.IS_HIDE_VOUCHER) {
            return;
        }
        tvExpireDateProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws from the returned profile, stores it in PreferencesHelper.responseProfile for other
     * screens, and closes all three edit modes, which resets their flags and icons.
     */
    @Override
    public void onUpdateProfileSuccess(ProfileResponse accountInfoModel) {
        Log.i("ITEM_PROFILE_UPDATE", new Gson().toJson(accountInfoModel));

        setUserInfo(accountInfoModel);
        PreferencesHelper.responseProfile = accountInfoModel;
        showSuccessPopup(getString(R.string.messageupdate_successful));
        showEditAddress(false);
        showEditEmail(false);
        showEditId(false);
    }

    /**
     * The sticky ChangeAvatarEvent lets other screens reload the avatar even if they register
     * later.
     */
    @Override
    public void onUpdateAvatarSuccess(String imagePath) {

        showMessage(getString(R.string.messageupdate_successful));
        loadAvatar(imagePath);
        postStickyEvent(new ChangeAvatarEvent());
    }

    private void doShowChooseUpdateAvatar() {
        // Only result code 1 counts. Value 0 takes a photo and value 1 opens the gallery, and any
        // other value does nothing. The value is cast to Integer, so it must be one.
        showDialog(UpdateAvatarChooseFragment.newInstance((code, value) -> {
            if (code == 1) {
                switch ((Integer) value) {
                    case 0:
                        doTakePhoto();
                        break;
                    case 1:
                        doChoosePhotoFromGallery();
                        break;
                }
            }
        }));
    }

    /**
     * Single-image picker with no camera tile, started with request code 1188. The chosen image
     * returns through onActivityResult to photoMan.
     */
    private void doChoosePhotoFromGallery() {
        ImagePicker.create(this)
                .returnMode(ReturnMode.ALL)
                .folderMode(true)
                .single()
                .showCamera(false)
                .toolbarFolderTitle(getString(R.string.images_folder))
                .toolbarImageTitle(getString(R.string.select_image))
                .toolbarDoneButtonText(getString(R.string.ef_done))
                .enableLog(false)
                .start(1188);
    }

    /**
     * The camera opens only after the permissions are granted, with the locale applied again
     * first. A missing activity is logged and no camera opens.
     */
    private void doTakePhoto() {
        try {
            requestPermission(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                    () -> {
                        LanguageUtils.setLocale(DataProvider.provideContext(), DataProvider.providePrefs().getLanguage());

                        photoMan.open(1);
                    });
        } catch (NullActivityException e) {
            logError(e);
        }
    }

    /**
     * Both branches run the same transition, and the flag, icon, address text color and panel
     * visibility always change together.
     */
    private void showEditAddress(boolean isShow) {
        if (isShow) {
            isEdittingAddress = true;
            ImageUtils.loadImageNoError(imgEditAddress, R.drawable.ic_other_profile_checked);
            TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
            tvAddressAccount.setTextColor(getResources().getColor(R.color.colorTextTileProfile));
            llAddressEdit.setVisibility(View.VISIBLE);
        } else {
            isEdittingAddress = false;
            ImageUtils.loadImageNoError(imgEditAddress, R.drawable.ic_other_profile_edit);
            TransitionManager.beginDelayedTransition(layoutContainer, new AutoTransition());
            tvAddressAccount.setTextColor(getResources().getColor(R.color.text_color_profile_selector));
            llAddressEdit.setVisibility(View.GONE);
        }

    }

    /**
     * Set when a point event arrives after creation, and cleared by either profile callback once
     * the reload ends.
     */
    private boolean isUpdatePoint;

    /**
     * Subscribes to Object, so every posted event arrives here, but only two types are handled.
     * For ChooseAddressModel, a missing province, district or ward throws and is logged. The model
     * is still replaced, and fields set before the failure keep their new text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof ChooseAddressModel) {
            try {
                adddressInforModel = (ChooseAddressModel) event;
                edtInputCity.setText(adddressInforModel.province.getName());
                edtInputDistrict.setText(adddressInforModel.district.getName());
                edtInputWard.setText(adddressInforModel.ward.getName());
            } catch (Exception e) {
                logError(e);
            }
        } else if (event instanceof EventAddNewPoint.Profile) {
            if (isCreate) {
                isCreate = false;
            } else {
                isUpdatePoint = true;
                getPresenter().getProfile();
            }
        }
        // A handled event is removed because the subscription is sticky. Without this it
        // would be delivered again on the next registration.
        if (event instanceof ChooseAddressModel || event instanceof EventAddNewPoint.Profile) {
            removeEvent(event);
        }
    }

    /**
     * Checks province, district, ward, then house number. Only the first empty one is reported.
     */
    private boolean isValidateEmpty(String inputProvince, String inputDistrict, String inputWard, String inputHouseNumber) {

        if (TextUtils.isEmpty(inputProvince)) {
            showErrorPopup(getString(R.string.message_register_city_blank));
            return false;
        }

        if (TextUtils.isEmpty(inputDistrict)) {
            showErrorPopup(getString(R.string.message_register_district_blank));
            return false;
        }

        if (TextUtils.isEmpty(inputWard)) {
            showErrorPopup(getString(R.string.message_register_ward_blank));
            return false;
        }

        if (TextUtils.isEmpty(inputHouseNumber)) {
            showErrorPopup(getString(R.string.message_register_address_blank));
            return false;
        }

        return true;
    }

    /**
     * Saves the address model when present, and the status bar mode always.
     */
    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        if (adddressInforModel != null) {
            bundle.putSerializable("ADDRESS", adddressInforModel);
        }
        bundle.putInt("STATUS_BAR", mStatusBar);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        // A model already set, for example by setUserInfo, takes priority over the saved one.
        if (adddressInforModel == null) {
            adddressInforModel = (ChooseAddressModel) savedInstanceState.getSerializable("ADDRESS");
        }

        mStatusBar = savedInstanceState.getInt("STATUS_BAR");
    }


    /**
     * On R and above, the spacer is updated when a keyboard inset animation ends. On older
     * versions the decor view's insets listener treats any bottom inset beyond the navigation bar
     * as keyboard. Example: a bottom inset of 900 with a navigation bar of 126 gives a spacer of
     * 774, and equal values hide it.
     */
    private void setUpKeyBoardListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getView().setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                @Override
                public void onEnd(WindowInsetsAnimation animation) {
                    super.onEnd(animation);
                    if (getView().getRootWindowInsets().isVisible(WindowInsets.Type.ime())) {
                        int keyboardHeight = getView().getRootWindowInsets().getInsets(WindowInsets.Type.ime()).bottom;
                        //keyboard is opened
                        updateHeight(keyboardHeight);
                    } else {
                        //keyboard is closed
                        viewKeyBoard.setVisibility(View.GONE);
                    }

                }

                @Override
                public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
                    return null;
                }
            });
        } else {
            requireActivity().getWindow().getDecorView().setOnApplyWindowInsetsListener((view, insets) -> {
                boolean isKeyBoardShown = getNavigationBarHeight() != insets.getSystemWindowInsetBottom();
                if (isKeyBoardShown) {
                    int keyboardHeight = insets.getSystemWindowInsetBottom() - getNavigationBarHeight();
                    updateHeight(keyboardHeight);
                } else {
                    viewKeyBoard.setVisibility(View.GONE);
                }
                // Passes the insets on to the view's own handling, so normal inset behaviour goes
                // on.
                return view.onApplyWindowInsets(insets);
            });
        }
    }

    /**
     * Shows the spacer and sets its height in pixels, then asks for a new layout so the new height
     * takes effect.
     */
    public void updateHeight(int keyBoardHeight) {
        viewKeyBoard.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = viewKeyBoard.getLayoutParams();
        layoutParams.height = keyBoardHeight;
        viewKeyBoard.requestLayout();
    }

    /**
     * Returns 0 when the device has a permanent menu key, when the system dimension is missing, or
     * when the lookup throws. Otherwise it returns the system navigation bar height in pixels.
     */
    public int getNavigationBarHeight() {
        int result = 0;
        try {
            boolean hasMenuKey = ViewConfiguration.get(requireContext())
                    .hasPermanentMenuKey();
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                if (!hasMenuKey) {
                    result = getResources().getDimensionPixelSize(resourceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
