/*
 * Keeps rows in mList and reports each change to RecyclerView with the matching notify call, so a
 * subclass only supplies the item holder and can inflate layouts with onBindView. The loading
 * footer is an ordinary element of mList, a placeholder passed to addLoadingFooter, and
 * isLoadingAdded marks that the last position holds it, which getItemViewType turns into the
 * progress row.
 */
package com.bellavio.aeon.customer.apoint.presentation.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over mList. A subclass builds its rows in onCreateHolder; a loading footer, added
 * with addLoadingFooter, is the last item and shows as a progress row until removed.
 */
abstract class BaseMainAdapter<T> : RecyclerView.Adapter<BaseRecyclerViewViewHolder<T>>() {

    /**
     * Code that changes mList directly must notify the adapter itself; only the methods here do
     * so.
     */
    var mList: MutableList<T> = ArrayList()

    private var isLoadingAdded = false

    val listAllData: MutableList<T>?
        get() = mList

    abstract fun onCreateHolder(view: ViewGroup): BaseRecyclerViewViewHolder<T>

    fun onBindView(layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /**
     * With 5 items and the footer added, only position 4 is a loading row.
     */
    override fun getItemViewType(position: Int): Int =
        if (isLoadingAdded && position == mList.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder<T> {
        if (viewType == VIEW_TYPE_LOADING) {
            // A bare ProgressBar is the footer row; bind ignores the placeholder item.
            return object : BaseRecyclerViewViewHolder<T>(ProgressBar(parent.context)) {
                override fun bind(item: T) {}
            }
        }
        return onCreateHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder<T>, position: Int) {
        holder.bind(mList[position])
    }

    override fun getItemCount(): Int = mList.size

    fun clear() {
        mList.clear()
        isLoadingAdded = false
        notifyDataSetChanged()
    }

    fun addAll(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = mList.size
        mList.addAll(list)
        // New rows start at the old size, e.g. 10 rows plus 3 new notify positions 10 to 12.
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Puts the item first.
     */
    fun add(item: T) {
        mList.add(0, item)
        notifyItemInserted(0)
    }

    fun addLast(item: T) {
        mList.add(item)
        notifyItemInserted(mList.size - 1)
    }

    fun remove(position: Int) {
        if (position < 0 || position >= mList.size) return
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeLast() {
        if (mList.isEmpty()) return
        remove(mList.size - 1)
    }

    fun addLoadingFooter(item: T) {
        if (isLoadingAdded) return
        addLast(item)
        isLoadingAdded = true
    }

    fun removeLoadingFooter() {
        if (!isLoadingAdded) return
        // The flag is cleared first, then the last item of mList is dropped, which must still be
        // the footer.
        isLoadingAdded = false
        removeLast()
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }
}
