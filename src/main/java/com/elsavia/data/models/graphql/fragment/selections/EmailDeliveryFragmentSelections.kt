/*
 * Describes the fields read for e-mail delivery: a required availability start, an optional
 * availability end, and an optional shipping cost whose shape comes from the Amount fragment.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDateTime

object EmailDeliveryFragmentSelections {
  /**
   * Used only under shippingCost. That field is nullable, so a null cost leaves these selections
   * unused; __typename is read so the Amount condition can be matched.
   */
  private val shippingCost: List<CompiledSelection> = listOf(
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

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availabilityStartDate",
      type = LocalDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availabilityEndDate",
      type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "shippingCost",
      type = Amount.type
    ).selections(shippingCost).build()
  )
}
