/*
 * Parcelable catalog media holding image paths, video paths and optional energetic arrow and
 * repairability data, exposing images through MediaBase.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Media(
        override val images: List<String>,
        val energeticArrow: String?,
        val videos: List<String>,
        val repairability: Repairability?) : MediaBase, Parcelable
