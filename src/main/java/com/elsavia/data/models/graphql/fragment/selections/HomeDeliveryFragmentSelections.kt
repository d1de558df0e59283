/*
 * Lists the Apollo compiled selections for a home delivery option: an availability window, an
 * optional shipping cost, an optional advantage and a required method. Shipping cost reuses
 * AmountFragmentSelections through a typed inline fragment, so changes there reach this fragment
 * too. The advantage's two fields are listed inline. Both private selections must be declared
 * before __root, which reads them while the object initializes.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.AdvantageDelivery
import com.elsavia.data.models.graphql.type.AdvantagePromiseType
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.HomeDeliveryMethod
import com.elsavia.data.models.graphql.type.LocalDateTime
import com.elsavia.data.models.graphql.type.ProgramLoyalty

object HomeDeliveryFragmentSelections {
  /**
   * Selecting __typename lets the client check the Amount type condition before reading the nested
   * amount fields.
   */
  private val __shippingCost: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * Neither advantage field carries notNull, so either may be null. No __typename is selected
   * here, because no type condition needs checking.
   */
  private val __advantage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advantageType",
      type = AdvantagePromiseType.type
    ).build(),
    CompiledField.Builder(
      name = "eligibleSubscription",
      type = ProgramLoyalty.type
    ).build()
  )

  /**
   * Only method is marked notNull; every other field here may be null, and a null shippingCost or
   * advantage leaves its nested selection unread.
   */
  public val __root: List<CompiledSelection> = listOf(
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
    ).selections(__shippingCost).build(),
    CompiledField.Builder(
      name = "advantage",
      type = AdvantageDelivery.type
    ).selections(__advantage).build(),
    CompiledField.Builder(
      name = "method",
      type = HomeDeliveryMethod.type.notNull()
    ).build()
  )
}
