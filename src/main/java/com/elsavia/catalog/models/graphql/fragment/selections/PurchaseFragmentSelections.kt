/*
 * Describes, as a tree of compiled fields and fragment spreads, which fields a purchase fragment
 * reads and the GraphQL type and nullability of each, down to its deepest nested objects. Each
 * private list is the selection set of one object-typed field, and root joins them together. The
 * deepest branch is root, then deliveryModalities, destination, site, address and location. Kotlin
 * runs an object's property initializers in textual order, so every nested list is declared above
 * the field that attaches it; moving one below its user would pass a null into selections() during
 * initialization. Opening hours, special opening hours and product condition are not listed here:
 * they come from other fragments' root lists, reached through a __typename field.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.BillingAddress
import com.elsavia.catalog.models.graphql.type.DeliveryAddress
import com.elsavia.catalog.models.graphql.type.DeliveryContact
import com.elsavia.catalog.models.graphql.type.DeliveryDestination
import com.elsavia.catalog.models.graphql.type.DeliveryModality
import com.elsavia.catalog.models.graphql.type.DeliveryMode
import com.elsavia.catalog.models.graphql.type.Geolocation
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLFloat
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate
import com.elsavia.catalog.models.graphql.type.LocalDateTime
import com.elsavia.catalog.models.graphql.type.OpeningHours
import com.elsavia.catalog.models.graphql.type.OrderPackage
import com.elsavia.catalog.models.graphql.type.OrderState
import com.elsavia.catalog.models.graphql.type.OrderStatus
import com.elsavia.catalog.models.graphql.type.PickupPoint
import com.elsavia.catalog.models.graphql.type.PickupPointAddress
import com.elsavia.catalog.models.graphql.type.ProductCondition
import com.elsavia.catalog.models.graphql.type.PurchaseInvoice
import com.elsavia.catalog.models.graphql.type.PurchaseItem
import com.elsavia.catalog.models.graphql.type.PurchaseItemStatus
import com.elsavia.catalog.models.graphql.type.PurchaseProduct
import com.elsavia.catalog.models.graphql.type.PurchaseSite
import com.elsavia.catalog.models.graphql.type.PurchaseSiteAddress
import com.elsavia.catalog.models.graphql.type.SpecialOpeningHours

/**
 * All members are vals built when the object is first accessed. Only root is public; each private
 * list exists only to be nested under a field of root or of another list.
 */
public object PurchaseFragmentSelections {
  /**
   * Selection for each OrderState entry in root's breadcrumb field.
   * OrderState.type.notNull().list() means the list itself may be null but may not hold null
   * entries, and each entry needs both event and enabled.
   */
  private val breadcrumb: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "event",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "enabled",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * Same code/label shape as status, but here code is an Int, whereas mode uses a String code. The
   * orderStatus field in root is nullable, so these children are required only when the object
   * itself is present.
   */
  private val orderStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "code",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The six name and postal fields are notNull and the three company fields are nullable. Because
   * root marks billingAddress notNull as well, those six strings must be present for any purchase
   * read through this selection.
   */
  private val billingAddress: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "givenName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "familyName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "streetAddress",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "postalCode",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "city",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "country",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "companyName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "companyType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "companyCategory",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Selection for the notNull mode of each delivery modality. Its code is a String, unlike the Int
   * code of orderStatus and status.
   */
  private val mode: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "code",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Every contact field is nullable, and so is the contact field in deliveryModalities. A modality
   * may therefore carry no contact at all, or only some of its parts, such as an email with no
   * phone number.
   */
  private val contact: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "givenName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "familyName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "phoneNumber",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "email",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Home-delivery address under destination. Unlike billingAddress, every field here is nullable.
   * It uses cityCode, addressLocality and addressCountry where billingAddress has city and
   * country, and it adds phoneNumber.
   */
  private val address: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "givenName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "familyName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "phoneNumber",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "streetAddress",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "postalCode",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "cityCode",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "addressLocality",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "addressCountry",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Coordinates of a store site's address. lat and lon are separately nullable Floats, so one may
   * be present without the other.
   */
  private val location: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "lat",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "lon",
          type = GraphQLFloat.type
      ).build()
  )

  /**
   * Address of a store site: street, postal code and locality plus a nested location, without the
   * name and phone fields of the home address. It has the same contents as address2 but is a
   * separate list, so editing it leaves the pickup-point address unchanged.
   */
  private val address1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "streetAddress",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "postalCode",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "addressLocality",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "location",
          type = Geolocation.type
      ).selections(location).build()
  )

  /**
   * Fragment spread pattern. __typename is selected beside the CompiledFragment so that the
   * returned type can be matched against the OpeningHours type condition before the fields of
   * OpeningHoursFragmentSelections.root apply.
   */
  private val openingHours: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "OpeningHours",
          possibleTypes = listOf("OpeningHours")
      ).selections(OpeningHoursFragmentSelections.root).build()
  )

  /**
   * Same spread pattern for SpecialOpeningHours. It applies to each element of site's
   * specialOpeningHours list.
   */
  private val specialOpeningHours: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SpecialOpeningHours",
          possibleTypes = listOf("SpecialOpeningHours")
      ).selections(SpecialOpeningHoursFragmentSelections.root).build()
  )

  /**
   * Same contents as openingHours, but attached to site's driveOpeningHours field, which is
   * nullable, whereas the regular openingHours field is notNull.
   */
  private val driveOpeningHours: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "OpeningHours",
          possibleTypes = listOf("OpeningHours")
      ).selections(OpeningHoursFragmentSelections.root).build()
  )

  /**
   * Spread applied to each element of driveSpecialOpeningHours. Both that list and its elements
   * are nullable.
   */
  private val driveSpecialOpeningHours: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SpecialOpeningHours",
          possibleTypes = listOf("SpecialOpeningHours")
      ).selections(SpecialOpeningHoursFragmentSelections.root).build()
  )

  /**
   * Store site reached through destination. id, address, label and openingHours are notNull, while
   * reopenDate, the drive hours, driveComment and parcelRetentionDuration may be null. The two
   * special-hours fields use list() with no notNull on the element, so both the list and any entry
   * in it may be null.
   */
  private val site: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "address",
          type = PurchaseSiteAddress.type.notNull()
      ).selections(address1).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "openingHours",
          type = OpeningHours.type.notNull()
      ).selections(openingHours).build(),
      CompiledField.Builder(
          name = "specialOpeningHours",
          type = SpecialOpeningHours.type.list()
      ).selections(specialOpeningHours).build(),
      CompiledField.Builder(
          name = "reopenDate",
          type = LocalDate.type
      ).build(),
      CompiledField.Builder(
          name = "driveOpeningHours",
          type = OpeningHours.type
      ).selections(driveOpeningHours).build(),
      CompiledField.Builder(
          name = "driveSpecialOpeningHours",
          type = SpecialOpeningHours.type.list()
      ).selections(driveSpecialOpeningHours).build(),
      CompiledField.Builder(
          name = "driveComment",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "parcelRetentionDuration",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * Same lat/lon pair as location, kept as its own list for the pickup-point address.
   */
  private val location1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "lat",
          type = GraphQLFloat.type
      ).build(),
      CompiledField.Builder(
          name = "lon",
          type = GraphQLFloat.type
      ).build()
  )

  /**
   * Pickup-point address with the same fields as address1. The pickupPoint field that holds it is
   * nullable, whereas site's address is notNull.
   */
  private val address2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "streetAddress",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "postalCode",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "addressLocality",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "location",
          type = Geolocation.type
      ).selections(location1).build()
  )

  /**
   * Pickup-point opening hours, using the same spread as openingHours. pickupPoint has no
   * special-hours field beside it, and this field is nullable there.
   */
  private val openingHours1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "OpeningHours",
          possibleTypes = listOf("OpeningHours")
      ).selections(OpeningHoursFragmentSelections.root).build()
  )

  /**
   * A pickup point must have an id, network and label. Its address, openingHours and
   * parcelRetentionDuration may each be null.
   */
  private val pickupPoint: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "network",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "address",
          type = PickupPointAddress.type
      ).selections(address2).build(),
      CompiledField.Builder(
          name = "openingHours",
          type = OpeningHours.type
      ).selections(openingHours1).build(),
      CompiledField.Builder(
          name = "parcelRetentionDuration",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * Three nullable alternatives are selected together: home address, store site and pickup point.
   * Nothing here enforces that only one is filled, so code reading a destination must null-check
   * each of them.
   */
  private val destination: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "address",
          type = DeliveryAddress.type
      ).selections(address).build(),
      CompiledField.Builder(
          name = "site",
          type = PurchaseSite.type
      ).selections(site).build(),
      CompiledField.Builder(
          name = "pickupPoint",
          type = PickupPoint.type
      ).selections(pickupPoint).build()
  )

  /**
   * Shipment packages per modality. All four fields are nullable, and deliveryModalities declares
   * the list as OrderPackage.type.list(), so both the list and its entries may be null. Items
   * refer to packages through their own packages field, which holds strings rather than this
   * object.
   */
  private val packages: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "trackingUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "quantity",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "deliveryDate",
          type = LocalDate.type
      ).build()
  )

  /**
   * Spread for the nullable condition field of a product. Its fields come from
   * ProductConditionFragmentSelections.root once __typename matches ProductCondition.
   */
  private val condition: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductCondition",
          possibleTypes = listOf("ProductCondition")
      ).selections(ProductConditionFragmentSelections.root).build()
  )

  /**
   * reference and commercialLabel are required, while image and condition may be null. notices is
   * GraphQLString.notNull().list(): the list may be null, but when present, as in ["a", "b"], no
   * entry may be null.
   */
  private val product: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "reference",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "commercialLabel",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "image",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "condition",
          type = ProductCondition.type
      ).selections(condition).build(),
      CompiledField.Builder(
          name = "notices",
          type = GraphQLString.type.notNull().list()
      ).build()
  )

  /**
   * Per-item status with the same code/label shape as orderStatus. The items field that attaches
   * it is nullable.
   */
  private val status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "code",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * One purchased line. id, product, quantity, isCanceled and the four amount Floats are notNull,
   * while status and warrantyEndDate may be null. packages is
   * GraphQLString.notNull().list().notNull(), so both the list and each entry are required, and an
   * item in no package must arrive as an empty list rather than null.
   */
  private val items: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "product",
          type = PurchaseProduct.type.notNull()
      ).selections(product).build(),
      CompiledField.Builder(
          name = "quantity",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "status",
          type = PurchaseItemStatus.type
      ).selections(status).build(),
      CompiledField.Builder(
          name = "isCanceled",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "warrantyEndDate",
          type = LocalDate.type
      ).build(),
      CompiledField.Builder(
          name = "amountWithTaxes",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "amountWithoutTaxes",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "amountOfRecyclingTaxes",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "amountOfPrivateCopyingTaxes",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "packages",
          type = GraphQLString.type.notNull().list().notNull()
      ).build()
  )

  /**
   * mode and the four Boolean flags are notNull. items is PurchaseItem.notNull().list().notNull(),
   * so every modality carries an items list with no null entries, empty if need be. slot, contact,
   * destination and packages are optional.
   */
  private val deliveryModalities: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "mode",
          type = DeliveryMode.type.notNull()
      ).selections(mode).build(),
      CompiledField.Builder(
          name = "isAvailable",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isStoreWithdrawal",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isPickupPoint",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isDelivery",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "slot",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "contact",
          type = DeliveryContact.type
      ).selections(contact).build(),
      CompiledField.Builder(
          name = "destination",
          type = DeliveryDestination.type
      ).selections(destination).build(),
      CompiledField.Builder(
          name = "packages",
          type = OrderPackage.type.list()
      ).selections(packages).build(),
      CompiledField.Builder(
          name = "items",
          type = PurchaseItem.type.notNull().list().notNull()
      ).selections(items).build()
  )

  /**
   * Both fields are required for each invoice. root declares invoices as
   * PurchaseInvoice.notNull().list(), so the list may be null but never contains a null invoice.
   */
  private val invoices: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "sequenceId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "pdf",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Public selection set for the whole fragment. Wrappers read inside-out:
   * DeliveryModality.type.notNull().list() is a nullable list of non-null entries, so
   * deliveryModalities may be null or [] but never [null]. The amounts, flags, id, creationDate
   * and billingAddress are required; orderStatus, origin, currency and the mkp vendor fields may
   * be absent.
   */
  public val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "creationDate",
          type = LocalDateTime.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "breadcrumb",
          type = OrderState.type.notNull().list()
      ).selections(breadcrumb).build(),
      CompiledField.Builder(
          name = "orderStatus",
          type = OrderStatus.type
      ).selections(orderStatus).build(),
      CompiledField.Builder(
          name = "origin",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "nbOfProducts",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "deposit",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "amountDue",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "amountWithTaxes",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "amountOfDeliveryFeesWithTaxes",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isInProgress",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isCanceled",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isMkp",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "mkpVendorId",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "mkpVendorName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "currency",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "billingAddress",
          type = BillingAddress.type.notNull()
      ).selections(billingAddress).build(),
      CompiledField.Builder(
          name = "deliveryModalities",
          type = DeliveryModality.type.notNull().list()
      ).selections(deliveryModalities).build(),
      CompiledField.Builder(
          name = "invoices",
          type = PurchaseInvoice.type.notNull().list()
      ).selections(invoices).build()
  )
}
