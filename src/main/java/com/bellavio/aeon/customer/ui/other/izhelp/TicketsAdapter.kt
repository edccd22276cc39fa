/*
 * Renders ticket rows with a localized status label, a formatted creation time and the subject,
 * and passes a tapped row's item to clickDetail. The click listener is attached once per holder in
 * onCreateHolder. The row binding lives in the nested holder.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.base.BaseMainAdapter
import com.bellavio.aeon.customer.apoint.presentation.base.BaseRecyclerViewViewHolder
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.model.izihelp.StatusTicket
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.tv.core.domain.model.izihelp.Datum

class TicketsAdapter : BaseMainAdapter<Datum>() {
    /**
     * While this is null, taps on rows do nothing.
     */
    var clickDetail: ((Datum) -> Unit)? = null
    override fun onCreateHolder(view: ViewGroup): BaseRecyclerViewViewHolder<Datum> {
        val vh = TicketsViewHolder(onBindView(R.layout.item_tickets, view))
        // The item is looked up by position at click time, so a recycled holder reports the item
        // it currently shows.
        vh.itemView.setOnClickListener {
            // NO_POSITION occurs while a row is being removed or relaid; using it to index mList
            // would be out of range.
            if (vh.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = mList[vh.bindingAdapterPosition]
            clickDetail?.invoke(item)
        }
        return vh
    }

    class TicketsViewHolder(view: View) : BaseRecyclerViewViewHolder<Datum>(view) {
        override fun bind(item: Datum) {
            // A status code that matches none of the known cases maps to "", so the label is shown
            // with nothing after it.
            val state = when (item.status) {
                StatusTicket.StatusNew.status -> this.itemView.context.getString(
                    R.string.NEW_STATUS_IZHELP)
                StatusTicket.StatusOpen.status -> this.itemView.context.getString(
                    R.string.OPEN_STATUS_IZHELP)
                StatusTicket.StatusPause.status -> this.itemView.context.getString(
                    R.string.PENDING_STATUS_IZHELP)
                StatusTicket.StatusDone.status -> this.itemView.context.getString(
                    R.string.RESOLVE_STATUS_IZHELP)
                StatusTicket.StatusClose.status -> this.itemView.context.getString(
                    R.string.CLOSE_STATUS_IZHELP)
                else -> ""
            }

            this.itemView.findViewById<TextView>(R.id.textState).text =
                "${this.itemView.context.getString(R.string.STATUS_TICKET_TITLE_IZHELP)} $state"

            // When addTime is null, time stays null and no date follows the label.
            val time = item.addTime?.let { DateUtils.getDateTimeFromLongDate(it, "dd/MM/yyyy HH:mm:ss") }

            // The label and its trailing space are always written, even when no time is available.
            this.itemView.findViewById<AeonTextView>(R.id.textDateTime).text =
                "${this.itemView.context.getString(R.string.CREATE_TICKET_AT_TITLE_IZHELP)} ${time ?: ""}"

            this.itemView.findViewById<AeonTextView>(R.id.textTitle).text = item.subject.toString()
        }
    }
}
