/*
 * Lays out hot-deal events, one row per HotDealEventResponseItem, each with a tinted header, a
 * logo, a title, a description and up to two nested lists of at most five entries. The event id
 * and hot-deal type are read once from the constructor bundle and steer every row: the header
 * text, the second list's orientation and which read-more screen opens. Clicks from the nested
 * SubItemHotDealAdapter instances are passed on to this adapter's itemListener. Product clicks are
 * tagged with their own row's expiry flag. Read-more links open a full-list fragment through the
 * hosting ContainerActivity.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftResponse
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealEventResponseItem
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeProductHotDeal
import com.bellavio.aeon.customer.ui.home.gift.gift_by_event_hot_deal.ListGiftByHotDealFragment
import com.bellavio.aeon.customer.ui.home.hot_deal.view_all.ViewAllHotDealFragment
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity
import com.bellavio.aeon.customer.utils.extension.bundleEvent
import com.bellavio.aeon.customer.utils.extension.isVisible
import com.bellavio.aeon.customer.utils.views.ImageUtils

/**
 * callback is handed unchanged to every nested adapter and every opened fragment. bundle is read
 * in init and reused as-is when the gift read-more link opens.
 */
class HotDealAdapter(
    val callback: ProductCallback,
    val bundle: Bundle
) : BaseAdapter<HotDealAdapter.ItemViewHolder, HotDealAdapter.ItemListener, HotDealEventResponseItem>() {

    private var eventId = -1
    private var typeHotDeal = -1
    /**
     * Adapter-wide flag shared by every row. Each bind overwrites it with that row's isNotExpired;
     * click listeners use the bound row's own flag instead.
     */
    private var canBuy = true

    /**
     * Both fields start at -1, but init always replaces them. Bundle.getInt yields 0 for an absent
     * key, so a missing entry gives 0, not -1.
     */
    init {
        eventId = bundle.getInt("BUNDLE_EVENT_ID_EVENT")
        typeHotDeal = bundle.getInt("BUNDLE_EVENT_TYPE_HOT_DEAL")
    }

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(createView(parent, R.layout.item_hot_deal))
    }

    override fun getEmptyViewHolder(parent: ViewGroup?): EmptyViewHolder {
        return EmptyViewHolder(createView(parent, R.layout.layout_empty_category))
    }

    inner class ItemViewHolder(itemView: View) : BaseItemViewHolder(itemView) {

        private val rlHeaderHotDeal: RelativeLayout by lazy { itemView.findViewById(R.id.rlHeaderHotDeal) }
        private val ivLogoHotDeal: ImageView by lazy { itemView.findViewById(R.id.ivLogoHotDeal) }
        private val tvTitleHotDeal: AeonTextView by lazy { itemView.findViewById(R.id.tvTitleHotDeal) }
        private val tvCondition: AeonTextView by lazy { itemView.findViewById(R.id.tvCondition) }
        private val tvMainReadMore: AeonTextView by lazy { itemView.findViewById(R.id.tvMainReadMore) }
        private val rvMainProduct: LoadMoreRecyclerView by lazy { itemView.findViewById(R.id.rvMainProduct) }
        private val tvHotReadMore: AeonTextView by lazy { itemView.findViewById(R.id.tvHotReadMore) }
        private val tvHotProduct: AeonTextView by lazy { itemView.findViewById(R.id.tvHotProduct) }
        private val rvHotProduct: LoadMoreRecyclerView by lazy { itemView.findViewById(R.id.rvHotProduct) }
        private val llMainProduct: LinearLayout by lazy { itemView.findViewById(R.id.llMainProduct) }
        private val llSaleProduct: LinearLayout by lazy { itemView.findViewById(R.id.llSaleProduct) }

        @Suppress("NewApi")
        override fun bindData(position: Int) {
            super.bindData(position)
            // The helper methods below read data[position] themselves, using the holder's own
            // position rather than this parameter.
            val item = data[position]
            canBuy = item.isNotExpired
            // TypeHotDeal.find maps the stored int to a type. GIFT and VOUCHER get their own
            // header text, and any other result falls back to the hot-product text.
            when (TypeHotDeal.find(typeHotDeal)) {
                TypeHotDeal.GIFT -> tvHotProduct.text = itemView.context.resources.getString(
                    R.string.shopping_gift_header)
                TypeHotDeal.VOUCHER -> tvHotProduct.text = itemView.context.resources.getString(
                    R.string.tab_voucher)
                else -> tvHotProduct.text = itemView.context.resources.getString(
                    R.string.hotdeal_hotproduct)
            }
            try {
                rlHeaderHotDeal.background.setTint(Color.parseColor(item.color))
            } catch (ex: Exception) {
                // invalid or missing color: keep the default header background
            }
            // Both nested lists are rebuilt before setData toggles their containers. clickView
            // then re-registers the listeners, so a recycled holder does not keep the previous
            // row's handlers.
            initMainRecyclerView(item.mainProduct, item.idCondition)
            initRecyclerView(item.saleProduct, item.idCondition, TypeProductHotDeal.SALE.value)
            setData(item)
            clickView(position)
        }

        /**
         * Builds a fresh horizontal SubItemHotDealAdapter for the row's main products on every
         * bind. It is always created as TypeHotDeal.PRODUCT, whatever the adapter's own type, and
         * its bundle is tagged TypeProductHotDeal.MAIN.
         */
        private fun initMainRecyclerView(
            listProduct: List<JsonElement>,
            idCondition: String,
        ) {
            // Expiry is taken from the row itself here and in the click callbacks.
            var bundle = bundleEvent(
                typeHotDeal, idCondition, TypeProductHotDeal.MAIN.value, eventId,
                data[position].image, data[position].isNotExpired
            )
            rvMainProduct.setLayoutManager(LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false))
            // Captured now so that a later click reports this row's expiry, not the shared canBuy
            // field that the next bind overwrites.
            val rowCanBuy = data[position].isNotExpired
            // The last argument is the full list size, even when fewer items are added below.
            val adapter = SubItemHotDealAdapter(callback,
                bundle,TypeHotDeal.PRODUCT.type, listProduct.size)
            adapter.setItemListener(object : SubItemHotDealAdapter.ItemListener{
                override fun onItemClick(position: Int, product: ProductResponse, typeProduct: Int) {
                    itemListener.onItemClick(position, product, typeProduct,rowCanBuy)
                }
                override fun onRetryClick() {

                }

                override fun addToCart(position: Int, product: ProductResponse, typeProduct: Int) {
                    itemListener.addToCart(position, product, typeProduct)
                }

                override fun giftClick(position: Int, response: GiftResponse) {
                    itemListener.giftClick(position, response)
                }

                override fun voucherClick(position: Int, response: GetVoucherResponse) {
                    itemListener.voucherClick(position, response)
                }
            })
            // Only the first five entries are shown. With 8 products, subList(0,5) adds indices 0
            // to 4, and setData shows tvMainReadMore because 8 > 5. With exactly 5, all are added
            // and no link appears.
            if (listProduct.size > 5){
                adapter.addData(listProduct.subList(0,5))
            }else {
                adapter.addData(listProduct)
            }
            rvMainProduct.adapter = adapter
        }

        /**
         * Builds the second nested list, used for sale products. Unlike the main list, it keeps
         * the adapter's own hot-deal type, and its orientation depends on that type.
         */
        private fun initRecyclerView(listProduct: List<JsonElement>,
                                     idCondition: String,
                                     typeProductHotDeal: Int) {
            var bundle = bundleEvent(
                typeHotDeal, idCondition, typeProductHotDeal, eventId,
                data[position].image, data[position].isNotExpired
            )
            var layoutManager: LinearLayoutManager
            // Vouchers stack vertically; every other type, including an unmatched one, scrolls
            // horizontally.
            when(TypeHotDeal.find(typeHotDeal)) {
                TypeHotDeal.VOUCHER -> {
                    layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                }
                else -> {
                    layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                }
            }
            rvHotProduct.setLayoutManager(layoutManager)
            val rowCanBuy = data[position].isNotExpired
            val adapter = SubItemHotDealAdapter(callback, bundle,
                typeHotDeal,listProduct.size)
            adapter.setItemListener(object : SubItemHotDealAdapter.ItemListener{
                override fun onItemClick(position: Int, product: ProductResponse, typeProduct: Int) {
                    itemListener.onItemClick(position, product, typeProduct,rowCanBuy)
                }
                override fun onRetryClick() {
                }

                override fun addToCart(position: Int, product: ProductResponse, typeProduct: Int) {
                    itemListener.addToCart(position, product, typeProduct)
                }

                override fun giftClick(position: Int, response: GiftResponse) {
                    itemListener.giftClick(position, response)
                }

                override fun voucherClick(position: Int, response: GetVoucherResponse) {
                    itemListener.voucherClick(position, response)
                }
            })
            // Same five-item cap as the main list; the full count still goes to the constructor
            // above.
            if (listProduct.size > 5){
                adapter.addData(listProduct.subList(0,5))
            }else {
                adapter.addData(listProduct)
            }
            rvHotProduct.adapter = adapter
        }

        private fun setData(items: HotDealEventResponseItem) {
            ImageUtils.loadImage(ivLogoHotDeal,items.image, R.drawable.bg_place_hole_image)
            tvTitleHotDeal.text = items.title
            tvCondition.text = items.description
            // Each section container is hidden when its list is empty, so a row with no sale
            // products shows only the main section.
            llMainProduct.isVisible(items.mainProduct.isNotEmpty())
            llSaleProduct.isVisible(items.saleProduct.isNotEmpty())
            tvMainReadMore.isVisible(items.mainProduct.size > 5)
            // tvHotReadMore is only updated for PRODUCT and GIFT. For other types this call is
            // skipped, so the link keeps whatever visibility the view already had from its layout
            // or from an earlier bind.
            if(TypeHotDeal.find(typeHotDeal) == TypeHotDeal.PRODUCT || TypeHotDeal.find(typeHotDeal) == TypeHotDeal.GIFT){
                tvHotReadMore.isVisible(items.saleProduct.size > 5)
            }
        }

        /**
         * The position parameter is captured in both listeners, so a tap reads data at the index
         * bound here.
         */
        private fun clickView(position: Int) {
            tvMainReadMore.setOnClickListener {
                // Opens the full main list for this row, with this row's expiry flag.
                comeToFilter(bundleEvent(typeHotDeal,data[position].idCondition,
                    TypeProductHotDeal.MAIN.value, eventId,data[position].image, data[position].isNotExpired))
            }
            tvHotReadMore.setOnClickListener {
                // The gift case passes the adapter's constructor bundle rather than a per-row
                // bundle, so this row's condition, image and expiry are not passed along.
                if (TypeHotDeal.find(typeHotDeal) == TypeHotDeal.GIFT){
                    (itemView.context as ContainerActivity).reloadFragment(ListGiftByHotDealFragment(callback, bundle))
                }else {
                    comeToFilter(bundleEvent(typeHotDeal,data[position].idCondition,
                        TypeProductHotDeal.SALE.value, eventId,data[position].image, data[position].isNotExpired))
                }
            }
        }

        override fun setupView() {

        }

        /**
         * Requires the row's context to be a ContainerActivity; any other context makes the cast
         * throw ClassCastException.
         */
        private fun comeToFilter(bundle: Bundle) {
            (itemView.context as ContainerActivity).reloadFragment(
                ViewAllHotDealFragment(callback, bundle))
        }
    }

    /**
     * Row-level events raised to the screen. Only onItemClick carries the row's expiry flag; the
     * other callbacks pass on the nested adapter's arguments unchanged.
     */
    interface ItemListener : BaseItemListener {
        fun onItemClick(position: Int, product: ProductResponse, typeProduct: Int, isNotExpired: Boolean)
        fun addToCart(position: Int, product: ProductResponse, typeProduct: Int)
        fun giftClick(position: Int, response: GiftResponse)
        fun voucherClick(position: Int, response: GetVoucherResponse)
    }
}
