/*
 * Parcelable purchased line holding the product, quantity, nullable status and warranty date, and
 * separate tax amounts.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import org.threeten.bp.LocalDate

@Parcelize
data class PurchaseItem(
    val id: Int,
    val product: PurchaseProduct,
    val quantity: Int,
    val status: PurchaseItemStatus?,
    val isCancelled: Boolean,
    val warrantyEndDate: LocalDate?,
    val amountWithTaxes: Double,
    val amountWithoutTaxes: Double,
    val amountOfRecyclingTaxes: Double,
    val amountOfPrivateCopyingTaxes: Double,
    val packages: List<String>
) : Parcelable
