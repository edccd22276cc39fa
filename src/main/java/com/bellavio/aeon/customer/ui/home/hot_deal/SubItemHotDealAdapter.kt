/*
 * Builds the cards for one hot-deal row, using the constructor's viewType to choose between gift,
 * voucher and product (sale) cards. The event's product type, logo image and buy flag are read
 * from the bundle once, in init. In bindData each raw JsonElement is decoded into GiftResponse,
 * GetVoucherResponse or ProductResponse, again by viewType. Product cards then get price and stock
 * state, and every card forwards its clicks to the adapter's ItemListener. listSize decides only
 * the footer: rows with more than five non-voucher items get a footer that opens a full list, and
 * the same callback and bundle are handed to that fragment.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.JsonElement
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal
import com.bellavio.aeon.customer.ui.home.gift.gift_by_event_hot_deal.ListGiftByHotDealFragment
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.ViewAllHotDealFragment
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity
import com.bellavio.aeon.customer.utils.data.JSON
import com.bellavio.aeon.customer.utils.data.StringFormat
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.functions.WebUtils
import com.bellavio.aeon.customer.utils.views.ImageUtils

/**
 * viewType is a TypeHotDeal code and is fixed for the adapter's lifetime, so every item in one
 * adapter is decoded and laid out the same way; listSize is the item count used to choose the
 * footer.
 */
class SubItemHotDealAdapter(
    val callback: ProductCallback,
    val bundle: Bundle,
    val viewType: Int,
    private val listSize: Int,
) :
    BaseAdapter<SubItemHotDealAdapter.ItemViewHolder, SubItemHotDealAdapter.ItemListener, JsonElement>() {

    /**
     * These defaults are always overwritten in init from the bundle.
     */
    private var typeProduct = -1
    private var imageHotDeal = ""
    private var canBuy = true

    init {
        // Bundle.getInt gives 0 when the key is missing, so typeProduct becomes 0 rather than
        // staying -1.
        typeProduct = bundle.getInt("BUNDLE_EVENT_TYPE_PRODUCT")
        imageHotDeal = bundle.getString("BUNDLE_EVENT_IMAGE_HOT_DEAL", "")
        // Bundle.getBoolean gives false when the key is missing, which disables every product buy
        // button in setDataProduct.
        canBuy = bundle.getBoolean("BUNDLE_EVENT_CAN_BUY")
    }

    /**
     * Only GIFT and VOUCHER have their own layouts; any other result of find, including the sale
     * type, falls to the sale layout.
     */
    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder =
        when (TypeHotDeal.find(viewType)) {
            TypeHotDeal.GIFT -> ItemViewHolder(createView(parent,R.layout.item_sub_hot_deal_gift)) // gift

            TypeHotDeal.VOUCHER -> ItemViewHolder(createView(parent, R.layout.item_sub_hot_deal_voucher)) // voucher
            else ->//đ giảm đại hạ
                ItemViewHolder(createView(parent, R.layout.item_sub_hot_deal_sale))

        }

    override fun getHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder =
        HeaderViewHolder(createView(parent, R.layout.item_home_promotion_header))

    /**
     * Example: a gift row with listSize 6 gets the clickable footer, while a gift row with 5 items
     * or a voucher row of any size gets the plain footer.
     */
    override fun getFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        return if (listSize > 5 && viewType != TypeHotDeal.VOUCHER.type) {
            // The footer action casts the parent's context to ContainerActivity, so this adapter
            // must be hosted in that activity or the click throws.
            FooterViewHolder(createView(parent, R.layout.item_footer_sub_hot_deal)) {
                when (TypeHotDeal.find(viewType)) {
                    TypeHotDeal.GIFT -> {
                        (parent.context as ContainerActivity).reloadFragment(
                            ListGiftByHotDealFragment(
                                callback,
                                bundle
                            )
                        ) // danh sach quà
                    }
                    else -> { // ds hotdeal
                        (parent.context as ContainerActivity).reloadFragment(
                            ViewAllHotDealFragment(
                                callback,
                                bundle
                            )
                        )
                    }
                }
            }
        } else FooterViewHolder(
            createView(
                parent,
                R.layout.item_shopping_hot_deal_footer
            )
        )
    }


    /**
     * The product callbacks also pass typeProduct so the receiver can tell sale items from other
     * event products.
     */
    interface ItemListener : BaseItemListener {
        fun onItemClick(position: Int, product: ProductResponse, typeProduct: Int)
        fun addToCart(position: Int, product: ProductResponse, typeProduct: Int)
        fun voucherClick(position: Int, response: GetVoucherResponse)
        fun giftClick(position: Int, response: GiftResponse)
    }

    /**
     * One holder class serves all three layouts, and each lookup is lazy, so a view is only
     * searched for when the current type's code first touches it.
     */
    inner class ItemViewHolder(val view: View) : BaseItemViewHolder(view) {
        private val ivHotLogo by lazy { view.findViewById<ImageView>(R.id.ivHotLogo) }
        private val ivProductItem by lazy { view.findViewById<ImageView>(R.id.ivProductItem) }
        private val tvProductName by lazy { view.findViewById<AeonTextView>(R.id.tvProductName) }
        private val tvOriginalPrice by lazy { view.findViewById<AeonTextView>(R.id.tvOriginalPrice) }
        private val tvPromotionPrice by lazy { view.findViewById<AeonTextView>(R.id.tvPromotionPrice) }
        private val tvSalePercent by lazy { view.findViewById<AeonTextView>(R.id.tvSalePercent) }

        private val btnBuy by lazy { view.findViewById<AeonButton>(R.id.btnBuy) }

        private val unitProductItem by lazy { view.findViewById<AeonTextView>(R.id.unitProductItem) }

        //gift
        private val ivLogoGift by lazy { view.findViewById<ImageView>(R.id.ivLogoGift) }
        private val ivGift by lazy { view.findViewById<ImageView>(R.id.ivGift) }
        private val tvVendor by lazy { view.findViewById<AeonTextView>(R.id.tvVendor) }
        private val tvContent by lazy { view.findViewById<AeonTextView>(R.id.tvContent) }
        private val tvDate by lazy { view.findViewById<AeonTextView>(R.id.tvDate) }

        //voucher
        private val ivGiftVoucher by lazy { view.findViewById<ImageView>(R.id.ivGiftVoucher) }

        override fun setupView() {

        }

        override fun bindData(position: Int) {
            super.bindData(position)
            try {
                // A recycled holder may have been hidden by an earlier failed bind, so visibility
                // is reset before binding.
                itemView.visibility = View.VISIBLE
                when (TypeHotDeal.find(viewType)) {
                    TypeHotDeal.GIFT -> {
                        // The item is decoded again for the click handler, so the listener gets
                        // its own object rather than the one used for display.
                        val item = JSON.decode(data[position], GiftResponse::class.java)
                        setDataGift(item)
                        clickViewGift(
                            position,
                            JSON.decode(data[position], GiftResponse::class.java)
                        )
                    }
                    TypeHotDeal.VOUCHER -> {
                        val item = JSON.decode(data[position], GetVoucherResponse::class.java)
                        setDataVoucher(item)
                        clickViewVoucher(
                            position,
                            JSON.decode(data[position], GetVoucherResponse::class.java)
                        )
                    }
                    else -> {
                        val item = JSON.decode(data[position], ProductResponse::class.java)
                        setDataProduct(item)
                        clickViewProduct(
                            position,
                            JSON.decode(data[position], ProductResponse::class.java)
                        )
                    }
                }
            } catch (e: Exception) {
                // On a decode or bind failure the listeners are cleared so the recycled view does
                // not keep firing for the previous item, and INVISIBLE keeps the card's space in
                // the row.
                Log.e("SubItemHotDealAdapter", "Cannot bind item at $position", e)
                itemView.setOnClickListener(null)
                btnBuy?.setOnClickListener(null)
                itemView.visibility = View.INVISIBLE
            }

        }

        private fun setDataProduct(items: ProductResponse) {
            tvProductName.text = items.name
            // Only the first comma-separated URL is shown, so "a.jpg,b.jpg" loads "a.jpg"; any
            // exception from loading is ignored and the card still binds.
            if (items.urlImage != null && items.urlImage!!.isNotEmpty()) {
                try {
                    ImageUtils.loadImage(
                        ivProductItem,
                        items.urlImage!!.split(",".toRegex()).toTypedArray()[0]
                    )
                } catch (e: Exception) {
                }
            } else {
                // The image is cleared so a recycled view does not show the previous product's
                // picture.
                ivProductItem.setImageDrawable(null)
            }
            // The event logo is loaded only for SALE events; otherwise ivHotLogo keeps whatever it
            // last showed.
            if (typeProduct == TypeProductHotDeal.SALE.value) {
                ImageUtils.loadImageNoError(ivHotLogo, imageHotDeal)
            }
            checkPrice(items)
            checkProductStatus(items)
            // This runs after checkProductStatus so that canBuy = false overrides the enable set
            // there; when canBuy is true, the stock and expiry status decides.
            if (!canBuy) {
                btnBuy.isEnabled = canBuy
            }
        }

        /**
         * There are three cases. Promotion and price: the promotion, percent, unit and underlined
         * original price are shown. Promotion only: the original-price view shows the default unit
         * text. Price only: the promotion view shows the plain price and the percent is hidden.
         * With neither value, nothing here changes, so the views keep their recycled content.
         */
        private fun checkPrice(product: ProductResponse) {
            if (product.promotionPrice != null) {
                tvSalePercent?.visible()
                tvPromotionPrice?.text =
                    StringFormat.getStringWithMoneyStyle(product.promotionPrice)
                tvSalePercent.text = product.discountPercentWithoutMinus
                if (product.price != null) {
                    unitProductItem?.visible()
                    unitProductItem?.text = "/" + WebUtils.getTextFromHtml(product.unitName)
                    tvOriginalPrice?.visible()
                    tvOriginalPrice?.text =
                        StringFormat.getStringWithMoneyStyle(product.price)
                    tvOriginalPrice?.setUnderLine(true)
                } else {
                    unitProductItem?.gone()
                    tvOriginalPrice?.visible()
                    tvOriginalPrice?.text = product.getDefaultUnit(view.context)
                    tvOriginalPrice?.setUnderLine(false)
                }
            } else if (product.price != null) {
                unitProductItem?.gone()
                tvOriginalPrice?.visible()
                tvOriginalPrice?.text = product.getDefaultUnit(view.context)
                tvOriginalPrice?.setUnderLine(false)

                tvPromotionPrice?.text =
                    StringFormat.getStringWithMoneyStyle(product.price)
                tvSalePercent?.gone()
            }
        }

        /**
         * Expired is checked before out of stock, and all branches set the same label; only the
         * enabled and clickable state differs, and other flag values leave the button active.
         */
        private fun checkProductStatus(product: ProductResponse) {
            //button add cart
            when {
                (product.expired != null && product.expired == 1) -> {
                    btnBuy?.isEnabled = false
                    btnBuy?.isClickable = false
                    btnBuy?.setText(R.string.product_details_add_to_cart)
                }
                (product.outStock != null && product.outStock == 1) -> {
                    btnBuy?.isEnabled = false
                    btnBuy?.isClickable = false
                    btnBuy?.setText(R.string.product_details_add_to_cart)
                }
                else -> {
                    btnBuy?.isEnabled = true
                    btnBuy?.isClickable = true
                    btnBuy?.setText(R.string.product_details_add_to_cart)
                }
            }
        }

        /**
         * Both listeners capture the position and item from this bind, so they are replaced on
         * every rebind of the holder.
         */
        private fun clickViewProduct(position: Int, item: ProductResponse) {
            btnBuy.setOnClickListener {
                (itemListener as ItemListener).addToCart(position, item, typeProduct)
            }
            itemView.setOnClickListener {
                (itemListener as ItemListener).onItemClick(position, item, typeProduct)
            }
        }

        private fun setDataGift(item: GiftResponse) {
            // Only the first comma-separated URL of urlImage is used. A gift without one loads "",
            // which clears the image, and its texts are still bound.
            ImageUtils.loadImageRoundCorner8(
                ivGift,
                item.urlImage.orEmpty()
                    .split(",".toRegex())
                    .toTypedArray()[0]
            )
            // Gift cards always show the event logo from the bundle, with no check on the event
            // type.
            ImageUtils.loadImageNoError(ivLogoGift, imageHotDeal)
            tvVendor.text = item.vendorName
            tvContent.text = item.name
            // The expiry text is built by GiftResponse from the view's context.
            tvDate.text = item.getExpiredTitle(itemView.context)
        }

        /**
         * Gift cards have no buy button; only the whole card is clickable.
         */
        private fun clickViewGift(position: Int, item: GiftResponse) {
            itemView.setOnClickListener {
                (itemListener as ItemListener).giftClick(position, item)
            }
        }

        /**
         * The bundled voucher drawable is passed to loadImage as its fallback, and it is set
         * directly when the voucher has no condition image, so a recycled card never shows a stale
         * picture.
         */
        private fun setDataVoucher(item: GetVoucherResponse) {
            if (item.conditionImage != null && item.conditionImage!!.isNotEmpty()) {
                ImageUtils.loadImage(
                    ivGiftVoucher,
                    item.conditionImage!!,
                    R.drawable.image_voucher_v2
                )
            } else {
                ivGiftVoucher.setImageResource(R.drawable.image_voucher_v2)
            }
        }

        /**
         * Voucher cards only react to a click on the whole card and pass the decoded voucher with
         * its position.
         */
        private fun clickViewVoucher(position: Int, item: GetVoucherResponse) {
            itemView.setOnClickListener {
                (itemListener as ItemListener).voucherClick(position, item)
            }
        }
    }
}
