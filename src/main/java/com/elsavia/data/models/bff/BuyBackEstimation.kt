/*
 * Holds a buy-back estimate's amount, id, optional state and product details, with Parcel code
 * generated by Parcelize.
 */
package com.elsavia.data.models.bff

import android.os.Parcelable
import com.elsavia.data.models.graphql.type.EstimationState
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyBackEstimation(
        val amount: Amount,
        val id: String,
        val state: EstimationState?,
        val productLabel: String?,
        val productBrand: String?
) : Parcelable
