/*
 * Describes a segment with its universes; parcelable() copies only the code and label into the
 * nested Parcelable, dropping the universes.
 */
package com.elsavia.catalog.models.catalog

import com.elsavia.data.models.catalog.Universe
import kotlinx.android.parcel.Parcelize

data class Segment(
    val code: String,
    val label: String,
    val universes: List<Universe>
) {
    @Parcelize
    data class Parcelable(val code: String, val label: String) : android.os.Parcelable

    fun parcelable() = Parcelable(code, label)
}
