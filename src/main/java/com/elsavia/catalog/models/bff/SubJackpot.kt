/*
 * Parcelable value for one sub-jackpot: its points, amount and optional expiration date.
 */
package com.elsavia.catalog.models.bff

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class SubJackpot(
    val points: Int,
    val amount: Amount,
    val expirationDate: LocalDate?
) : Parcelable
