/*
 * Shows the comment thread of one support ticket and wires up its screen: the chat list, the
 * message input, a header button that opens the ticket detail, and a pull-to-refresh layout.
 * setupViews builds the views and must run while the fragment's view is attached, because it looks
 * views up through that view with non-null assertions. beginFlow then reads the ticket ID from the
 * arguments, and loadData asks the injected TicketsViewModel for its comments. A successful
 * response goes to handleData, which replaces the adapter's whole list. ticketId, set in loadData,
 * is the value the header button passes on to the detail screen.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.extension.handleStateFlowBillSapCX
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.customview.ImageViewSquare
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher
import com.bellavio.aeon.customer.ui.NonContract
import com.bellavio.aeon.customer.ui.xbase.BaseFragment
import com.bellavio.aeon.customer.utils.views.NewKeyboardUtils
import com.tv.core.domain.model.izihelp.AddressTicketResponse
import com.tv.core.domain.model.izihelp.CommentTicket
import com.tv.core.domain.model.izihelp.CommentTicketResponse
import com.tv.core.domain.model.izihelp.UpdateTicket

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class ChatTicketFragment : BaseFragment<NonContract.Presenter<*>>() {
    /**
     * Resolved from Koin under the "ticket_list" qualifier, so it is whatever instance that
     * definition supplies.
     */
    private val viewModel: TicketsViewModel by inject(named("ticket_list"))
    private var adapter: ChatTicketAdapter? = null
    private var ticketId: String = ""
    private var userTicketAddress: AddressTicketResponse? = null
    private val refresher: Refresher = AppRefresher()

    override fun setupViews(view: View) {
        NewKeyboardUtils(myActivity(), view)
        // SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the keyboard opens, which keeps
        // the input and the list above it. This changes the host activity's window, not just this
        // fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        userTicketAddress = TicketCache.addressTicket

        // Setup Chat list
        adapter = ChatTicketAdapter(userid = "")
        // chatEvent and the adapter assignment below both look up views through the fragment's
        // view, and both throw if it is null.
        chatEvent()
        adapter?.let { this.view?.findViewById<RecyclerView>(R.id.rclMainChat)!!.adapter = it }
        headerHelper.enableHeader("Trao đổi")
        headerHelper.setHeaderRightButton(R.drawable.info_ic, object : OnClickListener(){
            override fun onDelayedClick(v: View) {
                val detailFragment = TicketDetailFragment()
                val bundle = Bundle()
                // Uses the same key that beginFlow reads, so the detail screen receives the ticket
                // ID the same way. If loadData has not run yet, the ID is an empty string.
                bundle.putString(String::class.java.name, ticketId)
                detailFragment.arguments = bundle
                goToScreen(detailFragment)
            }
        })
        setupRefresh()
    }

    private fun setupRefresh() {
        // Binds the refresher to refreshLayoutChat inside the fragment's view.
        refresher.setup(
            view,
            R.id.refreshLayoutChat,
            false
        )
        refresher.onBeginRefresh {
        }
    }

    override fun beginFlow(view: View) {
        // The arguments must hold a String under this key. A missing value or missing arguments
        // make the cast throw.
        loadData(arguments?.get(String::class.java.name) as String)
    }

    private fun loadData(item: String) {
        // Stored before the request so the info button has the ID even while loading or after an
        // error.
        ticketId = item
        showLoading()
        // Observed with this fragment as lifecycle owner. Success and error both hide the loader,
        // and a null success body leaves the list as it was. On error, a null code shows no
        // message and a non-numeric code throws in toInt.
        viewModel.commentTicketList(TicketsFragment.headers, UpdateTicket(ticketID = item))
            .observe(this) { response ->
                handleStateFlowBillSapCX(response, onSelect = { commentResponse ->
                    hideLoading()
                    commentResponse?.let { handleData(commentResponse = it) }
                }, onError = { message, code ->
                    hideLoading()
                    code?.toInt()?.let { showMessage(message, it) }
                }, onLoading = { })
            }
    }

    fun handleData(commentResponse: CommentTicketResponse) {
        // test data
        val listComment = mutableListOf<CommentTicket>()
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = false))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = true))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = true))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = false))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = true))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = true))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = false))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = true))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = true))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = false))
        listComment.add(CommentTicket(userID = "111", content = "test", isRequester = false))
        // Clearing first makes addAll insert from position 0, so these 11 rows give an insert
        // notice of 11 items at position 0. The adapter decides each row's side by comparing
        // userID with the cached profile, not by isRequester.
        adapter?.clear()
        adapter?.addAll(listComment)
    }

    private fun chatEvent() {
        view?.findViewById<TextView>(R.id.inputMessageContent)!!
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, so the send button is enabled only while the field
                    // holds text, and clearing the field disables it again.
                    if (s.toString().isEmpty()) {
                        view?.findViewById<ImageViewSquare>(R.id.imageSend)!!.isEnabled = false
                    } else {
                        view?.findViewById<ImageViewSquare>(R.id.imageSend)!!.isEnabled = true
                    }
                }

            })

        view?.findViewById<View>(R.id.imageSend)!!.setSafeOnClickListener {

        }
    }

    override fun setupNavigationTitle() {
    }

    /**
     * The layout must contain rclMainChat, inputMessageContent, imageSend and refreshLayoutChat,
     * because setupViews, chatEvent and setupRefresh look them up by these IDs.
     */
    override fun provideLayout(): Int {
        return R.layout.fragment_chat_tickets
    }

    override fun providePresenter(): Class<NonContract.Presenter<*>> {
        return NonContract.Presenter::class.java
    }

}
