/*
 * Identifies a recommendation widget by a non-null id and title, made Parcelable through
 * Parcelize.
 */
package com.elsavia.catalog.models.product.reco

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WidgetRecommendations(val id: String,
                                 val title: String) : Parcelable
