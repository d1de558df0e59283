/*
 * Describes an estimate: a required amount built from the Amount fragment, a required id, an
 * optional state and an optional product with brand and label. The private lists must precede
 * __root because object properties initialize in declaration order.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.EstimateProduct
import com.elsavia.apollo.queries.type.EstimationState
import com.elsavia.apollo.queries.type.GraphQLString

object EstimationFragmentSelections {
  /**
   * Pairs __typename with the Amount spread so the runtime can match the object against
   * possibleTypes before reading the AmountFragmentSelections fields.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount", possibleTypes = listOf("Amount")
    ).selections(com.elsavia.apollo.queries.fragment.selections.AmountFragmentSelections.__root).build()
  )

  /**
   * Plain fields with no fragment and no __typename; both may be null, as may the product object
   * itself.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "brand", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label", type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount", type = com.elsavia.apollo.queries.type.Amount.type.notNull()
    ).selections(__amount).build(),
    CompiledField.Builder(
      name = "id", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state", type = EstimationState.type
    ).build(),
    CompiledField.Builder(
      name = "product", type = EstimateProduct.type
    ).selections(__product).build()
  )
}
