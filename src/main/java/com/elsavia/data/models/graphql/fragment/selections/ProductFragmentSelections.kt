/*
 * Builds the selection tree for the full product fragment. __root opens with __typename, lists its
 * own fields, and closes with an inline fragment on Product that pulls in every field of
 * ProductBaseFragmentSelections. Each object field points to a private list pairing __typename
 * with an inline fragment whose fields come from another fragment's __root, applied only when the
 * runtime __typename equals the single possible type. These lists are read while __root is built,
 * so they stay above it because object properties initialize in textual order.
 * ProductComparisonFragmentSelections borrows this __root for its product field.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.AppleCarePlusInsuranceServices
import com.elsavia.data.models.graphql.type.CharacteristicsGroup
import com.elsavia.data.models.graphql.type.Collection
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LiveShopping
import com.elsavia.data.models.graphql.type.MediaProduct
import com.elsavia.data.models.graphql.type.MobileInsuranceServices
import com.elsavia.data.models.graphql.type.PopInServiceInstallation
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.ProductAvailability
import com.elsavia.data.models.graphql.type.ProductBoxContentSection
import com.elsavia.data.models.graphql.type.ProductDeliveryPromisesMetadata
import com.elsavia.data.models.graphql.type.ProductDocument
import com.elsavia.data.models.graphql.type.ProductPicto
import com.elsavia.data.models.graphql.type.Services

/**
 * Only __root is public, and the fourteen private lists are reachable solely through it.
 */
object ProductFragmentSelections {
  /**
   * advancedPictos is [ProductPicto!]!, so callers get at worst an empty list and never a null
   * entry.
   */
  private val __advancedPictos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductPicto",
      possibleTypes = listOf("ProductPicto")
    ).selections(AdvancedPictoFragmentSelections.__root).build()
  )

  /**
   * collections ends at list(), giving [Collection!]: the list may be null, but any entry present
   * is non-null.
   */
  private val __collections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Collection",
      possibleTypes = listOf("Collection")
    ).selections(CollectionFragmentSelections.__root).build()
  )

  /**
   * The Product fragment at the end of __root also selects media with this same
   * MediaProductFragmentSelections root. Both land on one response key and must keep the same type
   * and sub-fields when either is changed.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MediaProduct",
      possibleTypes = listOf("MediaProduct")
    ).selections(MediaProductFragmentSelections.__root).build()
  )

  /**
   * characteristicsGroups is likewise selected both here and in the base fragment with identical
   * [CharacteristicsGroup!]! wrapping and sub-fields, which keeps the two selections mergeable.
   */
  private val __characteristicsGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CharacteristicsGroup",
      possibleTypes = listOf("CharacteristicsGroup")
    ).selections(CharacteristicsGroupFragmentSelections.__root).build()
  )

  /**
   * services is a nullable object, and when its __typename is Services its fields come from
   * ServicesFragmentSelections.
   */
  private val __services: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Services",
      possibleTypes = listOf("Services")
    ).selections(ServicesFragmentSelections.__root).build()
  )

  /**
   * bundleComponents is a required list of non-null Product entries. Each entry is read through
   * ProductInBundleFragmentSelections rather than this object's own __root, so building __root
   * never reads itself.
   */
  private val __bundleComponents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductInBundleFragmentSelections.__root).build()
  )

  /**
   * liveShopping, mobileInsuranceServices, popInServiceInstallation and
   * appleCarePlusInsuranceServices are all nullable single objects, and each is gated by its own
   * __typename check.
   */
  private val __liveShopping: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveShopping",
      possibleTypes = listOf("LiveShopping")
    ).selections(LiveShoppingFragmentSelections.__root).build()
  )

  /**
   * A null mobileInsuranceServices stays null without touching sibling fields, because the field
   * is not wrapped in notNull.
   */
  private val __mobileInsuranceServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MobileInsuranceServices",
      possibleTypes = listOf("MobileInsuranceServices")
    ).selections(MobileInsuranceServicesFragmentSelections.__root).build()
  )

  /**
   * popInServiceInstallation reads PopInServiceInstallationFragmentSelections once __typename is
   * PopInServiceInstallation.
   */
  private val __popInServiceInstallation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PopInServiceInstallation",
      possibleTypes = listOf("PopInServiceInstallation")
    ).selections(PopInServiceInstallationFragmentSelections.__root).build()
  )

  /**
   * appleCarePlusInsuranceServices borrows AppleCarePlusInsuranceServicesFragmentSelections.__root
   * under the matching type condition.
   */
  private val __appleCarePlusInsuranceServices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AppleCarePlusInsuranceServices",
      possibleTypes = listOf("AppleCarePlusInsuranceServices")
    ).selections(AppleCarePlusInsuranceServicesFragmentSelections.__root).build()
  )

  /**
   * documents appears here and again through the base fragment, both as [ProductDocument!] with
   * the same two required sub-fields per document.
   */
  private val __documents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductDocument",
      possibleTypes = listOf("ProductDocument")
    ).selections(ProductDocumentFragmentSelections.__root).build()
  )

  /**
   * deliveryPromisesMetadata is nullable in both this root and the base fragment, and both point
   * at the same ProductDeliveryPromisesMetadataFragmentSelections root.
   */
  private val __deliveryPromisesMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductDeliveryPromisesMetadata",
      possibleTypes = listOf("ProductDeliveryPromisesMetadata")
    ).selections(ProductDeliveryPromisesMetadataFragmentSelections.__root).build()
  )

  /**
   * availability is a nullable ProductAvailability object resolved through
   * ProductAvailabilityFragmentSelections.
   */
  private val __availability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAvailability",
      possibleTypes = listOf("ProductAvailability")
    ).selections(ProductAvailabilityFragmentSelections.__root).build()
  )

  /**
   * boxContentSection borrows ProductBoxFragmentSelections.__root, so its required title and item
   * list apply whenever the section is present.
   */
  private val __boxContentSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductBoxContentSection",
      possibleTypes = listOf("ProductBoxContentSection")
    ).selections(ProductBoxFragmentSelections.__root).build()
  )

  /**
   * Unlike the base fragment, this root selects __typename at its top level. description,
   * comparatorSheetWidgetId and isEligibleSimulationPayments are nullable scalars. The closing
   * CompiledFragment applies the base fields only when __typename is Product, the single entry in
   * possibleTypes. For a Product this adds elsaviaProductId, name, price and the rest of
   * ProductBaseFragmentSelections.__root to the fields above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "advancedPictos",
      type = ProductPicto.type.notNull().list().notNull()
    ).selections(__advancedPictos).build(),
    CompiledField.Builder(
      name = "collections",
      type = Collection.type.notNull().list()
    ).selections(__collections).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "comparatorSheetWidgetId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isEligibleSimulationPayments",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = MediaProduct.type
    ).selections(__media).build(),
    CompiledField.Builder(
      name = "characteristicsGroups",
      type = CharacteristicsGroup.type.notNull().list().notNull()
    ).selections(__characteristicsGroups).build(),
    CompiledField.Builder(
      name = "services",
      type = Services.type
    ).selections(__services).build(),
    CompiledField.Builder(
      name = "bundleComponents",
      type = Product.type.notNull().list().notNull()
    ).selections(__bundleComponents).build(),
    CompiledField.Builder(
      name = "liveShopping",
      type = LiveShopping.type
    ).selections(__liveShopping).build(),
    CompiledField.Builder(
      name = "mobileInsuranceServices",
      type = MobileInsuranceServices.type
    ).selections(__mobileInsuranceServices).build(),
    CompiledField.Builder(
      name = "popInServiceInstallation",
      type = PopInServiceInstallation.type
    ).selections(__popInServiceInstallation).build(),
    CompiledField.Builder(
      name = "appleCarePlusInsuranceServices",
      type = AppleCarePlusInsuranceServices.type
    ).selections(__appleCarePlusInsuranceServices).build(),
    CompiledField.Builder(
      name = "documents",
      type = ProductDocument.type.notNull().list()
    ).selections(__documents).build(),
    CompiledField.Builder(
      name = "deliveryPromisesMetadata",
      type = ProductDeliveryPromisesMetadata.type
    ).selections(__deliveryPromisesMetadata).build(),
    CompiledField.Builder(
      name = "availability",
      type = ProductAvailability.type
    ).selections(__availability).build(),
    CompiledField.Builder(
      name = "boxContentSection",
      type = ProductBoxContentSection.type
    ).selections(__boxContentSection).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductBaseFragmentSelections.__root).build()
  )
}
