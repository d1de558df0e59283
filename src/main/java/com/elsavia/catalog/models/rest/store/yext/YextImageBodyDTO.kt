/*
 * Describes one image: its URL, optional alternate text, width, height, source URL and a list of
 * thumbnails.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextImageBodyDTO(val url : String,
                            val alternateText : String?,
                            val width : Long,
                            val height : Long,
                            val sourceUrl : String,
                            val thumbnails : ArrayList<YextStoreThumbnailsDTO>) : Parcelable
