/*
 * Builds the selection tree for one product line of a purchase, with fifteen fields in __root. Its
 * object fields use nested lists of two kinds. Some select __typename plus a fragment reused from
 * another object's __root: actions, amount, provider, productCondition and status. Others spell
 * out their fields inline: deliveryInfo, promise, deliveryDetail, mkpVendor and mkpOpenedIncident.
 * deliveryDetail reads deliveryInfo, which reads provider, so these are declared innermost first
 * to be initialized before use.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.ActionItem
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.DeliveryDetailProduct
import com.elsavia.data.models.graphql.type.DeliveryDetailPromiseProduct
import com.elsavia.data.models.graphql.type.DeliveryInfoProductPurchase
import com.elsavia.data.models.graphql.type.DeliveryInfoProvider
import com.elsavia.data.models.graphql.type.DeliveryTypeProduct
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.LocalDateTime
import com.elsavia.data.models.graphql.type.ProductCondition
import com.elsavia.data.models.graphql.type.ProductVendor
import com.elsavia.data.models.graphql.type.PurchaseDetailMkpIncident
import com.elsavia.data.models.graphql.type.PurchaseProductStatus

object PurchaseDetailProductFragmentSelections {
  /**
   * Applied to each element of the non-null actions list. The elements are non-null too, so every
   * entry is matched against ActionItem.
   */
  private val actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActionItem",
      possibleTypes = listOf("ActionItem")
    ).selections(
        selections = ActionItemFragmentSelections.__root
    ).build()
  )

  private val amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
        selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * DeliveryInfoProvider covers three concrete types. A provider whose __typename is
   * HomeDeliveryDetail, for example, appears in possibleTypes and gets the fields from
   * DeliveryInfoProviderFragmentSelections, as do SiteDeliveryInfo and PickupDeliveryDetail.
   */
  private val provider: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryInfoProvider",
      possibleTypes = listOf("SiteDeliveryInfo", "PickupDeliveryDetail", "HomeDeliveryDetail")
    ).selections(
        selections = DeliveryInfoProviderFragmentSelections.__root
    ).build()
  )

  /**
   * An inline selection without __typename. deliveryType is required, and urlTracking and provider
   * may be null. provider reuses the list above, so that list must already be initialized when
   * this one is built.
   */
  private val deliveryInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deliveryType",
      type = DeliveryTypeProduct.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "provider",
      type = DeliveryInfoProvider.type
    ).selections(
        selections = provider
    ).build(),
    CompiledField.Builder(
      name = "urlTracking",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Leaf fields of the delivery promise. Only promiseLabel is non-null, so focus and subText may
   * come back null.
   */
  private val promise: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "focus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "promiseLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subText",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Two nullable object fields, each with its own inline selection. This list reads both
   * deliveryInfo and promise, so it has to be declared after them.
   */
  private val deliveryDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deliveryInfo",
      type = DeliveryInfoProductPurchase.type
    ).selections(
        selections = deliveryInfo
    ).build(),
    CompiledField.Builder(
      name = "promise",
      type = DeliveryDetailPromiseProduct.type
    ).selections(
        selections = promise
    ).build()
  )

  private val productCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCondition",
      possibleTypes = listOf("ProductCondition")
    ).selections(
        selections = ProductConditionFragmentSelections.__root
    ).build()
  )

  /**
   * status is non-null in __root, but its subfields from PurchaseProductStatusFragmentSelections
   * are read only when __typename is PurchaseProductStatus.
   */
  private val status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseProductStatus",
      possibleTypes = listOf("PurchaseProductStatus")
    ).selections(
        selections = PurchaseProductStatusFragmentSelections.__root
    ).build()
  )

  /**
   * vendorName is required, while vendorId, an Int, may be null.
   */
  private val mkpVendor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "vendorId",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "vendorName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * One required reason code. When mkpOpenedIncident is null in the response, this list is not
   * applied at all.
   */
  private val mkpOpenedIncident: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "openingReasonCode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Nullability comes from the wrappers. actions is [ActionItem!]!, so a list, possibly empty, is
   * always present. commissioning is [String!], so the list may be null, but any entries it has
   * are not. deliveryDate uses LocalDateTime, while warrantyEndDate uses LocalDate. name, quantity
   * and status are the only other required fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actions",
      type = ActionItem.type.notNull().list().notNull()
    ).selections(
        selections = actions
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type
    ).selections(
        selections = amount
    ).build(),
    CompiledField.Builder(
      name = "commissioning",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "deliveryDetail",
      type = DeliveryDetailProduct.type
    ).selections(
        selections = deliveryDetail
    ).build(),
    CompiledField.Builder(
      name = "deliveryDate",
      type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imgUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productCondition",
      type = ProductCondition.type
    ).selections(
        selections = productCondition
    ).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = PurchaseProductStatus.type.notNull()
    ).selections(
        selections = status
    ).build(),
    CompiledField.Builder(
      name = "mkpVendor",
      type = ProductVendor.type
    ).selections(
        selections = mkpVendor
    ).build(),
    CompiledField.Builder(
      name = "warrantyEndDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "mkpLineId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mkpOpenedIncident",
      type = PurchaseDetailMkpIncident.type
    ).selections(
        selections = mkpOpenedIncident
    ).build()
  )
}
