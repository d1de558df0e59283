/*
 * Describes, as Apollo compiled selections, the fields a home delivery detail fragment reads: a
 * required address, a required carrier name and three nullable date fields. The private address
 * selection is built first and attached to the address field. It reuses
 * DeliveryAddressFragmentSelections instead of repeating those fields.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.DeliveryAddress
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.LocalDateTime

object HomeDeliveryDetailFragmentSelections {
  /**
   * Pairs __typename with an inline fragment on DeliveryAddress, so the nested fields apply when
   * the returned object has that type. It must stay above __root, because object properties are
   * initialized in declaration order.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeliveryAddress",
      possibleTypes = listOf("DeliveryAddress")
    ).selections(
      selections = DeliveryAddressFragmentSelections.__root
    ).build()
  )

  /**
   * Fields without notNull, here deliveryDate and both planning slots, may come back null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = DeliveryAddress.type.notNull()
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "carrierName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deliveryDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "endPlanningSlot",
      type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "startPlanningSlot",
      type = LocalDateTime.type
    ).build()
  )
}
