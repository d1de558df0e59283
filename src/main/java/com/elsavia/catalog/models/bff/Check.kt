/*
 * Models a check with an amount, a validity window and an optional use, and places it before,
 * within or after that window for a given date.
 */
package com.elsavia.catalog.models.bff

import com.elsavia.data.models.bff.Amount
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class Check(
    val checkId: String,
    val amount: Amount,
    val usedAmount: Amount?,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val usedDate: LocalDate?
) : Parcelable {

    /**
     * A used amount alone marks the check consumed, whatever usedDate holds.
     */
    val isConsumed: Boolean
        get() = usedAmount != null

    /**
     * Both ends of the window count as active: for a window from the 1st to the 31st, both days
     * pass, and the day before the 1st is future.
     */
    fun isActive(date: LocalDate) = !isFuture(date) && !isPast(date)

    fun isFuture(date: LocalDate) = date.isBefore(startDate)

    fun isPast(date: LocalDate) = date.isAfter(endDate)
}
