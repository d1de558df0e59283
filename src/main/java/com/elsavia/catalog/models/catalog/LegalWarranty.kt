/*
 * Parcelable legal warranty holding an integer duration and the includedMovement flag.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LegalWarranty(
    val duration: Int,
    val includedMovement: Boolean
): Parcelable
