/*
 * Binds the empty purchases placeholder, whose only action is a button that sends the click to the
 * optional Listener's onCatalogButtonClicked.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class PurchasesEmptyListViewHolder(view : View, val listener: Listener?) : RecyclerView.ViewHolder(view)
{
    interface Listener
    {
        fun onCatalogButtonClicked()
    }

    val button = view.findViewById<CallToAction>(ViewIds.button)

    fun bind(item: PurchasesListItems.EmptyListItem, position: Int)
    {
        // The safe call makes the click do nothing when no listener was given.
        button.setOnIntervalClickListener {listener?.onCatalogButtonClicked()}
    }

}
