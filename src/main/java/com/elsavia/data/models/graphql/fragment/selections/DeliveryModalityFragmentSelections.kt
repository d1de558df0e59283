/*
 * Describes, as Apollo compiled selections, the field tree a delivery-modality fragment reads from
 * a GraphQL response, which Apollo walks when it stores or reads that fragment in its normalized
 * cache. __root is the only public entry point. Each object-valued field in it points at one of
 * the private lists above it. Each such list selects __typename and then spreads another
 * fragment's __root, so the whole shape is built from the DeliveryMode, DeliveryContact,
 * DeliveryDestination, OrderPackage and PurchaseItem selections. The nested lists must stay above
 * __root because object properties initialize in declaration order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.DeliveryContact
import com.elsavia.data.models.graphql.type.DeliveryDestination
import com.elsavia.data.models.graphql.type.DeliveryMode
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.OrderPackage
import com.elsavia.data.models.graphql.type.PurchaseItem

object DeliveryModalityFragmentSelections {
  /**
   * Sub-selection for mode. __typename comes first so the response object's type can be checked
   * against the DeliveryMode condition before the spread's fields apply. possibleTypes holds only
   * DeliveryMode, so no other concrete type matches.
   */
  private val mode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryMode",
      possibleTypes = listOf(
        "DeliveryMode"
      )
    ).selections(DeliveryModeFragmentSelections.__root).build()
  )

  /**
   * Same pattern as mode, but for the nullable contact field; a null contact has no fields for
   * this list to read.
   */
  private val contact: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryContact",
      possibleTypes = listOf(
        "DeliveryContact"
      )
    ).selections(DeliveryContactFragmentSelections.__root).build()
  )

  private val destination: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryDestination",
      possibleTypes = listOf(
        "DeliveryDestination"
      )
    ).selections(DeliveryDestinationFragmentSelections.__root).build()
  )

  /**
   * packages is declared with list() alone, so the list and each entry may be null; this selection
   * applies to each non-null entry.
   */
  private val packages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OrderPackage",
      possibleTypes = listOf(
        "OrderPackage"
      )
    ).selections(OrderPackageFragmentSelections.__root).build()
  )

  private val items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseItem",
      possibleTypes = listOf(
        "PurchaseItem"
      )
    ).selections(PurchaseItemFragmentSelections.__root).build()
  )

  /**
   * The four boolean flags are non-null, while slot, slotDeliveryDate, slotDeliveryTime, contact,
   * destination, packages and promiseDeliveryLabel may be null. items is declared
   * notNull().list().notNull(), so neither the list nor any element in it may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mode",
      type = DeliveryMode.type.notNull()
    ).selections(mode).build(),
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
      name = "slotDeliveryDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "slotDeliveryTime",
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
    ).selections(items).build(),
    CompiledField.Builder(
      name = "isAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "promiseDeliveryLabel",
      type = GraphQLString.type
    ).build()
  )
}
