/*
 * Lists hot-deal gifts through BaseAdapter, with an empty-gift layout supplied for the empty view.
 * For each row, ItemViewHolder reads the GiftResponse at its position from data, loads the first
 * image URL and fills the vendor, name and expiry text. It passes true to the divider's visibility
 * only for the first row and sends clicks to ItemListener.onItemClick with that row's position and
 * gift.
 */
package com.bellavio.aeon.customer.ui.home.gift.gift_by_event_hot_deal

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.views.ImageUtils

class GiftByHotDealAdapter : BaseAdapter<GiftByHotDealAdapter.ItemViewHolder, GiftByHotDealAdapter.ItemListener, GiftResponse>() {

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(createView(parent, R.layout.item_gift_by_category_vertical))
    }

    override fun getEmptyViewHolder(parent: ViewGroup): EmptyViewHolder {
        return EmptyViewHolder(createView(parent, R.layout.layout_empty_gift))
    }

    inner class ItemViewHolder(itemView: View) : BaseItemViewHolder(itemView) {

        /**
         * Each view is looked up once per holder on first access, then reused when the holder is
         * bound to another row.
         */
        private val imgGift: ImageView? by lazy { itemView.findViewById(R.id.imgGift) }
        private val titleGift: AeonTextView? by lazy { itemView.findViewById(R.id.titleGift) }
        private val nameGift: AeonTextView? by lazy { itemView.findViewById(R.id.nameGift) }
        private val expiredGift: AeonTextView? by lazy { itemView.findViewById(R.id.expiredGift) }
        private val viewLineDivide: View? by lazy { itemView.findViewById(R.id.viewLineDivide) }
        override fun setupView() {}

        override fun bindData(position: Int) {
            // The base bind runs before this row's own fields are written.
            super.bindData(position)
            // position and item are captured at bind time, so the click listener set below reports
            // these values until the row is bound again.
            val item = data[position]
            // Any exception while splitting or loading the URL is caught, and the image stays
            // cleared.
            try {
                // urlImage may hold several comma-separated URLs, and only the first is loaded:
                // "a.jpg,b.jpg" loads "a.jpg". A null or empty value leaves the image cleared.
                imgGift?.setImageDrawable(null)
                item.urlImage?.takeIf { it != "" }?.let { url ->
                    val urls: List<String> = url.split(",")
                    imgGift?.let { ImageUtils.loadImage(it, urls[0]) }
                }
            } catch (e: Exception) {
            }
            // Null fields set empty text, so the view never keeps a previous row's text.
            titleGift?.text = item.vendorName ?: ""
            nameGift?.text = item.name ?: ""
            // getExpiredTitle is called only when endDate is set, so a gift without an end date
            // shows a blank expiry field.
            expiredGift?.text = if (item.endDate != null) item.getExpiredTitle(itemView.context) else ""

            // region Set divide line
            viewLineDivide?.isVisible(position == 0)
            // endregion

            // region Set Event
            itemView.setOnClickListener { itemListener.onItemClick(position, item) }
            // endregion
        }
    }

    interface ItemListener : BaseItemListener {
        fun onItemClick(position: Int, gift: GiftResponse)
    }
}
