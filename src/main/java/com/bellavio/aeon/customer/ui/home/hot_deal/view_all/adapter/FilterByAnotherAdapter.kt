/*
 * Shows a grid of text filters, with a footer row, where any number of filters can be on at once.
 * Selection is kept in selectionList, a Boolean list that runs parallel to data by index. Binding
 * draws each border from that list, and a tap flips the entry, redraws that one row and tells
 * itemListener the new state.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout

class FilterByAnotherAdapter :
    BaseAdapterGirdLayout<FilterByAnotherAdapter.ItemViewHolder, FilterByAnotherAdapter.ItemListener, String>() {

    /**
     * Must hold an entry for every data position before items bind, because initView and the click
     * handler index it directly. It is filled by setSelection.
     */
    val selectionList = arrayListOf<Boolean>()

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            createView(
                parent, R.layout.item_filter_base
            )
        )
    }

    override fun getFooterViewHolder(parent: ViewGroup): BaseAdapterGirdLayout<ItemViewHolder, ItemListener, String>.FooterViewHolder {
        return FooterViewHolder(
            createView(
                parent,
                R.layout.item_footer_product_hot_deal
            )
        )
    }

    inner class ItemViewHolder(val view: View) :
        BaseAdapterGirdLayout<ItemViewHolder, ItemListener, String>.BaseItemViewHolder(view) {
        private val tvNameAnother: AeonTextView by lazy { view.findViewById(R.id.tvName) }

        override fun bindData(position: Int) {
            super.bindData(position)
            initView(position)
            clickView(position)
        }

        override fun setupView() {
        }

        private fun initView(position: Int) {
            if (selectionList[position]) {
                itemView.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_selected)
            } else {
                itemView.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_unselected)
            }
            tvNameAnother.text = data[position]
        }

        private fun clickView(position: Int) {
            itemView.setOnClickListener {
                // Passes the inverted current value, so the callback receives the state the item
                // has after the tap.
                handleSelectedItems(position, !selectionList[position])
            }
        }

        private fun handleSelectedItems(position: Int, isSelected: Boolean) {
            selectionList[position] = isSelected
            notifyItemChanged(position)
            itemListener.onItemClick(position, isSelected)

        }
    }

    /**
     * Appends size false entries to whatever the list already holds, without clearing it. A size
     * of zero or less adds nothing.
     */
    fun setSelection(size: Int) {
        if (size > 0) {
            for (i: Int in 0 until size) {
                selectionList.add(false)
            }
        }
    }

    /**
     * Turns every entry off and redraws all rows, but does not call itemListener.
     */
    fun unSelectAll() {
        if (selectionList.size > 0) {
            for (i: Int in selectionList.indices) {
                selectionList[i] = false
            }
        }
        notifyDataSetChanged()
    }

    interface ItemListener : BaseAdapterGirdLayout.BaseItemListener {
        fun onItemClick(position: Int, selected: Boolean)

    }
}
