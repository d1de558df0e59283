/*
 * Describes, as a fixed tree of Apollo compiled selections, which fields the purchase detail
 * product fragment reads from a response, with each field's GraphQL type and nullability. Each
 * private list covers one nested object field. It asks for __typename and then applies a fragment
 * for a single type, whose fields come from another selections object's __root. The public __root
 * lists the product's own fields and attaches those nested lists, so the whole tree is built from
 * these objects' properties when the object is first accessed.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.ActionItem
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.DeliveryDetailProduct
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.LocalDateTime
import com.elsavia.apollo.queries.type.ProductCondition
import com.elsavia.apollo.queries.type.ProductVendor
import com.elsavia.apollo.queries.type.PurchaseDetailMkpIncident
import com.elsavia.apollo.queries.type.PurchaseProductStatus
import com.elsavia.apollo.queries.type.PurchaseTax

/**
 * Properties of a Kotlin object initialize top to bottom, so every private list must stay declared
 * above __root; if __root moved higher, it would capture lists that are still null.
 */
public object PurchaseDetailProductFragmentSelections {
  /**
   * Sub-selection for amount: __typename is read so the object's concrete type can be compared
   * with the fragment's type condition. Because possibleTypes holds only Amount, the fields of
   * AmountFragmentSelections apply exactly when __typename is Amount.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf(
        "Amount"
      )
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * Applies to each element of the actions list rather than to the list itself, using the same
   * pattern of __typename plus one ActionItem fragment.
   */
  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ActionItem",
      possibleTypes = listOf(
        "ActionItem"
      )
    ).selections(
      selections = ActionItemFragmentSelections.__root
    ).build()
  )

  /**
   * Same two-step shape for the nullable deliveryDetail object; when that field is null, there is
   * nothing for these selections to read.
   */
  private val __deliveryDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryDetailProduct",
      possibleTypes = listOf(
        "DeliveryDetailProduct"
      )
    ).selections(
      selections = DeliveryDetailProductFragmentSelections.__root
    ).build()
  )

  /**
   * Sub-selection for the nullable mkpOpenedIncident object, delegating its fields to
   * PurchaseDetailMkpIncidentFragmentSelections.
   */
  private val __mkpOpenedIncident: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailMkpIncident",
      possibleTypes = listOf(
        "PurchaseDetailMkpIncident"
      )
    ).selections(
      selections = PurchaseDetailMkpIncidentFragmentSelections.__root
    ).build()
  )

  /**
   * Sub-selection for the nullable mkpVendor object, whose fields come from
   * ProductVendorFragmentSelections.
   */
  private val __mkpVendor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductVendor",
      possibleTypes = listOf(
        "ProductVendor"
      )
    ).selections(
      selections = ProductVendorFragmentSelections.__root
    ).build()
  )

  /**
   * Sub-selection for the nullable productCondition object, resolved through
   * ProductConditionFragmentSelections.
   */
  private val __productCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCondition",
      possibleTypes = listOf(
        "ProductCondition"
      )
    ).selections(
      selections = ProductConditionFragmentSelections.__root
    ).build()
  )

  /**
   * Sub-selection for status, which __root types as non-null, so these selections always have an
   * object to read.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseProductStatus",
      possibleTypes = listOf(
        "PurchaseProductStatus"
      )
    ).selections(
      selections = PurchaseProductStatusFragmentSelections.__root
    ).build()
  )

  /**
   * Used for each element of taxes, a list that may itself be null but whose items may not.
   */
  private val __taxes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseTax",
      possibleTypes = listOf(
        "PurchaseTax"
      )
    ).selections(
      selections = PurchaseTaxFragmentSelections.__root
    ).build()
  )

  /**
   * Each type carries its nullability: notNull() right after the base type makes the item
   * required, list() wraps it, and a trailing notNull() makes the list required. So actions reads
   * as [ActionItem!]!, commissioning as [String!] with a nullable list, and taxes as
   * [PurchaseTax!]. Besides actions, only name, quantity, status and isPublished are non-null, and
   * scalar fields such as brand, id, deliveryDate and warrantyEndDate carry no sub-selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Amount.type
    ).selections(
      selections = __amount
    ).build(),
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "actions",
      type = ActionItem.type.notNull().list().notNull()
    ).selections(
      selections = __actions
    ).build(),
    CompiledField.Builder(
      name = "commissioning",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "deliveryDate",
      type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "deliveryDetail",
      type = DeliveryDetailProduct.type
    ).selections(
      selections = __deliveryDetail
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
      name = "mkpLineId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mkpOpenedIncident",
      type = PurchaseDetailMkpIncident.type
    ).selections(
      selections = __mkpOpenedIncident
    ).build(),
    CompiledField.Builder(
      name = "mkpVendor",
      type = ProductVendor.type
    ).selections(
      selections = __mkpVendor
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productCondition",
      type = ProductCondition.type
    ).selections(
      selections = __productCondition
    ).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = PurchaseProductStatus.type.notNull()
    ).selections(
      selections = __status
    ).build(),
    CompiledField.Builder(
      name = "taxes",
      type = PurchaseTax.type.notNull().list()
    ).selections(
      selections = __taxes
    ).build(),
    CompiledField.Builder(
      name = "warrantyEndDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "isPublished",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
