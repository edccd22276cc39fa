/*
 * Renders child categories as grid cells and tracks one selected cell by its adapter position.
 * Binding styles each cell by comparing its position with selectedPosition. The click handler set
 * at bind time does one of two things: it forwards categories that don't show products to the
 * listener, or it moves the selection and reports the chosen category. Tapping the already
 * selected cell, when a rootCategory was supplied, clears the selection through unSelectAll and
 * reports the root instead.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response.Category
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeCategory
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout
import com.bellavio.aeon.customer.utils.views.ImageUtils

class SelectChildCategoryAdapter(val rootCategory: Category? = null) :
    BaseAdapterGirdLayout<SelectChildCategoryAdapter.ItemViewHolder, SelectChildCategoryAdapter.ItemListener, Category>() {
    /**
     * -1 means no cell is selected, because no bound position from 0 upward can equal it.
     */
    var selectedPosition = -1

    override fun getCustomItemViewHolder(parent: ViewGroup) =
        ItemViewHolder(createView(parent, R.layout.item_child_category))

    override fun getEmptyViewHolder(parent: ViewGroup) =
        EmptyViewHolder(createView(parent, R.layout.item_shopping_hot_deal_footer))

    fun unSelectAll() {
        selectedPosition = -1
        // Rebinds every cell so the previously selected one loses its highlight.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(val view: View) :
        BaseItemViewHolder(view) {
        override fun setupView() {
        }

        private val ivChildCategory by lazy {
            view.findViewById<ImageView>(R.id.ivChildCategory)
        }

        private val tvNameCategory by lazy {
            view.findViewById<TextView>(R.id.tvChildCategory)
        }

        override fun bindData(position: Int) {
            super.bindData(position)
            initView(position)
            handleSelectedItems(position)
        }

        @SuppressLint("SetTextI18n")
        private fun initView(position: Int) {
            val category = data[position]
            if (!category.name.isNullOrEmpty())
                tvNameCategory.text = category.name
            else tvNameCategory.text = ""
            // Cells without an image URL get their image cleared and a colorAccent background
            // instead of a remote load.
            if (!category.url_image.isNullOrEmpty())
                ImageUtils.loadImage(
                    ivChildCategory,
                    category.url_image,
                    R.drawable.bg_transparent,
                    R.drawable.bg_transparent
                )
            else {
                ivChildCategory.setImageDrawable(null)
                ivChildCategory.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorAccent
                    )
                )
            }

            // Selection styling depends only on comparing with selectedPosition, so a recycled
            // view is restyled correctly each time it is rebound.
            if (selectedPosition == position) {
                itemView.isSelected = true
                tvNameCategory.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorAccentPressed
                    )
                )
                ivChildCategory.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.bg_border_selected_category
                )
            } else {
                itemView.isSelected = false
                ivChildCategory.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.transparent
                    )
                )
                tvNameCategory.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorTitleGrayDark
                    )
                )
            }
        }

        private fun handleSelectedItems(position: Int) {
            // The listener captures the bind-time position and uses it to index data when the tap
            // happens.
            itemView.setOnClickListener {
                // Categories that don't show products open another screen
                if (data[position].display_setting != TypeCategory.SHOW_PRODUCT.type){
                    itemListener.onItemClickOpenFragmentOther(position,
                        data[position]
                    )
                } else {
                    // Tapping the selected item again falls back to the root category
                    if (itemView.isSelected && rootCategory != null){
                        unSelectAll()
                        itemListener.onLoadItemRoot(rootCategory)
                        return@setOnClickListener
                    }
                    // The old cell is queued for a rebind. That rebind runs after selectedPosition
                    // changes below, so the cell repaints as unselected.
                    if (selectedPosition >= 0) {
                        notifyItemChanged(selectedPosition)
                    }
                    selectedPosition = position
                    // The border is applied immediately so the tapped cell looks selected before
                    // its queued rebind runs.
                    ivChildCategory.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.bg_border_selected_category
                    )
                    notifyItemChanged(selectedPosition)
                    itemListener.onItemClick(position, data[position])
                }
            }
        }
    }

    /**
     * Callbacks raised by cell taps. onItemClick and onItemClickOpenFragmentOther receive the
     * tapped position and category, and onLoadItemRoot receives the adapter's rootCategory.
     */
    interface ItemListener : BaseItemListener {
        fun onItemClick(position: Int, childCategory: Category?)
        fun onItemClickOpenFragmentOther(position: Int, childCategory: Category?)
        fun onLoadItemRoot(rootCategory: Category)
    }
}
