/*
 * A site's code, label, flags, coordinates and address fields, made Parcelable by @Parcelize, with
 * every field required.
 */
package com.elsavia.catalog.models.json

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SiteLocation(
  val code: String,
  val label: String,
  val active: Boolean,
  val type: String,
  val lat: Double,
  val lon: Double,
  val postalCode: String,
  val addressCountry: String
) : Parcelable
