/*
 * Binds a LoginMenuItem's title and description into a recycled row, looking up both text views
 * once at construction.
 */
package com.elsavia.catalog.ui.account.main.items

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R

class LoginMenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: AppCompatTextView = itemView.findViewById(R.id.title)
    var desc: AppCompatTextView = itemView.findViewById(R.id.description)

    /**
     * Both texts are overwritten on every bind, so a reused row shows only the current item.
     */
    fun bind(item: LoginMenuItem) {
        title.text = item.title
        desc.text = item.desc
    }
}
