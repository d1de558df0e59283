/*
 * Describes a delivery window with a required start date-time, an optional end date-time and an
 * optional shipping cost.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDateTime

object EmailDeliveryFragmentSelections {
  /**
   * The __typename field is selected so the runtime can compare the returned object's type with
   * possibleTypes, here just Amount, and decide whether the AmountFragmentSelections fields apply.
   */
  private val __shippingCost: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount", possibleTypes = listOf("Amount")
    ).selections(com.elsavia.apollo.queries.fragment.selections.AmountFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availabilityStartDate", type = LocalDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availabilityEndDate", type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "shippingCost", type = com.elsavia.apollo.queries.type.Amount.type
    ).selections(__shippingCost).build()
  )
}
