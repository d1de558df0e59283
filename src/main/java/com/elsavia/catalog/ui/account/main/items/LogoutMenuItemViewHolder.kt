/*
 * Shows a LogoutMenuItem's label in a recycled row and sends clicks to its action, replacing any
 * listener from the row's earlier binding.
 */
package com.elsavia.catalog.ui.account.main.items

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R

class LogoutMenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: AppCompatTextView = itemView.findViewById(R.id.title)

    fun bind(item: LogoutMenuItem) {
        title.text = item.title

        itemView.setOnClickListener { item.action(item) }
    }
}
