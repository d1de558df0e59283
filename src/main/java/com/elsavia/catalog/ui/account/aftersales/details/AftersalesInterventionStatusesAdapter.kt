/*
 * Renders the statuses of one intervention as list rows of a single view type. Setting
 * `intervention` rebuilds `items` and `isClosed` from it and then refreshes the whole list. Each
 * row shows the validated icon, the status label and a date with the month spelled out. When the
 * intervention is open, the last row gets a blue dot and a bold title instead.
 */
package com.elsavia.catalog.ui.account.aftersales.details

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.data.models.store.socle.toFullSpelledMonth

class AftersalesInterventionStatusesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * If the intervention or its statuses list is null, `items` stays null, so `getItemCount`
     * returns 0. If the intervention is null, `isClosed` falls back to false.
     */
    var intervention: AftersalesIntervention? = null
        set(intervention) {
            field = intervention

            items = intervention?.statuses?.map { AftersalesInterventionStatusItem(it) }
            isClosed = intervention?.customerClosedIndicator ?: false

            notifyDataSetChanged()
        }

    private var isClosed: Boolean = false

    private var items: List<AftersalesInterventionStatusItem>? = null

    override fun getItemCount() = items?.size ?: 0

    /**
     * The icon and typeface are reset on every bind because rows are recycled, and a view that was
     * highlighted before may be rebound at another position. For example, with three statuses on
     * an open intervention, only position 2 gets the dot and bold title.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val statusItem = items!![position]
        val status = statusItem.status

        if (viewHolder is AftersalesInterventionStatusViewHolder) {
            viewHolder.icon.setImageResource(R.drawable.ic_validated)
            viewHolder.title.text = status.label

            viewHolder.title.typeface = Typeface.DEFAULT
            viewHolder.date.text = status.date.toFullSpelledMonth()

            // The latest status of an open intervention is highlighted
            if (position == itemCount - 1 && !isClosed) {
                viewHolder.icon.setImageResource(R.drawable.ic_blue_dot)
                viewHolder.title.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_aftersales_intervention_status, parent, false)
        return AftersalesInterventionStatusViewHolder(itemView)
    }

    class AftersalesInterventionStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        val title: AppCompatTextView = itemView.findViewById(R.id.title)
        val date: AppCompatTextView = itemView.findViewById(R.id.date)
    }
}
