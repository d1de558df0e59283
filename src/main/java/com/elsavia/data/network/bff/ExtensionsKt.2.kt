@file:JvmName("ExtensionsKt")

package com.elsavia.data.network.bff

import com.elsavia.data.models.bff.AfterSalesIntervention
import com.elsavia.data.models.bff.InterventionStatus
import com.elsavia.data.models.bff.sales.DeliveryAddress
import com.elsavia.data.models.bff.sales.DeliveryContact
import com.elsavia.data.models.bff.sales.DeliveryDestination
import com.elsavia.data.models.bff.sales.OrderPackage
import com.elsavia.data.models.bff.sales.PickupPoint
import com.elsavia.data.models.bff.sales.PurchaseBuyBack
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.data.models.bff.sales.PurchaseItemStatus
import com.elsavia.data.models.bff.sales.PurchaseProduct
import com.elsavia.data.models.bff.sales.PurchaseSite
import com.elsavia.data.models.bff.sales.PurchaseSiteAddress
import com.elsavia.data.models.catalog.AemCategory
import com.elsavia.data.models.catalog.Catalog
import com.elsavia.data.models.catalog.Universe
import com.elsavia.data.models.graphql.SearchCategoryQuery
import com.elsavia.data.models.graphql.fragment.AemCategoryFragment
import com.elsavia.data.models.graphql.fragment.BuyBackFragment
import com.elsavia.data.models.graphql.fragment.DeliveryAddressFragment
import com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment
import com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment
import com.elsavia.data.models.graphql.fragment.InterventionFragment
import com.elsavia.data.models.graphql.fragment.InterventionStatusFragment
import com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment
import com.elsavia.data.models.graphql.fragment.PurchaseItemFragment
import com.elsavia.data.models.graphql.fragment.PurchaseItemStatusFragment
import com.elsavia.data.models.graphql.fragment.PurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.PurchaseSiteAddressFragment
import com.elsavia.data.models.graphql.fragment.SearchUniverseFragment
import com.elsavia.data.models.rest.store.socle.Location
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.filterNotBlank
import com.elsavia.data.utils.parsePhoneNumberNoError
import com.elsavia.data.utils.takeIfNotBlank

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

// Returns null when the contact has no usable given or family name.
fun mappingDeliveryContact(
        countryUtils: CountryUtils,
        phoneUtils: PhoneNumberUtil,
        dto: DeliveryModalityFragment.Contact): DeliveryContact? {

    val title = dto.deliveryContactFragment.title?.takeIfNotBlank()
    // A missing given or family name rejects the whole contact. A blank title only becomes null
    // and does not reject it.
    val firstName = dto.deliveryContactFragment.givenName?.takeIfNotBlank() ?: return null
    val lastName = dto.deliveryContactFragment.familyName?.takeIfNotBlank() ?: return null

    // The phone number is parsed only when present, with countryUtils.FRANCE passed to the parser
    // as the region.
    val phoneNumber = dto.deliveryContactFragment.phoneNumber?.let {
        parsePhoneNumberNoError(phoneUtils, it, countryUtils.FRANCE)
    }

    // Unlike the name fields, the email is passed through without blank filtering.
    val email = dto.deliveryContactFragment.email

    return DeliveryContact(
        title = title,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        email = email
    )

}

/**
 * The three destination kinds are mapped independently. A pickup point that fails validation
 * becomes null without affecting the address or site.
 */
fun mappingDeliveryModality(dto: DeliveryModalityFragment.Destination): DeliveryDestination {
    return DeliveryDestination(
        address = dto.deliveryDestinationFragment.address?.let { mappingDeliveryAddress(it.deliveryAddressFragment) },
        salesPoint = dto.deliveryDestinationFragment.site?.let { mappingSite(it) },
        pickupPoint = dto.deliveryDestinationFragment.pickupPoint?.let { mappingPickupPoint(it) }
    )
}

// A package needs both an id and a tracking URL to be mapped.
fun mappingDeliveryPackage(dto: DeliveryModalityFragment.Package): OrderPackage? {
    // The elvis returns inside the argument list exit the whole function, so a blank id or
    // tracking URL drops the package instead of building a partial one. Quantity and delivery date
    // are copied unchecked.
    return OrderPackage(
        id = dto.orderPackageFragment.id?.takeIfNotBlank() ?: return null,
        trackingUrl = dto.orderPackageFragment.trackingUrl?.takeIfNotBlank() ?: return null,
        quantity = dto.orderPackageFragment.quantity,
        deliveryDate = dto.orderPackageFragment.deliveryDate
    )
}

/**
 * Status is null when the fragment has none.
 */
fun mappingDeliveryItem(dto: PurchaseItemFragment): PurchaseItem {
    return PurchaseItem(
        id = dto.id,
        product = mappingPurchaseItemProduct(dto.product.purchaseProductFragment),
        quantity = dto.quantity,
        status = dto.status?.let { mappingPurchaseItemStatus(it.purchaseItemStatusFragment) },
        isCanceled = dto.isCanceled,
        warrantyEndDate = dto.warrantyEndDate,
        amountWithTaxes = dto.amountWithTaxes,
        amountWithoutTaxes = dto.amountWithoutTaxes,
        amountOfRecyclingTaxes = dto.amountOfRecyclingTaxes,
        amountOfPrivateCopyingTaxes = dto.amountOfPrivateCopyingTaxes,
        packages = dto.packages,
        buyBack = mappingPurchaseBuyBack(dto.buyback?.buyBackFragment)
    )
}

fun mappingPurchaseBuyBack(dto: BuyBackFragment?): PurchaseBuyBack? {
    // A missing buyback gives a null PurchaseBuyBack rather than an empty one.
    dto ?: return null
    return PurchaseBuyBack(
       amount = dto.amount,
       brand = dto.brand,
       category = dto.category,
       grade = dto.grade,
       model = dto.model
    )
}

/**
 * Blank notices are removed, and null notices become an empty list.
 */
fun mappingPurchaseItemProduct(dto: PurchaseProductFragment): PurchaseProduct {
    return PurchaseProduct(
        typology = dto.typology,
        materialType = dto.materialType,
        reference = dto.reference,
        label = dto.commercialLabel,
        images = dto.image,
        condition = dto.condition?.productConditionFragment?.let { mappingProductCondition(it) },
        notices = dto.notices?.filterNotBlank() ?: emptyList(),
        display = dto.display,
        displayableAsPDP = dto.displayableAsPDP,
        eligibleSAV = dto.isEligibleSAV
    )
}

fun mappingPurchaseItemStatus(dto: PurchaseItemStatusFragment): PurchaseItemStatus {
    return PurchaseItemStatus(
        code = dto.code,
        label = dto.label,
        display = dto.display,
        onError = dto.onError
    )
}

fun mappingPickupPoint(dto: DeliveryDestinationFragment.PickupPoint): PickupPoint? {
    // Any blank id, network or label returns null from the function. Address and opening hours are
    // optional and never cause rejection.
    return PickupPoint(
        id = dto.pickUpPointFragment.id.takeIfNotBlank() ?: return null,
        network = dto.pickUpPointFragment.network.takeIfNotBlank() ?: return null,
        label = dto.pickUpPointFragment.label.takeIfNotBlank() ?: return null,
        address = dto.pickUpPointFragment.address?.let { mappingPickUpAddress(it.pickUpPointAddressFragment) },
        openingHours = dto.pickUpPointFragment.openingHours?.openingHoursFragment?.let { mappingOpeningHours(it) }
    )
}

/**
 * specialOpeningHours is always empty for sites built here. Only the drive hours get special
 * entries.
 */
fun mappingSite(dto: DeliveryDestinationFragment.Site): PurchaseSite {
    return PurchaseSite(
        id = dto.purchaseSiteFragment.id,
        label = dto.purchaseSiteFragment.label,
        address = mappingPurchaseAddress(dto.purchaseSiteFragment.address.purchaseSiteAddressFragment),
        openingHours = mappingOpeningHours(dto.purchaseSiteFragment.openingHours.openingHoursFragment),
        specialOpeningHours = emptyList(),
        reopenDate = dto.purchaseSiteFragment.reopenDate,
        driveOpeningHours = mappingOpeningHours(dto.purchaseSiteFragment.driveOpeningHours?.openingHoursFragment),
        driveSpecialOpeningHours = dto.purchaseSiteFragment.driveSpecialOpeningHours?.mapNotNull {
            // Null entries and entries without a fragment are skipped. A null list maps to an
            // empty list.
            it?.specialOpeningHoursFragment?.let { dto ->
                mappingSpecialOpeningHours(dto)
            }
        } ?: emptyList(),
        driveComment = dto.purchaseSiteFragment.driveComment
    )
}

/**
 * Delivery addresses never carry coordinates here, so location is always null.
 */
fun mappingDeliveryAddress(dto: DeliveryAddressFragment): DeliveryAddress {
    return DeliveryAddress(
        streetAddress = dto.streetAddress,
        postalCode = dto.postalCode,
        location = null
    )
}

fun mappingPurchaseAddress(dto: PurchaseSiteAddressFragment): PurchaseSiteAddress {
    // Coordinates are kept only as a pair. If either lat or lon is null, location is null rather
    // than half filled.
    return PurchaseSiteAddress(
        streetAddress = dto.streetAddress,
        postalCode = dto.postalCode,
        addressLocality = dto.addressLocality,
        location = dto.location?.geolocationFragment?.lat
            ?.let { latitude ->
                dto.location.geolocationFragment.lon?.let { longitude ->
                    Location(latitude = latitude, longitude = longitude)
                }
            }
    )
}

/**
 * This uses the same pair rule for coordinates as mappingPurchaseAddress, applied to the pickup
 * point address fragment.
 */
fun mappingPickUpAddress(dto: PickUpPointAddressFragment): PurchaseSiteAddress {
    return PurchaseSiteAddress(
        streetAddress = dto.streetAddress,
        postalCode = dto.postalCode,
        addressLocality = dto.addressLocality,
        location = dto.location?.geolocationFragment?.lat
            ?.let { latitude ->
                dto.location.geolocationFragment.lon?.let { longitude ->
                    Location(latitude = latitude, longitude = longitude)
                }
            }
    )
}

fun mappingIntervention(dto: InterventionFragment): AfterSalesIntervention {
    return AfterSalesIntervention(
        number = dto.number,
        creationDate = dto.creationDate,
        productName = dto.productName,
        customerClosedIndicator = dto.customerClosedIndicator,
        status = dto.status.map { mappingInterventionStatus(it) },
        warrantyTypeOut = dto.warrantyTypeOut,
        highlighted = dto.highlighted,
    )
}

/**
 * This overload unwraps the status wrapper so that dto.status.map can call it directly.
 */
fun mappingInterventionStatus(dto: InterventionFragment.Status): InterventionStatus {
    return mappingInterventionStatus(dto.interventionStatusFragment)
}

fun mappingInterventionStatus(dto: InterventionStatusFragment): InterventionStatus {
    return InterventionStatus(
        code = dto.code,
        date = dto.date,
        label = dto.label,
    )
}

/**
 * The same list is scanned twice. Each entry lands in univers or aemCategories according to its
 * variant, and entries matching neither are dropped. A null list yields a catalog with two empty
 * lists.
 */
fun mappingCatalog(dto: List<SearchCategoryQuery.GetSearchCategory>?): Catalog {
    return Catalog(
        univers = dto?.mapNotNull {
            it.anyCategoryFragment.onSearchCategory?.searchUniverseFragment?.let {
                mappingUnivers(it)
            }
        }.orEmpty(),
        aemCategories = dto?.mapNotNull {
            it.anyCategoryFragment.onAemSearchCategory?.aemCategoryFragment?.let {
                mappingAemCategory(it)
            }
        }.orEmpty()
    )
}

fun mappingAemCategory(dto: AemCategoryFragment): AemCategory {
    return AemCategory(
        title = dto.title,
        descriptifAccessibility = dto.descriptifAccessibility,
        link = dto.url,
        logoUrl = dto.image?.aemImageFragment?.url
    )
}

/**
 * Each subcategory is given the parent universe id.
 */
fun mappingUnivers(dto: SearchUniverseFragment): Universe {
    return Universe(
        id = dto.id,
        label = dto.label,
        imageUrl = dto.imageUrl,
        urlSlug = dto.siteUrlPathSlug,
        categories = dto.subCategories.map { mappingCategory(it.searchCategoryFragment, dto.id) }
    )
}
