package com.elsavia.data.network.bff

import com.elsavia.data.models.catalog.Buyability
import com.elsavia.data.models.catalog.Discount
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Price
import com.elsavia.data.models.catalog.PricePerUnit
import com.elsavia.data.models.catalog.ProductDocument
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.Taxes
import com.elsavia.data.models.graphql.fragment.ContentPushFragment
import com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment
import com.elsavia.data.models.graphql.fragment.MerchantOfferFragment
import com.elsavia.data.models.graphql.fragment.PriceFragment
import com.elsavia.data.models.graphql.fragment.ProductBaseFragment
import com.elsavia.data.models.graphql.fragment.ProductDocumentFragment
import com.elsavia.data.models.graphql.fragment.ProductPushFragment
import com.elsavia.data.models.graphql.fragment.PromoCodePushFragment
import com.elsavia.data.models.graphql.fragment.ServicePushFragment
import com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.product.reco.AnyPushRecommendations
import com.elsavia.data.models.product.reco.ContentPush
import com.elsavia.data.models.product.reco.PromoCodePush
import com.elsavia.data.models.product.reco.ServicePush
import com.elsavia.data.models.product.reco.WishlistContentConfiguration
import com.elsavia.data.models.product.reco.WishlistTabConfiguration
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.utils.takeIfNotBlank
import kotlin.math.abs

// Mapping functions that turn product, merchant offer, price and push fragments into catalog
// and recommendation models.

// Returns ERROR when the product id, sku id, brand or commercial label is missing or blank.
fun mappingToRecommendedProductSummary(dto: ProductBaseFragment?): RecommendedProductsSummary {
    val error = RecommendedProductsSummary.ERROR
    if (dto == null) return error
    // Checks run in this order and the first missing value returns ERROR, so no partial summary is
    // ever built.
    val id = dto.elsaviaProductId.takeIfNotBlank() ?: return error
    val pimId = dto.pimId
    val skuId = dto.skuId.takeIfNotBlank() ?: return error
    // A product without a positive price is treated as locked
    val isLocked = dto.isLocked || dto.price.priceFragment.current.amountFragment.value <= 0.0
    val brand = dto.name.productNameFragment.brand.takeIfNotBlank() ?: return error
    val pseudoCategory = dto.name.productNameFragment.pseudoCategory.takeIfNotBlank()
    // Unlike brand and commercial label, a blank refCom does not reject the product and becomes an
    // empty string. A blank pseudoCategory becomes null.
    val refCom = dto.name.productNameFragment.refCom.takeIfNotBlank() ?: ""
    val commercialLabel = dto.name.productNameFragment.commercialLabel.takeIfNotBlank() ?: return error
    return RecommendedProductsSummary(
        id = id,
        pimId = pimId,
        skuId = skuId,
        isLocked = isLocked,
        brand = brand,
        pseudoCategory = pseudoCategory,
        refCom = refCom,
        commercialLabel = commercialLabel,
        exclusivity = dto.exclusivity,
        ratings = dto.ratings?.toFloat(),
        reviews = dto.reviews ?: 0,
        offer = mappingToMerchantOffer(dto.offerId, mappingProductPrice(dto.price.priceFragment), false),
        merchantOffers = dto.merchants.map { merchant ->
            mappingMerchantOffer(merchant.merchantOfferFragment) ?: MerchantOffer(
                offerId = dto.offerId,
                merchantLabel = "",
                merchantSlug = null,
                compliance = null,
                condition = null,
                offerPrice = mappingProductPrice(merchant.merchantOfferFragment.offerPrice.priceFragment),
                offerTax = Taxes(null, null, null, null),
                isMarketPlace = false,
                isB2L = false,
                warranty = null,
                buyability = Buyability(false, false),
                isEligibleBuyback = null,
                merchantGrade = null,
            )
        },
        media = mappingProductMedia(dto.media),
        stickers = dto.stickers.map { mappingSticker(it.stickerFragment) },
        flapStickers = dto.flapStickers?.map { mappingFlapSticker(it.flapStickerFragment) },
        keyPoint = dto.keyPoint?.let { mappingKeyPoint(it.keyPointFragment) },
        typology = dto.typology,
        price = mappingProductPrice(dto.price.priceFragment),
        taxes = mappingTaxes(dto.tax?.taxFragment),
        variationList = emptyList(),
        variationLabel = null,
        bundlesNumber = dto.bundlesNumber,
        isEligibleBuyback = dto.isEligibleBuyback == true,
        buybackBonus = mappingNullable(dto.buybackBonus?.amountFragment),
        otherOffersCount = dto.otherOffersCount?.let { mappingOtherOffersCount(it.otherOffersCountFragment) },
        productCategoryId = dto.productCategoryId,
        documents = dto.documents?.map { mappingProductDocument(it.productDocumentFragment) },
        deliveryPromisesMetadata = mappingProductPromiseMetadata(
            dto.deliveryPromisesMetadata?.productDeliveryPromisesMetadataFragment
        )
    )
}

fun mappingProductPrice(dto: PriceFragment): Price {
    val current = mappingAmount(dto.current.amountFragment)
    val currentTaxFree = mappingNullable(dto.currentTaxFree?.amountFragment)
    val newPrice = mappingNullable(dto.newPrice?.amountFragment)
    // The discount is kept only as a negative rate whose strikeout differs from the current price
    val discount = dto.discount?.let {
        // Any sign of the rate becomes negative, so 15 and -15 both give -15. A zero rate, or a
        // strikeout equal to the current price, drops the discount.
        Discount(
            rate = -abs(it.discountFragment.rate.toInt()),
            strikeout = mappingAmount(it.discountFragment.strikeout.amountFragment)
        )
    }?.takeIf { it.rate < 0 && it.strikeout != current }

    val pricePerUnit = dto.pricePerUnitOfMeasure?.let {
        PricePerUnit(
            price = mappingAmount(it.priceMeasureFragment.price.amountFragment),
            unit = it.priceMeasureFragment.unit
        )
    }

    // Reference and suggested price types are shown only when enabled, the new type only with a new price
    val priceType = if ((ProductRepo.refEnabled == true && dto.priceType == PriceType.REFERENCE)
        || (ProductRepo.suggestedEnabled == true && dto.priceType == PriceType.SUGGESTED)
        || (dto.newPrice != null && dto.priceType == PriceType.NEW)
    ) {
        // The flags are compared with true, so a null flag counts as disabled.
        dto.priceType
    } else {
        // Any other price type, a gated type whose flag is off or null, or NEW without a new price
        // yields null.
        null
    }
    return Price(
        current = current,
        currentTaxFree = currentTaxFree,
        discount = discount,
        pricePerUnitOfMeasure = pricePerUnit,
        priceType = priceType,
        newPrice = newPrice
    )
}

fun mappingProductDocument(dto: ProductDocumentFragment): ProductDocument =
    ProductDocument(
        type = dto.documentType,
        url = dto.documentUrl
    )

fun mappingProductPush(dto: ProductPushFragment): RecommendedProductsSummary {
    val price = mappingProductPrice(dto.price.priceFragment)
    // Unlike mappingToRecommendedProductSummary, nothing here is checked for blank. The push is
    // always unlocked and buyable whatever its price, and has an empty skuId.
    return RecommendedProductsSummary(
        id = dto.elsaviaProductId,
        skuId = "",
        isLocked = false,
        brand = dto.name.productNameFragment.brand,
        pseudoCategory = dto.name.productNameFragment.pseudoCategory,
        refCom = dto.name.productNameFragment.refCom,
        commercialLabel = dto.name.productNameFragment.commercialLabel,
        exclusivity = null,
        ratings = dto.ratings?.toFloat() ?: 0F,
        reviews = dto.reviews ?: 0,
        offer = mappingToMerchantOffer(dto.offerId, price, true),
        merchantOffers = emptyList(),
        media = mappingMediaSummary(dto.media?.mediaLightProductFragment),
        stickers = dto.stickers?.mapNotNull { sticker -> sticker?.let { mappingSticker(it.stickerFragment) } }
            ?: emptyList(),
        flapStickers = null,
        keyPoint = null,
        typology = dto.typology ?: "",
        price = price,
        taxes = Taxes(null, null, null, null),
        variationList = emptyList(),
        variationLabel = "",
        bundlesNumber = null,
        isEligibleBuyback = false,
        buybackBonus = null,
        otherOffersCount = null,
        productCategoryId = dto.productCategoryId,
        documents = null,
        deliveryPromisesMetadata = null
    )
}

// Each recommendation is mapped from the first present push: content, product, promo code, then service
fun mappingAnyPushRecommendations(
    dto: List<MerchProductRecommendationFragment.PushRecommendation>?
): List<AnyPushRecommendations> = dto?.mapNotNull {
    // When none of the four pushes is present, the item gives null and mapNotNull drops it. A null
    // list gives an empty list.
    val push: AnyPushRecommendations? =
        it.onContentPush?.contentPushFragment?.let { fragment -> mappingContentPush(fragment) }
            ?: it.onProductPush?.productPushFragment?.let { fragment -> mappingProductPush(fragment) }
            ?: it.onPromoCodePush?.promoCodePushFragment?.let { fragment -> mappingPromoPush(fragment) }
            ?: it.onServicePush?.servicePushFragment?.let { fragment -> mappingServicePush(fragment) }
    push
} ?: emptyList()

fun mappingContentPush(dto: ContentPushFragment): ContentPush =
    ContentPush(
        imageUrl = dto.imageUrl,
        redirectUrl = dto.redirectUrl,
    )

fun mappingPromoPush(dto: PromoCodePushFragment): PromoCodePush =
    PromoCodePush(
        code = dto.code,
        imageUrl = dto.imageUrl
    )

fun mappingServicePush(dto: ServicePushFragment): ServicePush =
    ServicePush(
        imageUrl = dto.imageUrl,
        redirectUrl = dto.redirectUrl
    )

/**
 * The single flag fills both Buyability fields. Merchant details stay empty or null.
 */
fun mappingToMerchantOffer(offerId: String, price: Price, buyability: Boolean): MerchantOffer =
    MerchantOffer(
        offerId = offerId,
        merchantLabel = "",
        merchantSlug = null,
        compliance = null,
        condition = null,
        offerPrice = price,
        offerTax = Taxes(null, null, null, null),
        isMarketPlace = false,
        isB2L = false,
        warranty = null,
        buyability = Buyability(buyability, buyability),
        isEligibleBuyback = null,
        merchantGrade = null,
    )

// Returns null when the merchant label is missing or blank
fun mappingMerchantOffer(dto: MerchantOfferFragment): MerchantOffer? {
    val offerId = dto.offerId
    // Only the label rejects the offer. A blank slug becomes null and the other fields pass
    // through as received.
    val merchantLabel = dto.merchantLabel.takeIfNotBlank() ?: return null
    return MerchantOffer(
        offerId = offerId,
        merchantLabel = merchantLabel,
        merchantSlug = dto.merchantSlug.takeIfNotBlank(),
        compliance = dto.offerCompliance?.offerComplianceFragment?.let { mappingProductCompliance(it) },
        condition = dto.offerCondition?.productConditionFragment?.let { mappingProductCondition(it) },
        offerPrice = mappingProductPrice(dto.offerPrice.priceFragment),
        offerTax = mappingTaxes(dto.offerTax?.taxFragment),
        isMarketPlace = dto.isMarketPlace,
        isB2L = dto.isB2L,
        warranty = dto.warranty,
        buyability = mappingBuyable(dto.buyable?.buyableFragment),
        isEligibleBuyback = dto.isEligibleBuyback,
        merchantGrade = dto.merchantGrade,
    )
}

fun mappingWishlistContentConfiguration(dto: WishlistContentConfigurationFragment): WishlistContentConfiguration =
    WishlistContentConfiguration(
        tabs = mappingWishlistTabConfiguration(dto.tabs)
    )

fun mappingWishlistTabConfiguration(
    dto: List<WishlistContentConfigurationFragment.Tab>
): List<WishlistTabConfiguration> =
    dto.map { tabConfigFrag ->
        val tabConfiguration = tabConfigFrag.wishlistTabConfigurationFragment
        WishlistTabConfiguration(
            title = tabConfiguration.title,
            widgetId = tabConfiguration.widgetId
        )
    }
