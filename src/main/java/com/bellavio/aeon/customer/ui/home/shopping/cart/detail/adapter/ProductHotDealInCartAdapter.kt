/*
 * Adapter for the hot-deal product list on the cart detail screen, built on BaseAdapter, which
 * supplies the item, loading, empty, header and footer holders used here. Each item row shows a
 * product's name, first image, prices and a buy button, and sends taps to ItemListener.
 * Adapter-level state is read by the holders: imageHotDeal at bind time, bundleEvent when the
 * footer is tapped, and listSize when the footer holder is created. Set listSize before the footer
 * is built, or the wrong footer layout is used.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.detail.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.utils.data.StringFormat
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.functions.WebUtils
import com.bellavio.aeon.customer.utils.views.ImageUtils

class ProductHotDealInCartAdapter : BaseAdapter<ProductHotDealInCartAdapter.ItemViewHolder, ProductHotDealInCartAdapter.ItemListener, ProductResponse>() {
    /**
     * Callbacks from the rows: addToCart comes from the buy button, onItemClick from a tap on the
     * whole row, and onLoadMoreHotDeal from the load-more footer.
     */
    interface ItemListener : BaseAdapter.BaseItemListener {
        fun addToCart(position: Int, product: ProductResponse)
        fun onItemClick(position: Int, product: ProductResponse)
        fun onLoadMoreHotDeal(bundleEvent: Bundle)
    }

    /**
     * Shared by every row as the hot-deal badge; while it is empty the badge is not loaded, so
     * ivHotLogo keeps whatever it already showed.
     */
    var imageHotDeal: String = ""
    /**
     * Read when the footer is tapped, not when the footer is built, so replacing it later still
     * reaches onLoadMoreHotDeal.
     */
    var bundleEvent = Bundle()

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            createView(
                parent,
                R.layout.item_product_hot_deal_in_cart
            )
        )
    }

    override fun getLoadingViewHolder(parent: ViewGroup): LoadingViewHolder {
        return LoadingViewHolder(
            createView(
                parent,
                R.layout.x_item_default_empty_vertical
            )
        )
    }

    /**
     * The empty state reuses the same footer layout that a short list gets as its footer.
     */
    override fun getEmptyViewHolder(parent: ViewGroup): EmptyViewHolder {
        return EmptyViewHolder(
            createView(
                parent,
                R.layout.item_shopping_hot_deal_footer
            )
        )
    }

    override fun getHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
            createView(
                parent,
                R.layout.item_home_promotion_header
            )
        )
    }
    /**
     * Compared only when the footer holder is created: with 6 the load-more footer with a click
     * callback is built, while 5 or fewer gives the plain footer with no callback.
     */
    var listSize: Int = 0
    override fun getFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        return if(listSize > 5) {
            FooterViewHolder(createView(parent, R.layout.item_footer_product_hot_deal_in_cart), { itemListener.onLoadMoreHotDeal(bundleEvent) })
        } else {
            FooterViewHolder(createView(parent, R.layout.item_shopping_hot_deal_footer))
        }
    }

    inner class ItemViewHolder(val itemview: View) : BaseItemViewHolder(itemview) {
        private val ivHotLogo by lazy { itemview.findViewById<ImageView>(R.id.ivHotLogo) }
        private val ivProductItem by lazy { itemview.findViewById<ImageView>(R.id.ivProductItem) }
        private val tvProductName by lazy { itemview.findViewById<AeonTextView>(R.id.tvProductName) }
        private val tvOriginalPrice by lazy { itemview.findViewById<AeonTextView>(R.id.tvOriginalPrice) }
        private val tvPromotionPrice by lazy { itemview.findViewById<AeonTextView>(R.id.tvPromotionPrice) }
        private val tvSalePercent by lazy { itemview.findViewById<AeonTextView>(R.id.tvSalePercent) }
        private val btnBuy by lazy { itemview.findViewById<AeonButton>(R.id.btnBuy) }
        private val unitProductItem by lazy { itemview.findViewById<AeonTextView>(R.id.unitProductItem) }

        override fun setupView() {
        }

        /**
         * Binds the row's data first and then attaches click listeners, both using data[position].
         */
        override fun bindData(position: Int) {
            super.bindData(position)
            setDataProduct(data[position])
            clickViewProduct(position, data[position])
        }

        private fun setDataProduct(item: ProductResponse) {
            tvProductName.text = item.name
            // Clears the image when there is no URL, so a recycled row does not keep the previous
            // product's picture.
            if (item.urlImage.isNullOrEmpty()) ivProductItem.setImageDrawable(null)
            item.urlImage?.let {
                if (item.urlImage != "") {
                    try {
                        // the first of the comma-separated image URLs is shown
                        val urlArr = item.urlImage.split(",".toRegex()).toTypedArray()
                        val arrayList = ArrayList<String>(listOf(*urlArr))
                        ImageUtils.loadImage(ivProductItem, arrayList[0])
                    } catch (e: Exception) {
                    }
                }
            }

            // The badge image is the same for every row, and it is loaded only when the adapter's
            // imageHotDeal is set.
            if (imageHotDeal.isNotEmpty())
                ImageUtils.loadImageNoError(ivHotLogo, imageHotDeal)
            checkPrice(item)
            checkProductStatus(item)

        }

        /**
         * Picks one of four layouts. With promotion and price, the promotion price is the main
         * price and the original price appears with the unit and setUnderLine(true). With only a
         * promotion price, the original slot shows the default unit text. With only a price, that
         * price fills the promotion slot and the percent is hidden. With neither, the price is
         * blanked and the other views are hidden.
         */
        private fun checkPrice(product: ProductResponse) {
            if (product.promotionPrice != null) {
                tvSalePercent?.visible()
                tvPromotionPrice?.text = StringFormat.getStringWithMoneyStyle(product.promotionPrice!!)
                tvSalePercent.text = product.discountPercentWithoutMinus
                if (product.price != null) {
                    unitProductItem?.visible()
                    unitProductItem?.text = "/" + WebUtils.getTextFromHtml(product.unitName)
                    tvOriginalPrice?.visible()
                    tvOriginalPrice?.text = StringFormat.getStringWithMoneyStyle(product.price!!)
                    tvOriginalPrice?.setUnderLine(true)
                } else {
                    unitProductItem?.gone()
                    tvOriginalPrice?.visible()
                    tvOriginalPrice?.text = product.getDefaultUnit(itemview.context)
                    tvOriginalPrice?.setUnderLine(false)
                }
            } else {
                if (product.price != null) {
                    unitProductItem?.gone()
                    tvOriginalPrice?.visible()
                    tvOriginalPrice?.text = product.getDefaultUnit(itemview.context)
                    tvOriginalPrice?.setUnderLine(false)
                    tvPromotionPrice?.text = StringFormat.getStringWithMoneyStyle(product.price!!)
                    tvSalePercent?.gone()
                } else {
                    unitProductItem?.gone()
                    tvOriginalPrice?.gone()
                    tvPromotionPrice?.text = ""
                    tvSalePercent?.gone()
                }
            }
        }

        private fun checkProductStatus(product: ProductResponse) {
            // Only the value 1 disables the button; null or any other value in both expired and
            // outStock enables it. The label is the same in all three branches.
            if (product.expired != null && product.expired == 1) {
                btnBuy?.isEnabled = false
                btnBuy?.isClickable = false
                btnBuy?.setText(R.string.product_details_add_to_cart)
            } else if (product.outStock != null && product.outStock == 1) {
                btnBuy?.isEnabled = false
                btnBuy?.isClickable = false
                btnBuy?.setText(R.string.product_details_add_to_cart)
            } else {
                btnBuy?.isEnabled = true
                btnBuy?.isClickable = true
                btnBuy?.setText(R.string.product_details_add_to_cart)
            }
        }

        /**
         * Listeners are set again on every bind. They capture the position and item as they were
         * at bind time, and pass those to the listener when tapped.
         */
        private fun clickViewProduct(position: Int, item: ProductResponse) {
            btnBuy.setOnClickListener {
                itemListener.addToCart(position, item)
            }
            itemView.setOnClickListener {
                itemListener.onItemClick(position, item)
            }
        }
    }

}
