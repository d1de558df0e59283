/*
 * Parcelable holder of tax amounts, where the combined ecoPart defaults from ecoPartDEEE and
 * ecoPartMobilier unless passed explicitly.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Taxes(
    val ecoPartDEEE: Amount?,
    val ecoPartMobilier: Amount?,
    val ecoPart: Amount? = if (ecoPartDEEE != null && ecoPartMobilier != null && ecoPartDEEE.currency == ecoPartMobilier.currency) {
        /**
         * Matching currencies add, so values 2 and 3.5 give 5.5; otherwise ecoPartDEEE wins, else
         * ecoPartMobilier, else null.
         */
        Amount(ecoPartDEEE.value + ecoPartMobilier.value, ecoPartDEEE.currency)
    } else ecoPartDEEE ?: ecoPartMobilier,
    val privateCopy: Amount?
): Parcelable
