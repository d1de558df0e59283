/*
 * Builds the withdrawal help message from the item's contact. It picks the phone-or-email,
 * email-only or phone-only string, fills it with the contact details and the theme accent colour
 * in hex, and converts the result to HTML. The result is cached on the item, so it is built only
 * once per item.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.extensions.formatPhoneNumber
import com.elsavia.core.utils.getAttributeColor
import com.elsavia.data.utils.toHexString
import com.elsavia.data.utils.toHtml

class PurchaseWithdrawalMessageViewHolder(view : View) : RecyclerView.ViewHolder(view)
{
    val context = view.context
    /**
     * The accent colour is resolved once per holder from the theme attribute and passed as a
     * string argument to each template.
     */
    val colorAccent = context.getAttributeColor(R.attr.colorAccent).toHexString()
    val label = view.findViewById<AppCompatTextView>(ViewIds.label)

    fun bind(item: PurchaseItems.WithdrawalMessageItem, position: Int)
    {
        val purchase = item.purchase
        val modality = item.modality
        val contact = item.contact
        // Le libellé et le numéro formaté sont mis en cache dans l'item
        label.text = item.label ?: run {
            // Email counts only if it is present and not blank; a null email gives false.
            val help_by_email = contact.email?.isNotBlank() ?: false
            // A null phone number stays null even if a formatted value is cached; otherwise the
            // formatted number is stored in item.phoneNumber and reused.
            val phone_number = contact.phoneNumber?.let { item.phoneNumber ?: it.formatPhoneNumber().also { formatted -> item.phoneNumber = formatted } }
            // For example, an email plus a phone number selects the combined string; an email
            // alone selects the email string; any other case uses the phone string.
            val text = if (help_by_email && phone_number != null)
                context.getString(R.string.purchase_withdrawal_help_by_phone_or_email, phone_number, contact.email, colorAccent).toHtml()
            else if (help_by_email)
                context.getString(R.string.purchase_withdrawal_help_by_email, contact.email, colorAccent).toHtml()
            else
                context.getString(R.string.purchase_withdrawal_help_by_phone, phone_number, colorAccent).toHtml()
            // After caching, later binds skip this whole block, so changes to the contact made
            // after the first bind are not shown.
            text.also { item.label = it }
        }
    }

}
