/*
 * Parcelable data for one carousel cell, with every field optional. A default-constructed
 * instance, with all fields null, serves as a placeholder cell.
 */
package com.elsavia.catalog.ui.home.carousel

import android.os.Parcelable

import com.elsavia.catalog.models.apnl.Content

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CarouselItem(
    val title: String? = null,
    val image: String? = null,
    val url: String? = null,
    val type: String? = null,
    val content: List<Content>? = null,
    val date_end: String? = null,
    val urlscheme_id: Int? = null
) : Parcelable
