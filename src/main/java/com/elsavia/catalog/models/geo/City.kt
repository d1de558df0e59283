/*
 * Parcelable city record pairing a zip code and name with its insee value.
 */
package com.elsavia.catalog.models.geo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class City(
	val zipCode: String,
	val name: String,
	val insee: String,
): Parcelable
