/*
 * Supplies the view holders that BaseAdapter requests for a product search list: a header with the
 * result count, product rows, and loading, empty and error views, each inflated from its own
 * layout. Product rows bind a ProductResponse from the inherited data list and pass clicks on the
 * row, favorite icon, add-to-cart button and gift area to itemListener. The header reads the
 * keyword and total stored by changeHeader. That call only stores the values, so the new text
 * appears the next time the header is bound.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search_v2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonButton
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.OnClickListener
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.utils.data.StringFormat
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.functions.WebUtils
import com.bellavio.aeon.customer.utils.views.ImageUtils

class ProductSearchAdapter : BaseAdapter<ProductSearchAdapter.ItemViewHolder, ProductSearchAdapter.ItemListener, ProductResponse>() {

    /**
     * Header state, written only by changeHeader and read when the header binds; until
     * changeHeader runs, the header shows a total of 0.
     */
    private var total = 0
    private var keySearch = ""

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = createView(parent, R.layout.item_product_search)
        return ItemViewHolder(view)
    }

    override fun getHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = createView(parent, R.layout.item_header_product_search)
        return HeaderSearchProductViewHolder(view)
    }

    override fun getLoadingViewHolder(parent: ViewGroup): LoadingViewHolder {
        val view = createView(parent, R.layout.item_header_footer_vertical)
        return LoadingViewHolder(view)
    }

    override fun getEmptyViewHolder(parent: ViewGroup): EmptyViewHolder {
        val view = createView(parent, R.layout.layout_empty_search_products)
        return EmptyViewHolder(view)
    }

    override fun getErrorViewHolder(parent: ViewGroup): ErrorViewHolder {
        val view = createView(parent, R.layout.x_layout_list_error)
        return ErrorViewHolder(view)
    }

    inner class HeaderSearchProductViewHolder(val view: View) : HeaderViewHolder(view) {

        private val tvTotalProduct by lazy { view.findViewById<AeonTextView>(R.id.tvTotalProduct) }

        override fun bindData(position: Int) {
            super.bindData(position)
            // The local total is not in scope inside its own initializer, so this passes the
            // adapter field. For example, total 12 and keySearch milk fill the resource with 12
            // and 'milk', with the keyword in single quotes.
            val total = getmContext().resources.getString(R.string.search_total_result, total,
                    "'${keySearch}'")
            tvTotalProduct?.text = String.format("%s", total)
        }
    }

    inner class ItemViewHolder(val view: View) : BaseItemViewHolder(view) {
        private val viewLineDivide by lazy { view.findViewById<View>(R.id.viewLineDivide) }
        private val imgProductItem by lazy { view.findViewById<ImageView>(R.id.imgProductItem) }
        private val imgProductFavorite by lazy { view.findViewById<ImageView>(R.id.imgProductFavorite) }
        private val titleProductItem by lazy { view.findViewById<AeonTextView>(R.id.titleProductItem) }
        private val normalPriceProductItem by lazy { view.findViewById<AeonTextView>(R.id.normalPriceProductItem) }
        private val unitProductItem by lazy { view.findViewById<AeonTextView>(R.id.unitProductItem) }
        private val textPricePromotion by lazy { view.findViewById<AeonTextView>(R.id.discountPriceProductItem) }
        private val textPercent by lazy { view.findViewById<AeonTextView>(R.id.percentDiscountProductItem) }
        private val addToCartProductItem by lazy { view.findViewById<AeonButton>(R.id.addToCartProductItem) }
        private val contentProductGift by lazy { view.findViewById<LinearLayout>(R.id.contentProductGift) }

        override fun setupView() {
            // The click handler reads position when the click fires, not when the listener is
            // attached in setupView.
            itemView.setOnClickListener(object : OnClickListener() {
                override fun onDelayedClick(v: View?) {
                    itemListener.onItemClicked(position, data[position])
                }
            })
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(position: Int) {
            super.bindData(position)
            val mProduct = data[position]

            // The gift area shows only when productGift is non-null and non-empty. Both branches
            // set visibility because rows are reused for other products.
            if (mProduct.productGift != null && mProduct.productGift!!.isNotEmpty()) {
                contentProductGift.visible()
            } else {
                contentProductGift.gone()
            }

            titleProductItem?.text = mProduct.name

            // urlImage holds a comma-separated list and only its first entry is loaded, so
            // "a.jpg,b.jpg" loads "a.jpg". If the image view is missing, the load targets a
            // throwaway ImageView. Any exception from splitting or loading is caught, so the rest
            // of the row still binds.
            if (mProduct.urlImage != null && mProduct.urlImage != "") {
                try {
                    val arrImage = mProduct.urlImage!!.split(",")
                    ImageUtils.loadImage(imgProductItem ?: ImageView(getmContext()), arrImage[0])
                } catch (ex: Exception) {
                }
            } else {
                // Clears the drawable so a reused row does not keep the previous product's
                // picture.
                imgProductItem?.setImageDrawable(null)
            }

            // Only favorited == 1 shows the red heart; null, 0 or any other value shows the empty
            // icon.
            if (mProduct.favorited != null && mProduct.favorited == 1) {
                imgProductFavorite?.setImageResource(R.drawable.ic_favorite_red_v2)
            } else {
                imgProductFavorite?.setImageResource(R.drawable.ic_favorite_none_v2)
            }

            // Only the row at data index 0 shows the divider.
            if (position == 0) {
                viewLineDivide?.visible()
            } else {
                viewLineDivide?.gone()
            }

            checkProductStatus(mProduct)
            checkPrice(mProduct)

            // Listeners are rebuilt on every bind, so they capture this bind's position parameter.
            // The handler flips favorited between 1 and 0 and swaps the icon at once, before the
            // listener is told. A null or other value leaves the flag unchanged, but
            // onFavoriteClicked is still called with the product.
            imgProductFavorite?.setOnClickListener(object : OnClickListener() {
                override fun onDelayedClick(v: View?) {
                    if (data[position].favorited != null) {
                        when (data[position].favorited) {
                            1 -> {
                                data[position].favorited = 0
                                imgProductFavorite?.setImageResource(R.drawable.ic_favorite_none_v2)
                            }
                            0 -> {
                                data[position].favorited = 1
                                imgProductFavorite?.setImageResource(R.drawable.ic_favorite_red_v2)
                            }
                        }
                    }
                    itemListener.onFavoriteClicked(position, data[position])
                }
            })

            addToCartProductItem?.setOnClickListener(object : OnClickListener() {
                override fun onDelayedClick(v: View?) {
                    itemListener.onAddToCard(data[position])
                }
            })


            // Unlike the other handlers, this uses a plain lambda rather than the OnClickListener
            // subclass with onDelayedClick.
            contentProductGift?.setOnClickListener {
                itemListener.onGiftClick(data[position])
            }
        }

        /**
         * Disables the button when expired == 1 or, failing that, outStock == 1; otherwise it is
         * enabled. All three branches set the same label, so a reused row always resets both state
         * and text.
         */
        private fun checkProductStatus(mProduct: ProductResponse) {
            if (mProduct.expired != null && mProduct.expired == 1) {
                addToCartProductItem?.isEnabled = false
                addToCartProductItem?.isClickable = false
                addToCartProductItem?.setText(R.string.product_details_add_to_cart)
            } else if (mProduct.outStock != null && mProduct.outStock == 1) {
                addToCartProductItem?.isEnabled = false
                addToCartProductItem?.isClickable = false
                addToCartProductItem?.setText(R.string.product_details_add_to_cart)
            } else {
                addToCartProductItem?.isEnabled = true
                addToCartProductItem?.isClickable = true
                addToCartProductItem?.setText(R.string.product_details_add_to_cart)
            }
        }

        /**
         * Chooses one of four layouts. If both promotionPrice and price exist, the promotion price
         * is the main text, the percent badge shows discountPercent, and the original price is
         * underlined with a "/unit" suffix whose unit name is stripped of HTML. For example, 80
         * and 100 show 80 as the main price and 100 underlined.
         */
        private fun checkPrice(mProduct: ProductResponse) {
            if (mProduct.promotionPrice != null) {
                textPercent?.visible()
                textPricePromotion?.text = StringFormat.getStringWithMoneyStyle(mProduct.promotionPrice!!)
                textPercent?.text = mProduct.discountPercent

                if (mProduct.price != null) {
                    unitProductItem?.visible()
                    unitProductItem?.text = "/${WebUtils.getTextFromHtml(mProduct.unitName)}"
                    normalPriceProductItem?.visible()
                    normalPriceProductItem?.text = StringFormat.getStringWithMoneyStyle(mProduct.price!!)
                    normalPriceProductItem?.setUnderLine(true)
                } else {
                    unitProductItem?.gone()
                    normalPriceProductItem?.visible()
                    normalPriceProductItem?.text = mProduct.getDefaultUnit(getmContext())
                    normalPriceProductItem?.setUnderLine(false)
                }
            } else {
                // Without a promotion, the plain price moves into the promotion text view, so the
                // main price slot stays in the same place.
                if (mProduct.price != null) {
                    unitProductItem?.gone()
                    normalPriceProductItem?.visible()
                    normalPriceProductItem?.text = mProduct.getDefaultUnit(getmContext())
                    normalPriceProductItem?.setUnderLine(false)
                    textPricePromotion?.text = StringFormat.getStringWithMoneyStyle(mProduct.price!!)
                    textPercent?.gone()
                } else {
                    // With neither price, the main price text is cleared and the other price views
                    // are hidden.
                    unitProductItem?.gone()
                    normalPriceProductItem?.gone()
                    textPricePromotion?.text = ""
                    textPercent?.gone()
                }
            }
        }
    }

    /**
     * Callbacks the host implements; each one receives the ProductResponse from data at the
     * clicked row, and the favorite callback receives it after the toggle.
     */
    interface ItemListener : BaseAdapter.BaseItemListener {
        fun onItemClicked(position: Int, product: ProductResponse)
        fun onFavoriteClicked(position: Int, product: ProductResponse)
        fun onAddToCard(product: ProductResponse)
        fun onGiftClick(productResponse: ProductResponse)
    }

    /**
     * Only stores the values and does not notify the adapter; the caller must trigger a rebind for
     * the header text to change.
     */
    fun changeHeader(keySearch: String, total: Int) {
        this.keySearch = keySearch
        this.total = total
    }
}
