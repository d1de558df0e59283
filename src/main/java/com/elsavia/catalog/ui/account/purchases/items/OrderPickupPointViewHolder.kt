/*
 * Binds a pickup-point row of a purchase. It shows an optional modality heading from
 * AbstractModalityViewHolder, the point's network, its underlined label and its opening periods.
 * For pending purchases it adds a button that hands the purchase and point to the optional
 * Listener.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.bff.sales.PickupPoint
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class OrderPickupPointViewHolder(
        view: View, val listener: Listener?
) : AbstractModalityViewHolder(view) {

    val title: AppCompatTextView = view.findViewById(ViewIds.title)
    val label: AppCompatTextView = view.findViewById(ViewIds.label)
    val network: AppCompatTextView = view.findViewById(ViewIds.network)
    val opening_hours: AppCompatTextView = view.findViewById(ViewIds.opening_hours)
    val button: CallToAction = view.findViewById(ViewIds.button)

    fun bind(item: PurchaseItems.PickupPointItem, position: Int) {

        val purchase = item.purchase
        val modality = item.modality
        val point = item.point

        if (purchase.deliveryModalities.size > 1) {
            // The heading shows only when the purchase has more than one delivery modality. The
            // built label is cached on the item, so rebinding a recycled row reuses it instead of
            // rebuilding it.
            title.text = item.title ?: modality.toLabel().also { item.title = it }
            title.visibility = View.VISIBLE
        } else {
            title.text = null
            title.visibility = View.GONE
        }

        // Both branches set visibility and text, so a recycled view never keeps the previous
        // point's network.
        if (point.network.isNullOrBlank()) {
            network.visibility = View.GONE
            network.text = null
        } else {
            network.visibility = View.VISIBLE
            network.text = point.network
        }

        label.apply {
            // OR-ing keeps the other paint flags, and repeating it on rebinds changes nothing.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }.text = point.label

        display(opening_hours, item.nextOpeningPeriods)

        // When listener is null, a click does nothing.
        if (purchase.isPending) {
            button.visibility = View.VISIBLE
            button.setOnIntervalClickListener { listener?.onPickupPointClicked(purchase, point) }
        } else {
            button.visibility = View.GONE
        }
    }

    interface Listener {
        fun onPickupPointClicked(purchase: Purchase, point: PickupPoint)
    }
}
