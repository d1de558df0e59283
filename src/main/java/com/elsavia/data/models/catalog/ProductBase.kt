/*
 * Declares the common read-only shape of a catalog product, covering identifiers, brand, offers,
 * price, media, reviews, taxes and buyback data. It requires Parcelable, so each implementer
 * defines its own parcel layout.
 */
package com.elsavia.data.models.catalog

import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

interface ProductBase : Parcelable {
    val brand: String
    val breadcrumb: List<BreadCrumb>
    val commercialLabel: String?
    val documents: List<ProductDocument>?
    val flapStickers: List<FlapSticker>?
    val id: String
    val sapId: String?
    val keyPoint: KeyPoint?
    val leadOffer: MerchantOffer
    val media: MediaBase
    val otherOffers: List<MerchantOffer>
    val otherOffersCount: OtherOffersCount?
    val pimId: String
    val price: Price?
    val productCategoryId: String?
    val pseudoCategory: String?
    val rating: Float?
    val refCom: String
    val reviews: Int
    val shortRef: String
    val skuId: String
    val stickers: List<Sticker>
    val taxes: Taxes?
    val typology: String
    val productPromiseMetadata: ProductPromiseMetadata?
    val bundlesNumber: Int?
    val exclusivity: String?
    val buyBackBonus: Amount?
    val isEligibleBuyback: Boolean
    val isLocked: Boolean

    /**
     * Has a default getter that forwards the lead offer's flag instead of storing its own value,
     * and implementers may override it.
     */
    val isRefurbished: Boolean?
        get() = leadOffer.isRefurbished
}
