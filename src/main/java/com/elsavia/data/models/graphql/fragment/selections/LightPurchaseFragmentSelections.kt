/*
 * Lists the fields of a light purchase: id, amount as a Float, creationDate as a LocalDateTime,
 * and items, each expanded by __items into the LightPurchaseItem fragment. All four root fields
 * are non-null. items is typed [LightPurchaseItem!]!, so neither the list nor an entry may be
 * null. __items comes before __root because Kotlin object properties initialize top-down and
 * __root reads it.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LightPurchaseItem
import com.elsavia.data.models.graphql.type.LocalDateTime

object LightPurchaseFragmentSelections {
  /**
   * The spread applies only when __typename equals "LightPurchaseItem", its single possible type.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LightPurchaseItem",
      possibleTypes = listOf("LightPurchaseItem")
    ).selections(LightPurchaseItemFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creationDate",
      type = LocalDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = LightPurchaseItem.type.notNull().list().notNull()
    ).selections(__items).build()
  )
}
