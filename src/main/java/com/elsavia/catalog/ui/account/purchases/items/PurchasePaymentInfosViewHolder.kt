/*
 * Fills a purchase's payment summary table. It builds a billing address from the purchase and
 * hides that row when nothing is left. It then writes the tax-inclusive total with the currency
 * symbol.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.ViewIds

class PurchasePaymentInfosViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

    val context = itemView.context

    val billing_address_row = view.findViewById<TableRow>(ViewIds.billing_address_row)
    val billing_address = view.findViewById<AppCompatTextView>(ViewIds.billing_address)

    val total_row = view.findViewById<TableRow>(ViewIds.total_row)
    val total = view.findViewById<AppCompatTextView>(ViewIds.total)

    val deposit_row = view.findViewById<TableRow>(ViewIds.deposit_row)
    val deposit = view.findViewById<AppCompatTextView>(ViewIds.deposit)

    val amount_due_row = view.findViewById<TableRow>(ViewIds.amount_due_row)
    val amount_due = view.findViewById<AppCompatTextView>(ViewIds.amount_due)

    fun bind(item: PurchaseItems.PaymentInfosItem, position: Int) {
        val purchase = item.purchase

        // Name, street and postal code/city lines, skipping blank parts
        val billingAddress = purchase.billingAddress
                ?.let {
                    val fullName = listOfNotNull(it.givenName?.takeIf { it.isNotBlank() }, it.familyName?.takeIf { it.isNotBlank() }).joinToString(" ")
                    // Joins postal code and city on one line, so "75001" with a null city gives
                    // "75001".
                    val location = listOfNotNull(it.postalCode?.takeIf { it.isNotBlank() }, it.city?.takeIf { it.isNotBlank() }).joinToString(" ")
                    // Gives one line per non-blank part; if every part is blank the result is
                    // empty, and takeIf then turns it into null.
                    listOfNotNull(fullName.takeIf { it.isNotBlank() }, it.streetAddress?.takeIf { it.isNotBlank() }, location.takeIf { it.isNotBlank() }).joinToString("\n")
                }
                ?.takeIf { it.isNotBlank() }

        if (billingAddress == null) {
            billing_address_row.visibility = View.GONE
            // Clears the text so a recycled view keeps no earlier address.
            billing_address.text = null
        } else {
            billing_address_row.visibility = View.VISIBLE
            billing_address.text = billingAddress
        }

        // For example, 12.5 with the symbol € gives "12.50 €"; the default locale can make the
        // decimal separator a comma.
        total.text = String.format("%1\$.2f %2\$s", purchase.amountWithTaxes, purchase.currency.symbol)
    }
}
