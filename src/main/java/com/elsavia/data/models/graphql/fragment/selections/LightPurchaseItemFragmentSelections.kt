/*
 * Describes one line of a light purchase: an Int id, the product expanded by __product into the
 * LightPurchaseProduct fragment, the quantity, and the line amount both with and without taxes as
 * Floats. Every root field is declared non-null. The nested product selection asks for __typename
 * first so Apollo can check it against "LightPurchaseProduct" before applying the spread.
 * __product must be declared above __root, which reads it during initialization.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LightPurchaseProduct

object LightPurchaseItemFragmentSelections {
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LightPurchaseProduct",
      possibleTypes = listOf("LightPurchaseProduct")
    ).selections(LightPurchaseProductFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = LightPurchaseProduct.type.notNull()
    ).selections(__product).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amountWithTaxes",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amountWithoutTaxes",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
