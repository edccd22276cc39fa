/*
 * Binds hot-deal programs into cards. Each card has a logo, a title, an HTML description, a status
 * line, a tint chosen by deal type or by the item's own color, and a nested list of highlights.
 * The inherited data list and itemListener feed each row, and this class supplies the layouts for
 * item, header, footer and loading rows. Every bind builds a fresh SubShoppingHotDealAdapter that
 * gets the outer listener. That adapter's "more" callback is routed back to
 * ItemListener.actionMore, so whole-card taps and sub-list "more" taps reach the same handler.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.hot_deal

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponse
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponseItem
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeStatusHotDeal
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.utils.data.Times
import com.bellavio.aeon.customer.utils.views.ImageUtils

class ShoppingHotDealAdapter : BaseAdapter<ShoppingHotDealAdapter.ItemViewHolder, ShoppingHotDealAdapter.ItemListener, HotDealResponseItem>() {

    override fun getCustomItemViewHolder(parent: ViewGroup) = ItemViewHolder(createView(parent, R.layout.item_shopping_hot_deal))
    override fun getHeaderViewHolder(parent: ViewGroup): HeaderViewHolder = HeaderViewHolder(createView(parent, R.layout.item_shopping_hot_deal_header))
    override fun getFooterViewHolder(parent: ViewGroup): FooterViewHolder = FooterViewHolder(createView(parent, R.layout.item_shopping_hot_deal_footer))
    override fun getLoadingViewHolder(parent: ViewGroup): LoadingViewHolder = LoadingViewHolder(createView(parent, R.layout.x_item_default_empty_vertical))

    /**
     * Only actionMore is called from this file. The other callbacks can be reached because the
     * same listener is handed to SubShoppingHotDealAdapter.
     */
    interface ItemListener : BaseItemListener {
        fun actionMore(position: Int, response: HotDealResponseItem)
        fun addCart(response: ProductResponse)
        fun giftClick(position: Int, response: GiftResponse)
        fun productClick(position: Int, isNotExpired: Boolean, response: ProductResponse)
        fun voucherClick(position: Int, response: GetVoucherResponse)
    }

    inner class ItemViewHolder(val itemview: View) : BaseItemViewHolder(itemview) {
        override fun setupView() {
        }

        /**
         * Each lookup runs once per holder and is then reused across rebinds of that recycled
         * view.
         */
        private val rvItemHotDealHighLight by lazy { itemview.findViewById<LoadMoreRecyclerView>(R.id.rvItemHotDealHighLight) }
        private val ivMore by lazy { itemview.findViewById<ImageView>(R.id.ivMore) }
        private val ivLogoHotDeal by lazy { itemview.findViewById<ImageView>(R.id.ivLogoHotDeal) }
        private val tvTitleHotDeal by lazy { itemview.findViewById<AeonTextView>(R.id.tvTitleHotDeal) }
        private val tvDescriptionHotDeal by lazy { itemView.findViewById<AeonTextView>(R.id.tvDescriptionHotDeal) }
        private val tvTimeHotDeal by lazy { itemview.findViewById<AeonTextView>(R.id.tvTimeHotDeal) }

        /**
         * A null entry skips all three steps, so the view keeps whatever a previous bind put
         * there. Otherwise the nested list, the card fields and the click handler are set in that
         * order.
         */
        override fun bindData(position: Int) {
            super.bindData(position)
            val item = data[position]
            item?.run {
                initSubRecyclerView(position, this)
                setData(this)
                clickView(position)
            }
        }

        private fun clickView(position: Int) {
            // The listener captures the bind-time position but reads data[position] when tapped,
            // so it sees the list as it is at click time.
            itemview.setOnClickListener{
                itemListener.actionMore(position, data[position])
            }
        }
        private fun setData(hotDealItem: HotDealResponseItem) {
            ImageUtils.loadImage(ivLogoHotDeal, hotDealItem.image, R.drawable.bg_place_hole_image)
            tvTitleHotDeal.text = hotDealItem.title
            // The string template hands fromHtml a non-null String. A null description renders as
            // empty text.
            val des = "${hotDealItem.description ?: ""}"
            tvDescriptionHotDeal.text = HtmlCompat.fromHtml(des, HtmlCompat.FROM_HTML_MODE_COMPACT)

            //ngày áp dụng
            when (TypeStatusHotDeal.find(hotDealItem.isNotExpired)) {
                TypeStatusHotDeal.NONE -> {
                    // startDate and endDate are scaled by Times.MULTIPLY_MILLISECOND before
                    // formatting. The two results fill the two arguments of the apply-time string.
                    tvTimeHotDeal.text = itemView.context.getString(
                            R.string.shopping_hotdeal_apply_time,
                            Times.convertTime(hotDealItem.startDate.times(Times.MULTIPLY_MILLISECOND)),
                            Times.convertTime(hotDealItem.endDate.times(Times.MULTIPLY_MILLISECOND)))
                    tvTimeHotDeal.textSize = 12f
                    tvTimeHotDeal.setTextColor(ContextCompat.getColor(itemview.context, R.color.colorTextPrimary))
                }
                TypeStatusHotDeal.OUT_OF_PRODUCTS -> {
                    // Only the voucher type gets the voucher wording. Product, gift and unknown
                    // types all get the gift message.
                    tvTimeHotDeal.text = if (hotDealItem.typeHotDeal == TypeHotDeal.VOUCHER.type)
                        itemView.context.getString(R.string.program_voucher_out_of_gifts)
                    else itemView.context.getString(R.string.program_gift_out_of_gifts)

                    tvTimeHotDeal.textSize = 15f
                    tvTimeHotDeal.setTextColor(ContextCompat.getColor(itemview.context,  R.color.colorRedLink))
                }
                TypeStatusHotDeal.OUT_OF_DATE -> {
                    tvTimeHotDeal.text = itemView.context.getString(R.string.program_hotdeal_out_of_applied_date)
                    tvTimeHotDeal.textSize = 15f
                    tvTimeHotDeal.setTextColor(ContextCompat.getColor(itemview.context,  R.color.colorRedLink))
                }
                else -> {
                }
            }

            //set color BackGround theo type
            when (TypeHotDeal.find(hotDealItem.typeHotDeal)) {
                TypeHotDeal.PRODUCT -> {
                    itemview.background.setTint(ContextCompat.getColor(itemview.context, R.color.colorEventHotDeal))
                }
                TypeHotDeal.VOUCHER -> {
                    itemview.background.setTint(ContextCompat.getColor(itemview.context,R.color.colorEventVoucher))
                }
                else -> {
                    itemview.background.setTint(ContextCompat.getColor(itemview.context, R.color.colorEventGift))
                }
            }
            //set color theo hotDealItem.color nếu parse được
            try {
                itemview.background.setTint(Color.parseColor(hotDealItem.color))
            }catch (e:Exception){}
        }

        private fun initSubRecyclerView(position: Int, hotDealItem: HotDealResponseItem) {
            // The last argument is true only when isNotExpired equals 0.
            val adapter = SubShoppingHotDealAdapter(
                    itemListener,
                    TypeHotDeal.find(hotDealItem.typeHotDeal),
                    hotDealItem.isNotExpired == 0)

            // onClick and onRetryClick do nothing here. Only the "more" action carries the bound
            // position and item outward.
            adapter.setItemListener(object : SubShoppingHotDealAdapter.ItemListener {
                override fun onClickMore() {
                    itemListener.actionMore(position, hotDealItem)
                }

                override fun onClick(position: Int, response: HotDealResponse) {
                }

                override fun onRetryClick() {
                }
            })

            // The safe call skips the assignment when the lookup found no view. The adapter is
            // still filled below, but nothing displays it.
            rvItemHotDealHighLight?.adapter = adapter

            // The two size-checked branches do the same thing, so any type with more than two
            // highlights shows only the first two. For example, 5 highlights give items 0 and 1,
            // while 2 or fewer are passed through whole.
            when {
                hotDealItem.highLightHotDeals.size > 2 && TypeHotDeal.find(hotDealItem.typeHotDeal) != TypeHotDeal.VOUCHER -> {
                    adapter.addData(hotDealItem.highLightHotDeals.subList(0, 2))
                }
                hotDealItem.highLightHotDeals.size > 2 && TypeHotDeal.find(hotDealItem.typeHotDeal) == TypeHotDeal.VOUCHER -> {
                    adapter.addData(hotDealItem.highLightHotDeals.subList(0, 2))
                }
                else -> {
                    adapter.addData(hotDealItem.highLightHotDeals)
                }
            }

        }

    }
}
