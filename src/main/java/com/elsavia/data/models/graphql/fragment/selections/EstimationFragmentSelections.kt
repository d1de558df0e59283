/*
 * Describes an estimation: a non-null amount built from the Amount fragment, a non-null id, an
 * optional state of the EstimationState type, and an optional product. Unlike amount, product
 * lists its fields inline instead of spreading a fragment, so it selects no __typename.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.EstimateProduct
import com.elsavia.data.models.graphql.type.EstimationState
import com.elsavia.data.models.graphql.type.GraphQLString

object EstimationFragmentSelections {
  /**
   * Declared before __root so it is initialized before __root refers to it.
   */
  private val amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf(
        "Amount"
      )
    ).selections(AmountFragmentSelections.__root).build()
  )

  /**
   * brand and label are both nullable strings; any further product field has to be added here,
   * since no fragment spread supplies them.
   */
  private val product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(amount).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = EstimationState.type
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = EstimateProduct.type
    ).selections(product).build()
  )
}
