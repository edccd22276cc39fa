/*
 * Shows root categories, each with an image and a name, and keeps one row highlighted. The shared
 * selectedPosition is read by every bind to pick the row's background and selected state. The
 * row's click handler changes it, rebinds the old and new rows through notifyItemChanged, and only
 * then tells the ItemListener. Rows without an image URL get a tinted name instead.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout
import com.bellavio.aeon.customer.utils.views.ImageUtils

class RootCategoryAdapter :
    BaseAdapterGirdLayout<RootCategoryAdapter.ItemViewHolder, RootCategoryAdapter.ItemListener, CategoryV2Response.Category>() {

    /**
     * Starts at 0, so the first row is highlighted before any tap. A negative value makes the
     * click handler skip rebinding a previous row.
     */
    var selectedPosition: Int = 0

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            createView(
                parent,
                R.layout.item_root_category
            )
        )
    }

    interface ItemListener : BaseItemListener {
        fun onItemClick(position: Int, rootCategory: CategoryV2Response.Category)
    }


    inner class ItemViewHolder(itemView1: View) : BaseItemViewHolder(itemView1) {

        private val ivRootCategory:ImageView by lazy { itemView1.findViewById(R.id.ivRootCategory) }
        private val tvRootCategory:TextView by lazy { itemView1.findViewById(R.id.tvRootCategory) }

        override fun setupView() {

        }

        override fun bindData(position: Int) {
            super.bindData(position)

            // Holders are recycled, so both branches reset the background and isSelected. The
            // click handler reads isSelected to ignore taps on the current row.
            if (selectedPosition == position) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorBackgroundDeliveryFee
                    )
                )
                itemView.isSelected = true
            } else {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.ef_white
                    )
                )
                itemView.isSelected = false
            }

            val category = data[position]
            // A null or empty name clears the text, so a recycled view does not keep the previous
            // row's name.
            if (!category.name.isNullOrEmpty()) {
                tvRootCategory.text = category.name
            } else {
                tvRootCategory.text = ""
            }

            // Each branch undoes the other's effect, so a recycled view keeps neither a stale
            // image nor a stale tint behind the name.
            if (!category.url_image.isNullOrEmpty()) {
                tvRootCategory.background = null
                ImageUtils.loadImageRoundAllCorner8(
                    ivRootCategory,
                    category.url_image!!,
                    R.drawable.bg_transparent,
                    R.drawable.bg_transparent
                )
            } else {
                ivRootCategory.setImageDrawable(null)
                tvRootCategory.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorBackgroundDeliveryFee
                    )
                )
            }

            // Re-attached on every bind, so the listener captures this row's current position and
            // category.
            clickView(position, this@RootCategoryAdapter.data[position])
        }


        fun clickView(position: Int, rootCategory: CategoryV2Response.Category) {
            itemView.setOnClickListener {
                // Clicking the already selected item does nothing
                if (itemView.isSelected) return@setOnClickListener
                // Example: row 0 is selected and row 3 is tapped. Row 0 is rebound and turns
                // white, selectedPosition becomes 3, row 3 is rebound highlighted, and then the
                // listener gets 3.
                val preSelect = selectedPosition

                if (preSelect >= 0) {
                    this@RootCategoryAdapter.notifyItemChanged(preSelect)
                }

                selectedPosition = position

                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorBackgroundDeliveryFee
                    )
                )


                this@RootCategoryAdapter.notifyItemChanged(selectedPosition)

                itemListener.onItemClick(position, rootCategory)
            }
        }
    }

}
