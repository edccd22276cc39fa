/*
 * Shows a bill history list in a RecyclerView, where month headers, bill rows and a trailing
 * loading row are all BillHistory entries kept together in mList. getItemViewType works out each
 * row's kind from the entry's key and id, and onCreateViewHolder and onBindViewHolder pick the
 * matching holder. Callers grow or shrink the list through addAll, add, addHeader,
 * addLoadingFooter, removeLoadingFooter and clear, and each of these notifies the RecyclerView
 * itself. Bill rows look up their store name in DataModule.listStore when bound, turn the bill
 * status into a label and colour, and pass taps to click.
 */
package com.bellavio.aeon.customer.apoint.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavio.aeon.customer.R
import com.bellavio.aeon.customer.apoint.model.BillState
import com.bellavio.aeon.customer.apoint.presentation.base.BaseRecyclerViewViewHolder
import com.bellavio.aeon.customer.apoint.presentation.common.AppResource
import com.bellavio.aeon.customer.apoint.presentation.di.DataModule
import com.bellavio.aeon.customer.apoint.presentation.extension.doCatch
import com.bellavio.aeon.customer.apoint.presentation.extension.setSafeOnClickListener
import com.bellavio.aeon.customer.customview.AeonTextView
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch
import com.bellavio.aeon.customer.utils.data.DateUtils
import com.tv.core.domain.model.BillHistory
import java.util.Locale

class AccumulatePointHistoryAdapter(
    val context: Context
) :
    RecyclerView.Adapter<BaseRecyclerViewViewHolder<*>>() {
    /**
     * Called with the tapped bill row's entry. While it is null, taps on bill rows do nothing.
     */
    var click : ((billHistory : BillHistory) -> Unit)? = null
    /**
     * Set to true only by addLoadingFooter. Every other mutator sets it back to false.
     */
    private var isLoadMoreOrRefresh = false
    /**
     * List positions are adapter positions, so headers and the footer take up slots here too.
     * Editing this public list directly skips the RecyclerView notifications that the adapter's
     * own mutators send.
     */
    var mList: MutableList<BillHistory> = mutableListOf()
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_LOAD_MORE = 2
    private val VIEW_TYPE_HEADER = 3

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder<*> {
        val holder: BaseRecyclerViewViewHolder<*>
        // Any unknown view type falls back to the loading row.
        when (viewType) {
            VIEW_TYPE_HEADER -> holder =
                HeaderPointHistoryViewHolder.create(parent)
            VIEW_TYPE_LOAD_MORE -> holder =
                LoadMore.create(parent)
            VIEW_TYPE_ITEM -> {
                holder = AccumulatePointHistoryViewHolder.create(parent, context)
                // The listener is attached once per holder, so it reads the position at tap time.
                // That keeps it right after later inserts and removals, and getOrNull turns the -1
                // a holder reports while being removed into null, so no click is sent.
                holder.itemView.setSafeOnClickListener {
                    val history = mList.getOrNull(holder.bindingAdapterPosition)
                    history?.let { click?.invoke(it) }
                }
            }
            else ->
                holder = LoadMore.create(parent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder<*>, position: Int) {
        doCatch {
            if (holder is LoadMore){
                (holder as LoadMore).bind("")
            }else if (holder is HeaderPointHistoryViewHolder) {
                holder.bind(mList[position])
            }
            else if (holder is AccumulatePointHistoryViewHolder) {
                holder.bind(mList[position])
            }

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun addAll(list: List<BillHistory>?) {
        // The count is taken before adding, so the insert range starts at the old end. For
        // example, 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5). A null or empty
        // list only resets the flag and sends no notification.
        val itemCount = itemCount
        isLoadMoreOrRefresh = false
        if (!list.isNullOrEmpty()) {
            mList.addAll(list)
            notifyItemRangeInserted(itemCount, list.size)
        }
    }

    fun clear() {
        isLoadMoreOrRefresh = false
        mList.clear()
        notifyDataSetChanged()
    }

    fun add(bill: BillHistory?) {
        isLoadMoreOrRefresh = false
        // A null bill throws a NullPointerException here. A successful add redraws the whole list.
        mList.add(bill!!)
        notifyDataSetChanged()
    }

    /**
     * The entry must have both key and id null, or getItemViewType will not show it as the loading
     * row.
     */
    fun addLoadingFooter(bill: BillHistory?) {
        isLoadMoreOrRefresh = true
        mList.add(bill!!)
        notifyDataSetChanged()
    }

    /**
     * The entry needs a non-null key to show as a header. Only this add uses a single-item insert
     * notification.
     */
    fun addHeader(bill: BillHistory?) {
        isLoadMoreOrRefresh = false
        mList.add(bill!!)
        notifyItemInserted(mList.size - 1)
    }

    fun getItem(position: Int): BillHistory {
        return mList[position]
    }

    /**
     * Hands out the live list, not a copy, so changes made through it are not notified.
     */
    fun getListAllData(): MutableList<BillHistory> {
        return mList
    }


    fun removeLoadingFooter() {
        isLoadMoreOrRefresh = false
        // Whatever entry is last gets removed, with no check that it is the footer. For example,
        // with 6 entries, position 5 is removed. An empty list gives -1 and returns early.
        val position = mList.size - 1
        if (position == -1) return
        val item = getItem(position)
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    // An item with a key is a month header; one with neither key nor id is the loading footer.
    override fun getItemViewType(position: Int): Int {
        // Key is checked first, so an entry with a key is a header even if it also has an id.
        return if (mList[position].key != null) {
            VIEW_TYPE_HEADER
        } else if (mList[position].key == null && mList[position].id == null) {
            VIEW_TYPE_LOAD_MORE
        } else {
            VIEW_TYPE_ITEM
        }
    }

    class LoadMore(val view: View) : BaseRecyclerViewViewHolder<String>(view) {
        override fun bind(item: String) {
        }

        companion object {
            fun create(parent: ViewGroup): LoadMore {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.x_item_loading_more_linear, parent, false)
                return LoadMore(view)
            }
        }
    }

    class AccumulatePointHistoryViewHolder(
        view: View,
        val context: Context
    ) : BaseRecyclerViewViewHolder<BillHistory>(view) {

        /**
         * Replaced with DataModule.listStore at the start of every bind.
         */
        private var listStore: List<Branch> = mutableListOf()

        companion object {
            fun create(parent: ViewGroup, context: Context): AccumulatePointHistoryViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_accumulate_point_history, parent, false)
                return AccumulatePointHistoryViewHolder(view, context)
            }

        }

        override fun bind(item: BillHistory) {
            listStore = DataModule.listStore
            doCatch {
                // Cleared first because holders are reused. Without this, a bill with no matching
                // branch would show the previous row's branch name.
                itemView.findViewById<AeonTextView>(R.id.textTitle).text = ""
                for (branch in listStore) {
                    // The branch code is compared as a string with item.store. If several branches
                    // match, the last one wins. If none matches, textTitle is left empty.
                    if (branch.code.toString() == item.store) {
                        itemView.findViewById<AeonTextView>(R.id.textTitle).text = branch.name
                    }
                }
                // A status that matches none of the four states leaves textState with whatever
                // text and colour the reused view last had.
                when (item.status) {
                    BillState.StateProcessing.value -> {
                        itemView.findViewById<AeonTextView>(R.id.textState).text =
                            context.getString(R.string.PROCESSING_BILL_STATUS)
                        itemView.findViewById<AeonTextView>(R.id.textState).setTextColor(
                            AppResource.getColor(
                                R.color.colorBlack
                            )
                        )
                    }
                    BillState.StateComplete.value -> {
                        itemView.findViewById<AeonTextView>(R.id.textState).text =
                            context.getString(R.string.COMPLETE_BILL_STATUS)
                        itemView.findViewById<AeonTextView>(R.id.textState).setTextColor(
                            AppResource.getColor(
                                R.color.colorGreenValid
                            )
                        )
                    }
                    BillState.StateCancel.value -> {
                        itemView.findViewById<AeonTextView>(R.id.textState).text =
                            context.getString(R.string.CANCEL_BILL_STATUS)
                        itemView.findViewById<AeonTextView>(R.id.textState).setTextColor(
                            AppResource.getColor(
                                R.color.colorOrange
                            )
                        )
                    }
                    BillState.StateError.value -> {
                        itemView.findViewById<AeonTextView>(R.id.textState).text =
                            context.getString(R.string.ERROR_BILL_STATUS)
                        itemView.findViewById<AeonTextView>(R.id.textState).setTextColor(
                            AppResource.getColor(
                                R.color.colorRedLink
                            )
                        )
                    }

                }
                itemView.findViewById<TextView>(R.id.textDetail).text = item.transactionNumber

                // A null shoppingDate or createAt also leaves that field as the reused view last
                // showed it. The second argument to the DateUtils calls differs, false here and
                // true below.
                item.shoppingDate?.let {
                    itemView.findViewById<AeonTextView>(R.id.textDateTime).text = DateUtils.getSimpleDateSaleTransaction(it, false)
                }
                item.createAt?.let {
                    itemView.findViewById<TextView>(R.id.textDateCreate).text = DateUtils.getSimpleDateBill(it, true)
                }

            }

        }

    }

    class HeaderPointHistoryViewHolder(val view: View) :
        BaseRecyclerViewViewHolder<BillHistory>(view) {
        companion object {
            fun create(parent: ViewGroup): HeaderPointHistoryViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_accumulate_point_date_history, parent, false)
                return HeaderPointHistoryViewHolder(view)
            }
        }

        override fun bind(item: BillHistory) {
            // Only the first character is upper-cased, using the device's default locale, so
            // "march" shows as "March". A null key sets the text to null.
            view.findViewById<AeonTextView>(R.id.textMouth).text = item.key?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()) else it.toString() }
        }
    }

}
