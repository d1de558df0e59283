/*
 * Pairs a product summary with its comparators. productDetail is a var, so a full Product can be
 * set after construction.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductComparison(
    val comparators: List<Comparator>,
    val product: ProductSummary,
    var productDetail: Product?
) : Parcelable
