/*
 * Binds a FolderMenuItem to a recycled row by filling the title, showing the subtitle only when it
 * has text, and routing clicks to the item's action.
 */
package com.elsavia.catalog.ui.account.main.items

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R

class FolderMenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: AppCompatTextView = itemView.findViewById(R.id.title)
    var subtitle: AppCompatTextView = itemView.findViewById(R.id.subtitle)

    fun bind(item: FolderMenuItem) {
        title.text = item.title

        // takeIf turns a blank subtitle into null, so "  " clears the view instead of showing
        // spaces.
        subtitle.text = item.subtitle?.takeIf { it.isNotBlank() }
        subtitle.visibility = if (subtitle.text.isNullOrBlank()) View.GONE else View.VISIBLE

        // Replacing the listener on each bind keeps a recycled row from firing an earlier item's
        // action.
        itemView.setOnClickListener { item.action(item) }
    }
}
