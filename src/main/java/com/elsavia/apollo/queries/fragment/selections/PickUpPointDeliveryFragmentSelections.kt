/*
 * Builds the compiled selection tree for a pickup-point delivery option: a required method, an
 * optional availability window, and two nested objects. Each nested object has its own private
 * list that pairs a non-null __typename with a fragment reusing another selection object's root
 * list. The public __root points at those lists. Kotlin initialises object properties in
 * declaration order, so the private lists must stay above __root, or __root would be built from
 * uninitialised references.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.AdvantageDelivery
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDateTime
import com.elsavia.apollo.queries.type.PickupPointDeliveryMethod

object PickUpPointDeliveryFragmentSelections {
  /**
   * Sub-selection for shippingCost: the amount fields come from AmountFragmentSelections and apply
   * only when the returned type is Amount.
   */
  private val __shippingCost: List<CompiledSelection> = listOf(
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
   * Sub-selection for advantage, taking its fields from DeliveryAdvantageFragmentSelections under
   * an AdvantageDelivery type condition.
   */
  private val __advantage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdvantageDelivery",
      possibleTypes = listOf(
        "AdvantageDelivery"
      )
    ).selections(
      selections = DeliveryAdvantageFragmentSelections.__root
    ).build()
  )

  /**
   * Only method is non-null. Both dates, the cost and the advantage may be null, and a null object
   * carries none of its sub-selection fields.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "method",
      type = PickupPointDeliveryMethod.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availabilityStartDate",
      type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "availabilityEndDate",
      type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "shippingCost",
      type = Amount.type
    ).selections(
      selections = __shippingCost
    ).build(),
    CompiledField.Builder(
      name = "advantage",
      type = AdvantageDelivery.type
    ).selections(
      selections = __advantage
    ).build()
  )
}
