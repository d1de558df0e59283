/*
 * Holds one recommended product as a Parcelable ProductBase value, so it can travel inside an
 * Android Bundle. Two identifiers are derived from id unless passed explicitly, and the companion
 * ERROR instance gives a locked, zero-priced placeholder.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.Parcelize

/**
 * When not passed, shortRef drops all leading zeros of id and pimId left-pads id with zeros to 18
 * characters: id "00123" gives shortRef "123" and pimId of fifteen zeros followed by "123"; ids
 * already 18 characters or longer are kept as pimId.
 */
@Parcelize
data class RecommendedProductsSummary(
    override val id: String,
    override val skuId: String,
    override val isLocked: Boolean,
    override val brand: String,
    override val pseudoCategory: String?,
    override val refCom: String,
    override val commercialLabel: String,
    override val exclusivity: String?,
    override val rating: Float? = null,
    override val reviews: Int = 0,
    override val leadOffer: MerchantOffer,
    override val media: MediaSummary,
    override val stickers: List<Sticker>,
    override val keyPoint: KeyPoint?,
    override val shortRef: String = id.trimStart('0'),
    override val pimId: String = id.padStart(18, '0'),
    override val typology: String,
    override val price: Price,
    override val breadcrumb: List<BreadCrumb>,
    override val sapId: String?
) : ProductBase, Parcelable {
    companion object {
        /**
         * Because id is "0", shortRef becomes empty and pimId eighteen zeros; the entry is locked,
         * unrated, without reviews, and priced at zero euros.
         */
        val ERROR = RecommendedProductsSummary(
            id = "0",
            skuId = "",
            isLocked = true,
            brand = "",
            pseudoCategory = null,
            refCom = "",
            commercialLabel = "",
            exclusivity = null,
            rating = null,
            reviews = 0,
            leadOffer = MerchantOffer(
                "",
                "",
                null,
                null,
                Price(Amount.euro(0.0), null, null),
                Taxes(null, null, null, null),
                false,
                false,
                null,
                Buyability(false, false)
            ),
            media = MediaSummary(emptyList()),
            stickers = listOf(),
            keyPoint = null,
            typology = "",
            price = Price(Amount.euro(0.0), null, null),
            breadcrumb = listOf(),
            sapId = null
        )
    }
}
