/*
 * Builds a support ticket from a reason passed in the arguments, a subject, a description, a
 * chosen store and optional image or video attachments. Each attachment comes from the camera or
 * the system picker, is checked against a size limit and uploaded at once through the view model,
 * and only an upload that answers with a URL enters the grid adapter. The grid is padded with
 * empty placeholder cells by loadImageDefault and removeImageDefault, which count entries by
 * whether their link is set. Every text edit or store choice re-runs enableSubmit, and submitting
 * sends the collected URLs with the form fields in one request, then goes back on success.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.extension.getMimeType
import com.bellavio.aeon.customer.apoint.presentation.extension.handleStateFlowBillSapCX
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.apoint.presentation.ui.ViewImageFullFragment
import com.bellavio.aeon.customer.apoint.presentation.ui.ViewVideoFullFragment
import com.bellavio.aeon.customer.apoint.presentation.utils.ViewUtils
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonEditText
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.HintSpinner
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse
import com.bellavio.aeon.customer.data.model.ImageFile
import com.bellavio.aeon.customer.di.DataProvider
import com.bellavio.aeon.customer.error.NullActivityException
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.account.register.detail.adapter.SpinnerStoreTicketAdapter
import com.bellavio.aeon.customer.ui.other.OtherFragment
import com.bellavio.aeon.customer.ui.other.izhelp.store.StoreTicketFragment
import com.bellavio.aeon.customer.ui.other.profile.choose.UpdateAvatarChooseFragment
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.FileUtilsMain
import com.bellavio.aeon.customer.utils.data.FileUtils
import com.bellavio.aeon.customer.utils.data.StringUtil
import com.bellavio.aeon.customer.utils.functions.LanguageUtils
import com.bellavio.aeon.customer.utils.functions.PhoneUtils
import com.tv.core.domain.model.izihelp.CreateTicketRequest
import com.tv.core.domain.model.izihelp.StoreTicket
import com.tv.core.domain.model.izihelp.TypeReason
import java.io.File
import java.util.HashMap
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * Implements DismissListener so the source chooser dialog can report the camera or gallery choice
 * back through onDismiss.
 */
class CreateTicketFragment : BaseFragment<NonContract.Presenter<*>>(), BaseDialogFragment.DismissListener<Any> {

    /**
     * Last URI handed to the upload in loadImageDone; overwritten on every accepted file.
     */
    private var imageURI: Uri? = null
    /**
     * Taken from OtherFragment during setup; only its phone number is read here.
     */
    private var profile: ProfileResponse = ProfileResponse()
    /**
     * Resolved by Koin under a named qualifier; supplies the store list, attachment uploads and
     * ticket creation.
     */
    private val viewModel: TicketsViewModel by inject(named("ticket_list"))
    /**
     * Holds both uploaded attachments and placeholder cells; each counting pass tells them apart
     * only by whether an entry's link is null.
     */
    internal var ticketImageAdapter: ImageFileAdapter = ImageFileAdapter()
    /**
     * Empty until the dialog or the spinner sets it, and validateParam treats empty as no store
     * chosen.
     */
    internal var selectStoreCode: String = ""
    private var selectReason: String = ""
    /**
     * Absolute path of the file the camera writes to, set before the camera opens and read back
     * when its result arrives.
     */
    private var tempPhotoPath: String? = ""
    /**
     * 0 for image, 1 for video; a file whose MIME type contains neither word keeps the value from
     * the previous file.
     */
    private var typeFile: Int = 0
    /**
     * Request code for the camera capture intent.
     */
    private val takePhoto = 1
    private var choseImageNum = 1
    /**
     * Cleared and rebuilt by getParam on every submit.
     */
    private var listImageString = ArrayList<String>()
    /**
     * Filled asynchronously by observer(); the store dialog is built from this list when tapped,
     * so it gets whatever has arrived by then.
     */
    internal val listStoreTicket = ArrayList<StoreTicket>()
    /**
     * Request code for the system picker started by galleryIntent.
     */
    private val REQUEST_GALLERY = 4
    /**
     * Reason from the arguments; its key becomes the ticket type.
     */
    private var itemReason: TypeReason = TypeReason()
    private var text1: String = ""
    private var text2: String = ""
    private var text3: String = ""
    /**
     * Scratch counters recomputed from the adapter before every use: entries with a link and
     * entries without one.
     */
    var countImageAdd: Int = 0
    var countDefault: Int = 0
    private var isLast: Boolean = false
    private var isDefaultImage: Boolean = false
    private var width: Int = 0
    /**
     * Each flag is set the first time its warning is shown and never cleared in this class, so the
     * file-count and file-size warnings appear once.
     */
    internal var showNumber: Boolean = false
    private var showsize: Boolean = false
    private var file1: File? = null
    private var file2: File? = null
    private var file3: File? = null
    /**
     * Size limit in whole megabytes; this default is replaced from a string resource in
     * setupViews.
     */
    private var fileSize: Int = 5
    /**
     * Maximum number of uploaded attachments; also replaced from a string resource in setupViews.
     */
    internal var fileNumber: Int = 6

    override fun setupNavigationTitle() {
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_create_ticket
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun setupViews(view: View) {
        profile = OtherFragment.profile
        // Both limits are parsed with toInt, so these resources must hold plain integers or setup
        // throws.
        fileSize = getString(R.string.MAX_FILE_SIZE).toInt()
        fileNumber = getString(R.string.MAX_NUMBER_OF_FILE).toInt()
        requireView().findViewById<AeonTextView>(R.id.textImageMaxSize).text = getString(R.string.IMAGE_ATTACHMENT_TITLE_ZHELP, fileSize.toString())

        headerHelper.enableHeader(getString(R.string.SHARE_WITH_ME_IZHELP))

        // Created before the spinner is given it below; the spinner's select callback also reads
        // it, so this order must stay.
        storeAdapter = SpinnerStoreTicketAdapter(requireActivity(), true)
        // Three columns, matching the three placeholder cells loadImageDefault adds to an empty
        // grid.
        requireView().findViewById<RecyclerView>(R.id.rclImageTicket).layoutManager = GridLayoutManager(requireActivity(), 3)
        requireView().findViewById<RecyclerView>(R.id.rclImageTicket).adapter = ticketImageAdapter
        // The screen width is passed to the adapter before initAdapterImage adds the first
        // placeholders.
        width = myActivity().windowManager.defaultDisplay.width
        ticketImageAdapter.setWidth(width)
        initAdapterImage()

        // Opens the store picker over listStoreTicket; its callback shows the chosen value, stores
        // the key (asserted non-null) and re-checks the form.
        requireView().findViewById<View>(R.id.edt_input_store_ticket).setSafeOnClickListener {
            showDialog(StoreTicketFragment(listStoreTicket) {
                requireView().findViewById<AeonTextView>(R.id.edt_input_store_ticket).text = it.value.toString()
                selectStoreCode = it.key!!
                enableSubmit()
            })
        }
        requireView().findViewById<HintSpinner>(R.id.spinnerStore).adapter = storeAdapter
        // A spinner selection also sets the store key, read from storeAdapter's data at the
        // selected position.
        requireView().findViewById<HintSpinner>(R.id.spinnerStore).setItemSelectListener {
            selectStoreCode = storeAdapter?.data?.get(it)?.key!!
            enableSubmit()
        }
        observer()

        // Each of the three fixed slots records which slot was tapped, then previews its file when
        // one is set, using the image viewer if the MIME type contains image and the video viewer
        // otherwise, or else opens the source chooser.
        requireView().findViewById<View>(R.id.imageMain1).setSafeOnClickListener {
            choseImageNum = 1
            file1?.let {
                val uri = Uri.fromFile(it)
                if (it.getMimeType().lowercase(Locale.getDefault()).contains("image")) {
                    goToScreen(ViewImageFullFragment().apply {
                        arguments = Bundle().apply {
                            // Both viewers receive the URI under the Uri class name as the
                            // argument key.
                            putParcelable(Uri::class.java.name, uri)
                        }
                    })
                } else {
                    goToScreen(ViewVideoFullFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(Uri::class.java.name, uri)
                        }
                    })
                }
            } ?: doShowChooseImage()
        }
        requireView().findViewById<View>(R.id.imageMain2).setSafeOnClickListener {
            choseImageNum = 2
            file2?.let {
                val uri = Uri.fromFile(it)
                if (it.getMimeType().lowercase(Locale.getDefault()).contains("image")) {
                    goToScreen(ViewImageFullFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(Uri::class.java.name, uri)
                        }
                    })
                } else {
                    goToScreen(ViewVideoFullFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(Uri::class.java.name, uri)
                        }
                    })
                }
            } ?: doShowChooseImage()
        }
        requireView().findViewById<View>(R.id.imageMain3).setSafeOnClickListener {
            choseImageNum = 3
            file3?.let {
                val uri = Uri.fromFile(it)
                if (it.getMimeType().lowercase(Locale.getDefault()).contains("image")) {
                    goToScreen(ViewImageFullFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(Uri::class.java.name, uri)
                        }
                    })
                } else {
                    goToScreen(ViewVideoFullFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(Uri::class.java.name, uri)
                        }
                    })
                }
            } ?: doShowChooseImage()
        }
        // Shows loading, sends getParam() with the shared ticket headers and observes the result
        // with this fragment as lifecycle owner; success hides loading, shows a closing message
        // and moves back, while failure hides loading and shows the message only when an error
        // code is present.
        requireView().findViewById<View>(R.id.buttonSubmit).setSafeOnClickListener {
            showLoading()
            viewModel.createTicket(TicketsFragment.headers, getParam()).observe(this) {
                it.handleStateFlowBillSapCX({ createticket ->
                    hideLoading()
                    showMessageClose(getString(R.string.CREATE_TICKET_SUCCESS_MESS_IZHELP))
                    moveBack()
                }, { mess, code ->
                    hideLoading()
                    code?.let {
                        showMessage(mess, code)
                    }
                }, {})
            }
        }
        text1 = getString(R.string.MESSAGE_POLICY_ONE_IZHELP)
        text2 = getString(R.string.MESSAGE_POLICY_TWO_IZHELP)
        text3 = getString(R.string.MESSAGE_POLICY_THREE_IZHELP)

        // Joins the three policy strings with single spaces and underlines only the middle one in
        // the accent color.
        ViewUtils.formatTextUnderline(requireView().findViewById(R.id.textAgree), "$text1 $text2 $text3", text2, R.color.colorApoint)
        // The subject and content watchers re-run enableSubmit after every edit, so the button
        // follows validateParam as the user types.
        requireView().findViewById<TextView>(R.id.edt_input_subject).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                enableSubmit()
            }
        })
        requireView().findViewById<TextView>(R.id.edt_input_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                enableSubmit()
            }
        })
        // Prefills the contact number from the profile, formatted through PhoneUtils.
        requireView().findViewById<AeonEditText>(R.id.inputNumberPhone).setText(PhoneUtils.getPhoneNumber(StringUtil.get(profile.phoneNumber)))

        // Tapping the agreement text opens the policy page in whatever app handles ACTION_VIEW for
        // web URLs.
        requireView().findViewById<View>(R.id.textAgree).setSafeOnClickListener {
            val url = "https://www.shop.example/chinh-sach-bao-ve-du-lieu-ca-nhan/"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        // Starts with the attachment grid visible and the pager layout hidden.
        showImageDefault(false)
    }

    /**
     * Resets the grid to three placeholders, since after clear no entry has a link and
     * loadImageDefault adds three, then wires the adapter's remove and click callbacks.
     */
    private fun initAdapterImage() {
        ticketImageAdapter.clear()
        loadImageDefault()
        isDefaultImage = true
        // After removing position i, removeImageDefault rebalances placeholders. Example with
        // fileNumber 6: removing one of six uploads leaves five uploads and no placeholder, so one
        // placeholder is appended and a free cell returns.
        ticketImageAdapter.remove = { imageFile, i ->
            ticketImageAdapter.remove(i)
            isLast = false
            if (!isDefaultImage) {
                ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                isDefaultImage = true
            }
            removeImageDefault()
        }
        // Placeholder cells have no URI, so tapping one opens the source chooser; a filled cell
        // opens the image viewer only when its file's MIME type contains image, and an entry
        // without a file falls through to the video viewer.
        ticketImageAdapter.click = { imageFile ->
            imageFile.uri?.let { uri ->
                if (imageFile.file?.getMimeType()?.lowercase(Locale.getDefault())?.contains("image") == true) {
                    goToScreen(ViewImageFullFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(Uri::class.java.name, uri)
                        }
                    })
                } else {
                    goToScreen(ViewVideoFullFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(Uri::class.java.name, uri)
                        }
                    })
                }
            } ?: doShowChooseImage()
        }
    }

    /**
     * Shows exactly one of the two attachment areas: the pager layout when show is true, otherwise
     * the grid.
     */
    private fun showImageDefault(show: Boolean) {
        requireView().findViewById<LinearLayoutCompat>(R.id.layoutViewPager).visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.rclImageTicket).visibility = if (show) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The arguments must carry a TypeReason under its class name; the non-null cast throws if it
     * is absent.
     */
    override fun beginFlow(view: View) {
        loadBundle(arguments?.get(TypeReason::class.java.name) as TypeReason)
    }

    /**
     * Shows the reason text as read-only by removing focusability and keeps the item so getParam
     * can read its key.
     */
    private fun loadBundle(data: TypeReason) {
        itemReason = data
        requireView().findViewById<AeonEditText>(R.id.edt_input_reason).setText(data.value)
        requireView().findViewById<AeonEditText>(R.id.edt_input_reason).isFocusable = false
    }

    /**
     * Requests the store list once during setup and appends a successful result, asserted
     * non-null, to listStoreTicket; errors show a message only when they carry a code.
     */
    private fun observer() {
        viewModel.getListStore(TicketsFragment.headers).observe(this) {
            it.handleStateFlowBillSapCX({ store ->
                listStoreTicket.addAll(store!!)
            }, { mess, code ->
                code?.let {
                    showMessage(mess, code)
                }
            }, {})
        }
    }

    /**
     * Assigned in setupViews before the spinner is given it.
     */
    private var storeAdapter: SpinnerStoreTicketAdapter? = null

    /**
     * Collects the link of every adapter entry that has one, skipping placeholders; a grid of one
     * item or fewer sends an empty list. Status and priority are always 0 and the type is the
     * reason key. Example: two uploads plus one placeholder give itemCount 3 and a two-element
     * image list.
     */
    private fun getParam(): CreateTicketRequest {

        listImageString.clear()
        if (ticketImageAdapter.itemCount > 1) {
            ticketImageAdapter.listAllData!!.forEach {
                it.link?.let{link ->
                    listImageString.add(link)
                }
            }
        } else {
            listImageString = arrayListOf()
        }
        val createTicketRequest = CreateTicketRequest()
        createTicketRequest.content = requireView().findViewById<AeonEditText>(R.id.edt_input_content).text.toString()
        createTicketRequest.subject = requireView().findViewById<AeonEditText>(R.id.edt_input_subject).text.toString()
        createTicketRequest.status = 0
        createTicketRequest.priority = 0
        createTicketRequest.type = itemReason.key
        createTicketRequest.images = listImageString
        createTicketRequest.store = selectStoreCode

        return createTicketRequest
    }

    internal fun enableSubmit() {
        // The button state is recomputed from scratch on each call.
        requireView().findViewById<AeonButton>(R.id.buttonSubmit).isEnabled = validateParam()
    }

    /**
     * Requires non-empty content and subject text and a chosen store; attachments are optional,
     * and whitespace-only text counts as filled because isEmpty does not trim.
     */
    private fun validateParam(): Boolean {
        if (requireView().findViewById<AeonEditText>(R.id.edt_input_content).text.toString().isEmpty()) {
            return false
        }
        if (requireView().findViewById<AeonEditText>(R.id.edt_input_subject).text.toString().isEmpty()) {
            return false
        }
        if (selectStoreCode.isEmpty()) {
            return false
        }
        return true
    }

    /**
     * Passes this fragment as the dismiss listener, so the user's choice returns through
     * onDismiss.
     */
    private fun doShowChooseImage() {
        showDialog(UpdateAvatarChooseFragment.newInstance(this))
    }

    /**
     * Any other dismiss type is ignored; for type 1 the data must be an Int or the cast throws.
     */
    override fun onDismiss(dismissType: Int, data: Any?) {
        if (dismissType == 1) {
            // 0: take a photo with the camera, 1: pick files from the gallery
            when (data as Int) {
                0 -> {
                    doTakePhoto()
                }

                1 -> {
                    galleryIntent()
                }
            }
        }
    }

    /**
     * Asks for camera and storage permissions; once they are granted, it reapplies the stored app
     * language to the app context and opens the camera. A NullActivityException from the request
     * is only logged.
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
                LanguageUtils.setLocale(DataProvider.provideContext(), DataProvider.providePrefs().language)
                openCameraToTakePhoto()
            }
        } catch (e: NullActivityException) {
            logError(e)
        }
    }

    /**
     * The capture intent carries a FileProvider URI as EXTRA_OUTPUT, so the camera writes the full
     * image to the file whose path createUriToSavePhotoTaken saved, and onActivityResult reads
     * that path under the takePhoto code. Any exception here, including one raised while creating
     * the file, is shown as a message.
     */
    private fun openCameraToTakePhoto() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.resolveActivity(requireActivity().packageManager)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createUriToSavePhotoTaken(requireActivity()))
            startActivityForResult(takePictureIntent, takePhoto)
        } catch (ex: Exception) {
            showMessage(ex.message)
        }
    }

    private fun doChoosePhotoFromGallery() {
        ImagePicker.create(this)
            .returnMode(ReturnMode.ALL) // set whether pick and / or camera action should return immediate result or not.
            .folderMode(true) // set folder mode
            .single() // single mode
            .showCamera(false) // show camera or not
            .toolbarFolderTitle(getString(R.string.images_folder)) // folder selection title
            .toolbarImageTitle(getString(R.string.select_image)) // image selection title
            .toolbarDoneButtonText(getString(R.string.ef_done)) // done button text
            .enableLog(false) // disabling log
            .start(1188)
    }

    /**
     * Creates the target file and records its absolute path in tempPhotoPath before building the
     * content URI; getUriForFile needs a FileProvider registered under the package name plus
     * .provider. If file creation fails, the message is shown and the non-null assertion then
     * throws to the caller.
     */
    private fun createUriToSavePhotoTaken(context: Context): Uri {
        var photoFile: File? = null
        try {
            photoFile = FileUtils.createFileToSaveImage(context)
            tempPhotoPath = photoFile.absolutePath
        } catch (e: Exception) {
            showMessage(e.message)
        }
        return FileProvider.getUriForFile(
            context,
            context.applicationInfo.packageName + ".provider", photoFile!!
        )
    }

    /**
     * Only RESULT_OK results are handled; cancelled captures and picks change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == takePhoto) {
                // The camera result carries no file, so the photo is read back from tempPhotoPath,
                // added to the gallery and passed to loadImageDone.
                FileUtils.addImageToGallery(context, tempPhotoPath)
                val file1 = tempPhotoPath?.let { File(it) }
                file1?.let { loadImageDone(Uri.fromFile(file1), file1) }
            } else if (requestCode == 1188) {
                // For request code 1188, the preview URI comes from the first picked image's path,
                // while the uploaded file is resolved from the intent's data URI by FileUtilsMain.
                data?.let { notNulData ->
                    val imageList = ImagePicker.getImages(notNulData)
                    val file = FileUtilsMain.from(requireActivity(), notNulData.data)
                    if (imageList.isNotEmpty()) {
                        loadImageDone(
                            Uri.fromFile(File(imageList[0].path)),
                            file
                        )
                    }
                }
            } else if (requestCode == REQUEST_GALLERY) {

                // Multi-select results arrive as clipData: each item is resolved to a File and
                // loaded on its own, an item that throws is skipped silently, and placeholders are
                // rebalanced after the loop. A single pick arrives in data.data instead, and a
                // failure there is shown as a message.
                val clipData = data?.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        try {
                            val item: ClipData.Item = clipData.getItemAt(i)
                            val file1 = FileUtilsMain.from(requireActivity(), item.uri)
                            loadImageDone(Uri.fromFile(file1), file1)
                        } catch (ex: Exception) {
                        }
                    }
                    removeImageDefault()
                } else {
                    data?.let {
                        if (data.data != null) {
                            try {
                                val file1 = FileUtilsMain.from(requireActivity(), data.data)
                                loadImageDone(Uri.fromFile(file1), file1)
                            } catch (ex: Exception) {
                                showMessage(ex.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the file is over the limit. Integer division truncates to whole megabytes,
     * so with fileSize 5 a 5.9 MB file gives 5 and passes, while a 6 MB file gives 6 and is
     * rejected.
     */
    private fun validateFile(file: File): Boolean {
        val fileSizeInMB: Long = file.length() / 1024 / 1024
        return fileSizeInMB > fileSize
    }

    /**
     * Opens the system content picker for images and videos with multi-select allowed; results
     * come back under REQUEST_GALLERY.
     */
    private fun galleryIntent() {
        val intent = Intent()
        intent.type = "image/* video/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_GALLERY)
    }

    /**
     * Rejects oversize files, sets the type from the MIME type, then uploads the file at once; the
     * grid changes only when the upload answers with a URL.
     */
    private fun loadImageDone(photoUri: Uri?, file: File) {
        if (validateFile(file)) {
            // Only the first oversize file shows the warning; later oversize files are dropped
            // without a message.
            if (!showsize) {
                showMessageClose(getString(R.string.IMAGE_ATTACHMENT_ERROR_MESS, fileSize.toString()))
                showsize = true
            }
            return
        }
        if (file.getMimeType().lowercase(Locale.getDefault()).contains("video")) {
            typeFile = 1
        } else if (file.getMimeType().lowercase(Locale.getDefault()).contains("image")) {
            typeFile = 0
        }
        when (typeFile) {
            0 -> {}
            1 -> {}
            2 -> {
                return
            }
        }

        // When isLast is set, the file is not uploaded and only the placeholders are rebalanced.
        if (isLast) {
            removeImageDefault()
        } else {
            countImageAdd = 0
            countDefault = 0
            ticketImageAdapter.listAllData!!.forEach {
                if (it.link != null) {
                    ++countImageAdd
                } else {
                    ++countDefault
                }
            }

            photoUri?.let { uri ->
                imageURI = uri
                val mapRequestBody: MutableMap<String, File> = HashMap()
                mapRequestBody["file"] = file

                showLoading()

                // The upload name is prefixed by type and has its spaces replaced, so an image
                // named my photo.jpg is sent as image_my_photo.jpg.
                viewModel.uploadImageTicket(TicketsFragment.headersForm, "file", file, if (typeFile == 0) {
                    "image_${file.name.replace(" ", "_")}"
                } else {
                    "video_${file.name.replace(" ", "_")}"
                }).observe(this) { response ->
                    response.handleStateFlowBillSapCX({ imageTicket ->
                        imageTicket?.imageUrl?.also { imageUrl ->
                            Log.d("COUNT_ITEM_IMAGE", ticketImageAdapter.itemCount.toString())
                            // Counts are taken again when the response arrives, because other
                            // uploads or removals may have changed the adapter while this one was
                            // pending.
                            countImageAdd = 0
                            countDefault = 0
                            ticketImageAdapter.listAllData!!.forEach {
                                if (it.link != null) {
                                    ++countImageAdd
                                } else {
                                    ++countDefault
                                }
                            }
                            // Once fileNumber uploads are in the grid, a further successful upload
                            // is not added. Example with fileNumber 6: the seventh file's URL is
                            // discarded and the limit message is shown only the first time.
                            if (countImageAdd == fileNumber) {
                                if (!showNumber) {
                                    showMessageClose(getString(R.string.VALIDATE_NUMBER_FILE_MESS_IZHELP, fileNumber.toString()))
                                    showNumber = true
                                }
                            } else {
                                // The new entry carries the server URL, the local file and the
                                // preview URI; removeImageDefault then trims or adds placeholders
                                // around it.
                                ticketImageAdapter.add(ImageFile(ticketImageAdapter.itemCount, imageUrl, file, "", photoUri))
                                removeImageDefault()
                                Log.d("COUNT_ITEM_IMAGE", ticketImageAdapter.itemCount.toString())
                            }
                        }
                        // Loading is hidden after a success even when no URL came back.
                        hideLoading()
                    }, { mess, integer ->
                        integer?.let {
                            showMessage(mess, it)
                        }
                        hideLoading()
                    }, {})
                }
            }
        }
    }

    /**
     * Pads the grid to three cells by upload count: 0, 1 or 2 uploads get 3, 2 or 1 new
     * placeholders, and 3 or more get none. Placeholders already in the list are not taken into
     * account.
     */
    private fun loadImageDefault() {
        countImageAdd = 0
        countDefault = 0
        ticketImageAdapter.listAllData!!.forEach {
            if (it.link != null) {
                ++countImageAdd
            } else {
                ++countDefault
            }
        }
        when (countImageAdd) {
            0 -> {
                ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
            }

            1 -> {
                ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
            }

            2 -> {
                ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
            }
        }
    }

    /**
     * Recounts uploads and placeholders, then adds or removes trailing placeholders. At the limit,
     * when countImageAdd equals fileNumber, up to three placeholders are removed so no free cell
     * remains.
     */
    internal fun removeImageDefault() {
        countImageAdd = 0
        countDefault = 0
        ticketImageAdapter.listAllData!!.forEach {
            if (it.link != null) {
                ++countImageAdd
            } else {
                ++countDefault
            }
        }
        if (countImageAdd == fileNumber) {
            when (countDefault) {
                1 -> {
                    ticketImageAdapter.removeLast()
                }

                2 -> {
                    ticketImageAdapter.removeLast()
                    ticketImageAdapter.removeLast()
                }

                3 -> {
                    ticketImageAdapter.removeLast()
                    ticketImageAdapter.removeLast()
                    ticketImageAdapter.removeLast()
                }
            }
        } else {
            // Below the limit, no uploads top the grid up to three placeholders, one upload keeps
            // exactly two and two to six uploads keep exactly one; counts outside these cases
            // change nothing. Example: two uploads with two placeholders remove one placeholder,
            // leaving three cells.
            when (countImageAdd) {
                0 -> {
                    when (countDefault) {
                        0 -> {
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                        }

                        1 -> {
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                        }

                        2 -> {
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                        }
                    }
                }

                1 -> {
                    when (countDefault) {
                        0 -> {
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                        }

                        1 -> {
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                        }

                        3 -> {
                            ticketImageAdapter.removeLast()
                        }
                    }
                }

                2, 3, 4, 5, 6 -> {
                    when (countDefault) {
                        0 -> {
                            ticketImageAdapter.addLast(ImageFile(ticketImageAdapter.itemCount, null, null, "", null))
                        }

                        2 -> {
                            ticketImageAdapter.removeLast()
                        }

                        3 -> {
                            ticketImageAdapter.removeLast()
                            ticketImageAdapter.removeLast()
                        }
                    }
                }
            }
        }
    }
}
