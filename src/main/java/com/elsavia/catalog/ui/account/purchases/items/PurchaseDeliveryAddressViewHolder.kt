/*
 * Binds a purchase's delivery address. It joins the contact name, the street, and the postal code
 * with the locality into a label of up to three lines. If nothing is left, the whole item is
 * hidden.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.ViewIds

class PurchaseDeliveryAddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val context = itemView.context
    val delivery_address_row: TableRow = view.findViewById(ViewIds.delivery_address_row)
    val delivery_address: AppCompatTextView = view.findViewById(ViewIds.delivery_address)


    fun bind(item: PurchaseItems.DeliveryAddressItem, position: Int) {

        val purchase = item.purchase
        val address = item.address
        val contact = item.contact

        // full_name is null without a contact and empty when both names are blank; the blank check
        // below drops it either way.
        val full_name =
                contact?.let {
                    listOf(
                            it.givenName.takeUnless { it.isNullOrBlank() },
                            it.familyName.takeUnless { it.isNullOrBlank() }
                    ).mapNotNull { it }.joinToString(" ")
                }

        // The postal code and locality share one line: "12345" and "Springfield" give "12345
        // Springfield", and a blank part leaves only the other.
        val address_details =
                listOf(
                        address.postalCode.takeUnless { it.isNullOrBlank() },
                        address.addressLocality.takeUnless { it.isNullOrBlank() }
                ).mapNotNull { it }.joinToString(" ")

        // Lines are joined with newlines; if every part is blank, the label becomes null.
        val address_label =
                listOf(
                        full_name.takeUnless { it.isNullOrBlank()  },
                        address.streetAddress.takeUnless { it.isNullOrBlank() },
                        address_details.takeUnless { it.isNullOrBlank() }
                ).mapNotNull { it }.joinToString("\n").takeUnless { it.isBlank() }

        // Hiding itemView rather than only the text removes the row entirely when there is no
        // address.
        if (address_label == null) {
            itemView.visibility = View.GONE
            delivery_address.text = null
        } else {
            itemView.visibility = View.VISIBLE
            delivery_address.text = address_label
        }
    }
}
