package com.bellavio.aeon.customer.apoint.presentation.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the points and ticket lists; bind shows one item.
 */
abstract class BaseRecyclerViewViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
