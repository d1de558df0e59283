/*
 * Parcelable value holding a jackpot's points, points still missing for activation, amount,
 * optional expiry and optional sub-jackpot list.
 */
package com.elsavia.catalog.models.bff

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class Jackpot(
    val points: Int,
    val missingPointsForActivation: Int,
    val expirationDate: LocalDate?,
    val amount: Amount,
    val subJackpots: List<SubJackpot>?
) : Parcelable
