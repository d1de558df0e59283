/*
 * Holds one store's REST data, including a regular and a drive schedule, each paired with an
 * optional list of special dates; Parcelable lets it pass between Android components.
 */
package com.elsavia.catalog.models.rest.store.socle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Parcelize generates the parcel code from the constructor properties, so any new property needs a
 * type it can write.
 */
@Parcelize
data class Store(
    val siteId: String,
    val active: Boolean,
    val type: String,
    val label: String,
    val storeWithdrawal: Boolean,
    val drive: Boolean,
    val reopenDate: LocalDate?,
    val address: Address,
    val openingHours: OpeningHours,
    val specialOpeningHours: List<SpecialOpeningHours>?,
    val driveOpeningHours: OpeningHours,
    val driveSpecialOpeningHours: List<SpecialOpeningHours>?,
    val openingDate: LocalDate?,
    val closingDate: LocalDate?
) : Parcelable {

    companion object {
        const val TYPE_STORE = "M"
    }
}
