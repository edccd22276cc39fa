/*
 * Shows a ticket's comments as chat bubbles, putting each one on the right or the left depending
 * on whether its user ID matches the request ID of the cached profile. getItemViewType picks the
 * side, onCreateViewHolder inflates the matching holder, and onBindViewHolder checks the holder's
 * class to fill in the text and the time. The backing list should change only through addAll,
 * clear, add and update, each of which sends RecyclerView a matching change notice.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.base.BaseRecyclerViewViewHolder
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.local.prefs.ProfileCache
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.tv.core.domain.model.izihelp.CommentTicket

class ChatTicketAdapter(
    val userid: String
) :
    RecyclerView.Adapter<BaseRecyclerViewViewHolder<*>>() {
    /**
     * Kept in display order. Changing this public list directly, rather than through the methods
     * below, leaves RecyclerView without a change notice.
     */
    var mList: MutableList<CommentTicket> = mutableListOf()
    /**
     * TYPE_ME selects the right-hand layout. Every other type, TYPE_FRIEND included, falls through
     * to the left-hand layout in onCreateViewHolder.
     */
    private val TYPE_ME = 1
    private val TYPE_FRIEND = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder<*> {
        return when (viewType) {
            TYPE_ME -> ItemRightMessageHolder.create(parent)
            else -> ItemLeftMessageHolder.create(parent)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder<*>, position: Int) {
        when (holder) {
            is ItemLeftMessageHolder -> holder.bind(mList[position])
            is ItemRightMessageHolder -> holder.bind(mList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        val user = mList[position].userID

        // The profile is read again each time a row's type is asked for, so a changed profile only
        // affects rows bound after the change. With no cached profile the comparison uses an empty
        // string. For example, requestID "111" and comment userID "111" give TYPE_ME.
        val profile: ProfileResponse? = ProfileCache.getInstance().profile
        val requestID = profile?.requestID ?: ""
        return if (user == requestID) {
            TYPE_ME
        } else {
            TYPE_FRIEND
        }
    }

    fun addAll(list: List<CommentTicket>?) {
        // Taken before appending so the insert notice starts at the old end. For example, 3 rows
        // plus 2 new ones give an insert at position 3 of 2 items. A null or empty list changes
        // nothing.
        val positionStart = itemCount
        if (!list.isNullOrEmpty()) {
            mList.addAll(list)
            notifyItemRangeInserted(positionStart, list.size)
        }
    }
    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }
    fun add(e: CommentTicket?) {
        // e must be non-null, since a null throws before the list is touched.
        mList.add(e!!)
        notifyDataSetChanged()
    }

    fun update(position: Int, e: CommentTicket?) {
        // position must lie in 0 until the list size, or the set throws. Only that row is rebound.
        mList[position] = e!!
        notifyItemChanged(position)
    }

    class ItemLeftMessageHolder(view: View) : BaseRecyclerViewViewHolder<CommentTicket>(view) {
        companion object {
            fun create(parent: ViewGroup): ItemLeftMessageHolder {
                return ItemLeftMessageHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_left_message, parent, false)
                )
            }
        }

        override fun bind(item: CommentTicket) {
            itemView.findViewById<AeonTextView>(R.id.textTitleLeft)?.text = item.content.toString()
            // The left time line starts with a string resource. A null addTime leaves just that
            // prefix and a space.
            itemView.findViewById<AeonTextView>(R.id.textDateTimeLeft)?.text = "${itemView.context.getString(R.string.CSKH_AEON_IZHELP)} ${item.addTime?.let { DateUtils.getDateTimeFromLongDate(it, "hh:mm aa dd/MM/yyyy") } ?: ""}"
        }

    }

    class ItemRightMessageHolder(view: View) : BaseRecyclerViewViewHolder<CommentTicket>(view) {
        companion object {
            fun create(parent: ViewGroup): ItemRightMessageHolder {
                return ItemRightMessageHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_right_message, parent, false)
                )
            }
        }

        override fun bind(item: CommentTicket) {
            itemView.findViewById<AeonTextView>(R.id.textTitleRight)?.text = item.content.toString()
            // Unlike the left holder there is no prefix, and a null addTime sets the text to null.
            // Both holders use the same date pattern, so their times look alike.
            itemView.findViewById<AeonTextView>(R.id.textDateTimeRight)?.text = item.addTime?.let { DateUtils.getDateTimeFromLongDate(it, "hh:mm aa dd/MM/yyyy") }
        }
    }
}
