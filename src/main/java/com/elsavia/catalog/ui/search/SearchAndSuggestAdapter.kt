/*
 * Shows search suggestions, history and scan headers and an empty state in a RecyclerView, and
 * sends taps back through constructor callbacks. Assigning items refreshes the whole list.
 * getItemViewType maps each item class to a layout id, onCreateViewHolder inflates that id and
 * picks the matching holder, and onBindViewHolder hands the item to that holder's bind.
 */
package com.elsavia.catalog.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.ViewIds

class SearchAndSuggestAdapter(
    val whenSuggestSelected: (String) -> Unit,
    val whenScanButtonClicked: (() -> Unit)? = null,
    val whenClearHistoryButtonClicked: (() -> Unit)? = null
) : RecyclerView.Adapter<SearchAndSuggestAdapter.GenericViewHolder<*>>() {

    /**
     * Null and empty both show no rows, and each assignment redraws every row with no diffing.
     */
    var items: List<SearchAndSuggestItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // The view type is the layout resource id inflated for the item
    override fun getItemViewType(position: Int): Int = when (items!![position]) {
        is SearchSuggestEmptyItem -> 2131558833
        is SearchSuggestHistoryHeaderItem -> 2131558834
        is SearchSuggestScanHeaderItem -> 2131558835
        is SearchSuggestTermItem -> 2131558836
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: GenericViewHolder<*>, position: Int) {
        // The non-null assertion holds because RecyclerView binds only positions below
        // getItemCount, which is zero while items is null.
        holder.bindInternal(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<*> {
        // The view type itself is the layout to inflate, so these branches must list exactly the
        // ids that getItemViewType returns, and any other id throws.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            2131558833 -> EmptyViewHolder(view)
            2131558834 -> HistoryHeaderViewHolder(view)
            2131558835 -> ScanHeaderViewHolder(view)
            2131558836 -> TermViewHolder(view)
            else -> throw IllegalStateException("unknown view type $viewType")
        }
    }

    abstract inner class GenericViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindInternal(any: Any) {
            // The cast is unchecked, so the type is correct only while each item class shares one
            // view type with its holder.
            @Suppress("UNCHECKED_CAST")
            bind(any as T)
        }

        abstract fun bind(t: T)
    }

    inner class TermViewHolder(itemView: View) : GenericViewHolder<SearchSuggestTermItem>(itemView) {
        val text_view: TextView = itemView.findViewById(ViewIds.text_view)

        override fun bind(t: SearchSuggestTermItem) {
            text_view.text = t.term
            // The listener is set again on every bind so that a recycled row reports its current
            // term, not an earlier one.
            itemView.setOnClickListener { whenSuggestSelected(t.term) }
        }
    }

    inner class HistoryHeaderViewHolder(itemView: View) : GenericViewHolder<SearchSuggestHistoryHeaderItem>(itemView) {
        val clear_button = itemView.findViewById<AppCompatImageView>(ViewIds.clear_button)

        override fun bind(t: SearchSuggestHistoryHeaderItem) {
            // The clear and scan callbacks are optional, and when one is null the tap does
            // nothing.
            clear_button.setOnClickListener { whenClearHistoryButtonClicked?.invoke() }
        }
    }

    inner class EmptyViewHolder(itemView: View) : GenericViewHolder<SearchSuggestEmptyItem>(itemView) {
        override fun bind(t: SearchSuggestEmptyItem) {}
    }

    inner class ScanHeaderViewHolder(itemView: View) : GenericViewHolder<SearchSuggestScanHeaderItem>(itemView) {
        override fun bind(t: SearchSuggestScanHeaderItem) {
            itemView.setOnClickListener { whenScanButtonClicked?.invoke() }
        }
    }
}
