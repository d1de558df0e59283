/*
 * Describes the fields selected for one purchased item: id, quantity, amounts with and without
 * taxes, the package list, a cancel flag and three object fields. The public __root list holds the
 * item's fields. The private lists __product, __status and __buyback give the sub-selection for
 * each object field, delegating to PurchaseProductFragmentSelections,
 * PurchaseItemStatusFragmentSelections and BuyBackFragmentSelections. The private lists must be
 * declared above __root, since Kotlin initializes object properties in order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Buyback
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.PurchaseItemStatus
import com.elsavia.data.models.graphql.type.PurchaseProduct

object PurchaseItemFragmentSelections {
  /**
   * product is non-null, so this sub-selection is read for every item, and "PurchaseProduct" is
   * the only type the fragment matches.
   */
  private val __product: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PurchaseProduct",
        possibleTypes = listOf("PurchaseProduct")
      ).selections(
        selections = PurchaseProductFragmentSelections.__root
      ).build()
    )

  /**
   * status is nullable, so a null status means these sub-fields are skipped.
   */
  private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PurchaseItemStatus",
        possibleTypes = listOf("PurchaseItemStatus")
      ).selections(
        selections = PurchaseItemStatusFragmentSelections.__root
      ).build()
    )

  /**
   * buyback is nullable too, so its fields are read only when the server returns an object.
   */
  private val __buyback: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Buyback",
        possibleTypes = listOf("Buyback")
      ).selections(
        selections = BuyBackFragmentSelections.__root
      ).build()
    )

  /**
   * id here is an Int, unlike the String id in PurchaseFragmentSelections. packages uses
   * notNull().list().notNull(), so both the list and each entry are non-null, and an item with no
   * packages has to come back as an empty list rather than null. warrantyEndDate uses the
   * LocalDate type, while the purchase's creationDate uses LocalDateTime.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "product",
        type = PurchaseProduct.type.notNull()
      ).selections(
        selections = __product
      ).build(),
      CompiledField.Builder(
        name = "quantity",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = PurchaseItemStatus.type
      ).selections(
        selections = __status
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
      ).build(),
      CompiledField.Builder(
        name = "isCanceled",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "buyback",
        type = Buyback.type
      ).selections(
        selections = __buyback
      ).build()
    )
}
