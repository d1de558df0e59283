/*
 * Carries one nullable image URL, made Parcelable through the generated @Parcelize implementation.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextCornerImageDTO(val url : String?) : Parcelable
