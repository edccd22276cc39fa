/*
 * Shows price ranges in a grid with a footer row and lets the user pick at most one. The chosen
 * index lives in selectedPosition. Each bind styles the row from it and attaches a click listener
 * that reads the row's selected flag set during that bind. Because a choice changes how every
 * other row looks, each tap redraws the whole list rather than single rows. unSelect clears the
 * choice from outside the rows.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.PriceCondition
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout

class FilterByPriceAdapter() :
    BaseAdapterGirdLayout<FilterByPriceAdapter.ItemViewHolder, FilterByPriceAdapter.ItemListener, PriceCondition>() {
    /**
     * Index of the chosen price range, or -1 when none is chosen.
     */
    private var selectedPosition = -1

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            createView(
                parent, R.layout.item_filter_base
            )
        )
    }

    override fun getFooterViewHolder(parent: ViewGroup): BaseAdapterGirdLayout<ItemViewHolder, ItemListener, PriceCondition>.FooterViewHolder {
        return FooterViewHolder(
            createView(
                parent,
                R.layout.item_footer_product_hot_deal
            )
        )
    }

    inner class ItemViewHolder(val view: View) :
        BaseAdapterGirdLayout<ItemViewHolder, ItemListener, PriceCondition>.BaseItemViewHolder(view) {
        private val tvNameCategory: AeonTextView by lazy { view.findViewById(R.id.tvName) }

        override fun bindData(position: Int) {
            super.bindData(position)
            initView(position)
            clickView(position)
        }

        override fun setupView() {
        }

        private fun initView(position: Int) {
            // There are three looks. With nothing chosen, every row uses the plain border. Once a
            // row is chosen, it gets the selected border and all other rows get the disabled
            // border.
            if (selectedPosition != -1) {
                if (selectedPosition == position) {
                    itemView.isSelected = true
                    itemView.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_selected)
                } else {
                    itemView.isSelected = false
                    itemView.background =
                        ContextCompat.getDrawable(view.context, R.drawable.bg_border_unselected_disable)
                }
            } else {
                itemView.isSelected = false
                itemView.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_unselected)
            }

            tvNameCategory.text = data[position].name
        }

        private fun clickView(position: Int) {
            itemView.setOnClickListener {
                handleSelectedItems(position, view.isSelected)
            }
        }

        // Tapping the selected item clears the selection; otherwise the tapped item becomes selected.
        private fun handleSelectedItems(position: Int, isSelected: Boolean) {
            // The flag passed to the listener is the row's state before the tap, so true here
            // means the tap cleared the choice.
            if (isSelected) {
                notifyDataSetChanged()
                selectedPosition = -1
                itemListener.onItemClick(position, isSelected)
            } else {
                // Example: with 1 chosen, tapping 3 stores 3 and reports (3, false). Tapping 3
                // again stores -1 and reports (3, true).
                if (selectedPosition >= 0) {
                    notifyDataSetChanged()
                }
                selectedPosition = position
                notifyDataSetChanged()
                itemListener.onItemClick(position, isSelected)
            }
        }
    }

    /**
     * Clears the choice and restores the plain border on every row without calling itemListener.
     */
    fun unSelect() {
        selectedPosition = -1
        notifyDataSetChanged()
    }


    interface ItemListener : BaseAdapterGirdLayout.BaseItemListener {
        fun onItemClick(position: Int, selected: Boolean)
    }
}
