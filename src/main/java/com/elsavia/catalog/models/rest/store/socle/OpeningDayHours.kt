/*
 * Wraps one day's list of opening periods as a Parcelable value.
 */
package com.elsavia.catalog.models.rest.store.socle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OpeningDayHours(
    val periods: List<OpeningPeriod>
) : Parcelable {

    companion object {

        /**
         * Shared instance with no periods, used as the default for every weekday in OpeningHours.
         */
        val EMPTY = OpeningDayHours(emptyList())
    }
}
