/*
 * Holds a service price with and without VAT as two Amount values, parcelable so it can travel
 * with Service.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServicePrice(
    val withVAT: Amount,
    val withoutVAT: Amount
) : Parcelable
