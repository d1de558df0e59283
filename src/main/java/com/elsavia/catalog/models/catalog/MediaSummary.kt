/*
 * Lightweight parcelable media that implements MediaBase with only image paths.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaSummary(override val images: List<String>) : MediaBase, Parcelable
