/*
 * Parcelable invoice reference that holds an identifier and the invoice's URL.
 */
package com.elsavia.catalog.models.bff.sales

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PurchaseInvoice(
        val id: String,
        val url: String
        ) : Parcelable
