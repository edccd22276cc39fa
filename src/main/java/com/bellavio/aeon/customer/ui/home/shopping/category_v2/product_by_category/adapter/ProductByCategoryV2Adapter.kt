/*
 * A RecyclerView adapter that shows products in the hot-deal item layout, with an optional loading
 * row after the last product. Products are kept in mList, which addData appends to and clearData
 * empties. setWithFooter switches the extra trailing row on or off, and getItemCount and
 * getItemViewType both account for it. Only product rows are bound: ItemViewHolder fills in the
 * name, first image, favorite icon, buy button state and prices, and passes clicks to the optional
 * itemListener. A favorite tap changes the flag on the ProductResponse object stored in mList, so
 * the next bind of that row shows the new state.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.utils.data.StringFormat
import com.bellavio.aeon.customer.utils.extension.gone
import com.bellavio.aeon.customer.utils.extension.visible
import com.bellavio.aeon.customer.utils.functions.WebUtils
import com.bellavio.aeon.customer.utils.views.ImageUtils

class ProductByCategoryV2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, every click handler does nothing because each call is made with a safe
     * call.
     */
    var itemListener: ItemListener? = null
    /**
     * Holds only product rows. The footer is never stored here; it is the extra index that
     * getItemCount adds.
     */
    val mList: ArrayList<ProductResponse> = ArrayList()

    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2
    /**
     * When true, one footer row follows all products. For example, 10 products give 11 rows, and
     * index 10 is the footer.
     */
    private var mWithFooter = false

    interface ItemListener {
        fun onItemClick(position: Int, product: ProductResponse)
        fun onFavoriteClicked(position: Int, product: ProductResponse)
        fun addToCart(position: Int, product: ProductResponse)
    }

    /**
     * The footer type inflates the loading layout into a LoadMoreViewHolder. Any other view type
     * is built as a product row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder? = if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.x_item_loading_more_linear, parent, false)
            LoadMoreViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_hot_deal, parent, false)
            ItemViewHolder(view)
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows have no data, so only product rows are bound. The cast holds because
        // onCreateViewHolder builds an ItemViewHolder for every non-footer type.
        if (holder.itemViewType == TYPE_ITEM) {
            (holder as ItemViewHolder).bindData(position)
        }
    }

    override fun getItemCount(): Int {
        val mSize = mList.size
        return if (mWithFooter) mSize + 1 else mSize
    }

    override fun getItemViewType(position: Int): Int {
        return if (mWithFooter && isPositionFooter(position)) TYPE_FOOTER else TYPE_ITEM
    }

    /**
     * itemCount already includes the footer, so the last index is the footer only while
     * mWithFooter is set. For example, 5 products with the footer give itemCount 6, and position 5
     * is the footer.
     */
    fun isPositionFooter(position: Int): Boolean {
        return position == itemCount - 1 && mWithFooter
    }

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The bind-time position is captured by the click handlers set in clickViewProduct.
         */
        fun bindData(position: Int) {
            setDataProduct(mList[position])

            clickViewProduct(position, mList[position])
        }

        /**
         * Each view is looked up on first access and then kept for the life of this holder.
         */
        private val ivAddFavorite by lazy { view.findViewById<ImageView>(R.id.ivAddFavorite) }
        private val ivProductItem by lazy { view.findViewById<ImageView>(R.id.ivProductItemFilter) }
        private val btnBuy by lazy { view.findViewById<AeonTextView>(R.id.btnBuyFilter) }
        private val tvProductName by lazy { view.findViewById<AeonTextView>(R.id.tvProductNameFilter) }
        private val tvOriginalPrice by lazy { view.findViewById<AeonTextView>(R.id.tvOriginalPriceFilter) }
        private val unitProductItem by lazy { view.findViewById<AeonTextView>(R.id.unitProductItem) }
        private val tvPromotionPrice by lazy { view.findViewById<AeonTextView>(R.id.tvPromotionPriceFilter) }
        private val tvSalePercent by lazy { view.findViewById<AeonTextView>(R.id.tvSalePercentFilter) }

        private fun setDataProduct(product: ProductResponse?) {
            tvProductName.text = product?.name

            // load images
            if (product?.urlImage != null && product.urlImage != "") {
                try {
                    // urlImage is a comma-separated list, and only its first entry is loaded. For
                    // example, "a.jpg,b.jpg" loads a.jpg. Any exception from splitting or loading
                    // is caught and ignored.
                    val listImg = product.urlImage.split(",".toRegex()).toTypedArray()
                    ImageUtils.loadImage(ivProductItem, listImg[0])
                } catch (e: Exception) {
                }

            } else {
                // Holders are recycled, so clearing the image stops the previous product's picture
                // from staying on this row.
                ivProductItem.setImageDrawable(null)
            }

            val favorited = product?.favorited
            // Only a value of exactly 1 counts as favorited. Null or any other value shows the
            // empty icon.
            if (product?.favorited != null && favorited != null && favorited == 1) {
                ivAddFavorite.setImageResource(R.drawable.ic_favorite_red_v2)
            } else {
                ivAddFavorite.setImageResource(R.drawable.ic_favorite_none_v2)
            }
            checkProductStatus(product)

            checkPrice(product)
        }

        private fun checkPrice(product: ProductResponse?) {
            // With a promotion price, that price is the main text. The original price, when
            // present, goes below it with underline enabled; otherwise the default unit text goes
            // there. Without a promotion price, the plain price becomes the main text and the sale
            // percent is hidden. If neither price is set, the prices are emptied and the sale
            // percent hidden.
            if (product != null && product.promotionPrice != null) {
                tvSalePercent?.visible()
                tvPromotionPrice?.text = StringFormat.getStringWithMoneyStyle(product.promotionPrice.toLong())
                tvSalePercent?.text = product.discountPercentWithoutMinus

                if (product.price != null) {
                    unitProductItem?.visible()
                    // unitName is converted from HTML to text and prefixed with a slash, so a unit
                    // of kg shows as "/kg".
                    unitProductItem?.text = "/" + WebUtils.getTextFromHtml(product.unitName)
                    tvOriginalPrice?.visible()
                    tvOriginalPrice?.text = StringFormat.getStringWithMoneyStyle(product.price.toLong())
                    // Underline is turned on only in this branch. The other branches that show
                    // this view reset it to false, because recycled holders keep earlier settings.
                    tvOriginalPrice?.setUnderLine(true)
                } else {
                    unitProductItem?.gone()
                    tvOriginalPrice?.visible()
                    tvOriginalPrice?.text = product.getDefaultUnit(view.context)
                    tvOriginalPrice?.setUnderLine(false)
                }

            } else if (product != null && product.price != null) {
                unitProductItem?.gone()
                tvOriginalPrice?.visible()
                tvOriginalPrice?.text = product.getDefaultUnit(view.context)
                tvOriginalPrice?.setUnderLine(false)
                tvPromotionPrice?.text = StringFormat.getStringWithMoneyStyle(product.price.toLong())
                tvSalePercent?.gone()
            } else {
                unitProductItem?.gone()
                tvOriginalPrice?.gone()
                tvPromotionPrice?.text = ""
                tvSalePercent?.gone()
            }
        }

        /**
         * The expired flag is checked before the out-of-stock flag, and either one equal to 1
         * disables the button. The label is the same add-to-cart string in every branch, so only
         * the enabled state changes.
         */
        private fun checkProductStatus(product: ProductResponse?) {
            if (product?.expired != null && product.expired != null && product.expired == 1) {
                btnBuy?.setEnabled(false)
                btnBuy?.setClickable(false)
                btnBuy?.setText(R.string.product_details_add_to_cart)
            } else if (product?.outStock != null && product.outStock != null && product.outStock == 1) {
                btnBuy?.setEnabled(false)
                btnBuy?.setClickable(false)
                btnBuy?.setText(R.string.product_details_add_to_cart)
            } else {
                btnBuy?.setEnabled(true)
                btnBuy?.setClickable(true)
                btnBuy?.setText(R.string.product_details_add_to_cart)
            }
        }

        /**
         * The listeners are replaced on every bind, so each one captures the current position and
         * product of this holder.
         */
        private fun clickViewProduct(position: Int, item: ProductResponse) {
            btnBuy.setOnClickListener {
                itemListener?.addToCart(position, item)
            }
            itemView.setOnClickListener { itemListener?.onItemClick(position, item) }
            ivAddFavorite.setOnClickListener {

                // The flag and icon change only when favorited is 0 or 1. Null or any other value
                // leaves them as they are, but onFavoriteClicked is still called.
                if (item.favorited != null) {
                    var favorited = item.favorited
                    if (favorited != null && favorited == 1) {
                        item.favorited = 0
                        ivAddFavorite.setImageResource(R.drawable.ic_favorite_none_v2)
                    } else if (favorited != null && favorited == 0) {
                        item.favorited = 1
                        ivAddFavorite.setImageResource(R.drawable.ic_favorite_red_v2)
                    }
                }
                itemListener?.onFavoriteClicked(position, item)
            }
        }

    }

    class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A full refresh is needed because the number of rows changes by one.
     */
    fun setWithFooter(value: Boolean) {
        mWithFooter = value
        notifyDataSetChanged()
    }

    fun clearData() {
        mList.clear()
        notifyDataSetChanged()
    }

    fun addData(data: List<ProductResponse>) {
        // New products go after the existing ones, so the inserted range starts at the old size.
        // For example, 20 existing plus 10 new reports an insert of 10 rows starting at index 20.
        val position = mList.size
        if (!data.isEmpty()) {
            mList.addAll(data)
            notifyItemRangeInserted(position, data.size)
        } else {
            // An empty batch still triggers a full refresh.
            notifyDataSetChanged()
        }
    }
}
