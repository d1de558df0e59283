/*
 * Parcelable holder of web and store buyability flags.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Buyability(
        val web: Boolean,
        val store: Boolean
) : Parcelable {
    /**
     * True only when both flags are false.
     */
    val none: Boolean = !web && !store
}
