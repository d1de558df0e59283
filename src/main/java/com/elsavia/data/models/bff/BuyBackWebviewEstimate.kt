/*
 * Buy-back estimate from the web view, with its state kept as raw text until toBuyBackEstimation
 * maps it.
 */
package com.elsavia.data.models.bff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyBackWebviewEstimate(
        val id: String,
        val state: String,
        val estimatedValue: BuyBackWebviewEstimateValue,
        val diagnostic: BuyBackWebviewDiagnostic
) : Parcelable
