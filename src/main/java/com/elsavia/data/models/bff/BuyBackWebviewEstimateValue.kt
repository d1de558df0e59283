/*
 * Estimated buy-back value, with its currency held as a plain code string.
 */
package com.elsavia.data.models.bff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyBackWebviewEstimateValue(
        val amount: Double,
        val currency: String
) : Parcelable
