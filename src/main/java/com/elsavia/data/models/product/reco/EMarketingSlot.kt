/*
 * Parcelable slot holding recommendations, where the widget id and title may be null.
 */
package com.elsavia.data.models.product.reco

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EMarketingSlot(
    val widgetId: String?,
    val title: String?,
    val anyPushRecommendations: List<AnyPushRecommendations>,
    val sourceId: String? = null,
) : Parcelable
