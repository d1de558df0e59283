/*
 * Defines the parcelable shape shared by catalog service offers, each priced by a ServicePrice.
 */
package com.elsavia.data.models.catalog

import android.os.Parcelable

interface Service : Parcelable {
    val offerId: String
    val label: String
    val shortDescription: String?
    val longDescription: String?
    val price: ServicePrice
}
