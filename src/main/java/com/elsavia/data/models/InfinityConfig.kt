/*
 * Holds two optional Firebase-read flags, with null defaults giving the no-argument constructor
 * deserialization needs.
 */
package com.elsavia.data.models

import android.os.Parcelable

import com.google.firebase.database.IgnoreExtraProperties
import kotlinx.parcelize.Parcelize

@IgnoreExtraProperties
@Parcelize
data class InfinityConfig(
    val inapp: Boolean? = null,
    val subscriptionOnlyInStore: Boolean? = null
) : Parcelable
