package com.elsavia.data.network.bff

import com.elsavia.data.models.catalog.BreadCrumb
import com.elsavia.data.models.catalog.Buyability
import com.elsavia.data.models.catalog.FlapSticker
import com.elsavia.data.models.catalog.InstallationService
import com.elsavia.data.models.catalog.InstallationServiceCategory
import com.elsavia.data.models.catalog.KeyPoint
import com.elsavia.data.models.catalog.LegalWarranty
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.OtherOffersCount
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.catalog.Sticker
import com.elsavia.data.models.catalog.Taxes
import com.elsavia.data.models.catalog.WarrantyService
import com.elsavia.data.models.catalog.WarrantyServiceCategory
import com.elsavia.data.models.graphql.fragment.FlapStickerFragment
import com.elsavia.data.models.graphql.fragment.InstallationServiceCategoryFragment
import com.elsavia.data.models.graphql.fragment.KeyPointFragment
import com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment
import com.elsavia.data.models.graphql.fragment.ProductBaseFragment
import com.elsavia.data.models.graphql.fragment.ProductBreadcrumbFragment
import com.elsavia.data.models.graphql.fragment.StickerFragment
import com.elsavia.data.models.graphql.fragment.WarrantyServiceCategoryFragment
import com.elsavia.data.utils.https
import com.elsavia.data.utils.takeIfNotBlank

import java.util.Locale

// Mapping helpers that turn GraphQL fragments into catalog models.

fun mappingWarrantyServiceCategory(dto: WarrantyServiceCategoryFragment): WarrantyServiceCategory? {
    // A blank or missing category code drops the category before any service is read.
    val code = dto.code.takeIfNotBlank() ?: return null
    val legalWarranty = dto.legalWarranty?.legalWarrantyFragment?.let {
        LegalWarranty(
            duration = it.duration,
            includeMovement = it.includeMovement
        )
    }
    // A service without offer id or label invalidates the whole category
    val services = dto.values.map {
        // map is inline, so the return null inside this block leaves
        // mappingWarrantyServiceCategory itself rather than skipping one item.
        it.warrantyServiceFragment.run {
            WarrantyService(
                code = offerId.takeIfNotBlank() ?: return null,
                label = label.takeIfNotBlank() ?: return null,
                shortDescription = shortDescription.takeIfNotBlank() ?: label,
                longDescription = longDescription.takeIfNotBlank(),
                price = mappingSellingPrice(sellingPrice.sellingPriceFragment),
                duration = duration
            )
        }
    }
    // A category with no services is still kept when it carries a legal warranty; null only when
    // both are absent.
    return WarrantyServiceCategory(
        code = code,
        services = services,
        legalWarranty = legalWarranty
    )
        .takeIf { it.services.isNotEmpty() || it.legalWarranty != null }
}

fun mappingInstallationServiceCategory(dto: InstallationServiceCategoryFragment): InstallationServiceCategory? {
    val code = dto.code.takeIfNotBlank() ?: return null
    // A service without offer id or label invalidates the whole category
    val services = dto.values.map {
        // map is inline, so the return null inside this block exits
        // mappingInstallationServiceCategory itself; no partial service list is ever returned.
        it.installationServiceFragment.run {
            InstallationService(
                duration = duration,
                merchandiseGroup = merchandiseGroup,
                code = offerId.takeIfNotBlank() ?: return null,
                label = label.takeIfNotBlank() ?: return null,
                price = mappingSellingPrice(sellingPrice.sellingPriceFragment),
                shortDescription = shortDescription.takeIfNotBlank() ?: label,
                longDescription = longDescription.takeIfNotBlank()
            )
        }
    }
    // Unlike warranties there is no legal fallback here, so an empty values list yields null.
    return InstallationServiceCategory(
        code = code,
        services = services
    ).takeIf { it.services.isNotEmpty() }
}

/**
 * endDate is kept only when strictly after startDate; an equal or earlier end becomes null. Both
 * URLs are blank-filtered, then forced to https.
 */
fun mappingSticker(dto: StickerFragment) = Sticker(
    code = dto.genericStickerFragment.code.takeIfNotBlank(),
    title = dto.title,
    label = dto.label.takeIfNotBlank(),
    startDate = dto.genericStickerFragment.startDate,
    endDate = dto.genericStickerFragment
        .endDate?.takeIf { it.isAfter(dto.genericStickerFragment.startDate) },
    urlSticker = dto.urlSticker.takeIfNotBlank()?.https(),
    url = dto.genericStickerFragment.url.takeIfNotBlank()?.https(),
    lines = dto.lines
)

/**
 * Here the code and dates pass through unchecked, unlike in mappingSticker.
 */
fun mappingFlapSticker(dto: FlapStickerFragment) = FlapSticker(
    backgroundColor = dto.backgroundColor.takeIfNotBlank(),
    code = dto.genericStickerFragment.code,
    startDate = dto.genericStickerFragment.startDate,
    endDate = dto.genericStickerFragment.endDate,
    text = dto.text,
    textColor = dto.textColor.takeIfNotBlank(),
    url = dto.genericStickerFragment.url.takeIfNotBlank()?.https()
)

/**
 * Null when there is neither an advantage text nor any key point.
 */
fun mappingKeyPoint(dto: KeyPointFragment) = KeyPoint(
    advantage = dto.advantage.takeIfNotBlank(),
    keyPoints = dto.keyPoints
).takeIf { it.advantage != null || it.keyPoints.isNotEmpty() }

fun mappingOtherOffersCount(dto: OtherOffersCountFragment) = OtherOffersCount(
    price = mappingAmount(dto.lowestAmount.amountFragment),
    offers = dto.numberOfOffers
)

/**
 * A null fragment, or a non-bundle product with a blank commercial label, gives
 * ProductSummary.ERROR.
 */
fun mappingProduct(dto: ProductBaseFragment?): ProductSummary = dto?.run {
    val productOfferId = offerId
    // The selected merchant is the first one whose offer id equals the product's; with no match it
    // is null and the fallback offer uses the product price.
    val selectedMerchant = merchants.firstOrNull {
        it.merchantOfferFragment.offerId == productOfferId
    }
    // Falls back to a bare offer carrying only the price when the merchant offer can't be mapped
    val merchantOffer = selectedMerchant?.let { mappingMerchantOffer(it.merchantOfferFragment) }
        ?: MerchantOffer(
            productOfferId,
            "",
            null,
            null,
            null,
            selectedMerchant?.let { mappingProductPrice(it.merchantOfferFragment.offerPrice.priceFragment) }
                ?: mappingProductPrice(price.priceFragment),
            Taxes(null, null, null, null),
            false,
            false,
            null,
            Buyability(false, false),
            null,
            null
        )
    // Every merchant except the selected one becomes an alternative; one that can't be mapped
    // still appears as a bare offer priced from its own offer price.
    val otherMerchantOffers =
        merchants.toMutableList().apply {
            // Removes only the first equal element; when selectedMerchant is null, nothing is
            // removed.
            remove(selectedMerchant)
        }.map { merchant ->
            mappingMerchantOffer(merchant.merchantOfferFragment) ?: MerchantOffer(
                productOfferId,
                "",
                null,
                null,
                null,
                mappingProductPrice(merchant.merchantOfferFragment.offerPrice.priceFragment),
                Taxes(null, null, null, null),
                false,
                false,
                null,
                Buyability(false, false),
                null,
                null
            )
        }
    // A current price of zero or below locks the product, e.g. 0.0 gives isLocked true even when
    // the flag is false. Bundles keep their label even if blank. priceWithoutNetService prefers
    // the selected merchant's raw offer price.
    ProductSummary(
        id = elsaviaProductId,
        skuId = skuId,
        isLocked = isLocked || merchantOffer.price.current.value <= 0,
        brand = name.productNameFragment.brand,
        pseudoCategory = name.productNameFragment.pseudoCategory.takeIfNotBlank(),
        refCom = name.productNameFragment.refCom.takeIfNotBlank() ?: "",
        label = if (typology.uppercase(Locale.getDefault()) == "BUNDLE") name.productNameFragment.commercialLabel
        else name.productNameFragment.commercialLabel.takeIfNotBlank()
            ?: return@run ProductSummary.ERROR,
        exclusivity = exclusivity,
        breadcrumbs = breadcrumb.mapNotNull { mappingProductBreadcrumb(it.productBreadcrumbFragment) },
        offer = merchantOffer,
        alternativeOffers = otherMerchantOffers,
        ratings = ratings?.toFloat(),
        reviewCount = reviews ?: 0,
        media = mappingProductMedia(media),
        stickers = stickers.map { mappingSticker(it.stickerFragment) },
        flapStickers = flapStickers?.map { mappingFlapSticker(it.flapStickerFragment) },
        keyPoints = keyPoint?.let { mappingKeyPoint(it.keyPointFragment) },
        pictureUrl = pimId,
        pictureCount = null,
        typology = typology,
        priceWithoutNetService = selectedMerchant
            ?.let { mappingProductPrice(it.merchantOfferFragment.offerPrice.priceFragment) } ?: merchantOffer.price,
        taxes = mappingTaxes(tax?.taxFragment),
        bundlesNumber = bundlesNumber,
        isEligibleBuyback = isEligibleBuyback == true,
        buybackBonusPrice = mappingNullable(buybackBonus?.amountFragment),
        otherOffersCount = otherOffersCount?.let { mappingOtherOffersCount(it.otherOffersCountFragment) },
        productCategoryId = productCategoryId,
        documents = documents?.map { mappingProductDocument(it.productDocumentFragment) },
        promiseMetadata = mappingProductPromiseMetadata(
            deliveryPromisesMetadata?.productDeliveryPromisesMetadataFragment
        )
    )
} ?: ProductSummary.ERROR

/**
 * A crumb lacking a label or level is dropped by the caller's mapNotNull.
 */
fun mappingProductBreadcrumb(dto: ProductBreadcrumbFragment): BreadCrumb? =
    BreadCrumb(
        label = dto.label ?: return null,
        level = dto.level ?: return null,
        urlPath = dto.siteUrlPathSlug.takeIfNotBlank()
    )
