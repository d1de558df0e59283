/*
 * Parcelable widget slot pairing an id and title with recommendations whose elements each parcel
 * themselves.
 */
package com.elsavia.data.models.product.reco

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundleSlot(
    val widgetId: String,
    val title: String,
    val anyPushRecommendations: List<AnyPushRecommendations>
) :
    Parcelable
