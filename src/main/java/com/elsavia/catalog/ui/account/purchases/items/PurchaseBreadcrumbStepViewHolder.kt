/*
 * Binds one breadcrumb step: the step's event becomes the label text, and its enabled flag becomes
 * the label's activated state. PurchaseBreadcrumbViewHolder creates these holders and stores each
 * one on its step view's tag.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.bff.sales.OrderState
import com.elsavia.catalog.ui.views.text.PositionAwareTextView

class PurchaseBreadcrumbStepViewHolder(
        view: View
): RecyclerView.ViewHolder(view) {

    val label: PositionAwareTextView = view.findViewById(ViewIds.label)

    fun bind(step: OrderState, position: Int, size: Int) {
        label.text = step.event
        label.isActivated = step.enabled
    }
}
