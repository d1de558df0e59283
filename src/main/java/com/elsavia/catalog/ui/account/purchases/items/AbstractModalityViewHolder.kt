/*
 * Base view holder for purchase rows that describe one delivery modality. It reads the context and
 * resolves the accent colour attribute to a hex string once, at construction. Subclasses call the
 * toLabel extension to build a heading.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.bff.sales.DeliveryModality
import com.elsavia.core.utils.getAttributeColor
import com.elsavia.data.utils.toHexString
import com.elsavia.data.utils.toHtml

abstract class AbstractModalityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context
    val colorAccent = context.getAttributeColor(R.attr.colorAccent).toHexString()

    /**
     * Sums the quantity of every item, so two lines of quantities 1 and 3 give 4, not 2. It picks
     * the plural form for that total, then uses the template of the first true flag among
     * delivery, pickup point and store withdrawal; any other modality also inserts mode.label.
     */
    fun DeliveryModality.toLabel() : CharSequence {
        val quantity = items.map { it.quantity }.sum()
        val quantity_label = context.resources.getQuantityString(R.plurals.x_products, quantity, quantity)
        return when {
            isReallyDelivery ->
                context.getString(R.string.x_products_delivered_home_in_backcolor, quantity_label, colorAccent).toHtml()
            isReallyPickupPoint ->
                context.getString(R.string.x_products_delivered_relay_point_in_backcolor, quantity_label, colorAccent).toHtml()
            isReallyStoreWithdrawal ->
                context.getString(R.string.x_products_delivered_in_store_in_backcolor, quantity_label, colorAccent).toHtml()
            else ->
                context.getString(R.string.x_products_delivered_other_in_backcolor, quantity_label, mode.label, colorAccent).toHtml()
        }
    }
}
