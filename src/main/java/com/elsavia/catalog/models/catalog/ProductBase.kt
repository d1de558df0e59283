/*
 * Shared contract for catalog product models, which are Parcelable so they can travel between
 * Android components. Identifiers, media, offer and pricing are left to implementations;
 * refurbished status has a default derived from the lead merchant offer.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable

interface ProductBase : Parcelable {
    val id: String
    val pimId: String
    val skuId: String
    val refCom: String
    val shortRef: String
    val sapId: String?
    val rating: Float?
    val reviews: Int
    val typology: String
    val brand: String
    val media: MediaBase
    val breadcrumb: List<BreadCrumb>
    val stickers: List<Sticker>
    val leadOffer: MerchantOffer
    val price: Price?
    val exclusivity: String?
    val keyPoint: KeyPoint?
    val commercialLabel: String
    val pseudoCategory: String?

    val isLocked: Boolean

    /**
     * This default reads the lead offer's flag. It is nullable, so an unknown status stays
     * distinct from false.
     */
    val isRefurbished: Boolean?
        get() = leadOffer.isRefurbished
}
