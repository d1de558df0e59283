/*
 * Defines the fields a parcelable service exposes; only longDescription may be null.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

interface Service : Parcelable {
    val offerId: String
    val label: String
    val shortDescription: String
    val longDescription: String?
    val price: ServicePrice
}
