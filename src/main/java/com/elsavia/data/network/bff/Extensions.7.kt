package com.elsavia.data.network.bff

import com.elsavia.data.models.bff.sales.OrderDetailsHomeDelivery
import com.elsavia.data.models.bff.sales.OrderDetailsHomeDeliveryAddress
import com.elsavia.data.models.bff.sales.OrderDetailsPickUpDelivery
import com.elsavia.data.models.bff.sales.OrderDetailsSiteDelivery
import com.elsavia.data.models.catalog.AdvancedProductPicto
import com.elsavia.data.models.catalog.AppleCarePlusServices
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.AppleCarePlusServicesClause
import com.elsavia.data.models.catalog.InstallationServiceDialogChoice
import com.elsavia.data.models.catalog.InstallationServiceDialogClause
import com.elsavia.data.models.catalog.InstallationServiceDialogContent
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.InsuranceServicePlanClause
import com.elsavia.data.models.catalog.InsuranceServicePlanSection
import com.elsavia.data.models.catalog.PopInServiceInstallationImage
import com.elsavia.data.models.catalog.ProductPromiseMetadata
import com.elsavia.data.models.graphql.fragment.AdvancedPictoFragment
import com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment
import com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment
import com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInClauseFragment
import com.elsavia.data.models.graphql.fragment.DeliveryAddressFragment
import com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment
import com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment
import com.elsavia.data.models.graphql.fragment.MobileInsurancePopinClauseFragment
import com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment
import com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment
import com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment
import com.elsavia.data.models.graphql.fragment.PopInInstallationServiceClauseFragment
import com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment
import com.elsavia.data.models.graphql.fragment.PopInServiceInstallationImageFragment
import com.elsavia.data.models.graphql.fragment.ProductDeliveryPromisesMetadataFragment
import com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment
import com.elsavia.data.models.graphql.type.DeliveryEstimatedDateReason

/**
 * Maps a home delivery. The address fragment is required, while the planning slot fields are
 * copied as they are.
 */
private fun mappingPurchaseHomeDelivery(dto: HomeDeliveryDetailFragment) =
        with(dto) {
            OrderDetailsHomeDelivery(
                address = mappingPurchaseHomeDeliveryAddress(address.deliveryAddressFragment),
                carrierName = carrierName,
                deliveryDate = deliveryDate,
                endPlanningSlot = endPlanningSlot,
                startPlanningSlot = startPlanningSlot
            )
        }


/**
 * Renames the address fields: givenName to firstName, familyName to lastName, streetAddress to
 * lineOne, postalCode to zipCode and addressLocality to cityName. Only one street line is kept.
 */
private fun mappingPurchaseHomeDeliveryAddress(dto: DeliveryAddressFragment) =
        with(dto) {
            OrderDetailsHomeDeliveryAddress(
                firstName = this.givenName,
                lastName = this.familyName,
                contactEmailAddress = this.email,
                contactPhoneNumber = this.phoneNumber,
                lineOne = this.streetAddress,
                zipCode = this.postalCode,
                cityName = this.addressLocality
            )
        }

private fun mappingPurchasePickUpDelivery(dto: PickupDeliveryDetailFragment) =
    with(dto) {
        OrderDetailsPickUpDelivery(
            collectedBy = collectedBy,
            label = label,
            address = mappingPickUpAddress(pickupAddress.pickUpPointAddressFragment),
            openingHours = pickupOpeningHours?.openingHoursFragment?.let { mappingOpeningHours(it) }
        )
    }

/**
 * Maps a site delivery. The site address and site opening hours are required, while the drive
 * hours and special hours may be absent.
 */
private fun mappingPurchaseSiteDelivery(dto: SiteDeliveryInfoFragment) =
        with(dto) {
            OrderDetailsSiteDelivery(
                collectedBy = collectedBy,
                contactPhoneNumber = contactPhoneNumber,
                driveComment = driveComment,
                driveOpeningHours = driveOpeningHours?.openingHoursFragment?.let {
                    mappingOpeningHours(it)
                },
                label = label,
                siteAddress = mappingPurchaseAddress(siteAddress.purchaseSiteAddressFragment),
                siteOpeningHours = mappingOpeningHours(siteOpeningHours.openingHoursFragment),
                specialOpeningHours = specialOpeningHours?.mapNotNull { fragment ->
                    fragment?.specialOpeningHoursFragment?.let { mappingSpecialOpeningHours(it) }
                } ?: emptyList()
            )
        }

/**
 * Maps an insurance plan and keeps the server order of popin sections, and of the clauses inside
 * each section.
 */
fun mappingInsuranceServicePlan(dto: MobileInsurancePlanFragment) =
        with(dto) {
            InsuranceServicePlan(
                analyticsTrackingId = analyticsTrackingId,
                generalTermsAndConditions = generalTermsAndConditions,
                informationLeafletUrl = informationLeafletUrl,
                isAvailableForPros = isAvailableForPros,
                isRecommended = isRecommended,
                merchandiseGroup = merchandiseGroup,
                name = name,
                offerId = offerId,
                paymentMode = paymentMode,
                pimId = pimId,
                popinSections = popinSections.map {
                    mappingInsuranceServicePlanSection(it.mobileInsurancePopinSectionFragment)
                },
                price = mappingSellingPrice(price.sellingPriceFragment).withVAT,
                subscriptionCommitment = subscriptionCommitment,
                type = type,
                typology = typology,
                withAcs = withAcs
            )
        }

private fun mappingInsuranceServicePlanSection(dto: MobileInsurancePopinSectionFragment):
        InsuranceServicePlanSection {
    return InsuranceServicePlanSection(
            clauses = dto.clauses.map {
                mappingInsuranceServicePlanClause(it.mobileInsurancePopinClauseFragment)
            },
            image = dto.image,
            text = dto.text
    )
}

private fun mappingInsuranceServicePlanClause(dto: MobileInsurancePopinClauseFragment):
        InsuranceServicePlanClause {
    return InsuranceServicePlanClause(
            asterisksCount = dto.asterisksCount,
            image = dto.image,
            status = dto.status,
            superscriptNumber = dto.superscriptNumber,
            text = dto.text
    )
}

/**
 * The product id does not come from the fragment. The caller supplies it so the dialog content can
 * be tied back to the product that opened it.
 */
fun mappingInstallationServiceDialog(dto: PopInServiceInstallationFragment, productId: String) =
        with(dto) {
            InstallationServiceDialogContent(
                    productId = productId,
                    choices = this.choices.map {
                        mappingInstallationServiceDialogChoice(
                                it.popInInstallationServiceChoiceFragment
                        )
                    },
                    clauses = this.clauses.map {
                        mappingInstallationServiceDialogClause(
                                it.popInInstallationServiceClauseFragment
                        )
                    },
                    generalTermsAndConditions = this.generalTermsAndConditions,
                    image = mappingInstallationServiceImage(this.image.popInServiceInstallationImageFragment),
                    subtitle = this.subtitle,
                    title = this.title,
                    relatedProductsTitle = this.relatedProductsTitle,
                    relatedProductsKey = this.relatedProductsKey,
                    installationKind = this.installationKind
            )
        }

private fun mappingInstallationServiceImage(dto: PopInServiceInstallationImageFragment) =
        PopInServiceInstallationImage(
                format = dto.format,
                url = dto.url
        )

private fun mappingInstallationServiceDialogChoice(dto: PopInInstallationServiceChoiceFragment) =
        with(dto) {
            InstallationServiceDialogChoice(
                    label = this.label,
                    offerId = this.offerId,
                    pimId = this.pimId,
                    price = price?.sellingPriceFragment?.let { mappingSellingPrice(it) },
                    priceStrikeout = priceStrikeout?.sellingPriceFragment?.let {
                        mappingSellingPrice(
                                it
                        )
                    },
                    analyticsTrackingId = this.analyticsTrackingId
            )
        }

private fun mappingInstallationServiceDialogClause(dto: PopInInstallationServiceClauseFragment) =
        with(dto) {
            InstallationServiceDialogClause(
                    focus = this.focus,
                    status = this.status,
                    text = this.text
            )
        }

/**
 * The fragment's pictureUrl is exposed as imageUrl.
 */
fun mappingAdvancedPicto(dto: AdvancedPictoFragment) = with(dto) {
    AdvancedProductPicto(
        imageUrl = pictureUrl,
        text = text
    )
}

/**
 * Returns null when no metadata fragment is given, so callers must handle a missing promise. A
 * null estimatedDateReason becomes DeliveryEstimatedDateReason.UNKNOWN__, so the mapped model
 * always holds a reason.
 */
fun mappingProductPromiseMetadata(
    dto: ProductDeliveryPromisesMetadataFragment?,
) = dto?.let {
    ProductPromiseMetadata(
        isEstimatedDate = it.deliveryDateEstimateInfo.isEstimatedDate,
        estimatedDateReason = it.deliveryDateEstimateInfo.estimatedDateReason
            ?: DeliveryEstimatedDateReason.UNKNOWN__,
        isDematerialisedGiftCard = it.deliveryContextInfo.isGiftCardDematerialized
    )
}

/**
 * Choices and clauses keep the order in which the server sends them.
 */
fun mappingAppleCarePlusServices(dto: AppleCarePlusInsuranceServicesFragment) =
    with(dto) {
        AppleCarePlusServices(
            choices = this.choices.map {
                mappingAppleCarePlusServicesChoice(
                    it.appleCarePlusServicePopInChoiceFragment
                )
            },
            clauses = this.clauses.map {
                mappingAppleCarePlusServicesClause(
                    it.appleCarePlusServicePopInClauseFragment
                )
            },
            generalTermsAndConditions = this.generalTermsAndConditions,
            moreInformationUrl = this.moreInformationUrl,
            subtitle = this.subtitle,
            titleSuperscriptNumber = this.superscriptTitleNumber,
            title = this.title
        )
    }

private fun mappingAppleCarePlusServicesChoice(dto: AppleCarePlusServicePopInChoiceFragment) =
    with(dto) {
        AppleCarePlusServicesChoice(
            focus = this.focus,
            offerId = this.offerId,
            typology = this.typology,
            paymentMode = this.paymentMode,
            pimId = this.pimId,
            price = price?.sellingPriceFragment?.let { mappingSellingPrice(it) },
            text = this.text,
            analyticsTrackingId = this.analyticsTrackingId
        )
    }

private fun mappingAppleCarePlusServicesClause(dto: AppleCarePlusServicePopInClauseFragment) =
    with(dto) {
        AppleCarePlusServicesClause(
            focus = this.focus,
            status = this.status,
            superscriptNumber = this.superscriptNumber,
            text = this.text
        )
    }
