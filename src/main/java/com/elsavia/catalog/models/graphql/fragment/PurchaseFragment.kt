/*
 * Models the data selected by a GraphQL fragment as a tree of immutable Kotlin data classes.
 * PurchaseFragment implements Apollo's Fragment.Data and nests one class for each selected object,
 * down through billing, delivery modalities, destinations, items and products. There is no logic
 * or shared state: values are only built and read, and data class equals, hashCode and copy work
 * field by field across the whole tree. Wrapper classes carrying __typename hold the data of other
 * fragment types.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Non-null properties such as billingAddress and the amounts must always be supplied. Nullable
 * ones such as breadcrumb, orderStatus and invoices may be absent, so readers must null-check
 * them.
 */
data class PurchaseFragment(
    val id: String,
    val creationDate: LocalDateTime,
    val breadcrumb: List<Breadcrumb>?,
    val orderStatus: OrderStatus?,
    val origin: String?,
    val nbOfProducts: Int,
    val deposit: Double,
    val amountDue: Double,
    val amountWithTaxes: Double,
    val amountOfDeliveryFeesWithTaxes: Double,
    val isInProgress: Boolean,
    val isCanceled: Boolean,
    val isMkp: Boolean,
    val mkpVendorId: Int?,
    val mkpVendorName: String?,
    val currency: String?,
    val billingAddress: BillingAddress,
    val deliveryModalities: List<DeliveryModality>?,
    val invoices: List<Invoice>?
) : Fragment.Data {

    data class Breadcrumb(
        val event: String,
        val enabled: Boolean
    )

    data class OrderStatus(
        val code: Int,
        val label: String
    )

    data class BillingAddress(
        val givenName: String,
        val familyName: String,
        val streetAddress: String,
        val postalCode: String,
        val city: String,
        val country: String,
        val companyName: String?,
        val companyType: String?,
        val companyCategory: String?
    )

    /**
     * A reader must handle packages being null, empty, or holding null entries. items is never
     * null but may be empty.
     */
    data class DeliveryModality(
        val mode: Mode,
        val isAvailable: Boolean,
        val isStoreWithdrawal: Boolean,
        val isPickupPoint: Boolean,
        val isDelivery: Boolean,
        val slot: String?,
        val contact: Contact?,
        val destination: Destination?,
        val packages: List<Package?>?,
        val items: List<Item>
    )

    data class Invoice(
        val sequenceId: String,
        val pdf: String
    )

    data class Mode(
        val code: String,
        val label: String
    )

    data class Contact(
        val title: String?,
        val givenName: String?,
        val familyName: String?,
        val phoneNumber: String?,
        val email: String?
    )

    /**
     * address, site and pickupPoint are all nullable, and nothing here enforces that exactly one
     * of them is set.
     */
    data class Destination(
        val address: Address?,
        val site: Site?,
        val pickupPoint: PickupPoint?
    )

    /**
     * Address, Address1 and Address2 are distinct types, so one cannot be passed where another is
     * expected, even where their fields match.
     */
    data class Address(
        val givenName: String?,
        val familyName: String?,
        val phoneNumber: String?,
        val streetAddress: String?,
        val postalCode: String?,
        val cityCode: String?,
        val addressLocality: String?,
        val addressCountry: String?
    )

    data class Site(
        val id: String,
        val address: Address1,
        val label: String,
        val openingHours: OpeningHours,
        val specialOpeningHours: List<SpecialOpeningHour?>?,
        val reopenDate: LocalDate?,
        val driveOpeningHours: DriveOpeningHours?,
        val driveSpecialOpeningHours: List<DriveSpecialOpeningHour?>?,
        val driveComment: String?,
        val parcelRetentionDuration: Int?
    )

    data class Address1(
        val streetAddress: String?,
        val postalCode: String?,
        val addressLocality: String?,
        val location: Location?
    )

    /**
     * Location1 has the same fields, but a data class equals checks the class too, so a Location
     * never equals a Location1.
     */
    data class Location(
        val lat: Double?,
        val lon: Double?
    )

    /**
     * The __typename string is kept beside the nested fragment data. SpecialOpeningHour,
     * DriveOpeningHours, DriveSpecialOpeningHour, OpeningHours1 and Condition follow the same
     * pattern.
     */
    data class OpeningHours(
        val __typename: String,
        val openingHoursFragment: OpeningHoursFragment
    )

    data class SpecialOpeningHour(
        val __typename: String,
        val specialOpeningHoursFragment: SpecialOpeningHoursFragment
    )

    data class DriveOpeningHours(
        val __typename: String,
        val openingHoursFragment: OpeningHoursFragment
    )

    data class DriveSpecialOpeningHour(
        val __typename: String,
        val specialOpeningHoursFragment: SpecialOpeningHoursFragment
    )

    data class PickupPoint(
        val id: String,
        val network: String,
        val label: String,
        val address: Address2?,
        val openingHours: OpeningHours1?,
        val parcelRetentionDuration: Int?
    )

    data class Address2(
        val streetAddress: String?,
        val postalCode: String?,
        val addressLocality: String?,
        val location: Location1?
    )

    data class Location1(
        val lat: Double?,
        val lon: Double?
    )

    data class OpeningHours1(
        val __typename: String,
        val openingHoursFragment: OpeningHoursFragment
    )

    /**
     * Every field is nullable, so a Package may carry no id, tracking URL, quantity or date.
     */
    data class Package(
        val id: String?,
        val trackingUrl: String?,
        val quantity: Int?,
        val deliveryDate: LocalDate?
    )

    /**
     * Here packages is a non-null list of strings, unlike the Package objects under
     * DeliveryModality, and this class holds no link between the two. The amounts are independent
     * Doubles; none is computed from another here.
     */
    data class Item(
        val id: Int,
        val product: Product,
        val quantity: Int,
        val status: Status?,
        val isCanceled: Boolean,
        val warrantyEndDate: LocalDate?,
        val amountWithTaxes: Double,
        val amountWithoutTaxes: Double,
        val amountOfRecyclingTaxes: Double,
        val amountOfPrivateCopyingTaxes: Double,
        val packages: List<String>
    )

    data class Product(
        val reference: String,
        val commercialLabel: String,
        val image: String?,
        val condition: Condition?,
        val notices: List<String>?
    )

    data class Condition(
        val __typename: String,
        val productConditionFragment: ProductConditionFragment
    )

    data class Status(
        val code: Int,
        val label: String
    )
}
