/*
 * A RecyclerView adapter that shows a paged list of hot-deal products, with an optional loading
 * row at the end. Callers add pages with addData, turn the footer on or off with setWithFooter,
 * and reset with clearData. getItemCount and getItemViewType treat the last position as the footer
 * while it is on. ItemViewHolder fills each product row and passes taps to an ItemListener
 * together with the adapter's typeProduct. Favourite state is flipped on the ProductResponse held
 * in mList before the listener is told.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal
import com.bellavio.aeon.customer.utils.data.StringFormat
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.functions.WebUtils
import com.bellavio.aeon.customer.utils.views.ImageUtils

class ProductHotDealAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private var typeProduct: Int = 0
    private var imageHotDeal: String = ""
    private var mWithFooter = false
    /**
     * Set once in the constructor; when false, the buy button of every bound row is disabled after
     * checkProductStatus has run.
     */
    val  canBuy: Boolean
    var itemListener: ItemListener? = null
    /**
     * View-type codes; TYPE_FOOTER is returned only while mWithFooter is true.
     */
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2
    /**
     * Positions given to bindData and to the listener index into this list; the footer position
     * equals mList.size and is never bound.
     */
    val mList: ArrayList<ProductResponse> = arrayListOf()

    constructor(typeProduct: Int, imageHotDeal: String, canBuy: Boolean) : super() {
        this.typeProduct = typeProduct
        this.imageHotDeal = imageHotDeal
        this.canBuy = canBuy
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.x_item_loading_more_linear, parent, false)
            LoadMoreViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_hot_deal, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows get no binding; product rows fade in on every bind, including rebinds of
        // recycled views.
        if (holder.itemViewType == TYPE_ITEM) {
            (holder as ItemViewHolder).bindData(position)
            setFadeAnimation(holder.itemView)
        }

    }

    override fun getItemCount(): Int {
        // With 10 products and the footer on, this returns 11 and position 10 is the footer.
        return if (mWithFooter) {
            mList.size + 1
        } else {
            mList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mWithFooter && isPositionFooter(position)) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    fun isPositionFooter(position: Int): Boolean {
        // Because itemCount already includes the footer row, only position mList.size matches
        // here.
        return position == itemCount - 1 && mWithFooter //check vị trí cuối cùng

    }

    fun setWithFooter(value: Boolean) {
        mWithFooter = value
        // A full refresh is used because the row count changes by one.
        notifyDataSetChanged()
    }

    fun clearData() {
        mList.clear()
        notifyDataSetChanged()
    }

    fun addData(data: ArrayList<ProductResponse>) {
        // With 10 items held and 5 added, rows 10 to 14 are announced as inserted; a footer that
        // was at 10 moves to 15. An empty page falls back to a full refresh.
        val index = mList.size
        if (data.isNotEmpty()) {
            mList.addAll(data)
            notifyItemRangeInserted(index, data.size)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Each view is looked up lazily, once per holder, and then reused across binds.
     */
    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val ivAddFavorite by lazy { view.findViewById<ImageView>(R.id.ivAddFavorite) }
        private val ivProductItem by lazy { view.findViewById<ImageView>(R.id.ivProductItemFilter) }
        private val ivHotLogo by lazy { view.findViewById<ImageView>(R.id.ivHotLogoFilter) }
        private val tvProductName by lazy { view.findViewById<AeonTextView>(R.id.tvProductNameFilter) }
        private val tvOriginalPrice by lazy { view.findViewById<AeonTextView>(R.id.tvOriginalPriceFilter) }
        private val tvPromotionPrice by lazy { view.findViewById<AeonTextView>(R.id.tvPromotionPriceFilter) }
        private val tvSalePercent by lazy { view.findViewById<AeonTextView>(R.id.tvSalePercentFilter) }
        private val btnBuy by lazy { view.findViewById<AeonTextView>(R.id.btnBuyFilter) }
        private val unitProductItem by lazy { view.findViewById<AeonTextView>(R.id.unitProductItem) }

        fun bindData(position: Int) {
            setDataProduct(mList[position])
            clickViewProduct(position, mList[position])
        }

        private fun setDataProduct(items: ProductResponse) {
            tvProductName.setText(items.name)
            // Cleared first so a recycled row does not keep the previous product's image when
            // urlImage is null, empty or fails to load.
            ivProductItem.setImageDrawable(null)
            items.urlImage?.let { stringUrlImage ->
                if (!stringUrlImage.isNullOrEmpty()) {
                    try {
                        // Only the first entry of a comma-separated list is loaded. Any failure is
                        // swallowed, leaving the image cleared.
                        val stringUrls = stringUrlImage.split(",".toRegex())
                        ImageUtils.loadImage(ivProductItem, stringUrls[0])
                    } catch (e: Exception) {

                    }
                }
            }

            // The logo is loaded only for the SALE type; for other types ivHotLogo is left
            // untouched.
            if (typeProduct == TypeProductHotDeal.SALE.value) {
                ImageUtils.loadImage(ivHotLogo, imageHotDeal)
            }
            // Any value other than 1, null included, shows the empty heart.
            if (items.favorited == 1) {
                ivAddFavorite.setImageResource(R.drawable.ic_favorite_red_v2)
            } else {
                ivAddFavorite.setImageResource(R.drawable.ic_favorite_none_v2)
            }

            // Order matters: checkProductStatus enables or disables the button first, then a false
            // canBuy overrides it; when canBuy is true, the product status alone decides.
            checkProductStatus(items)
            checkPrice(items)

            if(canBuy == false){
            btnBuy.setEnabled(canBuy)
        }
    }

    /**
     * Listeners are replaced on every bind and capture the position and item from that bind.
     */
    private fun clickViewProduct(position: Int, item: ProductResponse) {
        btnBuy.setOnClickListener {
            itemListener?.addToCart(position, item, typeProduct)
        }

        itemView.setOnClickListener {
            itemListener?.onItemClick(position, item, typeProduct)
        }

        ivAddFavorite.setOnClickListener {
            // The flag toggles only between 0 and 1; for null or other values the icon and field
            // stay as they are, but the listener is still called.
            item.favorited?.let {
                if (it == 1) {
                    item.favorited = 0
                    ivAddFavorite.setImageResource(R.drawable.ic_favorite_none_v2)
                } else if (it == 0) {
                    item.favorited = 1
                    ivAddFavorite.setImageResource(R.drawable.ic_favorite_red_v2)
                }
            }

            itemListener?.onFavoriteClicked(position, item)

        }
    }

        /**
         * When promotionPrice is set, it fills tvPromotionPrice, the sale percent is shown, and
         * the original price gets setUnderLine(true) if price exists. When only price is set, it
         * goes into the promotion slot and the percent is hidden. When both are null, no branch
         * runs and the views keep their earlier values.
         */
        private fun checkPrice(product: ProductResponse) {

            when {
                product.promotionPrice != null -> {
                    tvSalePercent?.visible()
                    tvPromotionPrice?.setText(product.promotionPrice?.let {
                        StringFormat.getStringWithMoneyStyle(
                            it
                        )
                    })

                    tvSalePercent?.text = product.discountPercentWithoutMinus

                    if (product.price != null) {
                        unitProductItem?.visible()
                        unitProductItem?.text =
                            "/" + WebUtils.getTextFromHtml(product.unitName)
                        tvOriginalPrice?.visible()
                        tvOriginalPrice?.text = product.price?.let {
                            StringFormat.getStringWithMoneyStyle(
                                it
                            )
                        }
                        tvOriginalPrice?.setUnderLine(true)
                    }else {
                        unitProductItem?.gone()
                        tvOriginalPrice?.visible()
                        // Without an original price, this view shows the product's default unit
                        // text instead of a price.
                        tvOriginalPrice?.text = product.getDefaultUnit(view.context)
                        tvOriginalPrice?.setUnderLine(false)
                    }
                }
                product.price != null ->{
                    unitProductItem?.gone()
                    tvOriginalPrice?.visible()
                    tvOriginalPrice?.text = product.getDefaultUnit(view.context)
                    tvOriginalPrice?.setUnderLine(false)
                    tvPromotionPrice?.text = product.price?.let {
                        StringFormat.getStringWithMoneyStyle(
                            it
                        )
                    }
                    tvSalePercent?.gone()
                }

            }
        }

        private fun checkProductStatus(product: ProductResponse) {

            when {
                // Expired is checked before out-of-stock. Every branch sets the same label; only
                // enabled and clickable differ between them.
                product.expired != null && product.expired == 1 -> {
                    btnBuy?.isEnabled = false
                    btnBuy?.isClickable = false
                    btnBuy?.setText(R.string.product_details_add_to_cart)
                }
                product.outStock != null && product.outStock == 1 -> {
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

    }

    /**
     * Holds the loading footer layout; it has no data to bind.
     */
    class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun setFadeAnimation(view: View) {
        /**
         * Fades from fully transparent to opaque over 500 ms.
         */
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 500
        view.startAnimation(anim)
    }

    /**
     * Each callback gets the position captured at bind time, not the holder's current adapter
     * position.
     */
    interface ItemListener {
        fun onItemClick(position: Int, item: ProductResponse, typeProduct : Int)
        fun onFavoriteClicked(position: Int, item: ProductResponse)
        fun addToCart(position: Int, item: ProductResponse, typeProduct: Int)
    }
}
