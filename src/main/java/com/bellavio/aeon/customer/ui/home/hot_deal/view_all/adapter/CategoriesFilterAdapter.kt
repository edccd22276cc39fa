/*
 * Shows shopping categories in a grid and lets the user pick at most one. The chosen index lives
 * in selectedPosition, and each bind draws the row from it through initView before attaching a
 * click listener. That listener reads the row's selected flag, which was set during that bind. A
 * tap updates selectedPosition, asks for the old and new rows to be redrawn, and reports the
 * outcome to itemListener.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ListCategoryShoppingResponse
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.views.ImageUtils

class CategoriesFilterAdapter() :
    BaseAdapterGirdLayout<CategoriesFilterAdapter.ItemViewHolder, CategoriesFilterAdapter.ItemListener, ListCategoryShoppingResponse>() {

    /**
     * Index of the chosen category, or -1 when none is chosen. It is the only selection state, and
     * item views mirror it only when they are bound.
     */
    var selectedPosition = -1

    override fun getCustomItemViewHolder(parent: ViewGroup): CategoriesFilterAdapter.ItemViewHolder {
        return ItemViewHolder(
            createView(
                parent, R.layout.item_category_filter
            )
        )
    }

    inner class ItemViewHolder(val view: View) :
        BaseAdapterGirdLayout<ItemViewHolder, ItemListener, ListCategoryShoppingResponse>.BaseItemViewHolder(
            view
        ) {
        private val ivCategory: ImageView by lazy { view.findViewById(R.id.ivCategory) }
        private val tvNameCategory: AeonTextView by lazy { view.findViewById(R.id.tvName) }
        private val vSelect: View by lazy { view.findViewById(R.id.vSelect) }

        override fun bindData(position: Int) {
            super.bindData(position)
            initView(position)
            clickView(position)
        }

        override fun setupView() {
        }

        private fun initView(position: Int) {
            ImageUtils.loadImageRoundCorner16(ivCategory, data[position].url_image)
            tvNameCategory.text = data[position].name
            // The selected flag set here is what the click listener later reads to decide between
            // choosing this row and clearing it.
            if (selectedPosition == position) {
                itemView.isSelected = true
                vSelect.visible()
            } else {
                itemView.isSelected = false
                vSelect.gone()
            }
        }

        private fun clickView(position: Int) {
            itemView.setOnClickListener {
                handleSelectedItems(position, view.isSelected)
            }
        }

        // Tapping the selected item clears the selection; otherwise the tapped item becomes selected.
        private fun handleSelectedItems(position: Int, isSelected: Boolean) {
            if (isSelected) {
                // Redraws the row being cleared. The listener then gets -1 and a null category,
                // which signals that no category is chosen.
                notifyItemChanged(selectedPosition)
                selectedPosition = -1
                itemListener.onItemClick(selectedPosition, null)
            } else {
                // Example: with 2 chosen, tapping 5 redraws 2 and 5, stores 5 and reports 5 with
                // data[5]. This check skips the extra redraw when nothing was chosen before.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
                notifyItemChanged(selectedPosition)
                itemListener.onItemClick(position, data[position])
            }
        }
    }


    interface ItemListener : BaseAdapterGirdLayout.BaseItemListener {
        fun onItemClick(position: Int, product: ListCategoryShoppingResponse?)

    }
}
