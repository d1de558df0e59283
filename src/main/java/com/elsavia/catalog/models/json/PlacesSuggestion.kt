/*
 * A named coordinate pair, made Parcelable by @Parcelize, with defaults that allow construction
 * with no arguments.
 */
package com.elsavia.catalog.models.json

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlacesSuggestion(
  val name: String = "",
  val latitude: Double = 0.0,
  val longitude: Double = 0.0
) : Parcelable
