/*
 * Pairs a button's text with its url, passable as a Parcelable.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextCornerCTADTO (
    val text: String,
    val url: String
): Parcelable
