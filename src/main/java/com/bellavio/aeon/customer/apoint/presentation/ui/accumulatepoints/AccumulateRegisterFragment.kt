/*
 * Drives a form where the user picks a store, types a transaction number, picks a shopping date
 * and attaches a receipt image, then submits it as a BillSapCXRequest through AccumulateViewModel.
 * Images come from the camera (request code takePhoto), from the image picker (request code 1188)
 * or through photoMan and cropImageMan, and all routes end in loadImageDone, which passes the Uri
 * to the view model for conversion. The converted result returns through isImageString into
 * imageString. The submit button's enabled state is recomputed by checkEnableButton after each
 * store, text, image or date change, and tempPhotoPath survives recreation through the saved
 * instance state.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui.accumulatepoints

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.core.content.FileProvider
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.model.Image
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.extension.gone
import com.bellavio.aeon.customer.apoint.presentation.extension.handleStateFlowBillSapCX
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.apoint.presentation.extension.visible
import com.bellavio.aeon.customer.apoint.presentation.ui.ViewImageFullFragment
import com.bellavio.aeon.customer.apoint.presentation.ui.coupon.NewAccumulatePointFragment
import com.bellavio.aeon.customer.apoint.presentation.viewmodel.AccumulateViewModel
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonDatePicker
import com.bellavio.aeon.customer.customview.AeonEditText
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.HintSpinner
import com.bellavio.aeon.customer.customview.ImageViewSquare
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.error.NullActivityException
import com.bellavio.aeon.customer.lib.cropimage.AppCropImageMan
import com.bellavio.aeon.customer.lib.cropimage.CropImageMan
import com.bellavio.aeon.customer.lib.photo.AppPhotoMan
import com.bellavio.aeon.customer.lib.photo.PhotoMan
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.account.register.detail.adapter.SpinnerStoreAdapter
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChooseFragment
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.bellavio.aeon.customer.utils.data.FileUtils
import com.bellavio.aeon.customer.utils.data.Times
import com.bellavio.aeon.customer.utils.functions.LanguageUtils
import com.tv.core.domain.model.BillSapCXRequest
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber
import java.io.File
import java.net.HttpURLConnection
import java.util.Calendar

/**
 * Acts as listener for three sources: photo results from photoMan, cropped results from
 * cropImageMan, and the camera-or-gallery choice returned by the UpdateAvatarChooseFragment dialog
 * through onDismiss.
 */
class AccumulateRegisterFragment : BaseFragment<NonContract.Presenter<*>>(), PhotoMan.Listener,
    CropImageMan.Listener, BaseDialogFragment.DismissListener<Any> {
    /**
     * Used as the Timber tag for every log line in this fragment.
     */
    private val className: String = this::class.java.simpleName
    /**
     * Resolved through Koin under the "accumulate_register" qualifier, so it is the binding
     * registered under that name rather than an unqualified AccumulateViewModel.
     */
    private val viewModel: AccumulateViewModel by inject(qualifier = named("accumulate_register"))
    private var photoMan: AppPhotoMan = AppPhotoMan()
    private var cropImageMan: CropImageMan = AppCropImageMan()
    /**
     * -1 means no store chosen yet; validateButton rejects it, and getParams sends the code as a
     * string.
     */
    private var selectStoreCode = -1
    /**
     * Decides what taps on the image area do: null opens the image chooser, non-null opens the
     * full-screen viewer.
     */
    private var imageURI: Uri? = null
    /**
     * Filled only by the view model's isImageString observer and cleared by the trash button; an
     * empty value keeps the submit button disabled.
     */
    private var imageString: String = ""
    /**
     * Absolute path of the file the camera writes into; read back in onActivityResult and saved in
     * onSaveInstanceState.
     */
    private var tempPhotoPath: String? = ""
    /**
     * Request code for the camera intent, compared against requestCode in onActivityResult.
     */
    private val takePhoto = 1
    private var storeAdapter: SpinnerStoreAdapter? = null

    override fun setupViews(view: View) {
        headerHelper.enableHeader(getString(R.string.EXCHANGE_POINT_TITLE))
        headerHelper.showHeaderBottomLine()
        // photoMan gets this fragment as both host and listener, so its results arrive in the
        // onGetPhotoDone overloads.
        photoMan.init(this, this)
        photoMan.setContext(requireActivity())
        cropImageMan.init(this)
        storeAdapter = SpinnerStoreAdapter(requireActivity(), true)
        requireView().findViewById<HintSpinner>(R.id.spinnerStore)
            .setAdapter(storeAdapter)

        // The selected index is looked up in the adapter's current data, so it relies on
        // getListStore having filled the adapter.
        requireView().findViewById<HintSpinner>(R.id.spinnerStore)
            .setItemSelectListener { i ->
                selectStoreCode = storeAdapter!!.getData()[i].code
                checkEnableButton()
            }
        requireView().findViewById<AeonEditText>(R.id.edt_input_transaction)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Rechecks the button after every edit so that clearing the transaction number
                // disables submission again.
                override fun afterTextChanged(s: Editable?) {
                    checkEnableButton()
                }
            })
        // First load of the store list; the retry button in beginFlow calls it again after a
        // connection returns.
        getListStore()
        setAction()
        // Starts with the placeholder image shown and the preview hidden, since nothing is
        // attached yet.
        initColorLayout(true)
        requireView().findViewById<View>(R.id.textSolutionAction).setSafeOnClickListener {
            this.goToScreen(
                NewAccumulatePointFragment(
                    getString(R.string.INTRODUCTION_EXCHANGE_POINT),
                    "https://membersapp.example/mobile/BillOrder"
                )
            )
        }
    }

    override fun beginFlow(view: View) {
        // When offline, the error layout is shown. Retry hides it and reloads the stores only once
        // a connection exists, and otherwise does nothing.
        when (isNetworkConnected()) {
            false -> requireView().findViewById<View>(R.id.layoutError).visible()
            // Online, only the loading overlay is hidden here; the store request was already
            // started in setupViews.
            true -> loading(false)
        }
        // Observers are registered with the fragment as lifecycle owner.
        observerData()
        requireView().findViewById<View>(R.id.buttonRetry).setSafeOnClickListener {
            when (isNetworkConnected()) {
                true -> {
                    requireView().findViewById<View>(R.id.layoutError).gone()
                    getListStore()
                }

                false -> {
                }
            }
        }
    }

    /**
     * The dialog reports the user's choice back through onDismiss because this fragment is passed
     * as its listener.
     */
    private fun doShowChooseImage() {
        showDialog(UpdateAvatarChooseFragment.newInstance(this@AccumulateRegisterFragment))
    }

    /**
     * Asks for camera and storage permissions and, inside the block given to requestPermission,
     * reapplies the stored app language before opening the camera; a NullActivityException is only
     * logged.
     */
    private fun doTakePhoto() {
        try {
            requestPermission(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                LanguageUtils.setLocale(
                    DataProvider.provideContext(),
                    DataProvider.providePrefs().getLanguage()
                )
                openCameraToTakePhoto()
            }
        } catch (e: NullActivityException) {
            logError(e)
        }
    }

    /**
     * Both overloads send a non-null result on to the cropper; a null Uri or Image is ignored and
     * nothing changes on screen.
     */
    override fun onGetPhotoDone(action: Int, imageUri: Uri?) {
        Timber.tag(className).i("success image uri")
        imageUri?.let { cropImageMan.open(this@AccumulateRegisterFragment, context, it) }
    }

    override fun onGetPhotoDone(action: Int, image: Image?) {
        Timber.tag(className).i("success image")
        image?.let { cropImageMan.open(this@AccumulateRegisterFragment, context, Uri.fromFile(File(it.getPath()))) }
    }

    /**
     * Cropped images join the same path as camera and picker results.
     */
    override fun onCropImageDone(photoUri: Uri?) {
        loadImageDone(photoUri)
    }

    /**
     * true shows the placeholder imageMainTest and hides the preview imageMain; false does the
     * reverse once an image is loaded.
     */
    private fun initColorLayout(isShow: Boolean) {
        requireView().findViewById<ImageViewSquare>(R.id.imageMain).setVisibility(
            if (isShow) View.GONE else View.VISIBLE
        )
        requireView().findViewById<ImageViewSquare>(R.id.imageMainTest).setVisibility(
            if (isShow) View.VISIBLE else View.GONE
        )
    }

    override fun onError(errorMessage: String?) {
        Timber.tag(className).i(errorMessage)
    }

    /**
     * Non-OK results are ignored. A camera result is read from tempPhotoPath and also added to the
     * gallery; a picker result (code 1188) uses only the first returned image, and an empty list
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.tag(className.toString())
            .i("onActivityResult - requestCode: $requestCode - resultCode: $resultCode")
        if (resultCode == RESULT_OK) {
            if (requestCode == takePhoto) {
                FileUtils.addImageToGallery(getContext(), tempPhotoPath)
                loadImageDone(Uri.fromFile(tempPhotoPath?.let { File(it) }))
            } else if (requestCode == 1188) {
                data?.let {
                    val result = ImagePicker.getImages(it)
                    if (result.isNotEmpty()) {
                        loadImageDone(Uri.fromFile(File(result[0].getPath())))
                    }
                }
            }
        }
    }

    /**
     * Only dismissType 1 is handled: data 0 starts the camera, 1 the gallery picker, and other
     * values do nothing.
     */
    override fun onDismiss(dismissType: Int, data: Any?) {
        when (dismissType) {
            1 -> when (data as Int) {
                0 -> doTakePhoto()
                1 -> doChoosePhotoFromGallery()
            }
        }
    }

    /**
     * The view model is asked for stores with the argument "7"; a null result leaves the adapter's
     * existing data in place.
     */
    fun getListStore() {
        viewModel.getListStore("7") {
            if (it != null) {
                storeAdapter?.setData(it)
            }
        }
    }

    private fun setAction() {
        // While no image is attached the tap opens the chooser; afterwards it opens the viewer
        // with the Uri stored under the Uri class name as key.
        requireView().findViewById<View>(R.id.layoutImage).setSafeOnClickListener {
            if (imageURI == null) {
                doShowChooseImage()
                return@setSafeOnClickListener
            }
            this@AccumulateRegisterFragment.goToScreen(ViewImageFullFragment().apply {
                this.arguments =
                    Bundle().apply {
                        putParcelable(Uri::class.java.name, imageURI)
                    }
            })
        }
        requireView().findViewById<View>(R.id.imageMain).setSafeOnClickListener {
            if (imageURI == null) {
                doShowChooseImage()
                return@setSafeOnClickListener
            }
            this@AccumulateRegisterFragment.goToScreen(ViewImageFullFragment().apply {
                this.arguments =
                    Bundle().apply {
                        putParcelable(Uri::class.java.name, imageURI)
                    }
            })
        }
        // The placeholder and the camera icon always open the chooser, whatever is attached.
        requireView().findViewById<View>(R.id.imageMainTest).setSafeOnClickListener {
            doShowChooseImage()
        }
        requireView().findViewById<View>(R.id.imageCamera).setSafeOnClickListener {
            doShowChooseImage()
        }
        // Clears both the Uri and the converted string so the button disables and image taps open
        // the chooser again.
        requireView().findViewById<View>(R.id.imageTrash).setSafeOnClickListener {
            initColorLayout(true)
            imageString = ""
            imageURI = null
            checkEnableButton()
        }
        // Only opens the dialog; the chosen date is written later by the picker callback, which
        // rechecks the button itself.
        requireView().findViewById<View>(R.id.edt_input_shopping_date).setSafeOnClickListener {
            showDatePickerDialog()
            checkEnableButton()
        }
        requireView().findViewById<View>(R.id.buttonAddVoucher).setSafeOnClickListener {
            // addBill returns LiveData observed with this fragment as owner;
            // handleStateFlowBillSapCX gets success, error and loading callbacks in that order.
            viewModel.addBill(getParams()).observe(this@AccumulateRegisterFragment) {
                it.handleStateFlowBillSapCX(
                    {
                        loading(false)
                        showMessageClose(getString(R.string.SUBMIT_INVOICE_SUCCESS))
                        // On success this screen is popped and a new instance opened, so the user
                        // lands on an empty form.
                        moveBack()
                        this@AccumulateRegisterFragment.goToScreen(AccumulateRegisterFragment())
                    },
                    { errorMessage, resultCode ->
                        loading(false)
                        // HTTP 502 and 500 show the connection message, 401 the expired-token
                        // message, and 200 the success text; any other code shows the server
                        // message only when online and the code is non-null.
                        when (resultCode) {
                            HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                                showMessage(
                                    getString(R.string.message_connect_error),
                                    resultCode!!
                                )
                            }
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                showMessage(
                                    getString(R.string.message_expired_token),
                                    HttpURLConnection.HTTP_UNAUTHORIZED
                                )
                            }
                            HttpURLConnection.HTTP_OK ->{
                                showMessageClose(getString(R.string.SUBMIT_INVOICE_SUCCESS))
                            }
                            else -> {
                                if (isNetworkConnected() && resultCode != null) {
                                    showMessage(errorMessage, resultCode)
                                }
                            }
                        }
                    },
                    { loading(true) }
                )

            }
        }
    }

    /**
     * Checks store, then transaction text, then image. For example, store 12 chosen and "A123"
     * typed but imageString still "" returns false; the shopping date is not checked here.
     */
    private fun validateButton(): Boolean {
        if (selectStoreCode == -1) {
            return false
        }
        if (requireView().findViewById<AeonEditText>(R.id.edt_input_transaction).text.toString()
                .isEmpty()
        ) {
            return false
        }
        return !(imageString == "")
    }

    /**
     * Called after every input change and after the image string arrives, so the button tracks
     * validateButton.
     */
    private fun checkEnableButton() {
        requireView().findViewById<AeonButton>(R.id.buttonAddVoucher).isEnabled = validateButton()
    }

    private fun observerData() {
        // The converted image from convertImageToByte arrives here, and only then can the button
        // become enabled.
        viewModel.isImageString.observe(this@AccumulateRegisterFragment) {
            imageString = it
            checkEnableButton()
        }
        viewModel.isLoadingL.observe(this@AccumulateRegisterFragment) {
            loading(it)
        }
        viewModel.errorMsg.observe(this@AccumulateRegisterFragment) {
            // Server errors appear only when the message is non-empty and the device is online.
            if (it != null && it.isNotEmpty() && isNetworkConnected()) {
                showMessage(it)
            }
        }
    }

    /**
     * The displayed date text is parsed with DateUtils.stringToDate and reformatted with
     * getISODateSimple, the store code becomes a string, and the user code comes from the view
     * model's prefs.
     */
    private fun getParams(): BillSapCXRequest {
        val isoDateSimple = DateUtils.getISODateSimple(
            DateUtils.stringToDate(
                requireActivity(),
                requireView().findViewById<AeonTextView>(R.id.edt_input_shopping_date).text.toString()
            )
        )
        return BillSapCXRequest(
            viewModel.getPrefs().getUserCode(),
            selectStoreCode.toString(),
            requireView().findViewById<AeonEditText>(R.id.edt_input_transaction).text.toString(),
            isoDateSimple, imageString
        )
    }

    /**
     * Ignores null. Otherwise it records the Uri, starts conversion in the view model, shows the
     * image in imageMain and switches to the preview layout; imageString stays as before until the
     * observer updates it.
     */
    private fun loadImageDone(photoUri: Uri?) {
        Timber.tag(className).i("success take image")
        photoUri?.let {
            imageURI = photoUri
            viewModel.convertImageToByte(
                photoUri,
                requireActivity()
            )
            requireView().findViewById<ImageViewSquare>(R.id.imageMain).setImageURI(photoUri)
            initColorLayout(false)
        }
    }

    /**
     * The calendar starts at the date already in the field if it has text, otherwise today.
     */
    private fun showDatePickerDialog() {
        val calendar = Calendar.getInstance()
        if (requireView().findViewById<AeonTextView>(R.id.edt_input_shopping_date).text.toString().length > 0) {
            calendar.time = DateUtils.formatStringToDate(
                myActivity().getContext(),
                requireView().findViewById<AeonTextView>(R.id.edt_input_shopping_date).text.toString()
            )
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val datePicker = AeonDatePicker(
            myActivity().getContext(), android.R.style.Theme_Holo_Light_Dialog,
            { _, year, monthOfYear, dayOfMonth ->
                requireView().findViewById<AeonTextView>(R.id.edt_input_shopping_date)
                    .setText(
                        DateUtils.intToDateString(
                            requireView().findViewById<AeonTextView>(R.id.edt_input_shopping_date)
                                .getContext(), year, monthOfYear, dayOfMonth
                        )
                    )
                checkEnableButton()
            }, year, month, day
        )
        // addYear with 0 years is applied to the current time, so maxDate is now and future
        // shopping dates cannot be chosen.
        datePicker.datePicker.maxDate =
            Times.newInstance(Times.addYear(Calendar.getInstance().timeInMillis, 0)).getTime()
                .time
        datePicker.setPermanentTitle(getString(R.string.ENTER_SHOPPING_DATE_TITLE))
        // A transparent window background lets the dialog's own layout show without the default
        // frame.
        val window: Window? = datePicker.getWindow()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        datePicker.show()
    }

    /**
     * Shows or hides the full-screen loading overlay; used by the view model observer and the
     * submit callbacks.
     */
    fun loading(show: Boolean) {
        requireView().findViewById<View>(R.id.layoutLoading).setVisibility(
            if (show) View.VISIBLE else View.GONE
        )
    }

    /**
     * The camera writes to the FileProvider Uri from createUriToSavePhotoTaken, and the result
     * returns to onActivityResult under takePhoto; any exception is shown as a message.
     */
    private fun openCameraToTakePhoto() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.resolveActivity(requireActivity().packageManager)
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                createUriToSavePhotoTaken(requireActivity())
            )
            startActivityForResult(takePictureIntent, takePhoto)
        } catch (e: Exception) {
            showMessage(e.message)
        }
    }

    /**
     * Creates the target file, stores its path in tempPhotoPath and returns a content Uri under
     * the authority package name plus ".provider".
     */
    private fun createUriToSavePhotoTaken(context: Context): Uri {
        var localFile: File? = null
        try {
            localFile = FileUtils.createFileToSaveImage(context)
            tempPhotoPath = localFile.absolutePath
        } catch (e: Exception) {
            showMessage(e.message)
        }
        return FileProvider.getUriForFile(
            context,
            context.applicationInfo.packageName + ".provider", localFile!!
        )
    }

    /**
     * Launches a single-image picker without a camera option; its result comes back under request
     * code 1188.
     */
    private fun doChoosePhotoFromGallery() {
        ImagePicker.create(this@AccumulateRegisterFragment)
            .returnMode(ReturnMode.ALL)
            .folderMode(true)
            .single()
            .showCamera(false)
            .toolbarFolderTitle(getString(R.string.images_folder))
            .toolbarImageTitle(getString(R.string.select_image))
            .toolbarDoneButtonText(getString(R.string.ef_done))
            .enableLog(false)
            .start(1188)
    }

    /**
     * Restores the camera file path so a result delivered after recreation can still be loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("tempPhotoPath")?.let { tempPhotoPath = it }
    }

    /**
     * Saves the pending camera path under the key read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tempPhotoPath", tempPhotoPath)
    }

    /**
     * Supplies NonContract.Presenter as the presenter class required by BaseFragment.
     */
    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_accumulate_register
    }

    /**
     * Left empty; the title is set through headerHelper in setupViews.
     */
    override fun setupNavigationTitle() {
    }
}
