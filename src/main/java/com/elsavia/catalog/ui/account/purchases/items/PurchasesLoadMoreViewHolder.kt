/*
 * Binds the "load more" row. The item's loading flag decides whether the text or the progress bar
 * shows, and clicks reach the listener only when not loading.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

class PurchasesLoadMoreViewHolder(view: View, val listener: Listener?) : RecyclerView.ViewHolder(view) {
    interface Listener {
        fun onLoadMoreButtonClicked(item: PurchasesListItems.LoadMorePurchasesItem)
    }

    val link = view.findViewById<FrameLayout>(R.id.link)
    val text = view.findViewById<AdvancedTextView>(R.id.text)
    val progress_bar = view.findViewById<ProgressBar>(R.id.progress_bar)

    fun bind(item: PurchasesListItems.LoadMorePurchasesItem, position: Int) {
        // `isInvisible` keeps the hidden view's space, so the row keeps its size when it switches
        // state.
        text.isInvisible = item.loading
        progress_bar.isInvisible = !item.loading
        // The click handler is set again on each bind and uses the item bound last. A null
        // listener makes clicks do nothing.
        link.setOnIntervalClickListener {
            if (!item.loading) listener?.onLoadMoreButtonClicked(item)
        }
    }
}
