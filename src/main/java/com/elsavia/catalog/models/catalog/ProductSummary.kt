/*
 * Holds a parcelable, lighter form of a product that satisfies ProductBase. When no value is
 * given, shortRef is the id without leading zeros and pimId is the id left-padded with zeros to 18
 * characters; for example, "00012" gives "12". The companion converts any ProductBase into this
 * form and exposes a fixed ERROR instance.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.bff.Amount
import kotlinx.android.parcel.Parcelize

/**
 * Lighter representation of a product
 */
@Parcelize
data class ProductSummary(
        override val id: String,
        override val skuId: String,
        override val isLocked : Boolean,
        override val brand: String,
        override val pseudoCategory: String?,
        override val refCom: String,
        override val commercialLabel: String,
        override val exclusivity: String?,
        override val breadcrumb: List<BreadCrumb>,
        override val leadOffer: MerchantOffer,
        override val rating: Float? = null,
        override val reviews: Int = 0,
        override val media: MediaSummary,
        override val stickers: List<Sticker>,
        override val keyPoint: KeyPoint?,
        override val shortRef: String = id.trimStart('0'),
        override val pimId: String = id.padStart(18,'0'),
        override val sapId: String?,
        override val typology: String,
        override val price: Price?
) : ProductBase, Parcelable {

    companion object {

        /**
         * Returns the same instance when the input is already a summary. Any other ProductBase is
         * copied field by field, and only its media images are carried into a new MediaSummary.
         */
        fun from (product : ProductBase) =
            if (product is ProductSummary) {
                product
            } else {
                // shortRef and pimId are passed through from the source, so the defaults derived
                // from id are not recomputed here.
                ProductSummary(
                    product.id,product.skuId, product.isLocked, product.brand, product.pseudoCategory,
                    product.refCom, product.commercialLabel, product.exclusivity, product.breadcrumb,
                    product.leadOffer, product.rating, product.reviews, MediaSummary(product.media.images),
                    product.stickers, product.keyPoint, product.shortRef, product.pimId, product.sapId,
                    product.typology, product.price
                )
            }

        /**
         * ERROR is locked, has id "0", and carries zero-euro prices, empty lists and non-buyable
         * flags; shortRef and pimId fall back to the defaults derived from that id.
         */
        val ERROR = ProductSummary(
            "0", "", true, "", null, "", "", null,
            emptyList(),MerchantOffer("","",null,null,Price(Amount.euro(0.0),null,null),
                Taxes(null,null,null,null),false,false,null,Buyability(false,false)),
            media = MediaSummary(emptyList()), stickers = emptyList(),
            keyPoint = null, sapId = "", typology = "", price = Price(Amount.euro(0.0),null,null)
        )
    }

}
