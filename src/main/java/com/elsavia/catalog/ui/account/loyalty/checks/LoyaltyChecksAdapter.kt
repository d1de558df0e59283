/*
 * Lists loyalty checks using one of two row layouts per item, chosen by comparing the check's
 * start date with today. The type picked in getItemViewType is stored in the holder when it is
 * created, and it decides which text onBindViewHolder formats. Assigning items redraws the whole
 * list, and a null list shows no rows.
 */
package com.elsavia.catalog.ui.account.loyalty.checks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.utils.toHexString
import com.elsavia.catalog.models.bff.Check
import com.elsavia.data.models.store.socle.toFullSpelledMonth
import org.threeten.bp.LocalDate

class LoyaltyChecksAdapter(): RecyclerView.Adapter<CheckViewHolder>() {
    constructor(checks: List<Check>): this() {
        items = checks
    }

    var items: List<Check>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var inflater: LayoutInflater? = null

    companion object {
        const val TYPE_ACTIVE = 0
        const val TYPE_FUTURE = 1
    }

    override fun getItemViewType(position: Int): Int {
        val check = items!![position]
        // isAfter is strict, so a check starting tomorrow is TYPE_FUTURE and one starting today is
        // TYPE_ACTIVE.
        return if (check.startDate.isAfter(LocalDate.now()))
            TYPE_FUTURE
        else
            TYPE_ACTIVE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        // Created from the first parent's context and reused for later rows.
        val inflater = inflater ?: LayoutInflater.from(parent.context).also { inflater = it }
        val resource: Int = when (viewType) {
            TYPE_ACTIVE -> R.layout.item_loyalty_check_active
            TYPE_FUTURE -> R.layout.item_loyalty_check_future
            else -> throw IllegalStateException("invalid type")
        }
        return CheckViewHolder(inflater.inflate(resource, parent, false), viewType)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        val check = items!![position]

        holder.description.run {
            // Active rows show the end date; future rows show the start date and embed the accent
            // color as hex text.
            html = when (holder.type) {
                TYPE_ACTIVE -> context.getString(R.string.check_deadline_desc, check.endDate.toFullSpelledMonth())
                TYPE_FUTURE -> context.getString(R.string.future_check_deadline_desc, holder.colorAccent.toHexString(), check.startDate.toFullSpelledMonth())
                else -> throw IllegalStateException("invalid type")
            }
        }
        holder.amount.apply {
            // For example, value 5.0 with symbol S gives "5.00 S". The format uses the default
            // locale, so the decimal separator can vary.
            text = check.amount.run { "%1\$.2f %2\$s".format(value, currency.symbol) }
        }
    }
}
