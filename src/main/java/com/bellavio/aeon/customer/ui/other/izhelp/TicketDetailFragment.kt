/*
 * Shows one support ticket's details and its comment thread, and lets the user post new comments.
 * setupViews takes the ticket id from the arguments and calls loadData, which starts two
 * view-model requests: handleData renders the ticket detail and handleDataChat renders the
 * comments. Sending a comment calls addCommentTicket, which on success calls getCommentTicket to
 * reload the whole thread. The ticket description is split on "<br />": the first part is shown as
 * text and every later part is treated as an image link.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.extension.handleStateFlowBillSapCX
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.customview.AeonEditText
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.ImageViewSquare
import com.bellavio.aeon.customer.customview.ItemTicketDetail
import com.bellavio.aeon.customer.customview.LockScrollView
import com.bellavio.aeon.customer.data.model.ImageFile
import com.bellavio.aeon.customer.data.model.izihelp.StatusTicket
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.views.NewKeyboardUtils
import com.tv.core.domain.model.izihelp.AddCommentTicketRequest
import com.tv.core.domain.model.izihelp.CommentTicketResponse
import com.tv.core.domain.model.izihelp.DetailTicketResponse
import com.tv.core.domain.model.izihelp.UpdateTicket
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class TicketDetailFragment : BaseFragment<NonContract.Presenter<*>>(){

    /**
     * Resolved from Koin with the "ticket_list" qualifier, so it is whichever TicketsViewModel
     * instance is bound under that name.
     */
    private val viewModel : TicketsViewModel by inject(named("ticket_list"))
    private var adapter   : ChatTicketAdapter? = null
    private val adapterImage = ImageFileAdapter(true)
    private var ticketId  = ""
    /**
     * Set to true on the first send and never reset, so every comment reload after that scrolls
     * the thread to the bottom.
     */
    private var isChat    = false
    /**
     * Display width in pixels, passed to adapterImage so it can size its three-column grid cells.
     */
    private var width     = 0
    /**
     * Holds every image link from the latest detail response, while the grid shows at most three;
     * the image click handler opens this full list.
     */
    private var listImageFull = arrayListOf<ImageFile>()

    override fun provideLayout(): Int {
        return R.layout.fragment_ticket_detail
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

    override fun beginFlow(view: View) {

    }

    override fun setupNavigationTitle() {
    }

    override fun setupViews(view: View) {
        NewKeyboardUtils(myActivity() as Activity, view)
        width = myActivity().windowManager.defaultDisplay.width
        requireView().findViewById<RecyclerView>(R.id.rclImageFile).layoutManager = GridLayoutManager(requireActivity(),3)
        requireView().findViewById<RecyclerView>(R.id.rclImageFile).adapter = adapterImage
        adapterImage.setWidth(width)
        adapter = ChatTicketAdapter("")
        requireView().findViewById<RecyclerView>(R.id.rclMainChat).adapter = adapter
        headerHelper.enableHeader(getString(R.string.DETAIL_FEEDBACK_TITLE_IZHELP))
        // The caller must store the ticket id under the String class name as the key; if that
        // value is missing, the cast below throws.
        val bundle = arguments?.get(String::class.java.name)
        loadData(bundle as String)

        adapterImage.click = {
            goToScreen(ViewListImageFileFragment(listImageFull))
        }
        // The send button stays disabled until the input is non-empty; a message of only spaces
        // still counts as non-empty.
        requireView().findViewById<ImageViewSquare>(R.id.imageSend).isEnabled = false
        requireView().findViewById<AeonEditText>(R.id.inputMessageContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<ImageViewSquare>(R.id.imageSend).isEnabled = s.toString().isNotEmpty()
            }
        })

        // The input is cleared as soon as the request starts, not when it succeeds, and isChat
        // makes the refreshed list scroll to the newest comment.
        requireView().findViewById<ImageViewSquare>(R.id.imageSend).setSafeOnClickListener {
            val content = requireView().findViewById<AeonEditText>(R.id.inputMessageContent).text.toString()
            addCommentTicket(content,ticketId)
            requireView().findViewById<AeonEditText>(R.id.inputMessageContent).setText("")
            isChat = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadData(id:String){
        // A single loading indicator covers two requests, and whichever one finishes first hides
        // it.
        showLoading()
        ticketId = id
        viewModel.detailTicket(TicketsFragment.headers, UpdateTicket(ticketId)).observe(this) {
            it.handleStateFlowBillSapCX({
                hideLoading()
                if (it != null) {
                    // Parsing or rendering errors in handleData are shown as a message so the
                    // screen does not crash.
                    try {
                        handleData(it)
                    } catch (e:Exception){
                        showMessage(e.message)
                    }
                }

            }, { message, code ->
                hideLoading()
                // The error is shown only when a code is present; an error without a code hides
                // the loader and nothing else.
                code?.let { showMessage(message, it) }
            }, {

            })
        }

        viewModel.commentTicketList(TicketsFragment.headers, UpdateTicket(id)).observe(this) {
            it.handleStateFlowBillSapCX({
                hideLoading()
                if (it != null) {
                    handleDataChat(it)
                }

            }, { message, code ->
                hideLoading()
                code?.let { showMessage(message, it) }
            }, {

            })
        }
    }



    @SuppressLint("SetTextI18n")
    private fun addCommentTicket(contentTicket:String, idTicket:String){
        showLoading()
        // The response body is not read; success only triggers a full reload of the comment list.
        viewModel.addCommentTicket(TicketsFragment.headers, AddCommentTicketRequest(idTicket, contentTicket)).observe(this) {
            it.handleStateFlowBillSapCX({
                hideLoading()
                getCommentTicket()
            }, { message, code ->
                hideLoading()
                code?.let { showMessage(message, it) }
            }, {

            })
        }
    }

    /**
     * Matches the comment observer in loadData but reads the ticketId field, so it can be called
     * after loadData has set it; each call observes a new LiveData.
     */
    internal fun getCommentTicket(){
        viewModel.commentTicketList(TicketsFragment.headers, UpdateTicket(ticketId)).observe(this) {
            it.handleStateFlowBillSapCX({
                hideLoading()
                if (it != null) {
                    handleDataChat(it)
                }

            }, { message, code ->
                hideLoading()
                code?.let { showMessage(message, it) }
            }, {

            })
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun handleDataChat(ticketResponse: CommentTicketResponse){
        // Clears and refills the thread each time, so repeated loads replace the comments instead
        // of adding duplicates.
        adapter?.clear()
        adapter?.addAll(ticketResponse.comments)
        if (isChat){
            // Posting the scroll, even with a zero delay, runs it after the new rows are laid out,
            // so fullScroll reaches the real bottom.
            requireView().findViewById<LockScrollView>(R.id.scrollViewChat).postDelayed(Runnable { requireView().findViewById<LockScrollView>(R.id.scrollViewChat).fullScroll(View.FOCUS_DOWN) }, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun handleData(item: DetailTicketResponse){
        val des = item.fields
        // If fields is null, Kotlin's toString on null gives the text "null", which is what gets
        // displayed.
        requireView().findViewById<ItemTicketDetail>(R.id.textReason).setTextEnd(des?.type.toString())
        requireView().findViewById<ItemTicketDetail>(R.id.textStore).setTextEnd(des?.sl.toString())
        requireView().findViewById<AeonTextView>(R.id.textComment).text = extractDes(item.description.toString())
        requireView().findViewById<AeonTextView>(R.id.textTitleSubject).text = item.subject
        requireView().findViewById<ItemTicketDetail>(R.id.textState).setTextEnd(
            when (item.status) {
                StatusTicket.StatusNew.status -> {
                    getString(R.string.NEW_STATUS_IZHELP)
                }
                StatusTicket.StatusOpen.status -> {
                    getString(R.string.OPEN_STATUS_IZHELP)
                }
                StatusTicket.StatusPause.status -> {
                    getString(R.string.PENDING_STATUS_IZHELP)
                }
                StatusTicket.StatusDone.status -> {
                    getString(R.string.RESOLVE_STATUS_IZHELP)
                }
                StatusTicket.StatusClose.status -> {
                    getString(R.string.CLOSE_STATUS_IZHELP)
                }
                else -> {
                    ""
                }
            }
        )
        // For example, "Hi<br />a<br />b<br />c<br />d" gives four links: images holds all four,
        // imageSize holds a, b and c, and setList receives 4.
        val imageArray = extractDesLink(item.description.toString())
        val images = arrayListOf<ImageFile>()
        val imageSize = arrayListOf<ImageFile>()
        imageArray.forEach {
            val file = ImageFile(null, it, null, null, null)
            images.add(file)
            // This runs after the add, so only the first three files pass the check.
            if (images.size <=3){
                imageSize.add(file)
            }
        }
        listImageFull = images
        // The grid is hidden when the description has no links after its text.
        if (images.size == 0){
            requireView().findViewById<RecyclerView>(R.id.rclImageFile).visibility = View.GONE
        } else {
            adapterImage.clear()
            adapterImage.setList(images.size)
            adapterImage.addAll(imageSize)
        }
    }

    /**
     * Returns the text before the first "<br />": "Hi<br />x" gives "Hi", and input without a
     * separator is returned unchanged.
     */
    private fun extractDes(inputString: String) : String{
        val startIndex = inputString.indexOf("<br />")
        return if (startIndex != -1) {
            inputString.substring(0, startIndex)
        } else {
            inputString
        }
    }

    /**
     * split always returns at least one element, so drop(1) removes only the leading text: "Hi"
     * gives an empty array, and "Hi<br />" gives a single empty entry.
     */
    private fun extractDesLink(inputString: String) : Array<String> {
        val list = mutableListOf<String>()
        var result = inputString.split("<br />").toMutableList()
        result = if (result.size <=0) {
            list
        } else {
            result.drop(1).toMutableList()
        }
        return result.toTypedArray()
    }
}
