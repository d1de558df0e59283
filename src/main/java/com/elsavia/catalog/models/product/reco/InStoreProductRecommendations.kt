/*
 * Pairs a recommendation widget with its in-store products as one Parcelable value; the product
 * list may be null.
 */
package com.elsavia.catalog.models.product.reco

import android.os.Parcelable
import com.elsavia.catalog.models.catalog.InStoreProduct
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InStoreProductRecommendations(val widget: WidgetRecommendations,
                                         val products: List<InStoreProduct>?) :
    Parcelable
