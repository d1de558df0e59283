/*
 * Minimum-version notice read from Firebase Realtime Database and passed between Android
 * components as a Parcelable.
 */
package com.elsavia.catalog.db.beans

import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties
import kotlinx.android.parcel.Parcelize

/**
 * Unknown keys are ignored; all-null defaults yield a no-argument constructor.
 */
@IgnoreExtraProperties
@Parcelize
data class MinVersionMessage(
    val version_code: Long? = null,
    val version_name: String? = null,
    val title: String? = null,
    val message: String? = null,
    val button: String? = null
) : Parcelable
