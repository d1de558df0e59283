/*
 * Holds one offer of a Yext section; clickthroughUrl is the only nullable field, and the rest must
 * be present.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextSectionOfferDTO(
    val image: YextImageBodyDTO,
    val clickthroughUrl: String?,
    val description: String,
    val details: String
): Parcelable
