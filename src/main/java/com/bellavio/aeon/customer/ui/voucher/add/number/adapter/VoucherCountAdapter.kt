/*
 * Shows each string of a list as one text row and hands the tapped row's string to an optional
 * callback.
 */
package com.bellavio.aeon.customer.ui.voucher.add.number.adapter

import android.view.View
import android.view.ViewGroup

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.base.BaseMainAdapter
import com.bellavio.aeon.customer.apoint.presentation.base.BaseRecyclerViewViewHolder
import com.bellavio.aeon.customer.customview.AeonTextView

class VoucherCountAdapter : BaseMainAdapter<String>() {

    override fun onCreateHolder(view: ViewGroup): BaseRecyclerViewViewHolder<String> {
        return ItemRowHolder(onBindView(R.layout.row_text, view)).apply {
            // The position is read when the tap happens, so the string comes from mList at the
            // row's current place.
            itemView.setOnClickListener { click?.invoke (mList[bindingAdapterPosition]) }
        }
    }

    /**
     * While null, taps do nothing.
     */
    var click: ((String) -> Unit)? = null


    class ItemRowHolder(view: View) : BaseRecyclerViewViewHolder<String>(view) {

        override fun bind(item: String) {
            itemView.findViewById<AeonTextView>(R.id.textVoucher).text = item
        }
    }


}
