/*
 * Describes every field a purchase fragment asks for, in Apollo's compiled selection form: scalar
 * fields such as id, amounts and flags, plus object fields whose sub-fields come from other
 * fragment selection objects. The public __root list is the entry point, and each private list
 * gives the nested selection for one object field of __root by pointing at
 * OrderStateFragmentSelections, OrderStatusFragmentSelections, BillingAddressFragmentSelections,
 * DeliveryModalityFragmentSelections or PurchaseInvoiceFragmentSelections. Apollo's runtime walks
 * these lists to know which response keys to read and write, for example in its normalized cache.
 * The names here are therefore the keys it looks up in each response object.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.BillingAddress
import com.elsavia.data.models.graphql.type.DeliveryModality
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDateTime
import com.elsavia.data.models.graphql.type.OrderState
import com.elsavia.data.models.graphql.type.OrderStatus
import com.elsavia.data.models.graphql.type.PurchaseInvoice

/**
 * Holds only read-only lists, built once when the object is first used and not changed afterwards.
 */
object PurchaseFragmentSelections {
  /**
   * Each nested list starts with __typename so the runtime can check the object's concrete type
   * against the fragment's possibleTypes. For example, a breadcrumb entry whose __typename is
   * "OrderState" matches listOf("OrderState"), so OrderStateFragmentSelections.__root is applied
   * to that entry. These private lists must stay declared above __root, because Kotlin runs the
   * object's initializers from top to bottom and __root reads them.
   */
  private val __breadcrumb: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "OrderState",
        possibleTypes = listOf("OrderState")
      ).selections(
        selections = OrderStateFragmentSelections.__root
      ).build()
    )

  /**
   * orderStatus is nullable, so when the server returns null for it, none of these sub-fields are
   * read.
   */
  private val __orderStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "OrderStatus",
        possibleTypes = listOf("OrderStatus")
      ).selections(
        selections = OrderStatusFragmentSelections.__root
      ).build()
    )

  /**
   * billingAddress is declared non-null, so this sub-selection is expected in every purchase
   * response.
   */
  private val __billingAddress: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "BillingAddress",
        possibleTypes = listOf("BillingAddress")
      ).selections(
        selections = BillingAddressFragmentSelections.__root
      ).build()
    )

  /**
   * Applied to each entry of the deliveryModalities list, one entry at a time.
   */
  private val __deliveryModalities: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "DeliveryModality",
        possibleTypes = listOf("DeliveryModality")
      ).selections(
        selections = DeliveryModalityFragmentSelections.__root
      ).build()
    )

  /**
   * invoices and mkpInvoices use identical selections taken from
   * PurchaseInvoiceFragmentSelections, so editing that object changes both lists at once.
   */
  private val __invoices: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PurchaseInvoice",
        possibleTypes = listOf("PurchaseInvoice")
      ).selections(
        selections = PurchaseInvoiceFragmentSelections.__root
      ).build()
    )

  private val __mkpInvoices: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PurchaseInvoice",
        possibleTypes = listOf("PurchaseInvoice")
      ).selections(
        selections = PurchaseInvoiceFragmentSelections.__root
      ).build()
    )

  /**
   * Type wrappers read outward: OrderState.type.notNull().list() is a nullable list with non-null
   * entries. Breadcrumb may therefore be null, but it can never be [state, null]. Scalars without
   * notNull(), namely origin, currency, mkpVendorId and mkpVendorName, may come back null. Amounts
   * use GraphQLFloat and nbOfProducts uses GraphQLInt.
   */
  val __root: List<CompiledSelection> = listOf(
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
      ).selections(
        selections = __breadcrumb
      ).build(),
      CompiledField.Builder(
        name = "orderStatus",
        type = OrderStatus.type
      ).selections(
        selections = __orderStatus
      ).build(),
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
        name = "currency",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "billingAddress",
        type = BillingAddress.type.notNull()
      ).selections(
        selections = __billingAddress
      ).build(),
      CompiledField.Builder(
        name = "deliveryModalities",
        type = DeliveryModality.type.notNull().list()
      ).selections(
        selections = __deliveryModalities
      ).build(),
      CompiledField.Builder(
        name = "invoices",
        type = PurchaseInvoice.type.notNull().list()
      ).selections(
        selections = __invoices
      ).build(),
      CompiledField.Builder(
        name = "mkpInvoices",
        type = PurchaseInvoice.type.notNull().list()
      ).selections(
        selections = __mkpInvoices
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
      ).build()
    )
}
