/*
 * Supplies BaseSpinnerAdapter with the layouts and holders for a spinner of String ID types. The
 * base adapter asks for item, drop-down and hint layouts and holder factories. ItemViewHolder
 * shows each string, and HintHolder puts fixed hint text into the same view id.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.ui.xbase.BaseSpinnerAdapter

class SpinnerIdAdapter(context: Context, isShowHint: Boolean) :
    BaseSpinnerAdapter<String, SpinnerIdAdapter.ItemViewHolder, SpinnerIdAdapter.HintHolder>(
        context,
        isShowHint
    ) {

    override fun provideViewHolder(): ItemViewHolder = ItemViewHolder()

    override fun provideHintHolder(): HintHolder = HintHolder()

    override fun provideHintResource(): Int = R.layout.item_spinner_type_id_hint

    override fun provideItemDropDownViewResource(): Int = R.layout.item_spinner_store_register_drop_down

    override fun provideItemViewResource(): Int = R.layout.item_spinner_type_id

    inner class ItemViewHolder : BaseViewHolder() {
        var textName: TextView? = null

        override fun bindViews(view: View) {
            textName = view.findViewById(R.id.textName)
        }

        override fun bindData(item: Any?, position: Int) {
            // The item is cast to a nullable String, so a null entry clears the text, and a
            // non-String item throws a ClassCastException.
            textName?.text = item as String?
        }
    }

    inner class HintHolder : BaseHintHolder() {
        var textHint: TextView? = null
        override fun bindViews(view: View) {
            textHint = view.findViewById(R.id.textName)
            // The hint text is set once when views are bound, not taken from the item list.
            textHint?.text = "CMND"
        }

    }
}
