/*
 * Shows the gifts of an order as list rows, where each gift comes in as a raw JSON element. A row
 * shows the gift name, the program the gift comes from, a formatted quantity and an image. The
 * base adapter picks one of three holders (gift row, loading row and empty row), and each is
 * inflated from its own layout. Each bind decodes the element into a GiftHotDeal and fills the
 * views, and the divider line is hidden only on the last row.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.JsonElement
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GiftHotDeal
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.utils.data.JSON
import com.bellavio.aeon.customer.utils.data.StringUtil
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.views.ImageUtils

class GiftHotDealInOrderAdapter :
    BaseAdapter<GiftHotDealInOrderAdapter.ItemViewHolder, GiftHotDealInOrderAdapter.ItemListener, JsonElement>() {

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = createView(parent, R.layout.item_gift_in_order)
        return ItemViewHolder(view)
    }

    override fun getLoadingViewHolder(parent: ViewGroup): LoadingViewHolder {
        val view = createView(parent, R.layout.x_item_default_empty_vertical)
        return LoadingViewHolder(view)
    }

    override fun getEmptyViewHolder(parent: ViewGroup): EmptyViewHolder {
        val view = createView(parent, R.layout.item_shopping_hot_deal_footer)
        return EmptyViewHolder(view)
    }

    inner class ItemViewHolder(val itemview: View) : BaseItemViewHolder(itemview) {

        /**
         * The lazy lookups run findViewById once per holder, so a recycled row reuses the same
         * view references.
         */
        private val imgGiftItem by lazy { itemview.findViewById<ImageView>(R.id.imgGiftItem) }
        private val tvNameGiftItem by lazy { itemview.findViewById<AeonTextView>(R.id.tvNameGiftItem) }
        private val tvTitleProgramGift by lazy { itemview.findViewById<AeonTextView>(R.id.tvTitleProgramGift) }
        private val tvNumGift by lazy { itemview.findViewById<AeonTextView>(R.id.tvNumGift) }
        private val viewLine by lazy { itemView.findViewById<View>(R.id.viewLine) }

        override fun setupView() {}

        override fun bindData(position: Int) {
            super.bindData(position)
            // A null entry is skipped, which leaves a recycled row showing whatever it held
            // before.
            val hotDealItem = data[position] ?: return
            setDataGift(position, JSON.decode(hotDealItem, GiftHotDeal::class.java))
        }

        private fun setDataGift(position: Int, giftHotDeal: GiftHotDeal) {
            // With three gifts, rows 0 and 1 show the divider and row 2 hides it. Both branches
            // set visibility because recycled rows keep their earlier state.
            if (position == data.size - 1) {
                viewLine.gone()
            } else {
                viewLine.isVisible(true)
            }
            tvNameGiftItem.text = giftHotDeal.name
            tvTitleProgramGift.text =
                itemView.context.getString(R.string.gift_from_program, giftHotDeal.event_name)
            tvNumGift.text = itemView.context.getString(
                R.string.num_gift_hotdeal,
                StringUtil.getNumberText(giftHotDeal.quantity)
            )
            // A null or empty image value shows the layout's placeholder image.
            if (!giftHotDeal.image.isNullOrEmpty()) {
                imgGiftItem.isVisible(true)
                try {
                    // The image field may hold several comma-separated URLs; only the first one is shown
                    val textList = giftHotDeal.image?.split(",")
                    ImageUtils.loadImage(imgGiftItem, textList?.get(0))
                } catch (e: Exception) {
                }
            } else {
                // A recycled row needs this reset, or a gift with no image would keep the previous
                // gift's picture.
                imgGiftItem.setImageResource(R.drawable.bg_place_hole_image)
            }
        }

        private fun clickView(position: Int, giftHotDeal: GiftHotDeal) {
            itemView.setOnClickListener {
                itemListener.onClick(position, giftHotDeal)
            }
        }
    }

    /**
     * Callers implement onClick to receive the row position and the decoded gift.
     */
    interface ItemListener : BaseAdapter.BaseItemListener {
        fun onClick(position: Int, giftHotDeal: GiftHotDeal)
    }
}
