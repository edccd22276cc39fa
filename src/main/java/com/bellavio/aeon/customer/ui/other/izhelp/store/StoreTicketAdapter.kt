/*
 * A RecyclerView adapter that shows each StoreTicket's value as a row and reports taps through the
 * optional click callback; taps do nothing while that callback is null.
 */
package com.bellavio.aeon.customer.ui.other.izhelp.store

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.base.BaseMainAdapter
import com.bellavio.aeon.customer.apoint.presentation.base.BaseRecyclerViewViewHolder
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.customview.AeonTextView
import com.tv.core.domain.model.izihelp.StoreTicket

class StoreTicketAdapter : BaseMainAdapter<StoreTicket>() {

    var click : ((StoreTicket)->Unit)? = null

    override fun onCreateHolder(viewGroup: ViewGroup): BaseRecyclerViewViewHolder<StoreTicket> {
        return ItemStoreTicket(
            onBindView(
                R.layout.item_address,
                viewGroup
            )
        ).apply {
            // The listener is set once per holder and reads bindingAdapterPosition at tap time, so
            // a recycled holder reports the item it currently shows. NO_POSITION, as during
            // removal or a pending layout, skips the callback.
            this.itemView.setSafeOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) click?.invoke(mList[position])
            }
        }
    }

    class ItemStoreTicket(view: View) : BaseRecyclerViewViewHolder<StoreTicket>(view) {

        override fun bind(item: StoreTicket) {
            itemView.findViewById<AeonTextView>(R.id.txt_address).text = item.value
        }
    }
}
