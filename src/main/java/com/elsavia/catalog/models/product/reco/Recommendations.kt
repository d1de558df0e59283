/*
 * Holds two titled zones of recommended product summaries plus a separate feedback list as one
 * Parcelable value.
 */
package com.elsavia.catalog.models.product.reco

import android.os.Parcelable
import com.elsavia.catalog.models.catalog.RecommendedProductsSummary
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable on its own, so a zone can have products without a title, or a title
 * without products.
 */
@Parcelize
data class Recommendations(val zone1Title: String?,
                           val zone2Title: String?,
                           val zone1Products: List<RecommendedProductsSummary>?,
                           val zone2Products: List<RecommendedProductsSummary>?,
                           val feedbackProducts: List<RecommendedProductsSummary>?) :
    Parcelable
