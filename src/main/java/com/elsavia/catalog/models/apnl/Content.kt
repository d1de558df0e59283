/*
 * Carries an image and deeplink pair, made Parcelable by @Parcelize so it can travel in a Parcel.
 */
package com.elsavia.catalog.models.apnl

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Content(
        val image: String?,
        val deeplink: String?
) : Parcelable
