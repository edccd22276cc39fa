/*
 * Runs the first step of bill creation, where the user either leaves the bill off, types company
 * details into four fields, or attaches a photo of a bill. The tab listeners, the adapter's text
 * callback, the image callbacks and the bill switch all end in checkConditionContinueButton, which
 * decides whether Continue is enabled from the switch, the selected tab, fieldMap and the
 * thumbnail's visibility. A picked or captured image comes back through photoMan's listener, goes
 * to imageParseBase64Utils, and then returns through onResizeImageSuccess and
 * onParseBase64Success. continueToOrder copies the chosen data into the shared CreateOrderParam
 * and opens step 2.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.CustomCorner2ImageView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.delivery.CustomBillStepView;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PreferencesHelper;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.error.NullActivityException;
import com.bellavio.aeon.customer.lib.photo.AppPhotoMan;
import com.bellavio.aeon.customer.lib.photo.PhotoMan;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.adapter.BillManualAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.choose.UpdateBillChooseFragment;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.CreateBillStep2Fragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.CommonUtils;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.functions.ImageParseBase64Utils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;
import com.bellavio.aeon.customer.utils.views.NewKeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CreateBillStep1Fragment extends BaseFragment<CreateBillStep1Contract.Presenter> implements ImageParseBase64Utils.ImageUtilsCallback, CreateBillStep1Contract.View {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.customStepByStep)
    CustomBillStepView customStepByStep;
    @BindView(R.id.billSwitcher)
    AppCompatCheckBox billSwitcher;
    @BindView(R.id.manualTitle)
    AeonTextView manualTitle;
    @BindView(R.id.captureTitle)
    AeonTextView captureTitle;
    @BindView(R.id.recyclerManual)
    LoadMoreRecyclerView recyclerManual;
    @BindView(R.id.relativeLayoutCapture)
    RelativeLayout relativeLayoutCapture;
    @BindView(R.id.emptyImageLayout)
    RelativeLayout emptyImageLayout;
    @BindView(R.id.clickEmptyImage)
    RelativeLayout clickEmptyImage;
    @BindView(R.id.thumbnailLayout)
    LinearLayout thumbnailLayout;
    @BindView(R.id.pickImageView)
    ImageButton pickImageView;
    @BindView(R.id.boxBillInfo)
    LinearLayout boxBillInfo;
    @BindView(R.id.buttonContinueToOrder)
    AeonButton buttonContinueToOrder;
    @BindView(R.id.textTotalPrice)
    AeonTextView textTotalPrice;
    @BindView(R.id.thumbnail)
    CustomCorner2ImageView thumbnail;
    @BindView(R.id.textThumbnail)
    AeonTextView textThumbnail;
    @BindView(R.id.cancel)
    ImageButton cancel;
    //adapter
    private BillManualAdapter billManualAdapter;
    //data
    private HashMap<String, String> fieldMap = new HashMap<>();
    /**
     * Set up in setupViews with this fragment as its callback, so parse and resize results arrive
     * in the ImageUtilsCallback methods below.
     */
    private ImageParseBase64Utils imageParseBase64Utils;
    private PhotoMan photoMan = new AppPhotoMan();
    /**
     * File name shown under the thumbnail; it is set before createThumbnail runs so
     * onResizeImageSuccess can display it.
     */
    private String imageName;
    /**
     * Base64 text of the picked image, filled in asynchronously by onParseBase64Success and
     * cleared by cancelThumbnail.
     */
    private String imageBase64;
    /**
     * 0 means the manual tab, 1 means the capture tab; step 2's back callback reads it to restore
     * the right panel.
     */
    private int mCurrentTab = 0;
    /**
     * Shared with step 2 and mutated in place by continueToOrder.
     */
    private CreateOrderParam params;

    private ProductCallback productCallback;

    private CreateBillStep1Fragment(CreateOrderParam params, ProductCallback productCallback) {
        this.params = params;
        this.productCallback = productCallback;
    }

    public CreateBillStep1Fragment() {
    }

    @OnClick(R.id.clickEmptyImage)
    void pickImage() {
        showDialog(UpdateBillChooseFragment.newInstance(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(int dismissType, Object mObject) {
                // Only dismiss type 1 carries a choice; position 0 opens the camera, 1 opens the
                // gallery, and any other value does nothing.
                if (dismissType == 1) {
                    int position = (int) mObject;
                    switch (position) {
                        case 0:
                            doTakePhoto();
                            break;
                        case 1:
                            doChoosePhotoFromGallery();
                            break;
                    }
                }
            }
        }));
    }

    @OnClick(R.id.cancel)
    void cancelThumbnail() {
        // Resets the capture panel to its empty state and drops both the name and the Base64 data,
        // so an old image cannot be sent; the recheck then disables Continue if the bill is on and
        // the capture tab is active.
        emptyImageLayout.setVisibility(View.VISIBLE);
        thumbnailLayout.setVisibility(View.GONE);
        relativeLayoutCapture.setSelected(false);
        imageName = null;
        imageBase64 = null;
        checkConditionContinueButton();
    }

    @OnClick(R.id.buttonContinueToOrder)
    void continueToOrder() {
        if (billSwitcher.isChecked()) {
            if (manualTitle.isSelected()) {
                // checkConditionContinueButton keeps Continue disabled in this mode while any
                // field is null or empty, so the email entry is filled here; it is lowercased only
                // for the format check and stored as typed.
                if (!CommonUtils.isEmailValid(Objects.requireNonNull(fieldMap.get(getString(R.string.email_label))).toLowerCase())) {
                    showErrorPopup(getResources().getString(R.string.message_register_email_wrongformat));
                    return;
                }

                params.setCompanyName(fieldMap.get(getString(R.string.company_name_label)));
                params.setTaxCode(fieldMap.get(getString(R.string.tax_label)));
                params.setEmail(fieldMap.get(getString(R.string.email_label)));
                params.setAddress(fieldMap.get(getString(R.string.address_label)));
                params.setTaxImage(null);

                // Besides filling the order, the four manual values are saved to preferences.
                PreferencesHelper preferencesHelper = DataProvider.providePrefs();
                preferencesHelper.saveBillCompany(fieldMap.get(getString(R.string.company_name_label)));
                preferencesHelper.saveBillTaxCode(fieldMap.get(getString(R.string.tax_label)));
                preferencesHelper.saveBillEmail(fieldMap.get(getString(R.string.email_label)));
                preferencesHelper.saveBillAddress(fieldMap.get(getString(R.string.address_label)));
            } else {
                // Capture tab: only the image is sent and the typed fields are cleared.
                params.setCompanyName(null);
                params.setTaxCode(null);
                params.setEmail(null);
                params.setAddress(null);
                params.setTaxImage(imageBase64);
            }
        } else {
            // Bill switched off: all five bill fields are cleared, so values from an earlier pass
            // through this screen do not reach step 2.
            params.setCompanyName(null);
            params.setTaxCode(null);
            params.setEmail(null);
            params.setAddress(null);
            params.setTaxImage(null);
        }

        // The same params object and productCallback go to step 2; the callback restores this
        // screen's panel to match mCurrentTab when the user comes back.
        goToScreen(CreateBillStep2Fragment.newInstance(params, productCallback, new CreateBillStep2Fragment.BillStep2Callback() {
            @Override
            public void onBackFromStep2() {
                if (mCurrentTab == 1) {
                    recyclerManual.setVisibility(View.GONE);
                    relativeLayoutCapture.setVisibility(View.VISIBLE);
                } else {
                    recyclerManual.setVisibility(View.VISIBLE);
                    relativeLayoutCapture.setVisibility(View.GONE);
                }
            }
        }));

        // On the capture tab both panels are hidden while step 2 is shown, and onBackFromStep2
        // shows the capture panel again.
        if (mCurrentTab == 1) {
            recyclerManual.setVisibility(View.GONE);
            relativeLayoutCapture.setVisibility(View.GONE);
        }
    }

    public static CreateBillStep1Fragment newInstance(CreateOrderParam params, ProductCallback productCallback) {
        return new CreateBillStep1Fragment(params, productCallback);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_create_bill_step_1;
    }

    @Override
    protected Class<CreateBillStep1Contract.Presenter> providePresenter() {
        return CreateBillStep1Contract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.vat_bill_title));
    }

    @Override
    protected void setupViews(android.view.View rootView) {
        // Requires params from newInstance, since the total shown here is read from it.
        new NewKeyboardUtils(myActivity(), rootView);
        imageParseBase64Utils = new ImageParseBase64Utils(this);
        customStepByStep.setStep(1);
        textTotalPrice.setText(StringFormat.getStringWithMoneyStyle(params.getTotal().longValue()));

        billSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Whatever the enable state set below, the final state comes from
                // checkConditionContinueButton at the end of this listener.
                hideLoading();
                hideKeyboard();

                if (isChecked) {
                    buttonContinueToOrder.setEnabled(false);
                    boxBillInfo.setVisibility(View.VISIBLE);
                } else {
                    buttonContinueToOrder.setEnabled(true);
                    // INVISIBLE rather than GONE keeps the box's space in the layout.
                    boxBillInfo.setVisibility(View.INVISIBLE);
                }

                checkConditionContinueButton();
            }
        });

        setupTabs();
    }

    private void setupTabs() {
        // Manual is the starting tab, matching mCurrentTab's initial 0 and the panel visibility
        // set at the end of this method.
        manualTitle.setSelected(true);
        captureTitle.setSelected(false);

        manualTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                hideLoading();
                hideKeyboard();
                mCurrentTab = 0;
                manualTitle.setSelected(true);
                manualTitle.setTextColor(getResources().getColor(R.color.colorTextWhite));
                captureTitle.setSelected(false);
                captureTitle.setTextColor(getResources().getColor(R.color.vatBillColor));
                recyclerManual.setVisibility(View.VISIBLE);
                relativeLayoutCapture.setVisibility(View.GONE);
                checkConditionContinueButton();
            }
        });

        captureTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                hideLoading();
                hideKeyboard();
                // Tab selection state on the titles is what checkConditionContinueButton and
                // continueToOrder read, so mCurrentTab and the selected flags are changed
                // together.
                mCurrentTab = 1;
                manualTitle.setSelected(false);
                manualTitle.setTextColor(getResources().getColor(R.color.vatBillColor));
                captureTitle.setSelected(true);
                captureTitle.setTextColor(getResources().getColor(R.color.colorTextWhite));
                recyclerManual.setVisibility(View.GONE);
                relativeLayoutCapture.setVisibility(View.VISIBLE);
                checkConditionContinueButton();
            }
        });

        billManualAdapter = new BillManualAdapter();
        billManualAdapter.setmContext(getContext());
        billManualAdapter.setItemListener(new BillManualAdapter.ItemListener() {
            @Override
            public void sendValue(int pos, String bill_label, String value) {
                // Each keystroke in a manual field overwrites its entry and re-evaluates the
                // Continue button.
                fieldMap.put(bill_label, value);
                AppLogger.debug("textChanged", fieldMap.toString());
                checkConditionContinueButton();
            }

            @Override
            public void onRetryClick() {
            }
        });
        billManualAdapter.loadingOff(false);

        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.company_name_label));
        datas.add(getString(R.string.tax_label));
        datas.add(getString(R.string.email_label));
        datas.add(getString(R.string.address_label));

        // Seeding all four keys with null makes the empty check in checkConditionContinueButton
        // see every field, so Continue stays disabled until all four are typed, not only the ones
        // touched so far.
        fieldMap.put(getString(R.string.company_name_label), null);
        fieldMap.put(getString(R.string.tax_label), null);
        fieldMap.put(getString(R.string.email_label), null);
        fieldMap.put(getString(R.string.address_label), null);

        billManualAdapter.setData(datas);
        recyclerManual.loadingOff();
        recyclerManual.setAdapter(billManualAdapter);
        recyclerManual.setVisibility(View.VISIBLE);
        relativeLayoutCapture.setVisibility(View.GONE);
        relativeLayoutCapture.setSelected(false);
    }

    private void doTakePhoto() {
        try {
            // Camera and both storage permissions are requested before photoMan.open runs; if the
            // activity is missing, the exception is only logged and nothing opens.
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Runnable() {
                @Override
                public void run() {
                    photoMan.open(1);
                }
            });
        } catch (NullActivityException ex) {
            logError(ex);
        }
    }

    private void doChoosePhotoFromGallery() {
        // Single-image gallery picker with the camera option hidden; its result comes back through
        // onActivityResult.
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

    private void setupChangePictureAction() {
        photoMan.init(this, new PhotoMan.Listener() {
            @Override
            public void onGetPhotoDone(int action, Uri photoUri) {
                AppLogger.debug("photoUri:", photoUri.getPath());
                // The file name is the last path segment, e.g. "/storage/DCIM/IMG_1.jpg" splits on
                // "/" and gives "IMG_1.jpg".
                if (photoUri.getPath() != null) {
                    String[] listName = photoUri.getPath().split("/");
                    imageName = listName[listName.length - 1];
                    imageParseBase64Utils.createThumbnail(photoUri, getContext());
                }
            }

            @Override
            public void onGetPhotoDone(int action, Image image) {
                // Gallery results carry their own name, and the path is turned into a file Uri for
                // thumbnail creation.
                File imgFile = new File(image.getPath());
                imageName = image.getName();
                imageParseBase64Utils.createThumbnail(Uri.fromFile(imgFile), getContext());
            }

            @Override
            public void onError(String error) {
                logError(error);
            }
        });
    }

    /**
     * Starts from enabled and turns it off only when a rule fails: switch off means always
     * enabled; manual tab means disabled if any of the four values is null or empty (e.g. company
     * "A", tax "" gives disabled); capture tab means disabled unless a thumbnail is showing.
     */
    private void checkConditionContinueButton() {
        buttonContinueToOrder.setEnabled(Boolean.TRUE);
        if (!billSwitcher.isChecked()) {
            return;
        }

        if (manualTitle.isSelected()) {
            for (String s : fieldMap.values()) {
                if (Strings.isNullOrEmpty(s)) {
                    buttonContinueToOrder.setEnabled(Boolean.FALSE);
                    return;
                }
            }
        } else {
            // The visible thumbnail marks a finished image, not imageBase64, so the check does not
            // depend on when the Base64 callback arrives.
            if (thumbnailLayout.getVisibility() != View.VISIBLE) {
                buttonContinueToOrder.setEnabled(Boolean.FALSE);
            }
        }
    }

    @Override
    protected void beginFlow(android.view.View rootView) {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug("onActivityResult: " + requestCode);
        // Results with no Intent are dropped before reaching photoMan.
        if (data != null) {
            photoMan.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is installed on attach so photo results are handled before any pick starts;
        // onDetach releases photoMan to end that pairing.
        photoMan.setContext(getContext());
        setupChangePictureAction();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        photoMan.release();
    }

    @Override
    public void onParseBase64Success(String desBase64) {
        this.imageBase64 = desBase64;
    }

    @Override
    public void onResizeImageSuccess(byte[] orientationResizedFile) {
        // Swaps the empty placeholder for the thumbnail and its name; making thumbnailLayout
        // visible is what lets checkConditionContinueButton enable Continue on the capture tab.
        emptyImageLayout.setVisibility(View.GONE);
        thumbnailLayout.setVisibility(View.VISIBLE);
        relativeLayoutCapture.setSelected(true);
        textThumbnail.setText(imageName);
        ImageUtils.loadImageRoundCorner2(thumbnail, orientationResizedFile);
        checkConditionContinueButton();
    }

    @Override
    public void onParseError() {
        // Only a user message is shown; the previous image state is left as it was.
        showMessage("Không lấy được hình ảnh");
    }
}
