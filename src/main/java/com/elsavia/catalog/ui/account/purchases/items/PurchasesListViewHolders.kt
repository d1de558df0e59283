/*
 * Shows a store's hours line in a TextView and formats opening periods as labels. `display` checks
 * the reopen date first, then picks a branch by the `next` subtype. Each branch sets the text, the
 * visibility and the leading drawable.
 */
package com.elsavia.catalog.ui.account.purchases.items

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elsavia.catalog.R
import com.elsavia.data.models.rest.store.socle.OpeningPeriod
import com.elsavia.data.models.store.socle.toDayPlusShortDate
import com.elsavia.data.models.store.socle.toStoreLabel
import com.elsavia.catalog.utils.DateFormats
import com.elsavia.data.utils.toHexString
import com.elsavia.data.utils.toHtml
import org.threeten.bp.LocalDate

/**
 * A reopen date takes priority over `next`. A reopen date in the past is ignored and `next`
 * decides instead.
 */
internal fun display(hours: TextView, next: PurchaseItems.NextOpeningPeriods?, reopenDate: LocalDate? = null) {
    when {
        // `!isBefore(now)` includes today, so a reopen date equal to today still shows "closed
        // until".
        reopenDate != null && !reopenDate.isBefore(LocalDate.now()) -> {
            hours.text = hours.context.getString(R.string.hours_store_closed_until, reopenDate.toDayPlusShortDate())
            hours.visibility = View.VISIBLE
        }
        next is PurchaseItems.NextOpeningPeriods.Today -> {
            val hoursString = next.opening.periods.toStoreLabel()
            if (hoursString.isBlank()) {
                hours.setText(null)
                hours.visibility = View.GONE
            }
            else {
                hours.text = hoursString
                hours.visibility = View.VISIBLE
            }
            // Only this branch sets the clock icon. The two branches after it clear the drawable,
            // so a reused view does not keep the icon.
            hours.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_light_blue, 0, 0, 0)
        }
        next is PurchaseItems.NextOpeningPeriods.LaterToday -> {
            // Only the first period's open time is shown, coloured with dark orange as hex and
            // then passed through `toHtml`. `first()` needs at least one period.
            val hoursString = hours.context.getString(R.string.hours_opens_at,
                ContextCompat.getColor(hours.context, R.color.colorDarkOrange).toHexString(),
                next.opening.periods.first().openTime.toStoreLabel())
                .toHtml()
            if (hoursString.isNullOrBlank()) {
                hours.setText(null)
                hours.visibility = View.GONE
            }
            else {
                hours.text = hoursString
                hours.visibility = View.VISIBLE
            }
            hours.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        next is PurchaseItems.NextOpeningPeriods.AnotherDay -> {
            val firstColor = ContextCompat.getColor(hours.context, R.color.colorDarkOrange).toHexString()
            val hoursString = hours.context.getString(R.string.hours_opens_at_other_day,
                firstColor,
                next.opening.periods.first().openTime.toStoreLabel(),
                DateFormats.shortDayMonthLocalized.format(next.day))
                .toHtml()
            if (hoursString.isNullOrBlank()) {
                hours.setText(null)
                hours.visibility = View.GONE
            }
            else {
                hours.text = hoursString
                hours.visibility = View.VISIBLE
            }
            hours.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        else -> {
            hours.setText(null)
            hours.visibility = View.GONE
        }
    }
}

internal fun OpeningPeriod.toStoreLabel() = openTime.toStoreLabel() + " - " + closeTime.toStoreLabel()
/**
 * Two periods give "open1 - close1 / open2 - close2". An empty collection gives "", which the
 * Today branch treats as blank and hides.
 */
internal fun Collection<OpeningPeriod>.toStoreLabel() = map { it.toStoreLabel() }.joinToString(" / ")
