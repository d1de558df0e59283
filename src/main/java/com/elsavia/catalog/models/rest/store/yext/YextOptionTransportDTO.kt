/*
 * Pairs an image with a clickthrough URL, and @Parcelize makes it Parcelable because
 * YextImageBodyDTO is Parcelable too.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextOptionTransportDTO(val image : YextImageBodyDTO,
                                  val clickthroughUrl : String) : Parcelable
