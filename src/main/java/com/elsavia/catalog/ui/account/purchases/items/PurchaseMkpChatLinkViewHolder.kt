/*
 * Binds a marketplace chat link row. The text says whether a chat for the purchase must be started
 * or can be continued, and the row is marked selected when the thread reports a user answer. A
 * click either shows an error dialog or passes the purchase and thread to the listener. Purchase
 * and thread are captured at bind time, so each bind replaces the click handler with one for the
 * new item.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

class PurchaseMkpChatLinkViewHolder(
    view: View,
    val listener: Listener?
) : RecyclerView.ViewHolder(view) {
    val context = view.context
    val link: AdvancedTextView = view.findViewById(ViewIds.MKP_CHAT_LINK)

    fun bind(item: PurchaseItems.MkpChatLinkItem, position: Int) {
        val purchase = item.purchase
        val thread = item.thread
        link.text =
            when {
                // A missing thread selects the start wording; any existing thread, even one in
                // error, gets the continue wording.
                thread == null -> link.context.getString(R.string.purchase_mkp_chat_to_start)
                else -> link.context.getString(R.string.purchase_mkp_chat_to_continue)
            }
        itemView.isSelected = thread?.userHasAnswer == true

        link.setOnIntervalClickListener {
            when {
                thread?.isInError == true ->
                    AlertDialog.Builder(link.context)
                        .setTitle(R.string.error)
                        .setMessage(R.string.purchase_mkp_chat_cta_in_error)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()

                else ->
                    listener?.onMkpChatLinkClicked(purchase, thread)
            }
        }
    }

    interface Listener {
        fun onMkpChatLinkClicked(purchase: Purchase, thread: MkpChatThread?)
    }
}
