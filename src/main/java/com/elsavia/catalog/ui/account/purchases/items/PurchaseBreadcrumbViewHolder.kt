/*
 * Renders a purchase's breadcrumb as step views inside steps_layout, reusing child views and their
 * step holders across binds. When collapsed, only the last enabled step is shown; when deployed,
 * every step is. Tapping the row flips item.deployed, rotates the arrow and rebinds, so the
 * expanded state lives on the item.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class PurchaseBreadcrumbViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val context = view.context
    val arrow: AppCompatImageView = view.findViewById(ViewIds.arrow)
    val steps_layout: LinearLayout = view.findViewById(ViewIds.steps_layout)

    val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    fun bind(item: PurchaseItems.BreadcrumbItem, position: Int) {
        val purchase = item.purchase

        // If no step is enabled, current is null and no step is shown while collapsed.
        val current = purchase.breadcrumb.lastOrNull { it.enabled }

        val size = purchase.breadcrumb.size

        purchase.breadcrumb.forEachIndexed { i, step ->

            val holder_view = if (steps_layout.childCount > i) steps_layout.getChildAt(i)
            else inflater.inflate(R.layout.item_purchase_breadcrumb_step, steps_layout, false).also {
                steps_layout.addView(it)
            }

            // The holder is cached in the view's tag, so each reused child keeps a single holder.
            val holder = holder_view.tag as? PurchaseBreadcrumbStepViewHolder
                    ?: PurchaseBreadcrumbStepViewHolder(holder_view).also {
                        holder_view.tag = it
                    }

            holder_view.show(
                    if (item.deployed) true else step == current
            )

            holder.bind(step, i, size)
        }

        // Removes trailing children left over from a longer breadcrumb bound earlier to this
        // recycled row.
        while (steps_layout.childCount > size) {
            if (steps_layout.childCount != 0) {
                steps_layout.removeViewAt(steps_layout.childCount - 1)
            }
        }


        if (size > 1) {
            arrow.visibility = View.VISIBLE
            (arrow.tag as? ViewPropertyAnimator)?.cancel()

            // The angle is reset from item.deployed on every bind, so it matches the state even
            // after recycling.
            arrow.rotation = if (item.deployed) 180f else 0f

            itemView.setOnIntervalClickListener {
                arrow.animate().rotationBy(180f).start().also {
                    arrow.tag = it
                }
                item.deployed = !item.deployed
                bind(item, position)
            }
        } else {
            // With one step or none there is nothing to expand, so the row stops reacting to taps.
            arrow.visibility = View.GONE
            itemView.setOnIntervalClickListener(null)
            itemView.isClickable = false
        }
    }
}
