/*
 * Shows a list of strings as toggleable bordered rows, optionally followed by one footer row that
 * asks for more. Labels live in mList and per-position selection flags live in the parallel
 * selectionList, which initView and the click handler index by position, so setSelection must have
 * added at least as many flags as there are labels before rows bind. Tapping a row flips its flag,
 * rebinds it and reports the position and new state to itemListener. Tapping the footer calls
 * onClickMore.
 */
package com.bellavio.aeon.customer.ui.home.hot_deal.view_all.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.customview.AeonTextView

class FilterByProviderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemListener: ItemListener? = null
    private var mWithFooter = false
    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2
    val mList = arrayListOf<String>()
    val selectionList = arrayListOf<Boolean>()

    /**
     * Appends size false flags without clearing existing ones, so two calls with 3 leave six
     * entries. Zero or a negative size adds nothing.
     */
    fun setSelection(size: Int) {
        if (size > 0) {
            for (i in 0 until size) {
                selectionList.add(false)
            }
        }
    }

    /**
     * Resets each flag in place, keeping the list length, then rebinds every row so all
     * backgrounds turn unselected. itemListener is not told of this.
     */
    fun unSelectAll() {
        for (i in 0 until selectionList.size) {
            selectionList[i] = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_footer_filter, parent, false)
            FooterViewHolder(itemView = view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_base, parent, false)
            ItemViewHolder(view = view)
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_ITEM) {
            (holder as ItemViewHolder).bindData(position)
        } else {
            (holder as FooterViewHolder).handleSelectMore()
        }
    }

    /**
     * With the footer on, 4 labels give 5 rows, and position 4 is the footer.
     */
    override fun getItemCount(): Int {
        return if (mWithFooter) {
            mList.size + 1
        } else {
            mList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (mWithFooter && isPositionFooter(position)) {
            return TYPE_FOOTER
        }
        return TYPE_ITEM
    }

    /**
     * itemCount already counts the footer, so only the last position matches, and only while
     * mWithFooter is true.
     */
    fun isPositionFooter(position: Int): Boolean {
        return position == itemCount - 1 && mWithFooter
    }

    /**
     * Rebinds everything because both the row count and the last row's type change.
     */
    fun setWithFooter(value: Boolean) {
        this.mWithFooter = value
        notifyDataSetChanged()
    }

    fun clearData() {
        mList.clear()
        notifyDataSetChanged()
    }


    /**
     * Only labels are appended here; the matching flags must come from setSelection.
     */
    fun addData(data: List<String>) {
        mList.addAll(data)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val tvNameProvider by lazy {
            view.findViewById<AeonTextView>(R.id.tvName)
        }

        fun bindData(position: Int) {
            initView(position)
            clickView(position)
        }

        /**
         * Selection shows only through the border drawable, chosen from the flag at this position.
         */
        private fun initView(position: Int) {
            if (selectionList[position]) {
                itemView.background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_border_selected)
            } else {
                itemView.background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_border_unselected)
            }
            tvNameProvider.text = mList[position]
        }

        /**
         * The position is captured at bind time, and each rebind replaces the listener, so the
         * click uses the holder's latest position.
         */
        private fun clickView(position: Int) {
            itemView.setOnClickListener {
                handleSelectedItems(position, !selectionList[position])
            }
        }

        /**
         * The flag is stored before notifying, so the rebind draws the new background. The
         * listener then gets the same position and value.
         */
        private fun handleSelectedItems(position: Int, isSelected: Boolean) {
            selectionList[position] = isSelected
            notifyItemChanged(position)
            notifyItemChanged(position)
            itemListener?.onItemClick(position, isSelected)
        }

    }

    inner class FooterViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The footer binds no data and only attaches its click listener.
         */
        fun handleSelectMore() {
            itemView.setOnClickListener {
                itemListener?.onClickMore()
            }
        }
    }

    interface ItemListener {
        fun onItemClick(position: Int, isSelected: Boolean)
        fun onClickMore()
    }
}
