/*
 * Describes one thumbnail by its URL and its Long width and height, and Parcelize generates its
 * Parcelable code.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextStoreThumbnailsDTO(
    val url: String,
    val width: Long,
    val height: Long
) : Parcelable
