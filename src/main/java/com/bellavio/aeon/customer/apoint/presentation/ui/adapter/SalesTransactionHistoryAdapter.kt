/*
 * Shows a scrolling sales-transaction history in which every row comes from one list of
 * SalesTransactionsHistoryD and is drawn as a header, a loading row or a point row, depending on
 * which fields the entry has. The adapter owns that single mutable list. Callers add headers,
 * items or a loading footer and later remove the footer, and each change fires a matching
 * RecyclerView notification. Taps on point rows are mapped back to the list entry and handed to
 * the click callback.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.presentation.base.BaseRecyclerViewViewHolder
import com.bellavio.aeon.customer.apoint.presentation.common.AppResource
import com.bellavio.aeon.customer.apoint.presentation.extension.doCatch
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.bellavio.aeon.customer.utils.data.StringUtil
import com.tv.core.domain.model.SalesTransactionsHistoryD

import java.util.Locale

class SalesTransactionHistoryAdapter(val context : Context) : RecyclerView.Adapter<BaseRecyclerViewViewHolder<*>>() {
    /**
     * Headers, point entries and loading placeholders share this list, so a list index is also the
     * adapter position.
     */
    var mList: MutableList<SalesTransactionsHistoryD> = ArrayList()
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_LOAD_MORE = 2
    private val VIEW_TYPE_HEADER = 3
    /**
     * Receives the tapped point entry; while this is null, taps do nothing.
     */
    var click : ((SalesTransactionsHistoryD) -> Unit)? = null
    private var isLoadMoreOrRefresh : Boolean = false


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder<*> {
        lateinit var viewHolder : BaseRecyclerViewViewHolder<*>
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            viewHolder =  LoadMore.create(parent)
        }else if (viewType == VIEW_TYPE_HEADER) {
            viewHolder = HeaderPointHistoryViewHolder.create(parent)
        }else if (viewType == VIEW_TYPE_ITEM) {
            val holder =  AccumulatePointHistoryViewHolder.create(parent,context)
            // The listener is attached once per holder and reads the position when the tap
            // happens, so a recycled holder still resolves to the entry it currently shows.
            holder.itemView.setSafeOnClickListener {
                val pos = holder.bindingAdapterPosition
                // A holder that is being removed reports NO_POSITION, and the list may have shrunk
                // since the last layout, so both cases are ignored rather than indexed.
                if (pos == RecyclerView.NO_POSITION || pos >= mList.size) return@setSafeOnClickListener
                val data = mList[pos]
                click?.invoke(data)
            }
           viewHolder = holder

        } else{
            // Any unrecognised view type is drawn as a loading row.
            viewHolder =  LoadMore.create(parent)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder<*>, position: Int) {
            doCatch {
                if (holder is  LoadMore) {
                    // The loading row shows no data, so an empty string only satisfies the bind
                    // signature.
                    holder.bind("")
                }else if (holder is HeaderPointHistoryViewHolder) {
                    holder.bind(mList[position])
                }else if (holder is AccumulatePointHistoryViewHolder) {
                    holder.bind(mList[position])
                }
            }
    }

    override fun getItemCount() = mList.size

    fun addAll(list: List<SalesTransactionsHistoryD>?) {
        // The start is read before appending, so the inserted range begins at the old end; for
        // example, with 10 entries and 5 new ones, positions 10 to 14 are announced.
        val pos = itemCount
        isLoadMoreOrRefresh = false
        // A null or empty list adds nothing and sends no notification.
        if (!list.isNullOrEmpty()) {
            mList.addAll(list)
            notifyItemRangeInserted(pos, list.size)
        }
    }

    fun clear(){
        isLoadMoreOrRefresh = false
        mList.clear()
        notifyDataSetChanged()
    }

    fun add(e: SalesTransactionsHistoryD?) {
        isLoadMoreOrRefresh = false
        // The entry must not be null, because the non-null assertion throws otherwise.
        mList.add(e!!)
        notifyDataSetChanged()
    }

    /**
     * The footer entry is expected to have both key and memberID null, so getItemViewType
     * classifies it as a loading row.
     */
    fun addLoadingFooter(e: SalesTransactionsHistoryD?) {
        isLoadMoreOrRefresh = true
        mList.add(e!!)
        notifyDataSetChanged()
    }

    fun addHeader(e: SalesTransactionsHistoryD?) {
        isLoadMoreOrRefresh = false
        mList.add(e!!)
        notifyItemInserted(mList.size -1)
    }

    fun getItem(position: Int): SalesTransactionsHistoryD {
        return mList[position]
    }
    fun getListAllData(): List<SalesTransactionsHistoryD> {
        return mList
    }

    /**
     * Removes the last entry whatever it is, so this relies on the footer being last; an empty
     * list is left unchanged.
     */
    fun removeLoadingFooter() {
        isLoadMoreOrRefresh = false
        val position: Int = mList.size - 1
        if (position == -1) return
        val item: SalesTransactionsHistoryD = getItem(position)
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The checks run in order: a non-null key makes a header whatever memberID is, both fields
     * null make a loading row, and a null key with a memberID makes a point row.
     */
    override fun getItemViewType(position: Int): Int {
        if ((mList[position].key != null)) {
            return VIEW_TYPE_HEADER
        }else if (mList[position].key == null && mList[position].memberID == null ) {
            return VIEW_TYPE_LOAD_MORE
        }
        return VIEW_TYPE_ITEM
    }

    class LoadMore(val view: View) : BaseRecyclerViewViewHolder<String>(view) {

        companion object {
            fun create(parent: ViewGroup): LoadMore {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.x_item_loading_more_linear, parent, false)
                return LoadMore(view)
            }
        }
        override fun bind(item: String) {
        }
    }
    class HeaderPointHistoryViewHolder(val view: View) : BaseRecyclerViewViewHolder<SalesTransactionsHistoryD>(view) {
        override fun bind(item: SalesTransactionsHistoryD) {
            with(itemView){
                // Capitalises only the first character of the key, using the default locale, so
                // "march" becomes "March"; a null key sets null text.
                findViewById<AeonTextView>(R.id.textMouth).text = item.key?.replaceFirstChar{ if(it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }

        }
        companion object {
            fun create(parent: ViewGroup): HeaderPointHistoryViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_accumulate_point_date_history, parent, false)
                return HeaderPointHistoryViewHolder(view)
            }
        }
    }
    /**
     * The adapter's context is used to look up the row title string.
     */
    class AccumulatePointHistoryViewHolder(view: View, val context : Context) : BaseRecyclerViewViewHolder<SalesTransactionsHistoryD>(view) {
        override fun bind(item: SalesTransactionsHistoryD) {
            doCatch {
                with(itemView){
                    findViewById<AeonTextView>(R.id.textTitle).text = this@AccumulatePointHistoryViewHolder.context.getString(R.string.ACCUMULATE_POINT_SALES_TRANSACTION)
                    // A null point is shown as "0", and any other value is formatted by
                    // StringUtil.getNumberText; the points suffix string is appended in both
                    // cases.
                    findViewById<TextView>(R.id.textAVNDetail).text =  ((if (item.point == null)   "0" else StringUtil.getNumberText(item.point.toString())) +  AppResource.getString(
                        R.string.SALES_TRANSACTIONS_POINT))
                    findViewById<AeonTextView>(R.id.textDateTime).text = DateUtils.getSimpleDateSaleTransaction(item.transactionDate, true)
                }
            }
        }
        companion object {
            fun create(parent: ViewGroup, context : Context): AccumulatePointHistoryViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sale_transaction_point_history, parent, false)
                return AccumulatePointHistoryViewHolder(view,context)
            }
        }
    }
}
