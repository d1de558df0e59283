/*
 * Parcelable product summary in a purchase: reference, commercial label, optional image and
 * condition, plus notices.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable
import com.elsavia.catalog.models.catalog.ProductCondition
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates Parcel serialization from the constructor properties.
 */
@Parcelize
data class PurchaseProduct(
    val reference: String,
    val commercialLabel: String,
    val image: String?,
    val condition: ProductCondition?,
    val notices: List<String>
) : Parcelable
