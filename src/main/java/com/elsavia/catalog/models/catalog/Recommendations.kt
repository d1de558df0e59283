/*
 * Holds three optional widget ids, two zones plus feedback, passable through parcels.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Recommendations(
    val zone1WidgetId: String?,
    val zone2WidgetId: String?,
    val feedbackWidgetId: String?
) : Parcelable
