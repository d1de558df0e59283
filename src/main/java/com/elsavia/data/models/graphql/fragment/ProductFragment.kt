/*
 * Holds one product's detail data as an Apollo Fragment.Data value. Each nested class pairs a
 * GraphQL __typename with one reusable fragment, so product sections are reached by going through
 * a wrapper to its fragment. Shared base fields sit in productBaseFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Three lists are non-null (advancedPictos, characteristicsGroups, bundleComponents), so a product
 * with none of them holds an empty list. Collections and documents are nullable, so code must
 * handle both null and empty. productBaseFragment is non-null, so every instance carries the base
 * fields.
 */
data class ProductFragment(
    val __typename: String,
    val advancedPictos: List<AdvancedPicto>,
    val collections: List<Collection>?,
    val description: String?,
    val comparatorSheetWidgetId: String?,
    val isEligibleSimulationPayments: Boolean?,
    val media: Media?,
    val characteristicsGroups: List<CharacteristicsGroup>,
    val services: Services?,
    val bundleComponents: List<BundleComponent>,
    val liveShopping: LiveShopping?,
    val mobileInsuranceServices: MobileInsuranceServices?,
    val popInServiceInstallation: PopInServiceInstallation?,
    val appleCarePlusInsuranceServices: AppleCarePlusInsuranceServices?,
    val documents: List<Document>?,
    val deliveryPromisesMetadata: DeliveryPromisesMetadata?,
    val availability: Availability?,
    val boxContentSection: BoxContentSection?,
    val productBaseFragment: ProductBaseFragment
) : Fragment.Data {
    /**
     * Every wrapper below has the same shape: __typename plus one fragment. Because they are data
     * classes, equality and copy cover both fields, and two wrappers with the same fragment but
     * different typenames are not equal.
     */
    data class AdvancedPicto(
        val __typename: String,
        val advancedPictoFragment: AdvancedPictoFragment
    )

    data class Collection(
        val __typename: String,
        val collectionFragment: CollectionFragment
    )

    data class Media(
        val __typename: String,
        val mediaProductFragment: MediaProductFragment
    )

    data class CharacteristicsGroup(
        val __typename: String,
        val characteristicsGroupFragment: CharacteristicsGroupFragment
    )

    data class Services(
        val __typename: String,
        val servicesFragment: ServicesFragment
    )

    data class BundleComponent(
        val __typename: String,
        val productInBundleFragment: ProductInBundleFragment
    )

    data class LiveShopping(
        val __typename: String,
        val liveShoppingFragment: LiveShoppingFragment
    )

    data class MobileInsuranceServices(
        val __typename: String,
        val mobileInsuranceServicesFragment: MobileInsuranceServicesFragment
    )

    data class PopInServiceInstallation(
        val __typename: String,
        val popInServiceInstallationFragment: PopInServiceInstallationFragment
    )

    data class AppleCarePlusInsuranceServices(
        val __typename: String,
        val appleCarePlusInsuranceServicesFragment: AppleCarePlusInsuranceServicesFragment
    )

    data class Document(
        val __typename: String,
        val productDocumentFragment: ProductDocumentFragment
    )

    data class DeliveryPromisesMetadata(
        val __typename: String,
        val productDeliveryPromisesMetadataFragment: ProductDeliveryPromisesMetadataFragment
    )

    data class Availability(
        val __typename: String,
        val productAvailabilityFragment: ProductAvailabilityFragment
    )

    /**
     * Nullable in the parent, so a missing box-content section shows up as a null wrapper rather
     * than an empty fragment.
     */
    data class BoxContentSection(
        val __typename: String,
        val productBoxFragment: ProductBoxFragment
    )
}
