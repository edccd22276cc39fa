/*
 * Lists ticket reason types as rows, each with a title and an icon. The tapped reason is passed to
 * the click callback set by the host.
 */
package com.bellavio.aeon.customer.ui.other.izhelp

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.base.BaseMainAdapter
import com.bellavio.aeon.customer.apoint.presentation.base.BaseRecyclerViewViewHolder
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.customview.ItemOther
import com.tv.core.domain.model.izihelp.TypeReason

class TicketTypeAdapter : BaseMainAdapter<TypeReason>() {
    var click: ((TypeReason) -> Unit)? = null

    override fun onCreateHolder(view: ViewGroup): BaseRecyclerViewViewHolder<TypeReason> {
        return TicketTypeViewHolder(onBindView(R.layout.item_ticket_type, view)).apply {
            itemView.setSafeOnClickListener {
                // Skips taps on a holder that is not bound to a position, so mList is never read
                // at -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                val reason = this@TicketTypeAdapter.mList[bindingAdapterPosition]
                // Nothing happens on a tap until click is assigned.
                click?.invoke(reason)
            }

        }
    }

    class TicketTypeViewHolder(view: View) : BaseRecyclerViewViewHolder<TypeReason>(view) {
        override fun bind(item: TypeReason) {
            // The title comes from the reason's value and the icon from its image.
            itemView.findViewById<ItemOther>(R.id.itemMainTicketType).setTitle(item.value)
            itemView.findViewById<ItemOther>(R.id.itemMainTicketType).loadIcon(item.image)
        }
    }
}
