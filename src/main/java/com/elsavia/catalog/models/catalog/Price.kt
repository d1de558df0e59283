/*
 * Parcelable price made of a current amount plus optional discount and per-unit price.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

import com.elsavia.catalog.models.bff.Amount

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Price(val current: Amount, val discount: Discount?, val pricePerUnit: PricePerUnit?) : Parcelable
