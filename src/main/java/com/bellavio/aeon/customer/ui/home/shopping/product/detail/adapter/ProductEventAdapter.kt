/*
 * Binds a list of TypeEvent items into product-detail event rows. For each row it tints the
 * background, loads the event image, sets the text colour, and builds a two-part title whose
 * second part depends on the event's TypeHotDeal. A tap on a row passes the item and its position
 * to itemListener. Header and footer holders are both inflated from the same header layout.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.TypeEvent
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal
import com.bellavio.aeon.customer.ui.xbase.BaseAdapter
import com.bellavio.aeon.customer.utils.extension.format2Fonts
import com.bellavio.aeon.customer.utils.views.ImageUtils

class ProductEventAdapter: BaseAdapter<ProductEventAdapter.ItemViewHolder, ProductEventAdapter.ItemListener, TypeEvent>() {

    /**
     * The child views are looked up lazily, so findViewById runs only the first time each view is
     * used and the result is reused on later binds of this holder.
     */
    inner class ItemViewHolder(val view: View) : BaseItemViewHolder(view) {

        private val vBackground: View by lazy { view.findViewById(R.id.vBackground) }
        private val tvTitleEvent: TextView by lazy { view.findViewById(R.id.tvTitleEvent) }
        private val ivTypeEvent: ImageView by lazy { view.findViewById(R.id.ivTypeEvent) }

        /**
         * Both helpers index data with the adapter position, so position must be within data's
         * bounds.
         */
        override fun bindData(position: Int) {
            super.bindData(position)
            initView(data[position])
            clickView(data[position], position)
        }

        override fun setupView() {

        }

        private fun initView(item: TypeEvent) {
            // Color.parseColor throws IllegalArgumentException when background_color or text_color
            // cannot be parsed, so a bad colour string from the response fails the bind.
            vBackground.background.setTint(Color.parseColor(item.background_color))
            ImageUtils.loadImageNoError(ivTypeEvent, item.image)

            tvTitleEvent.setTextColor(Color.parseColor(item.text_color))
            // PRODUCT selects the sale text and VOUCHER the voucher text. Every other result of
            // find falls to the gift text, including a type it does not recognise. The "\n" passed
            // as a format argument puts a line break inside the second part of the title.
            tvTitleEvent.text = when (TypeHotDeal.find(item.type)) {
                TypeHotDeal.PRODUCT -> {
                    format2Fonts(
                        view.resources.getString(R.string.detail_product_type_event),
                        view.resources.getString(R.string.detail_product_type_event_sale, "\n"),
                        view.context
                    )
                }
                TypeHotDeal.VOUCHER -> {
                    format2Fonts(
                        view.resources.getString(R.string.detail_product_type_event),
                        view.resources.getString(R.string.detail_product_type_event_voucher, "\n"),
                        view.context
                    )
                }
                else -> {
                    format2Fonts(
                        view.resources.getString(R.string.detail_product_type_event),
                        view.resources.getString(R.string.detail_product_type_event_gift, "\n"),
                        view.context
                    )
                }
            }
        }

        private fun clickView(item: TypeEvent, position: Int) {
            // The listener is set again on every bind, so the captured item and position always
            // match the data the row is currently showing.
            itemView.setOnClickListener {
                itemListener.onItemClicked(item, position)
            }

        }

    }

    override fun getCustomItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(createView(parent, R.layout.item_product_event))
    }

    override fun getHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(createView(parent, R.layout.item_header_product_event))
    }

    override fun getFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        return FooterViewHolder(createView(parent, R.layout.item_header_product_event))
    }

    /**
     * Listener
     */
    interface ItemListener : BaseAdapter.BaseItemListener {
        fun onItemClicked(item: TypeEvent, position: Int)
    }

}
