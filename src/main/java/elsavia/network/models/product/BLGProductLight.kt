/*
 * Turns two GraphQL fragment types, a push fragment and a light fragment, into one product model
 * that can also serve as a push recommendation. Both from overloads build the same fields and pass
 * nested fragments to the name, price, media, sticker and offer converters. Only the light
 * fragment carries flap stickers, breadcrumb and merchant data, so the push overload leaves those
 * lists empty.
 */
package elsavia.network.models.product

import elsavia.network.models.price.BLGPrice
import elsavia.network.models.recommendation.BLGAnyPushRecommendation
import com.elsavia.apollo.queries.fragment.ProductLightFragment
import com.elsavia.apollo.queries.fragment.ProductPushFragment

/**
 * Media is null when the source fragment has no media. The merchantOffers, flapStickers and
 * breadcrumb lists are empty whenever the product comes from a push fragment.
 */
data class BLGProductLight(
    val elsaviaProductId: String,
    val name: BLGProductName,
    val merchantOffers: List<BLGMerchantOffer>,
    val offerId: String,
    val typology: String?,
    val price: BLGPrice,
    val media: BLGProductMedia?,
    val ratings: Double?,
    val reviews: Int?,
    val stickers: List<BLGSticker>,
    val productCategoryId: String?,
    val flapStickers: List<BLGFlapSticker>,
    val breadcrumb: List<BLGBreadcrumb>
): BLGAnyPushRecommendation {
    /**
     * The two overloads treat stickers differently. In the push fragment the list and its entries
     * are nullable, so a missing list becomes empty and null entries are passed on as null. The
     * light fragment's list is read directly. In both cases mapNotNull drops any sticker whose
     * converter returns null, so stickers can hold fewer items than the fragment.
     */
    companion object {
        /**
         * ProductPushFragment
         */
        fun from(dto: ProductPushFragment) =
            BLGProductLight(
                elsaviaProductId = dto.elsaviaProductId,
                name = BLGProductName.from(dto.name.productNameFragment),
                offerId = dto.offerId,
                typology = dto.typology,
                price = BLGPrice.from(dto.price.priceFragment),
                media = BLGProductMedia.from(dto.media?.mediaLightProductFragment),
                ratings = dto.ratings,
                reviews = dto.reviews,
                stickers = dto.stickers?.mapNotNull { BLGSticker.from(it?.stickerFragment) }.orEmpty(),
                productCategoryId = dto.productCategoryId,
                flapStickers = emptyList(),
                breadcrumb = emptyList(),
                merchantOffers = emptyList()
            )

        /**
         * ProductLightFragment
         */
        fun from(dto: ProductLightFragment) =
            BLGProductLight(
                elsaviaProductId = dto.elsaviaProductId,
                name = BLGProductName.from(dto.name.productNameFragment),
                offerId = dto.offerId,
                typology = dto.typology,
                price = BLGPrice.from(dto.price.priceFragment),
                media = BLGProductMedia.from(dto.media?.mediaLightProductFragment),
                ratings = dto.ratings,
                reviews = dto.reviews,
                stickers = dto.stickers.mapNotNull { BLGSticker.from(it.stickerFragment) },
                productCategoryId = dto.productCategoryId,
                flapStickers = dto.flapStickers?.mapNotNull { BLGFlapSticker.from(it.productFlapStickerFragment) }.orEmpty(),
                breadcrumb = dto.breadcrumb.map { BLGBreadcrumb.from(it.productBreadcrumbFragment) },
                merchantOffers = dto.merchants.map { BLGMerchantOffer.from(it.merchantOfferFragment) }
            )
    }
}
