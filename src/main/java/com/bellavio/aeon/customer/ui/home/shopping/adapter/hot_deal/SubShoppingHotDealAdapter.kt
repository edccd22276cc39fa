/*
 * Shows one page of hot deals in a grid, where each row is kept as raw JSON and decoded only when
 * it is bound. The typeHotDeal value given at construction picks both the layout inflated for
 * every row and the response class used to decode it. It chooses between gift, voucher and, for
 * any other value, product. ItemViewHolder declares lazy view lookups for all three layouts, but
 * each bind path reads only the views of the layout that was inflated. Product rows report clicks
 * to the constructor's listener, while gift and voucher rows report to the base class's
 * itemListener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.hot_deal

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonElement
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.ui.xbase.BaseAdapterGirdLayout
import com.bellavio.aeon.customer.utils.AppLogger
import com.bellavio.aeon.customer.utils.data.JSON
import com.bellavio.aeon.customer.utils.data.Numbers
import com.bellavio.aeon.customer.utils.data.StringFormat
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.views.ImageUtils

/**
 * typeHotDeal is fixed for the adapter's lifetime, so a single instance never mixes layouts.
 * canBuy is applied to every product row after its stock check.
 */
class SubShoppingHotDealAdapter(
    val listener: ShoppingHotDealAdapter.ItemListener,
    val typeHotDeal: TypeHotDeal,
    val canBuy: Boolean
) : BaseAdapterGirdLayout<SubShoppingHotDealAdapter.ItemViewHolder, SubShoppingHotDealAdapter.ItemListener, JsonElement>() {

    /**
     * Because typeHotDeal does not change, every holder this adapter creates inflates the same
     * layout. Any TypeHotDeal other than GIFT or VOUCHER falls through to the product layout.
     */
    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return when (typeHotDeal) {
            TypeHotDeal.GIFT -> {
                val gift = createView(parent, R.layout.item_sub_shopping_hot_deal_gift)
                ItemViewHolder(gift)
            }
            TypeHotDeal.VOUCHER -> {
                val voucher = createView(parent, R.layout.item_sub_shopping_hot_deal_voucher)
                ItemViewHolder(voucher)
            }
            else -> {
                val product = createView(parent, R.layout.item_sub_shopping_hot_deal)
                ItemViewHolder(product)
            }
        }
    }

    /**
     * Holders are recycled across positions, so each bind path has to reset whatever a previous
     * row may have changed, such as button state or the voucher image.
     */
    inner class ItemViewHolder(itemView: View) :
        BaseAdapterGirdLayout<ItemViewHolder, ItemListener, JsonElement>.BaseItemViewHolder(itemView) {


        /**
         * Item Product
         */
        private val ivProductItem: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivProductItem) }
        private val tvTitleProductItem: AeonTextView by lazy { itemView.findViewById<AeonTextView>(R.id.tvTitleProductItem) }
        private val tvOriginalPrice: AeonTextView by lazy { itemView.findViewById<AeonTextView>(R.id.tvOriginalPrice) }
        private val tvSalePrice: AeonTextView by lazy { itemView.findViewById<AeonTextView>(R.id.tvSalePrice) }
        private val btnAddCart: AeonButton by lazy { itemView.findViewById<AeonButton>(R.id.btnAddCart) }

        /**
         * Item gift
         */
        private val ivGift: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivGift) }
        private val tvTitleGift: AeonTextView by lazy { itemView.findViewById<AeonTextView>(R.id.tvTitleGift) }
        private val tvContentGift: AeonTextView by lazy { itemView.findViewById<AeonTextView>(R.id.tvContentGift) }
        private val btnGiftCart: AeonButton by lazy { itemView.findViewById<AeonButton>(R.id.btnGiftCart) }

        /**
         * Item voucher
         */
        private val tvTitleVoucher: TextView by lazy { itemView.findViewById<TextView>(R.id.tvTitleVoucher) }
        private val tvPriceVoucher: TextView by lazy { itemView.findViewById<TextView>(R.id.tvPriceVoucher) }
        private val btnVoucher: AeonButton by lazy { itemView.findViewById<AeonButton>(R.id.btnVoucher) }
        private val ivGiftVoucher: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivGiftVoucher) }

        override fun setupView() {

        }

        @SuppressLint("SetTextI18n")
        override fun bindData(position: Int) {
            super.bindData(position)
            // Any exception while decoding or binding is logged here, and a failed row keeps
            // whatever its recycled holder last displayed.
            try {
                when (typeHotDeal) {
                    TypeHotDeal.GIFT -> {
                        setViewGift()
                        // Each branch decodes data[position] twice, once for display and once for
                        // the click handlers, so the two calls get separate objects built from the
                        // same JSON.
                        setDataGift(JSON.decode(data[position], GiftResponse::class.java))
                        clickViewGift(position, JSON.decode(data[position], GiftResponse::class.java))
                    }
                    TypeHotDeal.VOUCHER -> {
                        setDataVoucher(JSON.decode(data[position], GetVoucherResponse::class.java))
                        clickViewVoucher(position, JSON.decode(data[position], GetVoucherResponse::class.java))
                    }
                    else -> {
                        setDataProduct(JSON.decode(data[position], ProductResponse::class.java))
                        clickViewProduct(position, JSON.decode(data[position], ProductResponse::class.java))
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(e.message)
            }
        }

        /**
         * Set info hot deal
         */
        private fun setDataProduct(item: ProductResponse) {
            try {
                // urlImage may hold several comma-separated URLs, and only the first is shown. For
                // example, "a.jpg,b.jpg" loads "a.jpg", and a value with no comma is used whole.
                val urlImage = item.urlImage.split(",".toRegex()).toTypedArray()
                ImageUtils.loadImageRoundCorner(ivProductItem, urlImage[0])
                tvTitleProductItem.text = item.name
                // With a promotion, the normal price is shown underlined beside
                // totalPriceOfProduct. Without one, the original-price view is hidden and only
                // price is shown.
                if (item.promotionPrice != null) {
                    tvOriginalPrice.text = StringFormat.getStringWithMoneyStyle(item.normalPriceOfProduct)
                    tvOriginalPrice.setUnderLine(true)
                    tvSalePrice.text = StringFormat.getStringWithMoneyStyle(item.totalPriceOfProduct)
                } else {
                    tvOriginalPrice.gone()
                    tvSalePrice.text = StringFormat.getStringWithMoneyStyle(item.price)
                }

                // This must run before the canBuy check, because it can re-enable the button. For
                // example, if a product is in stock but canBuy is false, this call enables the
                // button and the next step disables it again.
                checkProductStatus(item)

                // ban hang
                if (!canBuy) {
                    btnAddCart.isEnabled = canBuy
                }

            } catch (e: Exception) {
                AppLogger.error(e.message)
            }
        }

        /**
         * Check Product status
         */
        private fun checkProductStatus(product: ProductResponse) {
            // Expired is checked first and returns early, so an expired product that is also out
            // of stock takes this branch. The value counts as set only when it equals 1, and null
            // or any other value is ignored.
            if (product.expired != null && product.expired == 1) {
                btnAddCart?.run {
                    isEnabled = false
                    isClickable = false
                }
                return
            }
            if (product.outStock != null && product.outStock == 1) {
                btnAddCart?.run {
                    isEnabled = false
                    isClickable = false
                }
                return
            }
            // The button is re-enabled explicitly because this holder may have been disabled while
            // it showed an expired or out-of-stock product.
            btnAddCart?.run {
                isEnabled = true
                isClickable = true
            }
        }

        /**
         * Click Product
         */
        private fun clickViewProduct(position: Int, item: ProductResponse) {
            itemView.setOnClickListener {
                // The click reports the position as it was at bind time and the item decoded for
                // it, along with canBuy.
                listener.productClick(position, canBuy, item)
            }
            btnAddCart.setOnClickListener {
                listener.addCart(item)
            }

        }

        /**
         * Posts an empty action on the gift item view
         */
        private fun setViewGift() {
            itemView.post {

            }
        }

        /**
         * Set data for gift
         */
        private fun setDataGift(item: GiftResponse) {
            // This uses the same first-URL rule as the product path but has no local catch, so a
            // failure here goes up to bindData's handler and leaves the click listeners unset for
            // this bind.
            ImageUtils.loadImageRoundCorner(ivGift, item.urlImage.split(",".toRegex()).toTypedArray()[0])
            tvTitleGift.text = item.vendorName
            tvContentGift.text = item.name
        }

        /**
         * Click gift
         */
        private fun clickViewGift(position: Int, item: GiftResponse) {
            // Gift clicks ignore position and item. Both the whole row and its button call
            // onClickMore on the base class's itemListener.
            itemView.setOnClickListener {
                itemListener.onClickMore()
            }
            btnGiftCart.setOnClickListener {
                itemListener.onClickMore()
            }

        }

        /**
         * Set data for voucher
         */
        private fun setDataVoucher(item: GetVoucherResponse) {
            // The voucher price is formatted by Numbers.moneyFormat, and then a space and the
            // localized money-unit string are appended.
            tvPriceVoucher.text = "${Numbers.moneyFormat(item.voucherPrice)} ${itemView.context.getString(R.string.money_unit)}"
            // The image is loaded only for a non-null, non-empty conditionImage, and otherwise
            // ivGiftVoucher is cleared.
            if (item.conditionImage != null && item.conditionImage.isNotEmpty()){
                ImageUtils.loadImage(ivGiftVoucher, item.conditionImage, R.drawable.image_voucher_v2)

            } else {
                // Clearing the image stops a recycled holder from showing the previous voucher's
                // image when this voucher has none.
                ivGiftVoucher.setImageDrawable(null)
            }
        }

        /**
         * Click voucher
         */
        private fun clickViewVoucher(position: Int, item: GetVoucherResponse) {
            // Like gift rows, voucher rows route both the row click and the button click to
            // onClickMore, passing no voucher data.
            itemView.setOnClickListener {
                itemListener.onClickMore()
            }
            btnVoucher.setOnClickListener {
                itemListener.onClickMore()
            }

        }


    }

    /**
     * In this adapter, only onClickMore is invoked, from the gift and voucher rows through
     * itemListener. Product rows use the separate ShoppingHotDealAdapter.ItemListener passed to
     * the constructor.
     */
    interface ItemListener : BaseAdapterGirdLayout.BaseItemListener {
        fun onClick(position: Int, response: HotDealResponse)
        fun onClickMore()
    }


}
