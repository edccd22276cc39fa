/*
 * Shows a list of gift entries, each kept as a raw JsonElement. BaseAdapter gets item, loading and
 * empty holders, and each is inflated from its own layout through createView. When a row is bound,
 * ItemViewHolder decodes its element into a GiftHotDeal. It then fills in the name, program text,
 * quantity and first image. Finally it sets a click listener that passes the position and the
 * decoded gift to the adapter's ItemListener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.detail.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.JsonElement
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GiftHotDeal
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.utils.data.JSON
import com.bellavio.aeon.customer.utils.data.StringUtil
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.views.ImageUtils

/**
 * The item type is JsonElement, so each row is converted to a GiftHotDeal only when it is bound.
 */
class GiftHotDealInCartAdapter : BaseAdapter<GiftHotDealInCartAdapter.ItemViewHolder, GiftHotDealInCartAdapter.ItemListener, JsonElement>() {

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(createView(parent, R.layout.item_gift_in_cart))
    }

    override fun getLoadingViewHolder(parent: ViewGroup): LoadingViewHolder? {
        return LoadingViewHolder(createView(parent, R.layout.x_item_default_empty_vertical))
    }

    override fun getEmptyViewHolder(parent: ViewGroup): EmptyViewHolder? {
        return EmptyViewHolder(createView(parent, R.layout.item_shopping_hot_deal_footer))
    }

    inner class ItemViewHolder(val itemview: View) : BaseItemViewHolder(itemview) {

        /**
         * Each view is found on first use in setDataGift and then cached by lazy.
         */
        private val imgGiftItem: ImageView by lazy { itemview.findViewById<ImageView>(R.id.imgGiftItem) }
        private val tvNameGiftItem: AeonTextView by lazy { itemview.findViewById<AeonTextView>(R.id.tvNameGiftItem) }
        private val tvTitleProgramGift: AeonTextView by lazy { itemview.findViewById<AeonTextView>(R.id.tvTitleProgramGift) }
        private val tvNumGift: AeonTextView by lazy { itemview.findViewById<AeonTextView>(R.id.tvNumGift) }

        override fun setupView() {
        }

        override fun bindData(position: Int) {
            super.bindData(position)
            // For a null entry the method returns after super.bindData and skips the text, image
            // and click setup.
            val data = data[position] ?: return
            // The !! throws a NullPointerException if JSON.decode gives null for this element.
            setDataGift(JSON.decode(data, GiftHotDeal::class.java)!!)
            clickView(position, JSON.decode(data, GiftHotDeal::class.java)!!)
        }

        private fun setDataGift(giftHotDeal: GiftHotDeal) {
            tvNameGiftItem.text = giftHotDeal.name
            // If itemView has no context, the text is set to null and the view shows nothing.
            tvTitleProgramGift.text = itemView?.context?.getString(R.string.gift_from_program, giftHotDeal.event_name)
            // StringUtil.getNumberText formats the quantity before it is put into the
            // num_gift_hotdeal string.
            tvNumGift.text = itemView?.context?.getString(R.string.num_gift_hotdeal, StringUtil.getNumberText(giftHotDeal.quantity))
            // Null and empty image strings both go to the else branch.
            if (giftHotDeal.image != null && giftHotDeal.image  != "") {
                imgGiftItem.isVisible(true)
                try {
                    // The image field holds comma-separated URLs; only the first is shown
                    val listImage = giftHotDeal.image.split(",".toRegex()).toTypedArray()
                    val imgArray = ArrayList(CollectionUtils.listOf(*listImage))
                    // For an image value of "a.jpg,b.jpg" this loads a.jpg. Any exception from
                    // splitting or loading is caught and nothing more is done.
                    ImageUtils.loadImage(imgGiftItem, imgArray[0])
                } catch (ignored: Exception) {
                }
            } else {
                // Clearing the drawable stops a reused row from keeping an earlier gift's picture.
                imgGiftItem.setImageDrawable(null)
            }
        }

        private fun clickView(position: Int, giftHotDeal: GiftHotDeal) {
            // The listener captures the position and gift from the latest bind, so a click reports
            // those values.
            itemView.setOnClickListener { itemListener.onClick(position, giftHotDeal) }
        }
    }

    /**
     * Adds to BaseItemListener a click callback that receives the row position and its decoded
     * GiftHotDeal.
     */
    interface ItemListener : BaseItemListener {
        fun onClick(position: Int, giftHotDeal: GiftHotDeal)
    }
}
