/*
 * Parcelable snapshot of a customer's loyalty account, plus two Amount helpers: one drops
 * non-positive values, the other adds nullable amounts.
 */
package com.elsavia.catalog.models.bff

import com.elsavia.data.models.bff.Amount
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class Loyalty(
    val customerId: String,
    val programCode: String?,
    val points: Int?,
    val accumulatedAmount: Amount,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val pointsToNextCheck: Int?,
    val amountToNextCheck: Amount,
    val nextCheckAmount: Amount,
    val checks: List<Check>,
    val futureChecks: List<Check>,
    val card: Card?
) : Parcelable

/**
 * Null for a null receiver or a value of zero or less; 0.0 gives null, 5.0 keeps the amount.
 */
fun Amount?.takeIfHasValue() = this?.takeIf { it.value > 0.0 }

/** Sums two amounts of the same currency; a mismatched currency keeps the left-hand amount. */
operator fun Amount?.plus(amount: Amount?): Amount? = when {
    // A null left side returns the right side as is, so null + null is null.
    this == null -> amount
    amount == null || currency != amount.currency -> this
    else -> Amount(value = this.value + amount.value, currency = this.currency)
}
