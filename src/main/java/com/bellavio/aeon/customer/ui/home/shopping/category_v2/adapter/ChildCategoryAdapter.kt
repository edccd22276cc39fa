/*
 * Shows categories in a grid. updateData copies a list into the base adapter, and each row takes
 * its name, image and click target from that data by position. Taps go to the ItemListener with
 * the row's position and category.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout
import com.bellavio.aeon.customer.utils.views.ImageUtils

/**
 * The child categories of the selected root, three to a row, each with its image and name.
 */
class ChildCategoryAdapter :
    BaseAdapterGirdLayout<ChildCategoryAdapter.ItemViewHolder, ChildCategoryAdapter.ItemListener, CategoryV2Response.Category>() {

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(createView(parent, R.layout.item_child_category))
    }

    /**
     * Replaces the rows with the children of a newly picked root.
     */
    fun updateData(list: List<CategoryV2Response.Category>) {
        // Copying into a new ArrayList keeps the adapter's rows separate from the caller's list,
        // so later changes to that list are not seen here.
        setData(ArrayList(list))
    }

    interface ItemListener : BaseItemListener {
        fun onItemClick(position: Int, childCategory: CategoryV2Response.Category)
    }

    inner class ItemViewHolder(itemView1: View) : BaseItemViewHolder(itemView1) {

        /**
         * Looked up on first use, so each holder finds its views once, at its first bind.
         */
        private val ivChildCategory: ImageView by lazy { itemView1.findViewById(R.id.ivChildCategory) }
        private val tvChildCategory: TextView by lazy { itemView1.findViewById(R.id.tvChildCategory) }

        override fun setupView() {
        }

        override fun bindData(position: Int) {
            super.bindData(position)
            val category = data[position]
            tvChildCategory.text = category.name.orEmpty()
            // A category with no image URL clears the image, so a reused row does not keep the
            // previous category's picture.
            if (!category.url_image.isNullOrEmpty()) {
                ImageUtils.loadImage(ivChildCategory, category.url_image, R.drawable.bg_transparent, R.drawable.bg_transparent)
            } else {
                ivChildCategory.setImageDrawable(null)
            }
            // The listener is set again on every bind, so it reports the row's current position
            // and category.
            itemView.setOnClickListener { itemListener.onItemClick(position, category) }
        }
    }
}
