/*
 * Holds one product card of a Yext section (image, alt text, title, link, prices, discount and
 * legal text), with every text value kept as a string.
 */
package com.elsavia.catalog.models.rest.store.yext

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class YextSectionDestockageDTO(
    val productImage: YextImageBodyDTO,
    val imageAltTag: String,
    val productTitle: String,
    @SerializedName(value = "productClick-throughUrl")
    val productClick_throughUrl: String,
    val productPreviousPrice: String,
    val productSalePercentage: String,
    val productCurrentPrice: String,
    val productLegalese: String
): Parcelable
